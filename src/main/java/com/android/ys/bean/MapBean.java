/*
 * Describes a place by title, region names and codes and a latitude/longitude pair, and also
 * carries a DataBean with car counts and a car list. Unlike most beans here, the place fields have
 * setters, so code can build a MapBean by hand as well as read one. String getters return "" for
 * null; the coordinates are doubles that default to 0.0.
 */
package com.android.ys.bean;

import java.util.List;

public class MapBean extends BaseBean {
    private String title, cityCode, adCode, provinceName, cityName, adName, snippet;
    private double latitude, longitude;
    /**
     * Can be null; getData returns it as is.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Defaults to 0.0, so a missing coordinate looks like a real point at zero degrees.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCityCode() {
        return cityCode == null ? "" : cityCode;
    }

    public String getAdCode() {
        return adCode == null ? "" : adCode;
    }

    public String getProvinceName() {
        return provinceName == null ? "" : provinceName;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public String getAdName() {
        return adName == null ? "" : adName;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getSnippet() {
        return snippet == null ? "" : snippet;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    /**
     * Summary of cars as four counts and a list; counts read 0 when absent.
     */
    public static class DataBean {
        private int backCarNum, allotedCarNum, freeCarNum, transitCarNum;

        public int getBackCarNum() {
            return backCarNum;
        }

        public int getAllotedCarNum() {
            return allotedCarNum;
        }

        public int getFreeCarNum() {
            return freeCarNum;
        }

        public int getTransitCarNum() {
            return transitCarNum;
        }

        /**
         * Returns the list as is, so this may be null, unlike the list getters in GhsBean2.
         */
        public List<CarListBean> getCarList() {
            return carList;
        }

        private List<CarListBean> carList;

        /**
         * One car with a position held as text; the constructor sets all six fields at once.
         */
        public static class CarListBean {
            private int id, type;
            /**
             * Public and read directly, so it may be null.
             */
            public String plateNo;
            private String latitude, longitude, name;

            public CarListBean(String plateNo, int id, int type, String latitude, String longitude, String name) {
                this.plateNo = plateNo;
                this.id = id;
                this.type = type;
                this.latitude = latitude;
                this.longitude = longitude;
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            /**
             * Coordinates are strings here; a null reads as "", which callers must handle before
             * parsing it to a number.
             */
            public String getLatitude() {
                return latitude == null ? "" : latitude;
            }

            public String getLongitude() {
                return longitude == null ? "" : longitude;
            }

            public String getName() {
                return name == null ? "" : name;
            }
        }
    }
}
