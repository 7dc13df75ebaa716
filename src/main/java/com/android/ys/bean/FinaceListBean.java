/*
 * Holds one page of finance records. FinaceListBean wraps a DataBean with page counters and a list
 * of ListBean rows. Each row carries order and trade identifiers, in and out item and product-type
 * names, an amount, and int codes such as fundType, tradeType, type, userType, userTradeRole and
 * tradeDirection, several with a text label beside them. It also carries a verify time as both
 * text and a long. String getters return "" in place of null, while numeric getters return the
 * field as it is, which is 0 when never assigned.
 */
package com.android.ys.bean;

import java.util.List;

public class FinaceListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * currPage and pageSize have setters, so a caller can change the paging values on a received
     * page, while totalPage and totalCount can only be read here.
     */
    public static class DataBean {
        private int currPage;
        private int pageSize;
        private int totalPage;
        private int totalCount;
        private List<ListBean> list;

        public int getCurrPage() {
            return currPage;
        }

        public void setCurrPage(int currPage) {
            this.currPage = currPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * There is no null check, so a missing list reaches the caller as null.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String orderNumber;
            private String verifyTime;
            /**
             * Holds the verify time as a number next to the verifyTime text. These are separate
             * fields, and nothing in this class keeps them consistent with each other.
             */
            private long verifyTimeLong;
            private int tradeDirection;
            private String inItemName;
            private String outItemName;
            private String inProductTypeName;
            private String outProductTypeName;
            /**
             * amount is a double, so sums of amounts can pick up binary rounding error; for
             * example, 0.1 + 0.2 gives 0.30000000000000004, so format the value before display.
             */
            private double amount;
            /**
             * fundType is a code with a matching text label, and tradeType/tradeTypeText and
             * userType/userTypeText pair the same way. When absent, the int reads as 0 and the
             * text as "".
             */
            private int fundType;
            private String fundTypeText;
            /**
             * id is an int in this row, so a missing id reads as 0 rather than "".
             */
            private int id;
            private String tradeNum;
            private String itemName;
            private String name;
            private String productTypeName;
            private String productPackaging;
            private String specifications;
            /**
             * price is a String, unlike the double amount, so a null price reads as "" rather than
             * 0 and must be parsed before any arithmetic.
             */
            private String price;
            private String status;
            private int tradeType;
            private String tradeTypeText;
            private int type;
            private int userType;
            private String userTypeText;
            private int userTradeRole;

            public int getUserType() {
                return userType;
            }

            public int getTradeDirection() {
                return tradeDirection;
            }

            public String getOrderNumber() {
                return orderNumber == null ? "" : orderNumber;
            }

            public long getVerifyTimeLong() {
                return verifyTimeLong;
            }

            public String getUserTypeText() {
                return userTypeText == null ? "" : userTypeText;
            }

            public String getTradeNum() {
                return tradeNum == null ? "" : tradeNum;
            }

            public String getProductTypeName() {
                return productTypeName == null ? "" : productTypeName;
            }

            public String getProductPackaging() {
                return productPackaging == null ? "" : productPackaging;
            }

            public String getSpecifications() {
                return specifications == null ? "" : specifications;
            }

            public String getPrice() {
                return price == null ? "" : price;
            }

            public String getStatus() {
                return status == null ? "" : status;
            }

            public String getInItemName() {
                return inItemName == null ? "" : inItemName;
            }

            public String getOutItemName() {
                return outItemName == null ? "" : outItemName;
            }

            public String getInProductTypeName() {
                return inProductTypeName == null ? "" : inProductTypeName;
            }

            public String getOutProductTypeName() {
                return outProductTypeName == null ? "" : outProductTypeName;
            }

            public double getAmount() {
                return amount;
            }

            public int getFundType() {
                return fundType;
            }

            public String getFundTypeText() {
                return fundTypeText == null ? "" : fundTypeText;
            }

            public int getId() {
                return id;
            }

            public String getItemName() {
                return itemName == null ? "" : itemName;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public int getTradeType() {
                return tradeType;
            }

            public String getTradeTypeText() {
                return tradeTypeText == null ? "" : tradeTypeText;
            }

            public int getType() {
                return type;
            }

            public int getUserTradeRole() {
                return userTradeRole;
            }

            public String getVerifyTime() {
                return verifyTime == null ? "" : verifyTime;
            }
        }
    }
}
