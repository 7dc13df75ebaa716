/*
 * Holds the result of one search that returns five separately paged groups at once, named
 * sendCarOrderList, itemOrderList, customerList, carList and driverList. SearchBean wraps a
 * DataBean, which keeps one page object per group. Each page object carries currPage, pageSize,
 * totalCount and totalPage plus a list of row objects. The classes hold no logic beyond accessors:
 * many String getters turn null into empty text, numeric fields stay 0 when absent, and list
 * getters hand back the stored list, which may be null. No call order is needed; a caller reads
 * getData() and then the group it wants.
 */
package com.android.ys.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root of the response. Its only own state is data; the inherited BaseBean part is not touched
 * here. Each nested class also implements Serializable, which Java serialization needs for every
 * object it reaches from this root.
 */
public class SearchBean extends BaseBean implements Serializable{

    /**
     * Stays null when the payload has no data object, and getData() returns it unchanged, so
     * callers must check for null before reading any group.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean itself rather than a copy, so changes made through its setters
     * are visible to every holder of this SearchBean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Keeps one page object per result group. The five fields are independent: any of them may be
     * null when its group is missing while the others are filled, so each must be null-checked on
     * its own.
     */
    public static class DataBean implements Serializable {

        /**
         * All five groups share the same four paging fields, but each is its own class because the
         * row type in its list differs. Code that pages through results therefore has to be
         * written once per group.
         */
        private SendCarOrderListBean sendCarOrderList;
        private ItemOrderListBean itemOrderList;
        private CustomerListBean customerList;
        private CarListBean carList;
        private DriverListBean driverList;

        public SendCarOrderListBean getSendCarOrderList() {
            return sendCarOrderList;
        }

        /**
         * Replaces the whole group at once; the previous page object is dropped, not merged with
         * the new one.
         */
        public void setSendCarOrderList(SendCarOrderListBean sendCarOrderList) {
            this.sendCarOrderList = sendCarOrderList;
        }

        public ItemOrderListBean getItemOrderList() {
            return itemOrderList;
        }

        public void setItemOrderList(ItemOrderListBean itemOrderList) {
            this.itemOrderList = itemOrderList;
        }

        public CustomerListBean getCustomerList() {
            return customerList;
        }

        public void setCustomerList(CustomerListBean customerList) {
            this.customerList = customerList;
        }

        public CarListBean getCarList() {
            return carList;
        }

        public void setCarList(CarListBean carList) {
            this.carList = carList;
        }

        public DriverListBean getDriverList() {
            return driverList;
        }

        public void setDriverList(DriverListBean driverList) {
            this.driverList = driverList;
        }

        /**
         * Page of driver rows. The four paging ints have getters but no setters, so they change
         * only when the object is filled from outside this code, such as by JSON binding or
         * deserialization. Each reads 0 when absent, so a missing totalCount looks the same as an
         * empty result.
         */
        public static class DriverListBean implements Serializable {

            private int currPage;
            private int pageSize;
            private int totalCount;
            private int totalPage;
            @SerializedName("list")
            private List<ListBeanXX> list;

            public int getCurrPage() {
                return currPage;
            }


            public int getTotalPage() {
                return totalPage;
            }

            public int getPageSize() {
                return pageSize;
            }


            public int getTotalCount() {
                return totalCount;
            }


            public List<ListBeanXX> getList() {
                return list;
            }


            /**
             * One driver row. Both String getters return empty text for null. The int fields read
             * 0 when missing, and 0 is outside the 1 to 3 range noted beside authStatus, so an
             * authStatus of 0 is none of the listed states.
             */
            public static class ListBeanXX implements Serializable {


                /**
                 * driverId and id are two separate values read from the payload. Nothing here
                 * relates one to the other, so a caller must pick the one its next request
                 * expects.
                 */
                private int driverId;

                private int transportStatus;
                private int authStatus;  //认证状态 1-待认证   2认证通过   3认证不通过
                /**
                 * Public and with no getter, so unlike name and mobile it gets no null guard;
                 * readers must handle null themselves.
                 */
                public String plateNo;

                public int getDriverId() {
                    return driverId;
                }

                public int getTransportStatus() {
                    return transportStatus;
                }

                public int getAuthStatus() {
                    return authStatus;
                }

                private String name;
                private String mobile;

                public String getName() {
                    // Returns empty text instead of null so the value can be shown or concatenated
                    // directly. As a result, a blank name and a missing name look the same to the
                    // caller.
                    return name == null ? "" : name;
                }

                public String getMobile() {
                    return mobile == null ? "" : mobile;
                }

                private int id;
                private int status;
                private int driverType;

                public int getId() {
                    return id;
                }

                public int getStatus() {
                    return status;
                }

                public int getDriverType() {
                    return driverType;
                }
            }
        }

        public static class CarListBean implements Serializable {

            private int currPage;
            private int pageSize;
            private int totalCount;
            private int totalPage;
            private List<ListBean> list;

            public int getCurrPage() {
                return currPage;
            }


            public int getTotalPage() {
                return totalPage;
            }

            public int getPageSize() {
                return pageSize;
            }


            public int getTotalCount() {
                return totalCount;
            }


            public List<ListBean> getList() {
                return list;
            }

            /**
             * Unlike the other row classes, this one is not static. Each instance is therefore
             * tied to an enclosing CarListBean instance, and Java serialization writes that
             * enclosing page along with the row.
             */
            public class ListBean implements Serializable {

                private int id;
                /**
                 * Held as a String although its listed codes are digits, so comparisons must use
                 * the text "1" and "2", not ints. Its getter returns null when absent, unlike the
                 * guarded name and mobile getters.
                 */
                private String selfOwnedType;  //自有车类型: 1-自有 2-挂靠
                private int status; //车状态: 1待审核 2 审核通过 3审核不通过 4 黑名单

                /**
                 * carId, id, driverId and linkId are four distinct ints, each read as sent. A 0 in
                 * any of them means the value was absent or zero; the class cannot tell which.
                 */
                private int carId;
                public List<String> driverList;
                public String plateNo;
                private String vehicleType;
                private int linkId;
                /**
                 * Tonnage is kept as text, so any arithmetic needs parsing. Its getter turns null
                 * into empty text, which then fails a numeric parse, so callers should check for
                 * empty first.
                 */
                private String verificationTons;
                private String mobile;
                private String name;


                private int authStatus;
                private String dutyDriverName;
                private String transportStatusText;
                private int transportStatus;

                private int driverId;
                private int orderNum;

                public int getOrderNum() {
                    return orderNum;
                }

                public List<String> getDriverList() {
                    // When the field is null, this returns a new empty ArrayList on every call, so
                    // items added to that list are lost. When the field is set, the stored list
                    // itself is returned and edits to it persist in the row.
                    return driverList == null ? new ArrayList<String>() : driverList;
                }

                public int getDriverId() {
                    return driverId;
                }

                public int getTransportStatus() {
                    return transportStatus;
                }

                /**
                 * transportStatusText is a ready-made label sent alongside the transportStatus
                 * code. Nothing here derives one from the other, so they can disagree if the
                 * payload does.
                 */
                public String getTransportStatusText() {
                    return transportStatusText == null ? "" : transportStatusText;
                }

                public int getAuthStatus() {
                    return authStatus;
                }

                public String getName() {
                    return name == null ? "" : name;
                }

                public String getMobile() {
                    return mobile == null ? "" : mobile;
                }

                public int getLinkId() {
                    return linkId;
                }

                public int getId() {
                    return id;
                }

                public String getDutyDriverName() {
                    return dutyDriverName == null ? "" : dutyDriverName;
                }

                /**
                 * Returns null when absent, unlike most neighbouring String getters, so callers
                 * displaying it must guard against null.
                 */
                public String getVehicleType() {
                    return vehicleType;
                }

                public int getCarId() {
                    return carId;
                }

                public int getStatus() {
                    return status;
                }

                /**
                 * Returns the raw String or null. Comparing it with an int code such as 1 never
                 * matches; compare with the text "1" instead.
                 */
                public String getSelfOwnedType() {
                    return selfOwnedType;
                }

                public String getVerificationTons() {
                    return verificationTons == null ? "" : verificationTons;
                }
            }
        }

        /**
         * Page of customer-relationship rows. It uses the same paging scheme: getters only, each
         * int defaulting to 0, and the list pinned to the JSON key list.
         */
        public static class CustomerListBean implements Serializable {

            private int currPage;
            private int pageSize;
            private int totalCount;
            private int totalPage;
            @SerializedName("list")
            private List<ListBeanX> list;

            public int getCurrPage() {
                return currPage;
            }


            public int getTotalPage() {
                return totalPage;
            }

            public int getPageSize() {
                return pageSize;
            }


            public int getTotalCount() {
                return totalCount;
            }


            public List<ListBeanX> getList() {
                return list;
            }

            /**
             * One customer-relationship row. Every String getter here returns empty text for null.
             * The times come in pairs, raw longs (agreeTime, applyTime) next to ready-made text
             * (agreeTimeText, applyTimeText). Neither is computed from the other, so a maintainer
             * changing how times are shown must choose one side consistently.
             */
            public static class ListBeanX implements Serializable {


                private long agreeTime;  //同意时间毫秒
                private String agreeTimeText;     //同意时间
                private String firstContract;    //第一联系人
                private String firstContractTel;   //第一联系人电话
                private String remarkName;  //备注名称
                private int userMainInfoId; //用户主表id
                private String realName; //用户名
                private String goodsCodeTitle; //货源号
                private String applyTimeText;
                private int initiator; //1：我的合作客户 2:我的客户申请
                /**
                 * Like agreeTime, this is a long that reads 0 when the payload omits it. Callers
                 * formatting it should treat 0 as missing rather than turning it into a date.
                 */
                private long applyTime;
                private String secondContract;
                private String secondContractTel;


                private int fictitious;    //1：物流公司；2：货主
                private int status;      //1：协商中；2：待我确认 3：已合作；4：已拒绝；5：已取消；6:已结束
                /**
                 * userType, fictitious and status are plain int codes. Only fictitious and status
                 * have their meanings listed beside them; all three read 0 when absent, which is
                 * outside the listed ranges.
                 */
                private int userType;
                private int id;


                public String getGoodsCodeTitle() {
                    return goodsCodeTitle == null ? "" : goodsCodeTitle;
                }

                public String getApplyTimeText() {
                    return applyTimeText == null ? "" : applyTimeText;
                }

                /**
                 * Returns the raw millisecond value, or 0 when absent. Callers should check for 0
                 * before formatting it, or they will show the epoch start as if it were a real
                 * agreement time.
                 */
                public long getAgreeTime() {
                    return agreeTime;
                }

                public int getInitiator() {
                    return initiator;
                }

                public int getUserMainInfoId() {
                    return userMainInfoId;
                }

                public String getRemarkName() {
                    return remarkName == null ? "" : remarkName;
                }

                public String getFirstContractTel() {
                    return firstContractTel == null ? "" : firstContractTel;
                }

                public String getSecondContract() {
                    return secondContract == null ? "" : secondContract;
                }

                public String getFirstContract() {
                    return firstContract == null ? "" : firstContract;
                }

                public int getId() {
                    return id;
                }

                public int getUserType() {
                    return userType;
                }

                public long getApplyTime() {
                    return applyTime;
                }

                public String getSecondContractTel() {
                    return secondContractTel == null ? "" : secondContractTel;
                }

                public String getAgreeTimeText() {
                    return agreeTimeText == null ? "" : agreeTimeText;
                }

                public int getFictitious() {
                    return fictitious;
                }

                public int getStatus() {
                    return status;
                }

                public String getRealName() {
                    return realName == null ? "" : realName;
                }
            }
        }

        /**
         * Page of item-order rows, with the same getter-only paging fields and a list pinned to
         * the key list.
         */
        public static class ItemOrderListBean implements Serializable {

            private int currPage;
            private int pageSize;
            private int totalCount;
            private int totalPage;
            @SerializedName("list")
            private List<ListBeanXXX> list;

            public int getCurrPage() {
                return currPage;
            }


            public int getTotalPage() {
                return totalPage;
            }

            public int getPageSize() {
                return pageSize;
            }


            public int getTotalCount() {
                return totalCount;
            }


            public List<ListBeanXXX> getList() {
                return list;
            }

            /**
             * One item-order row, and the largest class here: order totals, per-stage car counts,
             * product details and three nested lists. Unlike most rows it has many setters, so
             * caller code can build or patch it. Every String getter returns empty text for null,
             * while the three list getters return the stored lists, possibly null.
             */
            public static class ListBeanXXX implements Serializable {


                /**
                 * Raw time value paired with the orderTime text further down; nothing keeps the
                 * two in step.
                 */
                private long orderTimeLong;
                /**
                 * unloadTons is an int while totalUnloadTons and totalOutFactoryTons are strings.
                 * Per-order and total tonnage therefore cannot be combined without parsing, and
                 * the guarded getters turn missing totals into empty text, which fails a numeric
                 * parse.
                 */
                private int unloadTons;

                private String productFactoryAddress;
                private String totalOutFactoryTons;
                private String totalUnloadTons;
                private int status;
                private int id;
                private String specifications;
                private String itemName;
                private String sendTime;
                private int unSendCarNum;
                private String productFactoryName;
                private String brand;
                private String itemAddress;
                /**
                 * orderStatus and status are separate codes, each with its own setter. Changing
                 * one leaves the other as it was.
                 */
                private int orderStatus;
                private int productPackaging;  //产品包装方式： 1-袋装 2-散装
                /**
                 * Text here, while FlowOrderListBean and ListBeanXXXX keep orderTons as int.
                 * Shared display code must convert instead of assuming one type.
                 */
                private String orderTons;
                private int dealWay;
                private String plateNo;


                /**
                 * These three lists can be null when their keys are absent, because their getters
                 * add no guard. Check before iterating.
                 */
                private List<String> bargainList;
                private List<CarInfoListBean> carInfoList;
                private List<FlowOrderListBean> flowOrderList;

                /**
                 * This getter and the next two are declared before the fields they read.
                 * Declaration order has no effect on behaviour in Java.
                 */
                public String getProductTypeName() {
                    return productTypeName == null ? "" : productTypeName;
                }

                public int getFlowCarNum() {
                    return flowCarNum;
                }

                /**
                 * Returns 0 both for a normal order, as noted beside the field, and when the
                 * payload omits the value, so a missing flag reads as normal.
                 */
                public int getInsteadOrder() {
                    return insteadOrder;
                }

                private int flowCarNum;
                private String productTypeName;

                private String customerName;
                private int transitCarNum;
                private int bargaining;
                /**
                 * transportPrice and loseTons are text here but int in the nested
                 * FlowOrderListBean. A value copied between the two needs parsing, and a
                 * fractional string cannot be carried into the int form.
                 */
                private String transportPrice;
                private String loseTons;
                private int insteadOrder;  //1-平台替单 0-正常

                public String getProductFactoryAddress() {
                    return productFactoryAddress == null ? "" : productFactoryAddress;
                }

                public void setProductFactoryAddress(String productFactoryAddress) {
                    this.productFactoryAddress = productFactoryAddress;
                }

                public String getTotalOutFactoryTons() {
                    return totalOutFactoryTons == null ? "" : totalOutFactoryTons;
                }

                public void setTotalOutFactoryTons(String totalOutFactoryTons) {
                    this.totalOutFactoryTons = totalOutFactoryTons;
                }

                public String getTotalUnloadTons() {
                    return totalUnloadTons == null ? "" : totalUnloadTons;
                }

                public void setTotalUnloadTons(String totalUnloadTons) {
                    this.totalUnloadTons = totalUnloadTons;
                }

                /**
                 * The car counters (orderCarNum, outFactoryCarNum, inFactoryCarNum, acceptCarNum,
                 * transitCarNum, noLoadCarNum, completeCarNum, unAssignedCarNum and unSendCarNum)
                 * are stored as sent. Nothing here checks that they add up to orderCarNum.
                 */
                private int orderCarNum;
                private int completeTons;
                private int outFactoryCarNum;
                private String itemOrderNo;
                private int orderType;  //订单类型: 1-订单详情  2-订单概览 3-计划详情 4-调度订单 5-随车订单

                private String driverName;
                private int isItemOrder; //1替单微信开单 0-自己微信开单  2 派车单微信开单  3740元订单
                private String remarks;
                private int acceptCarNum;
                private String statusText;
                private int inFactoryCarNum;
                private String orderNo;

                private int completeCarNum;
                private int unAssignedCarNum;   //未派车车辆数

                private String outFactoryTons;
                private int noLoadCarNum;

                private int pickOrderStatus; //1 是提派车按钮  2是提车按钮  3是查看按钮

                /**
                 * Has a matching getter further down, so caller code can overwrite the count sent
                 * by the payload, for example setting 3 after two of five cars are sent.
                 */
                public void setUnSendCarNum(int unSendCarNum) {
                    this.unSendCarNum = unSendCarNum;
                }

                /**
                 * Text form of the order time for this row. FlowOrderListBean declares its own
                 * orderTime, which this field does not feed.
                 */
                private String orderTime;


                /**
                 * Static nested, so it cannot read the enclosing row's fields. Its getOrderTime,
                 * getOrderTimeLong, getDealTime and getPayType read the copies declared at the end
                 * of this class, not those of ListBeanXXX. All tonnage, price and count values are
                 * int here, so only whole numbers fit. It has getters only, and every String
                 * getter returns empty text for null.
                 */
                public static class FlowOrderListBean implements Serializable{

                    private int id;
                    private String customerName;
                    private String itemName;

                    private int orderTons;
                    private int outFactoryTons;
                    private int outFactoryCarNum;

                    private int transitCarNum;
                    private int noLoadCarNum;
                    private int acceptCarNum;
                    private int inFactoryCarNum;
                    private int unAssignedCarNum;
                    private int unSendCarNum;
                    private int completeCarNum;
                    private int transportPrice;
                    private int orderStatus;
                    private int completeTons;
                    private int loseTons;
                    private int bargaining;
                    private int orderCarNum;

                    private String orderNo;

                    public int getUnSendCarNum() {
                        return unSendCarNum;
                    }

                    public String getOrderNo() {
                        // Null-guarded like the other String getters in this class; it returns
                        // empty text when orderNo is absent.
                        return orderNo  == null ? "" : orderNo ;
                    }

                    public int getNoLoadCarNum() {
                        return noLoadCarNum;
                    }

                    public int getBargaining() {
                        return bargaining;
                    }

                    public int getAcceptCarNum() {
                        return acceptCarNum;
                    }

                    public int getOrderTons() {
                        return orderTons;
                    }

                    public int getOutFactoryTons() {
                        return outFactoryTons;
                    }

                    public int getOutFactoryCarNum() {
                        return outFactoryCarNum;
                    }

                    public int getOrderStatus() {
                        return orderStatus;
                    }

                    public int getUnAssignedCarNum() {
                        return unAssignedCarNum;
                    }

                    public int getCompleteCarNum() {
                        return completeCarNum;
                    }

                    /**
                     * Reads this class's own orderTimeLong, declared near the end, not the outer
                     * row's field of the same name; it is 0 when absent.
                     */
                    public long getOrderTimeLong() {
                        return orderTimeLong;
                    }

                    public String getCustomerName() {
                        return customerName == null ? "" : customerName;
                    }

                    public String getItemName() {
                        return itemName == null ? "" : itemName;
                    }

                    public int getTransportPrice() {
                        return transportPrice;
                    }

                    public int getLoseTons() {
                        return loseTons;
                    }

                    public String getOrderTime() {
                        return orderTime == null ? "" : orderTime;
                    }

                    public int getPayType() {
                        return payType;
                    }

                    public String getDealTime() {
                        return dealTime == null ? "" : dealTime;
                    }

                    public int getOrderCarNum() {
                        return orderCarNum;
                    }

                    public int getCompleteTons() {
                        return completeTons;
                    }

                    public int getTransitCarNum() {
                        return transitCarNum;
                    }

                    public int getId() {
                        return id;
                    }

                    public int getInFactoryCarNum() {
                        return inFactoryCarNum;
                    }

                    /**
                     * These four fields are declared after the getters that read them; each has
                     * only a getter, so they are set solely from the payload.
                     */
                    private String dealTime;
                    private String orderTime;
                    private int payType;
                    private long orderTimeLong;

                }

                /**
                 * Per-type car count entry inside an item-order row. carMyNum is the only field
                 * here with a setter, so it is the one value caller code can change after binding;
                 * carType, orderCarNum and carNum are read-only.
                 */
                public static class CarInfoListBean implements Serializable {

                    private int carMyNum;
                    private int carType;
                    private int orderCarNum;

                    public int getCarMyNum() {
                        return carMyNum;
                    }

                    public void setCarMyNum(int carMyNum) {
                        this.carMyNum = carMyNum;
                    }

                    public int getCarType() {
                        return carType;
                    }


                    public int getOrderCarNum() {
                        return orderCarNum;
                    }


                    /**
                     * Separate from orderCarNum and carMyNum; nothing in this class derives any of
                     * the three counts from the others.
                     */
                    private int carNum;

                    public int getCarNum() {
                        return carNum;
                    }


                }

                /**
                 * Stores the value as given, including null. getOrderNo still returns empty text
                 * afterwards, so null and empty look the same to readers.
                 */
                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public void setItemAddress(String itemAddress) {
                    this.itemAddress = itemAddress;
                }

                public int getUnloadTons() {
                    return unloadTons;
                }

                public void setOrderStatus(int orderStatus) {
                    this.orderStatus = orderStatus;
                }

                public void setProductPackaging(int productPackaging) {
                    this.productPackaging = productPackaging;
                }

                public void setSpecifications(String specifications) {
                    this.specifications = specifications;
                }

                public void setOrderTimeLong(long orderTimeLong) {
                    this.orderTimeLong = orderTimeLong;
                }

                public String getSendTime() {
                    return sendTime == null ? "" : sendTime;
                }

                public void setSendTime(String sendTime) {
                    this.sendTime = sendTime;
                }


                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public int getDealWay() {
                    return dealWay;
                }

                public void setDealWay(int dealWay) {
                    this.dealWay = dealWay;
                }


                public String getStatusText() {
                    return statusText == null ? "" : statusText;
                }

                public void setStatusText(String statusText) {
                    this.statusText = statusText;
                }

                public String getDriverName() {
                    return driverName == null ? "" : driverName;
                }

                public void setDriverName(String driverName) {
                    this.driverName = driverName;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setProductFactoryName(String productFactoryName) {
                    this.productFactoryName = productFactoryName;
                }

                public void setBrand(String brand) {
                    this.brand = brand;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setOrderType(int orderType) {
                    this.orderType = orderType;
                }

                public void setOrderTons(String orderTons) {
                    this.orderTons = orderTons;
                }

                public void setOutFactoryCarNum(int outFactoryCarNum) {
                    this.outFactoryCarNum = outFactoryCarNum;
                }

                public void setOrderTime(String orderTime) {
                    this.orderTime = orderTime;
                }

                public void setOrderCarNum(int orderCarNum) {
                    this.orderCarNum = orderCarNum;
                }

                public void setCompleteTons(int completeTons) {
                    this.completeTons = completeTons;
                }

                public void setInFactoryCarNum(int inFactoryCarNum) {
                    this.inFactoryCarNum = inFactoryCarNum;
                }

                public void setNoLoadCarNum(int noLoadCarNum) {
                    this.noLoadCarNum = noLoadCarNum;
                }

                public void setBargaining(int bargaining) {
                    this.bargaining = bargaining;
                }

                public void setAcceptCarNum(int acceptCarNum) {
                    this.acceptCarNum = acceptCarNum;
                }


                public void setUnAssignedCarNum(int unAssignedCarNum) {
                    this.unAssignedCarNum = unAssignedCarNum;
                }

                public void setCompleteCarNum(int completeCarNum) {
                    this.completeCarNum = completeCarNum;
                }

                public void setCustomerName(String customerName) {
                    this.customerName = customerName;
                }

                public void setTransportPrice(String transportPrice) {
                    this.transportPrice = transportPrice;
                }

                public void setLoseTons(String loseTons) {
                    this.loseTons = loseTons;
                }

                public void setTransitCarNum(int transitCarNum) {
                    this.transitCarNum = transitCarNum;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                /**
                 * Replaces the list reference. getBargainList then returns this same object, so
                 * later edits by either holder are shared.
                 */
                public void setBargainList(List<String> bargainList) {
                    this.bargainList = bargainList;
                }

                /**
                 * Replaces the list reference with the caller's list, not a copy. Passing null
                 * makes getCarInfoList return null.
                 */
                public void setCarInfoList(List<CarInfoListBean> carInfoList) {
                    this.carInfoList = carInfoList;
                }

                public void setFlowOrderList(List<FlowOrderListBean> flowOrderList) {
                    this.flowOrderList = flowOrderList;
                }

                public int getOrderType() {
                    return orderType;
                }

                public int getOrderStatus() {
                    return orderStatus;
                }

                public int getIsItemOrder() {
                    return isItemOrder;
                }

                public String getSpecifications() {
                    return specifications == null ? "" : specifications;
                }

                public String getItemName() {
                    return itemName == null ? "" : itemName;
                }

                public String getOrderTime() {
                    return orderTime == null ? "" : orderTime;
                }

                public int getOrderCarNum() {
                    return orderCarNum;
                }

                public int getCompleteTons() {
                    return completeTons;
                }

                public int getId() {
                    return id;
                }

                public String getBrand() {
                    return brand == null ? "" : brand;
                }


                public String getOrderNo() {
                    return orderNo == null ? "" : orderNo;
                }

                public String getItemAddress() {
                    return itemAddress == null ? "" : itemAddress;
                }


                public long getOrderTimeLong() {
                    return orderTimeLong;
                }

                public String getCustomerName() {
                    return customerName == null ? "" : customerName;
                }


                public int getProductPackaging() {
                    return productPackaging;
                }

                public String getOrderTons() {
                    return orderTons == null ? "" : orderTons;
                }

                public int getOutFactoryCarNum() {
                    return outFactoryCarNum;
                }

                public int getInFactoryCarNum() {
                    return inFactoryCarNum;
                }

                public int getNoLoadCarNum() {
                    return noLoadCarNum;
                }

                public int getUnSendCarNum() {
                    return unSendCarNum;
                }

                public int getUnAssignedCarNum() {
                    return unAssignedCarNum;
                }

                public int getCompleteCarNum() {
                    return completeCarNum;
                }

                public int getTransitCarNum() {
                    return transitCarNum;
                }

                public int getBargaining() {
                    return bargaining;
                }

                public int getAcceptCarNum() {
                    return acceptCarNum;
                }

                public String getOutFactoryTons() {
                    return outFactoryTons == null ? "" : outFactoryTons;
                }

                public String getTransportPrice() {
                    return transportPrice == null ? "" : transportPrice;
                }

                public String getLoseTons() {
                    return loseTons == null ? "" : loseTons;
                }

                public String getProductFactoryName() {
                    return productFactoryName == null ? "" : productFactoryName;
                }

                public String getRemarks() {
                    return remarks == null ? "" : remarks;
                }

                /**
                 * Returns the stored list or null, with no empty-list fallback unlike
                 * CarListBean's getDriverList.
                 */
                public List<String> getBargainList() {
                    return bargainList;
                }

                public List<CarInfoListBean> getCarInfoList() {
                    return carInfoList;
                }

                public List<FlowOrderListBean> getFlowOrderList() {
                    return flowOrderList;
                }
            }
        }

        /**
         * Page of rows for the sendCarOrderList group, with the same getter-only paging fields and
         * the list pinned to the key list.
         */
        public static class SendCarOrderListBean implements Serializable {

            private int currPage;
            private int pageSize;
            private int totalCount;
            private int totalPage;
            @SerializedName("list")
            private List<ListBeanXXXX> list;

            public int getCurrPage() {
                return currPage;
            }


            public int getTotalPage() {
                return totalPage;
            }

            public int getPageSize() {
                return pageSize;
            }


            public int getTotalCount() {
                return totalCount;
            }


            public List<ListBeanXXXX> getList() {
                return list;
            }

            /**
             * Row that shares many field names with ListBeanXXX but differs in types and null
             * handling. orderTons and outFactoryTons are int here and strings there, and
             * productPackaging is a String here and an int there. Getters such as getOrderNo,
             * getItemAddress, getSendTime and getStatusText return null as is. Code that handles
             * both row types must convert and null-check instead of assuming they match.
             */
            public static class ListBeanXXXX implements Serializable {

                private String loseTons;
                private String totalOutFactoryTons;
                private String totalUnloadTons;
                private int unloadTons;
                private String orderNo;
                private String itemAddress;
                private String productFactoryAddress;
                private int orderStatus;
                private int isItemOrder;
                private int pickOrderStatus; //1 是提派车按钮  2是提车按钮  3是查看按钮
                private int status;
                private String brand;
                private String driverName;
                private int dealWay;
                private String productFactoryName;
                private int id;
                private String specifications;
                private long orderTimeLong;
                private String sendTime;
                private String itemName;
                /**
                 * Text here although ListBeanXXX keeps the same packaging code as int, so compare
                 * with "1" or "2" as text.
                 */
                private String productPackaging;
                private String statusText;
                private String goodsCode;
                private int orderTons;
                private int outFactoryTons;
                private String itemOrderNo;
                private String customerName;
                /**
                 * Public and unguarded, and separate from the private palteNo below. Each is bound
                 * to its own JSON key, so one may be filled while the other stays null.
                 */
                public String plateNo;

                /**
                 * Declared before its field; returns 0 when the payload omits carType.
                 */
                public int getCarType() {
                    return carType;
                }

                private int carType;

                public int getOrderTons() {
                    return orderTons;
                }

                public String getProductTypeName() {
                    return productTypeName == null ? "" : productTypeName;
                }

                private String productTypeName;

                /**
                 * Returns empty text for null, like getCustomerName, getLoseTons and the
                 * tonnage-total getters next to it. Most getters after getTotalUnloadTons return
                 * null unchanged.
                 */
                public String getGoodsCode() {
                    return goodsCode == null ? "" : goodsCode;
                }

                public String getCustomerName() {
                    return customerName == null ? "" : customerName;
                }

                public String getLoseTons() {
                    return loseTons == null ? "" : loseTons;
                }

                public String getProductFactoryAddress() {
                    return productFactoryAddress == null ? "" : productFactoryAddress;
                }


                public String getTotalOutFactoryTons() {
                    return totalOutFactoryTons == null ? "" : totalOutFactoryTons;
                }


                public String getTotalUnloadTons() {
                    return totalUnloadTons == null ? "" : totalUnloadTons;
                }


                /**
                 * Returns null when absent, unlike getOrderNo in ListBeanXXX. Callers that display
                 * or compare it must check for null first.
                 */
                public String getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public String getItemAddress() {
                    return itemAddress;
                }

                public void setItemAddress(String itemAddress) {
                    this.itemAddress = itemAddress;
                }

                public int getUnloadTons() {
                    return unloadTons;
                }

                public void setUnloadTons(int unloadTons) {
                    this.unloadTons = unloadTons;
                }

                public String getItemOrderNo() {
                    return itemOrderNo;
                }

                public void setItemOrderNo(String itemOrderNo) {
                    this.itemOrderNo = itemOrderNo;
                }

                /**
                 * An int here, so a missing value reads 0. Compare ListBeanXXX, where
                 * outFactoryTons is text and reads empty when missing.
                 */
                public int getOutFactoryTons() {
                    return outFactoryTons;
                }

                public void setOutFactoryTons(int outFactoryTons) {
                    this.outFactoryTons = outFactoryTons;
                }

                public int getOrderStatus() {
                    return orderStatus;
                }

                public void setOrderStatus(int orderStatus) {
                    this.orderStatus = orderStatus;
                }

                public int getIsItemOrder() {
                    return isItemOrder;
                }

                public void setIsItemOrder(int isItemOrder) {
                    this.isItemOrder = isItemOrder;
                }

                public int getPickOrderStatus() {
                    return pickOrderStatus;
                }

                public void setPickOrderStatus(int pickOrderStatus) {
                    this.pickOrderStatus = pickOrderStatus;
                }

                public String getSpecifications() {
                    return specifications;
                }

                public void setSpecifications(String specifications) {
                    this.specifications = specifications;
                }

                public long getOrderTimeLong() {
                    return orderTimeLong;
                }

                public void setOrderTimeLong(long orderTimeLong) {
                    this.orderTimeLong = orderTimeLong;
                }

                public String getSendTime() {
                    return sendTime;
                }

                public void setSendTime(String sendTime) {
                    this.sendTime = sendTime;
                }

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public int getDealWay() {
                    return dealWay;
                }

                public void setDealWay(int dealWay) {
                    this.dealWay = dealWay;
                }

                /**
                 * Returns the raw String or null. The code has to be compared as text, since
                 * ListBeanXXX holds the same code as int.
                 */
                public String getProductPackaging() {
                    return productPackaging;
                }

                public void setProductPackaging(String productPackaging) {
                    this.productPackaging = productPackaging;
                }

                public String getStatusText() {
                    return statusText;
                }

                public void setStatusText(String statusText) {
                    this.statusText = statusText;
                }

                public String getDriverName() {
                    return driverName;
                }

                public void setDriverName(String driverName) {
                    this.driverName = driverName;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getProductFactoryName() {
                    return productFactoryName;
                }

                public void setProductFactoryName(String productFactoryName) {
                    this.productFactoryName = productFactoryName;
                }

                public String getBrand() {
                    return brand;
                }

                public void setBrand(String brand) {
                    this.brand = brand;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                /**
                 * Bound to the JSON key palteNo, not plateNo. It has only a guarded getter, so it
                 * reads empty text when the payload sends the value under the other key.
                 */
                private String palteNo;

                /**
                 * Reads palteNo only and never falls back to the public plateNo field. A row
                 * carrying the plate under plateNo shows empty text here.
                 */
                public String getPalteNo() {
                    return palteNo == null ? "" : palteNo;
                }
            }
        }
    }
}
