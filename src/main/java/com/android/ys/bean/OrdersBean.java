/*
 * Holds an order response as a tree of plain data holders. OrdersBean wraps one DataBean, which
 * carries the order's header values and nested lists of flow orders, transport records, car lists,
 * change records and per-car details. Nearly every String getter turns a null field into an empty
 * string, and several list getters turn a null list into a fresh empty ArrayList, so those reads
 * need no null checks. Other list and object getters return the field as is and can yield null.
 * Apart from the public fields and three setters, nothing here assigns the fields, so values are
 * whatever was filled in from outside before reading. Two nested types implement Parcelable, and
 * each must read its fields in the order it writes them.
 */
package com.android.ys.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds one member, data, on top of whatever BaseBean declares; it holds the whole order payload.
 */
public class OrdersBean extends BaseBean {
    private DataBean data;

    /**
     * Returns the field with no fallback, unlike most getters below, so a response that carried no
     * data gives null here and callers must check before reaching into it.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Holds one order's details. Some values, such as transportPrice, itemName, itemAddress and
     * productFactoryName, are both public fields and null-safe getters. Reading the field directly
     * skips the empty-string fallback and can give null.
     */
    public static class DataBean {
        /**
         * Coordinates here are kept as strings, not numbers. They are separate from the same-named
         * fields in StartAndEndLocationBean, so filling one pair does not fill the other.
         */
        public String factoryLat;//工厂地址
        public String factoryLon;
        public String itemAddress;//项目地址
        public String itemName;//项目名称

        private String orderNo;//订单号
        private String customerName;//客户名称
        private String tel;//联系电话
        private String payTypeText;//付款方式
        public String transportPrice;//运输费
        private String bargainingTransportPrice;//运输价格
        private String transportUnitPrice;//运输单价
        private String orderTime;//下单时间
        /**
         * Sits beside the string orderTime. As a primitive long it reads 0 when never filled,
         * while getOrderTime gives "" in the same case.
         */
        private long orderTimeLong;//下单时间
        private String address;//地址
        /**
         * Public with no getter, so it has no fallback logic; an absent value reads 0.
         */
        public int addressId;
        private String productFactoryId;//产品工厂id

        /**
         * As with the other String getters, null maps to "", so an absent remark and an empty
         * remark look the same to callers.
         */
        public String getDriverRemarks() {
            return driverRemarks == null ? "" : driverRemarks;
        }

        private String driverRemarks;//司机必看

        public String getProductFactoryId() {
            return productFactoryId == null ? "" : productFactoryId;
        }

        /**
         * The result is a string and is "" when absent. Passing it straight to Double.parseDouble
         * would throw NumberFormatException in that case, so check for empty first.
         */
        public String getLat() {
            return lat == null ? "" : lat;
        }

        public String getLon() {
            return lon == null ? "" : lon;
        }

        private String lat;//纬度
        private String lon;//经度

        public int getCustomerId() {
            return customerId;
        }

        public int getInsteadOrder() {
            return insteadOrder;
        }

        public int getCustomerType() {
            return customerType;
        }

        /**
         * Returns the nested object directly, so it is null when the response had no orderInfo.
         */
        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        private OrderInfoBean orderInfo;

        public int customerId;//客户id
        /**
         * As a primitive int, an absent value reads 0, which is the same as the "no" value listed
         * in the comment.
         */
        private int insteadOrder;//是否代下单：0否、1是
        private int customerType;//客户类型：1供应商、2运输商

        public int getDelayCount() {
            return delayCount;
        }

        public int getExpireTime() {
            return expireTime;
        }

        private int delayCount;
        private int expireTime;

        public int getUnSendCarNum() {
            return unSendCarNum;
        }

        public int getCancel() {
            return cancel;
        }

        /**
         * Like the other int flags, this reads 0 when absent, so "not set" and the 0 value listed
         * in the field's comment cannot be told apart.
         */
        public int getFlowBargaining() {
            return flowBargaining;
        }

        public int getRefuse() {
            return refuse;
        }

        public int getIsFlow() {
            return isFlow;
        }

        /**
         * No fallback object is built, so this returns null when the field was not filled; the
         * four coordinate getters inside are null-safe only once an instance exists.
         */
        public StartAndEndLocationBean getStartAndEndLocation() {
            return startAndEndLocation;
        }

        /**
         * Unlike getCarList and getChangeList, this returns the raw field, so null reaches the
         * caller when no flow orders were filled in.
         */
        public List<FlowOrderListBean> getFlowOrderList() {
            return flowOrderList;
        }

        /**
         * Returns the raw list with no empty fallback, so callers iterating it must guard against
         * null.
         */
        public List<TransportInfoListBean> getTransportInfoList() {
            return transportInfoList;
        }

        public String getBargainingTransportPrice() {
            return bargainingTransportPrice == null ? "" : bargainingTransportPrice;
        }

        public String getOutFactoryTons() {
            return outFactoryTons == null ? "" : outFactoryTons;
        }

        public String getCompleteTons() {
            return completeTons == null ? "" : completeTons;
        }

        public String getLoseTons() {
            return loseTons == null ? "" : loseTons;
        }

        /**
         * These car counts are strings, while orderCarNum and unSendCarNum are ints. Arithmetic
         * across them needs parsing, and the "" fallback must be handled before parsing.
         */
        public String getNoLoadCarNum() {
            return noLoadCarNum == null ? "" : noLoadCarNum;
        }

        public String getUnAssignedCarNum() {
            return unAssignedCarNum == null ? "" : unAssignedCarNum;
        }

        public String getTransitCarNum() {
            return transitCarNum == null ? "" : transitCarNum;
        }

        public String getCompleteCarNum() {
            return completeCarNum == null ? "" : completeCarNum;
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

        public int getOrderCarNum() {
            return orderCarNum;
        }

        public String getTransportPrice() {
            return transportPrice == null ? "" : transportPrice;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getBargaining() {
            return bargaining;
        }

        //卸货通过数量
        private String completeTons;
        //出厂总数量
        private String outFactoryTons;
        //流向订单信息
        private List<FlowOrderListBean> flowOrderList;
        /**
         * Transport records for this order; each entry keeps its own status codes and weights.
         */
        private List<TransportInfoListBean> transportInfoList;
        /**
         * Start and end coordinates of the route, read through getStartAndEndLocation.
         */
        private StartAndEndLocationBean startAndEndLocation;

        /**
         * Public fields with no setters; the getters above read the same fields and add the
         * null-to-"" fallback only for the String ones.
         */
        public String productFactoryName;//工厂名称
        public int orderCarNum;//订单车数
        public int unSendCarNum;//未发运车数
        public String transitCarNum;//在途车数
        public String completeCarNum;//完成车数
        public String noLoadCarNum;//未装货车数
        public String unAssignedCarNum;//未分配车数
        /**
         * Kept as a string like the other ton values, so the getter returns "" rather than 0 when
         * absent.
         */
        private String loseTons;//损失吨位
        private int orderType;//1客户下单、2货盟代下单、3流向订单
        /**
         * A missing value reads 0, which the listed codes also use for a real status. Absence
         * therefore cannot be told apart from status 0 here.
         */
        private int orderStatus;//未确定的订单，0集客点待发布 ,1待确认,2已确认待发运,3发运中,4已完成,5已取消 ，-1未来订单
        /**
         * Shares the same 0 default problem as orderStatus: an absent value reads as the first
         * code in the list.
         */
        private int bargaining;//0.未确定运价，1已请求车调，2待确定、废弃，3已确定
        /**
         * Numeric code read by getPayType; the display text for the same setting is the separate
         * payTypeText field.
         */
        private int payType;//付款方式:1线上付、2线下付款
        private int cancel;//是否可取消：0否、1是
        private int refuse;
        private int isFlow;
        private int flowBargaining;//流向订单是否已请求一次车调：0否、1是

        /**
         * Read through getConfirmingBargain near the end of the class, which maps null to "".
         */
        private String confirmingBargain;//运价：待确认


        /**
         * One flow order entry. It repeats many of DataBean's order values (number, time, price,
         * bargaining code, pay type) and adds negotiation details and its own car list of
         * CarInfoListBeanX.
         */
        public static class FlowOrderListBean {
            public String getOrderNo() {
                return orderNo == null ? "" : orderNo;
            }

            private String orderNo;
            private String orderTime;//下单时间
            private String payTypeText;//付款方式
            private String transportPrice;//运输费
            private String dealTime;
            private String bargainRemark;//协商备注
            private String bargainingTransportPrice;//运输价格：协商运价
            private String bargainTime;
            private String confirmingBargain;//运价：待确认
            private String customerName;//调度
            private int orderStatus;//未确定的订单，0集客点待发布 ,1待确认,2已确认待发运,3发运中,4已完成,5已取消 ，-1未来订单
            private int payType;//付款方式:1线上付、2线下付款
            private int bargaining;//0.未确定运价，1已请求车调，2待确定、废弃，3已确定
            private int id;

            public int getBargaining() {
                return bargaining;
            }

            public int getConfirmingBargainId() {
                return confirmingBargainId;
            }

            /**
             * As an int, this reads 0 when no pending confirmer is given.
             */
            private int confirmingBargainId;//待确认的货盟、调度Id
            private List<CarInfoListBeanX> carInfoList;

            public String getConfirmingBargain() {
                return confirmingBargain == null ? "" : confirmingBargain;
            }

            public String getBargainingTransportPrice() {
                return bargainingTransportPrice == null ? "" : bargainingTransportPrice;
            }

            public String getBargainRemark() {
                return bargainRemark == null ? "" : bargainRemark;
            }

            public String getBargainTime() {
                return bargainTime == null ? "" : bargainTime;
            }

            public String getDealTime() {
                return dealTime == null ? "" : dealTime;
            }

            public String getPayTypeText() {
                return payTypeText == null ? "" : payTypeText;
            }

            public String getTransportPrice() {
                return transportPrice == null ? "" : transportPrice;
            }

            public String getOrderTime() {
                return orderTime == null ? "" : orderTime;
            }

            public int getPayType() {
                return payType;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public int getId() {
                return id;
            }

            public long getOrderTimeLong() {
                return orderTimeLong;
            }

            /**
             * Declared after its getter; field order has no effect in Java. It reads 0 when
             * absent, while the string orderTime falls back to "".
             */
            private long orderTimeLong;

            public String getCustomerName() {
                return customerName == null ? "" : customerName;
            }

            /**
             * Returns the raw list with no empty fallback, unlike OrderInfoBean.getCarInfoList, so
             * it can be null.
             */
            public List<CarInfoListBeanX> getCarInfoList() {
                return carInfoList;
            }

            /**
             * Has the same three int fields as OrderInfoBean.CarInfoListBean but is a separate
             * type. An instance of one cannot be used where the other is expected, even though the
             * values line up.
             */
            public static class CarInfoListBeanX {
                public int getCarType() {
                    return carType;
                }

                public int getOrderCarNum() {
                    return orderCarNum;
                }

                public int getCarNum() {
                    return carNum;
                }

                private int carType;//吨位id
                private int orderCarNum;//订单车数
                private int carNum;//已调度车数
            }
        }

        /**
         * Pairs a start point and an end point as string coordinates. All four getters map null to
         * "", so a missing point shows up as empty strings, not as a null object.
         */
        public static class StartAndEndLocationBean {
            //起点地址,客户地址
            private String factoryLon;
            private String factoryLat;
            //结束地址，集客点地址
            private String customerAddressLon;
            private String customerAddressLat;

            public String getFactoryLon() {
                return factoryLon == null ? "" : factoryLon;
            }

            public String getFactoryLat() {
                return factoryLat == null ? "" : factoryLat;
            }

            public String getCustomerAddressLon() {
                return customerAddressLon == null ? "" : customerAddressLon;
            }

            public String getCustomerAddressLat() {
                return customerAddressLat == null ? "" : customerAddressLat;
            }
        }


        /**
         * Car count per car type that can be put into an Android Parcel, for example an Intent
         * extra. Its only constructor reads from a Parcel, so instances come from CREATOR or
         * subclasses.
         */
        public static class CarListBean implements Parcelable {

            /**
             * carNum : 3
             * carType : 1
             */

            private int carNum;
            private int carType;

            /**
             * Reads the two ints in the same order writeToParcel writes them. With carNum 3 and
             * carType 1, the parcel holds 3 then 1; swapping the reads here would give carNum 1
             * and carType 3. Any new field must sit at the same position in both methods.
             */
            protected CarListBean(Parcel in) {
                carNum = in.readInt();
                carType = in.readInt();
            }

            /**
             * Android finds this public static CREATOR field by name when unparceling.
             * createFromParcel delegates to the protected constructor, and newArray returns an
             * array of the requested size whose slots are all null.
             */
            public static final Creator<CarListBean> CREATOR = new Creator<CarListBean>() {
                @Override
                public CarListBean createFromParcel(Parcel in) {
                    return new CarListBean(in);
                }

                @Override
                public CarListBean[] newArray(int size) {
                    return new CarListBean[size];
                }
            };

            public int getCarNum() {
                return carNum;
            }

            public int getCarType() {
                return carType;
            }

            /**
             * Zero tells Parcelable that no file descriptors are written into the parcel.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * flags is ignored; the two ints are always written in the same fixed order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(carNum);
                dest.writeInt(carType);
            }
        }

        /**
         * A before/after pair of int values with a remark and a status. It is read-only here, and
         * an absent remark comes back as "".
         */
        public static class ChangeListBean {

            /**
             * after : 5
             * before : 3
             * remark : 请修改车型
             * status :
             */

            private int after;
            private int before;
            private String remark;
            private int status;

            public int getBefore() {
                return before;
            }

            public int getAfter() {
                return after;
            }

            public String getRemark() {
                return remark == null ? "" : remark;
            }

            public int getStatus() {
                return status;
            }
        }

        /**
         * Per-car record of an order: driver, load, location, status and any pending freight
         * change. Most String getters map null to "", and the nested driver list falls back to an
         * empty list.
         */
        public static class CarInfosBean {


            private String priceLogId;

            public String getPriceLogId() {
                return priceLogId == null ? "" : priceLogId;
            }

            public int getHasUnCheckPrice() {
                return hasUnCheckPrice;
            }

            public String getUpdatePrice() {
                return updatePrice == null ? "" : updatePrice;
            }

            public String getUpdateRemark() {
                return updateRemark == null ? "" : updateRemark;
            }

            public String getDriverInfo() {
                return driverInfo == null ? "" : driverInfo;
            }

            public String getUnloadQuantity() {
                return unloadQuantity == null ? "" : unloadQuantity;
            }

            public String getLossTons() {
                return lossTons == null ? "" : lossTons;
            }

            /**
             * Per its comment, a value of 1 means the screen shows the freight as under review or
             * rejected. An unset field reads 0, so no pending change is assumed.
             */
            private int hasUnCheckPrice;//　是否有未审核运费 0： 否 1是 如果为1显示界面审核中或者未通过
            private String updatePrice;//申请修改的运费
            private String updateRemark;//申请修改备注
            private String driverInfo;//司机信息
            private String unloadQuantity;//实际接货量
            private String lossTons;//损失吨位

            //            updatePrice：申请修改的运费
//            updateRemark:申请修改原因
//            hasUnCheckPrice：是否有未审核运费
//            priceLogId：价格修改日志id
            private String loadWeightText;//车辆载重

            public String getLoadWeightText() {
                return loadWeightText == null ? "" : loadWeightText;
            }

            /**
             * The only mutable String here, through setSelect. Because getSelect maps null to "",
             * calling setSelect(null) then getSelect returns "".
             */
            private String select;

            public void setSelect(String select) {
                this.select = select;
            }

            public String getSelect() {
                return select == null ? "" : select;
            }

            public int getCancelStatus() {
                return cancelStatus;
            }

            /**
             * Reads 0 when absent, like the other int flags.
             */
            private int cancelStatus;//是否可取消
            private String loadWeight;//车辆载重
            private String carType;//车型：面包车
            private String currentLocation;//车辆当前位置
            private int id;
            private int status;
            private String statusText;//待发运
            private List<DriverArrBean> driverArr;

            /**
             * Public with no getter, so reads of it get null when absent; there is no "" fallback.
             */
            public String plateNo;

            public String getLoadWeight() {
                return loadWeight == null ? "" : loadWeight;
            }

            public String getCarType() {
                return carType == null ? "" : carType;
            }

            public String getCurrentLocation() {
                return currentLocation == null ? "" : currentLocation;
            }

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusText() {
                return statusText == null ? "" : statusText;
            }

            /**
             * When the field is null, this returns a new empty list each call. Items added to that
             * returned list are not kept in the bean; only a non-null field returns the stored
             * list itself.
             */
            public List<DriverArrBean> getDriverArr() {
                return driverArr == null ? new ArrayList<>() : driverArr;
            }

            /**
             * Driver name and phone that can be written to an Android Parcel; both are strings.
             */
            public static class DriverArrBean implements Parcelable {

                private String driver_name;
                private String driver_tel;

                /**
                 * Reads name then phone, matching the write order in writeToParcel.
                 * Parcel.readString returns null where null was written, so both fields can stay
                 * null after a round trip.
                 */
                protected DriverArrBean(Parcel in) {
                    driver_name = in.readString();
                    driver_tel = in.readString();
                }

                /**
                 * Located by Android through its public static name when a parcel is turned back
                 * into objects; newArray returns null-filled slots.
                 */
                public static final Creator<DriverArrBean> CREATOR = new Creator<DriverArrBean>() {
                    @Override
                    public DriverArrBean createFromParcel(Parcel in) {
                        return new DriverArrBean(in);
                    }

                    @Override
                    public DriverArrBean[] newArray(int size) {
                        return new DriverArrBean[size];
                    }
                };


                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the two strings in the same order the constructor reads them; flags is
                 * not used.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(driver_name);
                    dest.writeString(driver_tel);
                }
            }
        }

        /**
         * Car entry of the order itself. Its carType is a String, unlike the int carType of
         * OrderInfoBean.CarInfoListBean, which shares this simple name but is a different nested
         * type.
         */
        public static class CarInfoListBean {

            /**
             * carType : 1
             * carNum : 1
             * carOwner ：1、供应商车、 2、运输商车 用于判定是否可以删除
             * carMyNum : 0(修改记录)
             * orderCarNum : 0（修改记录）
             */

            public String plateNo;//车牌号

            private String carType;//车型
            private int carNum;//车辆数
            /**
             * Per the note above, carOwner tells a supplier's car from a transporter's car and
             * decides whether the entry can be deleted; it reads 0 when absent, which matches
             * neither listed value.
             */
            private int carOwner;
            private int carMyNum;
            private int orderCarNum;
            private String lon;
            private String lat;

            public int getOrderCarNum() {
                return orderCarNum;
            }

            public int getCarOwner() {
                return carOwner;
            }

            public String getLon() {
                return lon == null ? "" : lon;
            }

            public String getLat() {
                return lat == null ? "" : lat;
            }

            public int getCarMyNum() {
                return carMyNum;
            }

            /**
             * The only setter in this type; it lets callers change carMyNum while every other
             * field stays as filled in.
             */
            public void setCarMyNum(int carMyNum) {
                this.carMyNum = carMyNum;
            }

            public String getCarType() {
                return carType == null ? "" : carType;
            }

            public int getCarNum() {
                return carNum;
            }

        }

        private String brand;//雪碧
        private String carInfoText;//面包车、2车、5车
        private int carNum;
        private String consignee;
        private int id;
        private String productTypeName;

        /**
         * Public double that getOrderTons also returns unchanged; it reads 0.0 when absent.
         */
        public double orderTons;

        private String productPackagingText;//瓶装（非订单流向,矿山）
        private String remarks;//备注
        private String specifications;//规格
        private String productPackaging;//包装类型

        private String productTypeId;

        public String getProductTypeId() {
            return productTypeId == null ? "" : productTypeId;
        }

        public int getPayType() {
            return payType;
        }

        public int getCarNum() {
            return carNum;
        }

        public String getConfirmingBargain() {
            return confirmingBargain == null ? "" : confirmingBargain;
        }

        /**
         * Returns DataBean.CarInfoListBean items as stored, with no empty fallback, so null
         * reaches the caller when absent.
         */
        public List<CarInfoListBean> getCarInfoList() {
            return carInfoList;
        }

        public String getProductTypeName() {
            return productTypeName == null ? "" : productTypeName;
        }

        public String getProductPackaging() {
            return productPackaging == null ? "" : productPackaging;
        }

        /**
         * Of these four lists, only carList, changeList and carInfos have getters that replace
         * null with an empty list.
         */
        private List<CarInfoListBean> carInfoList;
        private List<CarListBean> carList;
        private List<ChangeListBean> changeList;
        private List<CarInfosBean> carInfos;

        public String getAddress() {
            return address == null ? "" : address;
        }

        public String getBrand() {
            return brand == null ? "" : brand;
        }

        public String getCarInfoText() {
            return carInfoText == null ? "" : carInfoText;
        }


        public String getConsignee() {
            return consignee == null ? "" : consignee;
        }

        public String getCustomerName() {
            return customerName == null ? "" : customerName;
        }

        public int getId() {
            return id;
        }

        public double getOrderTons() {
            return orderTons;
        }


        public String getProductPackagingText() {
            return productPackagingText == null ? "" : productPackagingText;
        }

        public String getRemarks() {
            return remarks == null ? "" : remarks;
        }

        public String getSpecifications() {
            return specifications == null ? "" : specifications;
        }

        public String getTel() {
            return tel == null ? "" : tel;
        }

        public String getTransportUnitPrice() {
            return transportUnitPrice == null ? "" : transportUnitPrice;
        }

        /**
         * When carList is null, a new empty list is returned on each call, so adding to it changes
         * nothing in the bean.
         */
        public List<CarListBean> getCarList() {
            return carList == null ? new ArrayList<>() : carList;
        }

        public List<ChangeListBean> getChangeList() {
            return changeList == null ? new ArrayList<>() : changeList;
        }


        public List<CarInfosBean> getCarInfos() {
            return carInfos == null ? new ArrayList<>() : carInfos;
        }

        /**
         * One transport record with status codes, tons, receipt images and plate data. Several
         * values are public fields, so they can be read and changed without the getters.
         */
        public static class TransportInfoListBean {


            /**
             * isSelect : true
             * id : 85
             * transportOrderStatus : 1
             * isFlow : 1
             * flowStatus : 3
             * orderNo : 100012062212270000005
             * carType : 2
             */

            private boolean isSelect;
            private int id;

            public int getIsShare() {
                return isShare;
            }

            public int getSelfOwnedType() {
                return selfOwnedType;
            }

            public int getFlowItemOrderId() {
                return flowItemOrderId;
            }

            public int getCompleteType() {
                return completeType;
            }

            private int isShare;
            private int selfOwnedType;
            private int flowItemOrderId;
            private int completeType;

            public String getGoodsCode() {
                return goodsCode == null ? "" : goodsCode;
            }

            public int getTransportPickId() {
                return transportPickId;
            }

            /**
             * This is the only declared constructor, so Java adds no no-argument one, and creating
             * an instance in code always needs a carType. The value stays changeable through the
             * public field.
             */
            public TransportInfoListBean(int carType) {
                this.carType = carType;
            }

            /**
             * Public and also exposed through getTransportOrderStatus. An unset value reads 0,
             * which the listed codes use for "no status".
             */
            public int transportOrderStatus;//0-无状态，1-待发运，2-已发运，3-已卸货，-1取消运单
            private int isFlow;
            public int flowStatus;
            /**
             * Uses its own code list, where 0 is a real status, so an absent value and that status
             * read the same.
             */
            public int pickOrderStatus;//-1取消运输单 0待发运 1已发运 100平台派车
            private String orderNo;//交货单号
            private String driverName;//司机信息
            public int carType;//吨位类型
            /**
             * Per its comment, any value other than 1 should show the unloading receipt as not
             * uploaded. An unset field reads 0 and so counts as not uploaded.
             */
            private int isUploadGoodsCode;//0：否 1：是（司机是否上传磅单） 不为1 提示“卸货单未上传”
            private String flowStatusText;

            /**
             * A separate field from the private palteNo below; getPalteNo never reads this one.
             */
            public String plateNo;//省略车牌号

            private String goodsCode;//卸货单号
            private int transportPickId;

            public String getFlowStatusText() {
                return flowStatusText == null ? "" : flowStatusText;
            }

            /**
             * Together with setSelect, this is the only mutable state here, used to mark the
             * record as chosen.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public int getCarType() {
                return carType;
            }

            public int getTransportOrderStatus() {
                return transportOrderStatus;
            }

            public int getIsFlow() {
                return isFlow;
            }

            public int getId() {
                return id;
            }

            public int getPickOrderStatus() {
                return pickOrderStatus;
            }

            public int getFlowStatus() {
                return flowStatus;
            }

            public int getIsUploadGoodsCode() {
                return isUploadGoodsCode;
            }

            public String getOrderNo() {
                return orderNo == null ? "" : orderNo;
            }

            public String getDriverName() {
                return driverName == null ? "" : driverName;
            }

            /**
             * Public strings with no getters, so they can be null; unlike DataBean's tons getters,
             * nothing turns null into "".
             */
            public String flowCustomerName;
            public String outFactoryTons;
            public String completeTons;
            public String loseTons;
            public String outQuantityImg;//出厂磅单图片
            public String unloadQuantityImg;//收货磅单图片

            private String palteNo;

            /**
             * Reads only the field palteNo and maps null to "". A value held in the public plateNo
             * field is not returned here.
             */
            public String getPalteNo() {
                return palteNo == null ? "" : palteNo;
            }
        }

        /**
         * Summary of the order's pricing and bargaining state, with its own car list. It keeps
         * both the current transportPrice and originalTransportPrice, so a changed price can be
         * compared with the first one.
         */
        public static class OrderInfoBean {
            /**
             * orderTime : 下单时间：6月22日
             * payTypeText : 线下交易
             * transportPrice : 150.00
             * originalTransportPrice : 150.00
             * dealTime : 成交时间：6月22日
             * bargaining : 3
             * id : 781
             * carInfoList : [{"carType":1,"orderCarNum":0,"carNum":1},{"carType":2,"orderCarNum":0,"carNum":1}]
             * orderNo : 200048062215060000007
             * remarks : 运费为特殊费用由车队付运费；运费为特殊费用由车队付运费；
             * orderStatus : 2
             */

            private String customerName;//调度
            private String orderTime;//下单时间
            private String payTypeText;//付款方式
            private String transportPrice;//运输费
            /**
             * Per its comment, this is the original order price, kept alongside transportPrice;
             * both are strings and fall back to "".
             */
            private String originalTransportPrice;//原始运输费：也是原单运价
            private String dealTime;

            public int getBargaining() {
                return bargaining;
            }

            public String getDealTime() {
                return dealTime == null ? "" : dealTime;
            }

            public String getOriginalTransportPrice() {
                return originalTransportPrice == null ? "" : originalTransportPrice;
            }

            /**
             * Both are ints that read 0 when absent; getBargaining returns the code as stored.
             */
            private int bargaining;
            private int id;
            private String orderNo;
            private String remarks;//备注
            private int orderStatus;//未确定的订单，0集客点待发布 ,1待确认,2已确认待发运,3发运中,4已完成,5已取消 ，-1未来订单
            private List<CarInfoListBean> carInfoList;

            public String getTransportPrice() {
                return transportPrice == null ? "" : transportPrice;
            }

            public String getCustomerName() {
                return customerName == null ? "" : customerName;
            }

            public int getId() {
                return id;
            }

            public String getOrderNo() {
                return orderNo == null ? "" : orderNo;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getOrderTime() {
                return orderTime == null ? "" : orderTime;
            }

            public String getPayTypeText() {
                return payTypeText == null ? "" : payTypeText;
            }

            public String getRemarks() {
                return remarks == null ? "" : remarks;
            }

            /**
             * Unlike DataBean.getCarInfoList, this returns a new empty list when the field is
             * null, so callers can iterate it directly.
             */
            public List<CarInfoListBean> getCarInfoList() {
                return carInfoList == null ? new ArrayList<>() : carInfoList;
            }

            /**
             * Same fields as FlowOrderListBean.CarInfoListBeanX, but with an int carType, unlike
             * DataBean.CarInfoListBean. The example above lists one entry per car type.
             */
            public static class CarInfoListBean {
                /**
                 * carType : 1
                 * orderCarNum : 0
                 * carNum : 1
                 */

                private int carType;//吨位id
                private int orderCarNum;//订单车数
                private int carNum;//已调度车数

                public int getCarNum() {
                    return carNum;
                }

                public int getCarType() {
                    return carType;
                }

                public int getOrderCarNum() {
                    return orderCarNum;
                }
            }
        }

        /**
         * Text form of the pay setting, separate from the int payType read by getPayType; an
         * absent text gives "".
         */
        public String getPayTypeText() {
            return payTypeText == null ? "" : payTypeText;
        }
    }
}
