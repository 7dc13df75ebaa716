/*
 * Holds named numeric series for charts. ChartBean wraps one DataBean with car-count and tonnage
 * series, item-name and date label lists, and a statistics list. getCarNumList, getTonsList,
 * getCarItemNameList and getTonsItemNameList return an empty list when the field is null, and so
 * do the data getters of the two series classes, whose name getters return "". getDateList,
 * getStatistics and the StatisticsBean getters return the raw field, which may be null.
 */
package com.android.ys.bean;

import java.util.ArrayList;
import java.util.List;

public class ChartBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CarNumListBean> carNumList;
        private List<TonsListBean> tonsList;
        private List<String> carItemNameList;
        private List<String> dateList;
        private List<String> tonsItemNameList;
        private List<StatisticsBean> statistics;
        public List<CarNumListBean> getCarNumList() {
            // When the field is null, each call returns a new empty ArrayList that is not stored,
            // so anything added to the result does not reach this bean.
            return carNumList == null ? new ArrayList<>() : carNumList;
        }
        public List<TonsListBean> getTonsList() {
            return tonsList == null ? new ArrayList<>() : tonsList;
        }
        public List<String> getCarItemNameList() {
            return carItemNameList == null ? new ArrayList<>() : carItemNameList;
        }
        public List<String> getTonsItemNameList() {
            return tonsItemNameList == null ? new ArrayList<>() : tonsItemNameList;
        }

        public List<String> getDateList() {
            return dateList;
        }

        public List<StatisticsBean> getStatistics() {
            return statistics;
        }

        /**
         * A name paired with a list of Float values; TonsListBean has the same shape.
         */
        public static class CarNumListBean {
            private String name;
            private List<Float> data;
            public String getName() {
                return name == null ? "" : name;
            }

            public List<Float> getData() {
                return data == null ? new ArrayList<>() : data;
            }

        }
        public static class TonsListBean {
            private String name;
            private List<Float> data;
            public String getName() {
                return name == null ? "" : name;
            }

            public List<Float> getData() {
                return data == null ? new ArrayList<>() : data;
            }
        }

        /**
         * Same shape as the other series classes, but its getters return null fields unchanged.
         */
        public static class StatisticsBean {

            private String name;
            private List<Float> data;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<Float> getData() {
                return data;
            }
        }
        /**
         * Pairs a name with one int value and has setters for both, so callers can build and
         * change instances themselves.
         */
        public static class CarListBean {
            private String name;
            private int value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

    }


}
