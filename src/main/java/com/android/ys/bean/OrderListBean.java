/*
 * Holds a paged order-list response. DataBean has the page counters and a list of ListBean orders,
 * and each order nests a dispatch summary, flow orders and per-type car counts. The only setter is
 * setCarMyNum, so every other field must be filled from outside by writing the private fields
 * directly. Most String getters turn null into "", some turn it into "0", and the driver and plate
 * getters turn it into fixed placeholder text. Number fields that are missing stay at Java's
 * default of 0. List and object getters return null unchanged, so callers must check them.
 */
package com.android.ys.bean;

import java.util.List;

public class OrderListBean extends BaseBean{

    /**
     * If the response had no data block, getData returns null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Paging counters come as sent and are not checked against one another here. For example,
     * nothing makes totalPage match totalCount divided by pageSize.
     */
    public static class DataBean {

        private int totalCount;
        private int pageSize;
        private int totalPage;
        private int currPage;
        private List<ListBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getCurrPage() {
            return currPage;
        }

        /**
         * Returns null, not an empty list, when no list was filled in.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * One order entry. It mixes order-level fields (tons, price, car counts per stage) with
         * single-dispatch fields such as plate, driver and send time.
         */
        public static class ListBean {

            private int id;
            private String orderNo; //订单编号
            private String orderTime;  //订单时间
            /**
             * The text time and this timestamp are separate fields, and nothing here keeps them in
             * step.
             */
            private long orderTimeLong;  //订单时间戳
            private String itemName;  //项目名称
            private String itemAddress;   //项目地址
            private String productFactoryName;   //生产厂家
            private String brand;          //品牌
            private String specifications;  //规格
            private int productPackaging;     //规格包装
            /**
             * Tonnages and prices here are kept as text, while outFactoryTons and unloadTons below
             * are doubles. Callers must parse the text fields themselves.
             */
            private String orderTons;       //可运量
            private int orderCarNum;    //可用车
            private String transportPrice;     //运输单价
            private int bargaining;         //议价状态
            private int unAssignedCarNum;  //待指派
            private int noLoadCarNum;    //待装车
            private int transitCarNum;     //在途车
            private int completeCarNum;   //已完成
            private int acceptCarNum;    //待接单
            private int inFactoryCarNum;   //已到厂
            private int outFactoryCarNum;   //已出厂
            private String customerName;  //物流商
            private String remarks;      //备注
            private String completeTime; //完成时间
            private String orderCarType;  //车型
            /**
             * This flag is text, not a number, so callers compare it as a string.
             */
            private String confirmingBargain;  //是否议价
            private String bargainingTransportPrice;  //议价单价
            /**
             * orderStatus and status are separate int fields. Both read 0 when they are missing.
             */
            private int orderStatus; //订单状态
            private String completeTons;   //已接单吨数
            private String loseTons;   //损耗吨数
            private List<FlowOrderListBean> flowOrderList;
            private List<CarInfoListBean> carInfoList;
            private int insteadOrder;  //代下订单标识
            private int isItemOrder;   //是否项目订单
            private String itemOrderNo;   //项目订单号
            private int dealWay;  //运输方式
            private int status;   //订单状态
            private String palteNo;  //车牌号
            private String driverName;  //司机姓名
            private String sendTime;   //发车时间
            private String totalOutFactoryTons;   //出厂总吨数
            private String totalUnloadTons;   //卸货总吨数
            private String lat;   //纬度
            private String lon;   //经度
            /**
             * This is a single object despite the plural name, and its getter can return null.
             */
            private SendCarOrderInfoListBean sendCarOrderInfoList;
            private int unSendCarNum;//待发车
            private double outFactoryTons;
            private double unloadTons;
            private String statusText;  //状态说明

            public int getInsteadOrder() {
                return insteadOrder;
            }

            /**
             * Coordinates are text and come back as "" when missing, so a caller must handle the
             * empty case before parsing them as numbers.
             */
            public String getLat() {
                return lat == null ? "" : lat;
            }

            public String getLon() {
                return lon == null ? "" : lon;
            }

            public int getUnSendCarNum() {
                return unSendCarNum;
            }

            public String getStatusText() {
                return statusText == null ? "" : statusText;
            }

            public int getDealWay() {
                return dealWay;
            }

            public int getIsItemOrder() {
                return isItemOrder;
            }

            public String getItemOrderNo() {
                return itemOrderNo == null ? "" : itemOrderNo;
            }

            public String getSendTime() {
                return sendTime == null ? "" : sendTime;
            }

            /**
             * A missing driver gives placeholder text, not "". A non-empty result therefore does
             * not prove that a driver is assigned.
             */
            public String getDriverName() {
                return driverName == null ? "暂无司机" : driverName;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Like the driver getter, a missing plate gives fixed placeholder text, not "".
             */
            public String getPalteNo() {
                return palteNo == null ? "暂无车辆信息" : palteNo;
            }

            public String getProductFactoryAddress() {
                return productFactoryAddress == null ? "" : productFactoryAddress;
            }

            /**
             * This field is declared after its getter, which Java allows. The same holds for
             * orderType below.
             */
            private String productFactoryAddress;

            /**
             * The two tonnage totals default to "0" and not "", so the result can be shown or
             * parsed as a number without an empty check.
             */
            public String getTotalOutFactoryTons() {
                return totalOutFactoryTons == null ? "0" : totalOutFactoryTons;
            }

            public String getTotalUnloadTons() {
                return totalUnloadTons == null ? "0" : totalUnloadTons;
            }

            public String getOrderCarType() {
                return orderCarType == null ? "" : orderCarType;
            }

            public String getConfirmingBargain() {
                return confirmingBargain == null ? "" : confirmingBargain;
            }

            public String getBargainingTransportPrice() {
                return bargainingTransportPrice == null ? "" : bargainingTransportPrice;
            }

            public int getId() {
                return id;
            }

            public String getOrderNo() {
                return orderNo == null ? "" : orderNo;
            }

            public String getOrderTime() {
                return orderTime == null ? "" : orderTime;
            }

            public long getOrderTimeLong() {
                return orderTimeLong;
            }

            public String getItemName() {
                return itemName == null ? "" : itemName;
            }

            public String getItemAddress() {
                return itemAddress == null ? "" : itemAddress;
            }

            public String getProductFactoryName() {
                return productFactoryName == null ? "" : productFactoryName;
            }

            public String getBrand() {
                return brand == null ? "" : brand;
            }

            public String getSpecifications() {
                return specifications == null ? "" : specifications;
            }

            public int getProductPackaging() {
                return productPackaging;
            }

            public String getOrderTons() {
                return orderTons == null ? "" : orderTons;
            }

            public int getOrderCarNum() {
                return orderCarNum;
            }

            public String getTransportPrice() {
                return transportPrice == null ? "" : transportPrice;
            }

            /**
             * When the field is missing this returns Java's default of 0, which cannot be told
             * apart from a real 0.
             */
            public int getOrderType() {
                return orderType;
            }

            private int orderType;

            public int getOrderStatus() {
                return orderStatus;
            }

            public int getBargaining() {
                return bargaining;
            }

            public double getOutFactoryTons() {
                return outFactoryTons;
            }

            public double getUnloadTons() {
                return unloadTons;
            }

            /**
             * Completed tons defaults to "", but loseTons below defaults to "0". Callers that
             * parse both must allow for the different defaults.
             */
            public String getCompleteTons() {
                return completeTons == null ? "" : completeTons;
            }

            public String getLoseTons() {
                return loseTons == null ? "0" : loseTons;
            }

            public int getUnAssignedCarNum() {
                return unAssignedCarNum;
            }

            public int getNoLoadCarNum() {
                return noLoadCarNum;
            }

            public int getTransitCarNum() {
                return transitCarNum;
            }

            public int getCompleteCarNum() {
                return completeCarNum;
            }

            public int getAcceptCarNum() {
                return acceptCarNum;
            }

            public int getInFactoryCarNum() {
                return inFactoryCarNum;
            }

            public int getOutFactoryCarNum() {
                return outFactoryCarNum;
            }

            public String getCustomerName() {
                return customerName == null ? "" : customerName;
            }

            public String getRemarks() {
                return remarks == null ? "" : remarks;
            }

            public String getCompleteTime() {
                return completeTime == null ? "" : completeTime;
            }

            /**
             * Both nested lists come back as null, not empty, when they are missing.
             */
            public List<FlowOrderListBean> getFlowOrderList() {
                return flowOrderList;
            }

            public List<CarInfoListBean> getCarInfoList() {
                return carInfoList;
            }

            public SendCarOrderInfoListBean getSendCarOrderInfoList() {
                return sendCarOrderInfoList;
            }

            /**
             * Car counts for each dispatch stage plus two tonnages as text. The counts default to
             * 0 and the tonnages to "".
             */
            public static class SendCarOrderInfoListBean {

                private int unAssignedCarNum;
                private int unAcceptedCarNum;
                private int acceptedCarNum;
                private int intoFactoryCarNum;
                private int outFactoryCarNum;
                private int completeCarNum;
                private String outFactoryTons;
                private String completeTons;

                public int getUnAssignedCarNum() {
                    return unAssignedCarNum;
                }

                public int getUnAcceptedCarNum() {
                    return unAcceptedCarNum;
                }

                public int getAcceptedCarNum() {
                    return acceptedCarNum;
                }

                public int getIntoFactoryCarNum() {
                    return intoFactoryCarNum;
                }

                public int getOutFactoryCarNum() {
                    return outFactoryCarNum;
                }

                public int getCompleteCarNum() {
                    return completeCarNum;
                }

                /**
                 * Both tonnage getters here return "" when missing, unlike the order-level totals
                 * that return "0".
                 */
                public String getOutFactoryTons() {
                    return outFactoryTons == null ? "" : outFactoryTons;
                }

                public String getCompleteTons() {
                    return completeTons == null ? "" : completeTons;
                }
            }

            /**
             * A flow order under a parent order. It carries its own number, time, price, status
             * and stage counts, with the same kinds of fields as the parent.
             */
            public static class FlowOrderListBean {

                private int id;
                private String orderNo;
                private String orderTime;
                private long orderTimeLong;
                private String itemName;
                private int orderCarNum;
                private String transportPrice;  //运输单价
                private int orderStatus; //订单状态
                private int bargaining;         //议价状态
                private int unAssignedCarNum;  //待指派车辆
                private int noLoadCarNum;    //待装车辆
                private int transitCarNum;     //在途车辆
                private int completeCarNum;   //已完成车辆
                private int acceptCarNum;    //待接单车辆
                private int inFactoryCarNum;   //已到厂车辆
                private int outFactoryCarNum;   //已出厂车辆
                private String customerName;   //物流商
                private int payType;
                private int unSendCarNum;
                private String orderTons;
                private String outFactoryTons;
                private String completeTons;
                private String loseTons;

                public int getUnSendCarNum() {
                    return unSendCarNum;
                }

                public String getOrderTons() {
                    return orderTons == null ? "" : orderTons;
                }

                public String getOutFactoryTons() {
                    return outFactoryTons == null ? "" : outFactoryTons;
                }

                public String getCompleteTons() {
                    return completeTons == null ? "" : completeTons;
                }

                /**
                 * This returns "" when missing, while the parent order's getLoseTons returns "0".
                 */
                public String getLoseTons() {
                    return loseTons == null ? "" : loseTons;
                }

                public int getId() {
                    return id;
                }

                public String getOrderNo() {
                    return orderNo == null ? "" : orderNo;
                }

                public String getOrderTime() {
                    return orderTime == null ? "" : orderTime;
                }

                public long getOrderTimeLong() {
                    return orderTimeLong;
                }

                public String getItemName() {
                    return itemName == null ? "" : itemName;
                }

                public int getOrderCarNum() {
                    return orderCarNum;
                }

                public String getTransportPrice() {
                    return transportPrice == null ? "" : transportPrice;
                }

                public int getOrderStatus() {
                    return orderStatus;
                }

                public int getBargaining() {
                    return bargaining;
                }

                public int getUnAssignedCarNum() {
                    return unAssignedCarNum;
                }

                public int getNoLoadCarNum() {
                    return noLoadCarNum;
                }

                public int getTransitCarNum() {
                    return transitCarNum;
                }

                public int getCompleteCarNum() {
                    return completeCarNum;
                }

                public int getAcceptCarNum() {
                    return acceptCarNum;
                }

                public int getInFactoryCarNum() {
                    return inFactoryCarNum;
                }

                public int getOutFactoryCarNum() {
                    return outFactoryCarNum;
                }

                public String getCustomerName() {
                    return customerName == null ? "" : customerName;
                }

                public int getPayType() {
                    return payType;
                }
            }

            /**
             * Car counts grouped by car type. carType and carNum are read-only, and carMyNum can
             * be changed by a caller.
             */
            public static class CarInfoListBean {
                private int carType;
                private int carNum;
                private int carMyNum;

                public int getCarMyNum() {
                    return carMyNum;
                }

                /**
                 * The only setter in this response class, so carMyNum is the one value a caller
                 * can change after filling.
                 */
                public void setCarMyNum(int carMyNum) {
                    this.carMyNum = carMyNum;
                }

                public int getCarType() {
                    return carType;
                }

                public int getCarNum() {
                    return carNum;
                }

                /**
                 * Lists all three counts for logging. For example, carType 30, carNum 2 and
                 * carMyNum 0 give "carType=30, carNum=2, carMyNum=0".
                 */
                @Override
                public String toString() {
                    return "carType=" + carType +
                            ", carNum=" + carNum +
                            ", carMyNum=" + carMyNum;
                }
            }
        }
    }

}
