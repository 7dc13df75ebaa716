/*
 * Models a nested task summary: the outer bean wraps one DataBean of whole-number vehicle and
 * order counts plus a list of per-item entries, and each item entry carries its own list of
 * transport entries. The nested getters turn null strings into "" and a null transport list into
 * an empty list, so display code can read them without null checks. The outer getData and
 * DataBean.getItemList get no such fallback and may return null. After the fields are filled, only
 * a few DataBean counts, the item list and each transport entry's check flag can be changed
 * through setters.
 */
package com.android.ys.bean;

import java.util.ArrayList;
import java.util.List;

public class TaskBean extends BaseBean {
    /**
     * Has no initializer, so it stays null until setData is called; getData hands it back as is.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every count here is a primitive int, so an unset count reads as 0 rather than as missing;
     * the item list is the only field that can be null.
     */
    public static class DataBean {
        private int inFactoryCarNum;
        private int completeCarNum;
        private int assignedCarNum;
        private int transitCarNum;
        private int unAssignedCarNum;
        private int unSendCarNum;
        private int unCompleteItemNum;
        private int unCompleteCarNum;
        private int totalOrderNum;
        private List<ItemListBean> itemList;

        public int getInFactoryCarNum() {
            return inFactoryCarNum;
        }

        public int getCompleteCarNum() {
            return completeCarNum;
        }

        public int getAssignedCarNum() {
            return assignedCarNum;
        }

        public int getTransitCarNum() {
            return transitCarNum;
        }

        public int getUnAssignedCarNum() {
            return unAssignedCarNum;
        }

        public int getUnSendCarNum() {
            return unSendCarNum;
        }

        public int getUnCompleteItemNum() {
            return unCompleteItemNum;
        }

        public void setUnCompleteItemNum(int unCompleteItemNum) {
            this.unCompleteItemNum = unCompleteItemNum;
        }

        public int getTotalOrderNum() {
            return totalOrderNum;
        }

        public void setTotalOrderNum(int totalOrderNum) {
            this.totalOrderNum = totalOrderNum;
        }

        public int getUnCompleteCarNum() {
            return unCompleteCarNum;
        }

        public void setUnCompleteCarNum(int unCompleteCarNum) {
            this.unCompleteCarNum = unCompleteCarNum;
        }

        /**
         * Returns the field itself, possibly null, unlike ItemListBean.getTransportList; callers
         * must check for null before iterating.
         */
        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * Quantities and car counts here are held as String, not numbers, so any arithmetic needs
         * parsing first; because the getters return "" for null, a parse of a missing value fails
         * on "" rather than on null.
         */
        public static class ItemListBean {
            //订单商品信息
            //出厂量
            private String outFactoryTons;
            //损耗量
            private String loseTons;
            //总量
            private String totalTons;
            //已完成量
            private String completeTons;
            //商品id
            private int id;
            //客户名称
            private String customerName;
            //商品名称
            private String itemName;
            //未完成量
            private String unCompleteTons;
            //在途车数
            private String transitCarNum;
            //总车数
            private String totalCarNum;
            //已完成车数
            private String completeCarNum;
            //未完成车数
            private String unCompleteCarNum;
            //未发送车数
            private String unSendCarNum;
            //空载车数
            private String noLoadCarNum;
            /**
             * 订单状态
             */
            private int orderStatus;
            /**
             * 品牌名称
             */
            private String brand;

            /**
             * 规格型号
             */
            private String specifications;
            private int productPackaging;
            private List<TransportListBean> transportList;

            public String getBrand() {
                return brand == null ? "" : brand;
            }

            /**
             * An int, so a missing value reads as 0; each transport entry holds its own
             * productPackaging, which this getter does not consult.
             */
            public int getProductPackaging() {
                return productPackaging;
            }

            public String getSpecifications() {
                return specifications == null ? "" : specifications;
            }

            public List<TransportListBean> getTransportList() {
                // When the field is null, a new empty list is created on every call and never
                // stored, so anything added to that returned list is lost; with no setter, the
                // field itself can't be filled from here.
                return transportList == null ? new ArrayList<>() : transportList;
            }

            public String getNoLoadCarNum() {
                return noLoadCarNum == null ? "" : noLoadCarNum;
            }

            public String getUnSendCarNum() {
                return unSendCarNum == null ? "" : unSendCarNum;
            }

            public String getOutFactoryTons() {
                return outFactoryTons == null ? "" : outFactoryTons;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getCompleteCarNum() {
                return completeCarNum == null ? "" : completeCarNum;
            }

            public String getCustomerName() {
                return customerName == null ? "" : customerName;
            }

            public String getItemName() {
                return itemName == null ? "" : itemName;
            }

            public String getUnCompleteTons() {
                return unCompleteTons == null ? "" : unCompleteTons;
            }

            public String getLoseTons() {
                return loseTons == null ? "" : loseTons;
            }

            public String getTotalTons() {
                return totalTons == null ? "" : totalTons;
            }

            public String getCompleteTons() {
                return completeTons == null ? "" : completeTons;
            }

            public String getTransitCarNum() {
                return transitCarNum == null ? "" : transitCarNum;
            }

            public String getTotalCarNum() {
                return totalCarNum == null ? "" : totalCarNum;
            }

            public int getId() {
                return id;
            }

            public String getUnCompleteCarNum() {
                return unCompleteCarNum == null ? "" : unCompleteCarNum;
            }

            /**
             * The check flag is the only field here with a setter; all others are read-only after
             * filling. plateNo is public with no getter, so it is read directly and, unlike the
             * other strings, gets no "" fallback for null.
             */
            public static class TransportListBean {
                //司机手机号
                private String driverTel;
                private int id;
                /**
                 * 司机名称
                 */
                private String driverName;

                //车牌号
                public String plateNo;
                //品牌名称
                private String brand;
                //商品运输关联key
                private int flowItemOrderId;
                private int productPackaging;
                /**
                 * 规格型号
                 */
                private String specifications;
                /**
                 * 明细订单运费
                 */
                private String transportPrice;
                private String itemName;
                /**
                 * 物流状态
                 */
                private int transportOrderStatus;
                /**
                 * 流向状态
                 */
                private int flow;
                /**
                 * 是否选中
                 */
                private boolean isCheck;


                public int getFlowItemOrderId() {
                    return flowItemOrderId;
                }

                /**
                 * The price is kept as text and comes back as "" when unset, so it must be parsed
                 * before any calculation.
                 */
                public String getTransportPrice() {
                    return transportPrice == null ? "" : transportPrice;
                }

                /**
                 * Selection state, false by default; setCheck is the only way to change it, and
                 * flipping it on one entry doesn't touch any other entry in the same list.
                 */
                public boolean isCheck() {
                    return isCheck;
                }

                public void setCheck(boolean check) {
                    isCheck = check;
                }

                public String getDriverTel() {
                    return driverTel == null ? "" : driverTel;
                }

                public String getBrand() {
                    return brand == null ? "" : brand;
                }

                public String getDriverName() {
                    return driverName == null ? "" : driverName;
                }

                public int getFlow() {
                    return flow;
                }

                public int getId() {
                    return id;
                }

                public String getItemName() {
                    return itemName == null ? "" : itemName;
                }

                public int getProductPackaging() {
                    return productPackaging;
                }

                public String getSpecifications() {
                    return specifications == null ? "" : specifications;
                }

                public int getTransportOrderStatus() {
                    return transportOrderStatus;
                }
            }
        }
    }
}
