/*
 * Holds one response record as plain fields. GhsBean1 adds a data record and a user record to
 * whatever BaseBean provides. DataBean is a single flat record whose fields cover orders,
 * transport, vehicles, drivers, funds, audits and notices, with nested lists of
 * JsonObjectListBean, InformationsBean, DriverListBean and plain strings. The shown code writes
 * state only through setData and setOrderCarType, so every other value must arrive from outside
 * these classes. Most string getters substitute an empty string, or "0" for several count and
 * money fields, when the field is null, and most list getters substitute a fresh empty ArrayList,
 * so callers can chain calls without null checks. Primitive fields keep Java defaults (0, 0.0,
 * false) when never assigned, and these cannot be told apart from a real zero.
 */
package com.android.ys.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs a data record with a user record and inherits whatever BaseBean contributes unchanged;
 * neither getter here substitutes a default, so both can come back null.
 */
public class GhsBean1 extends BaseBean {

    /**
     * Written by setData or from outside the class, and null until then, which every caller of
     * getData has to allow for.
     */
    private DataBean data;
    /**
     * Has no setter in this class, so the value reaches it only from outside the shown methods;
     * getUser returns it unchanged.
     */
    private UserBean user;

    /**
     * Returns the stored reference, possibly null; the null-safe getters inside DataBean cover
     * only its fields, not this reference, so check it before chaining a call such as
     * getData().getName().
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Like getData, this returns null when no user was supplied; UserBean's own getters default
     * only its string fields.
     */
    public UserBean getUser() {
        return user;
    }

    /**
     * Stores the reference as given; passing null clears the record, and a later getData then
     * returns null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Keeps order, transport, vehicle, driver, fund, audit and notice fields in one flat class, so
     * a given payload fills only some of them; the rest stay null or 0, and their getters report
     * an empty string, "0" or 0.
     */
    public static class DataBean {
        /**
         * Public with no getter, so code reading these fields gets a raw null where the getters
         * elsewhere would give an empty string.
         */
        public String customerName;
        public String roadDoc;
        public String roadDocUrl;


        /**
         * Also public and read directly, unlike the private remarks field, whose getter defaults
         * to an empty string.
         */
        public String remarkDriver;
        //备注
        private String remarks;
        //订单编号
        private String orderNo;
        /**
         * Separate from orderNo; each has its own getter and both default to an empty string, so
         * an empty result means the field was absent or blank.
         */
        private String itemOrderNo;
        private String fileId;

        /**
         * The driver id is kept as a String, and getDriverId returns an empty string rather than
         * null when it is missing.
         */
        private String driverId;
        private String driverName;
        private String driverTel;
        private String itemAddress;
        //总订单数
        private int orderNum;
        //未读数量
        private int unreadNum;
        //未接单总数
        private int unAcceptOrderNum;
        //进行中总数
        private int onGoingOrderNum;
        //已完成总数
        private int  finishedOrderNum;
        //配送中总数
        private int flowOrderNum;
        /**
         * text and title, like createTime, id, status, url and userType, also appear in
         * InformationsBean; these are this record's own fields, and this class does not fill them
         * from the informations list.
         */
        private String text;
        private String title;
        private String content;
        //内部车
        private int innerCarnum;
        //外部车
        private int outCarNum;
        //总车数
        private int totalCarnum;
        //在途车
        private int transitCarNum;
        //空闲车
        private int freeCarNum;
        //已分配
        private int allotedCarNum;
        //已退车
        private int backCarNum;
        /**
         * Public, yet also read by getDriverCardNo; reading the field directly skips the
         * empty-string fallback, so the two paths differ only when it is null.
         */
        public String driverCardNo;
        private String userType;
        private String createTime;
        private String updateTime;
        private String endTime;
        /**
         * As a primitive this reads 0 when the payload gave no id, so 0 cannot be told apart from
         * an absent id.
         */
        private int id;
        /**
         * getStatus returns the raw number and getStatusText returns the label, each defaulted on
         * its own; nothing here keeps the two consistent.
         */
        private int status;
        private String statusText;
        private String name;
        private String address;
        private String detailAddress;
        /**
         * Coordinates are stored as text. getLongitude and getLatitude return an empty string when
         * unset, which Double.parseDouble rejects with NumberFormatException, so check for empty
         * before parsing.
         */
        private String longitude;
        private String latitude;
        private String url;
        private int linkId;
        private int linkStatus;
        private String orderStatusText;
        private String itemName;
        private int includeTransport;
        /**
         * Read through getInformations, which swaps a null list for an empty one.
         */
        private List<InformationsBean> informations;
        private String goodsCode;
        //审核信息
        private String auditTime;
        private int auditStatus;
        private String legalPersonName;
        private String companyName;
        private String businessLicenseNo;
        /**
         * cardNo and idCard are separate fields with separate getters; this class never copies one
         * into the other, so read the one the payload actually fills.
         */
        private String cardNo; //身份证
        private String idCard; //身份证
        /**
         * These image fields are public and have no getters, so a null value reaches readers
         * unchanged.
         */
        public String driverCardFrontImg;
        public String driverCardBackImg;
        private String productType; //产品类型
        //用户类型
        private String userTypeText;
        private int userTradeRole;
        private String tradeTime; //交易时间
        private int tradeType;
        private String tradeTypeText;
        private String operateType;
        /**
         * Numeric code with its own label in fundTypeText; the int defaults to 0 when unset.
         */
        private int fundType;
        private String fundTypeText; //金额类型
        //	产品类型   预付款订单使用
        private String inItemName;
        /**
         * Public with no getter, while driverStatusShow is private and defaulted to an empty
         * string by getDriverStatusShow.
         */
        public int driverStatus;
        private String driverStatusShow;
        /**
         * getAmount gives "0" when unset, unlike most string getters, so its result can go
         * straight into a numeric parse.
         */
        private String amount;
        private String buyerBalance;
        private String brand; //产品品牌
        private String specifications; //产品规格
        private String productPackaging; //产品型号

        /**
         * Public and without getters; the similarly named dirverCardFrontUrl and dirverCardBackUrl
         * further down are separate fields that do have getters.
         */
        public String driverCardFrontUrl;
        public String driverCardBackUrl;
        private String tel;
        private String city;
        private String province;
        private String area;
        private String town;
        private String dealNum;
        /**
         * getDealMoney falls back to "0" while getDealNum falls back to an empty string, so only
         * the money value parses without a check.
         */
        private String  dealMoney ;
        private String priceNum;
        /**
         * Held as a double and 0.0 when unset, while priceNum beside it is text.
         */
        private double price;
        private String modifyApplyTime;
        private String modifyAddressRemark;
        private String newTransportPrice;
        private String newItemAddress;
        private String newItemName;
        private String modifyAddressId;
        private String modifyAddressDetailId;
        private String cooUserName;
        private String cooUserTypeText ;
        /**
         * Integer flag read by getHasModifyAddress; its 0 default cannot be told apart from an
         * explicit 0.
         */
        private int hasModifyAddress;
        private String cancelApplyTime;
        private String cancelRemark;
        private String orderCancelLogId;
        private int transportOrderStatus;
        /**
         * Same pattern as hasModifyAddress: a raw int with a 0 default, read through
         * getHasCancelApply.
         */
        private int hasCancelApply;
        private int glId;
        private int carType;
        private int selfOwnedType;
        private String carOwner;
        private String minWeight;
        private String lossTons;
        private String verificationTons;
        private String mobile;
        private String ownerName;
        private String ownerTel;
        private String totalDrivingMiles;
        private String totalDrivingHours;
        private String hours;
        private String km;
        private String totalOrderNum;
        private String totalLossNum;
        /**
         * totalCount is an int that defaults to 0, whereas totalOrderNum is text that defaults to
         * an empty string.
         */
        private int totalCount;
        private String registerTime;
        private String parentCode;
        private String constraint;
        private String carStatusShow;
        /**
         * Status timeline entries; getJsonObjectList replaces null with a fresh empty list.
         */
        private List<JsonObjectListBean> jsonObjectList;
        private String payableAmount;
            private String receivableAmount;
            private String realPayoutAmount;
            private String payoutAmount;
            private String realIncomeAmount;
            private String incomeAmount;
        private List<DriverListBean> driverList;
        /**
         * Unlike the other lists, getVoucherList returns this reference as is, so callers see null
         * when it was never filled.
         */
        private List<String> voucherList;
        private String deliveryContact;
        private String deliveryTel;
        private String unloadContact;
        private String unloadTel;

            private  String unloadTons;
        private int dealWay;
        private String outFactoryTons;
        private String tradeNum;
        private String productFactoryAddress;
        private String orderNumber;

        private int orderStatus;
        private String receivingAddress;
        private String sendOrderNo;
        private String dutyDriverName;
            /**
             * getUnAssignTransitOrderNum defaults to "0" while getTransitCount defaults to an
             * empty string.
             */
            private String unAssignTransitOrderNum;
            private String transitCount;
            private String outItemName;
        private String backCount;
        private String imgUrl;


        private String cityCode;
        //logisticsCarLinkId 物流供应链货车关系id
        private int logisticsCarLinkId;
        private String areaCode;
        private int carId;
        /**
         * Has no getter and is separate from the public plateNo field; nothing in the class copies
         * between them.
         */
        private String palteNo;
        /**
         * These two have getters that return an empty string on null; they are distinct from the
         * public driverCardFrontUrl and driverCardBackUrl fields.
         */
        private String dirverCardBackUrl;
        private String dirverCardFrontUrl;
        private String externalCount;
        /**
         * driving_license_front_url, driving_license_reverse_url, drivingLicenseFront and
         * drivingLicenseReverse are four independent fields, each with its own empty-string
         * getter.
         */
        private String driving_license_front_url;
        private String driving_license_reverse_url;
        private String drivingLicenseFront;
        private String drivingLicenseReverse;
        private String insideCount;
        private String freeCount;
        private String assignedCount;
        /**
         * version, code, download and renewal are plain text, read through getters that return an
         * empty string on null.
         */
        private String version;
        private String code;
        private String download;
        private String renewal;
        private String driverInfo;
        public String plateNo;
        private String drivingMiles;
        /**
         * lat and lon are separate from latitude and longitude above; each pair has its own
         * getters, and neither fills the other.
         */
        private String lat;
        private String lon;
        private String lastDrivingHours;
        /**
         * The identity-card fields in this run are public and have no getters.
         */
        public String idCardNo;
        public String idCardName;
        public String idCardFrontImg;
        public String idCardReverseImg;
        public String idCardFrontUrl ;
        public String idCardReverseUrl;
        public String otherDoc1Url;
        /**
         * getLastDrivers returns a new empty list whenever this is null.
         */
        private List<String> lastDrivers;
        private String lastDestination;
        private String currentLocation;
        private int carStatus;
        private String carTypeShow;

            /**
             * For these eight counters the totals default to an empty string, while the
             * unaccepted, ongoing and finished counts default to "0". With none set,
             * getTotalItemOrderNum() gives "" but getOnGoingItemOrderNum() gives "0".
             */
            private String totalTransportOrderNum;
            private String totalItemOrderNum;
            private String unAcceptItemOrderNum;
            private String unAcceptTransportOrderNum;
            private String onGoingItemOrderNum;
            private String onGoingTransportOrderNum;
            private String finishedItemOrderNum;
            private String finishedTransportOrderNum;


            private String vehicleType ;

            private String loginName;  //登录电话
            private String productFactoryId;
            private String productFactoryName;
            /**
             * Load, unload and loss weights are three separate doubles; loseQuantity is not
             * computed from the other two here, so it can differ from realOutQuantity minus
             * unloadQuantity.
             */
            private double realOutQuantity; //装货重量
            private double unloadQuantity; //卸货数量
            private double loseQuantity; //亏吨
            /**
             * laboratorySheet and laboratorySheetPath, like the receipt and image fields that
             * follow, form separate pairs with separate getters; neither member of a pair is
             * derived from the other.
             */
            private String laboratorySheet; //化验单
            private String receipt; //磅单
            private String outQuantityImg; //装货图片
            private String unloadQuantityImg; //卸货图片
            private String laboratorySheetPath; //化验单
            private String receiptPath; //磅单
            private String outQuantityImgPath; //装货图片
            private String unloadQuantityImgPath; //卸货图片
            private String flowStatusText;
            private int flowStatus;
            private int flowItemOrderId;
            private String shippingAddress;

            private String shippingAddressLongitude;
            private String shippingAddressLatitude;
            private String pickupLocationLongitude ;
            private String pickupLocationLatitude;
            private String contactName;
            private String contactTel;
            /**
             * Public and also returned by getTransportStatus, so both paths read the same
             * primitive value.
             */
            public int transportStatus;
            /**
             * Public double, 0.0 when unset, returned unchanged by getTransportPrice.
             */
            public double transportPrice;
            private String  productTypeId;
            private String  productTypeName;
            private String restDriverName;
            private int itemOrderId;
            private String transportStatusText;
            private String transportOrderNo;
            private String maxWeight;
            private String sendTime;
            private int agentUpload;  //1:需要代传   0：不需要
            private String settlementTypeName ;
        private String firstContractName ;
        private String firstContractTel;
        private String secondContract;
        private String secondContractTel;
        private int authStatus;
        private int subjectType ;


        private String verifyTime  ;
        /**
         * These long timestamps default to 0, and their getters return 0 when the payload gave
         * none.
         */
        private long verifyTimeLong;
        private long tradeTimeLong;
        private long createTimeLong;
        private String driverType  ;
        private String driverLicenseLevel;
        private String lastOrderCompleteTime;
        /**
         * Unlike the long timestamp fields above, this one is a String, and its getter returns an
         * empty string rather than 0.
         */
        private String lastOrderCompleteTimeLong;
        private int parentId;
        private String varCode;
        private String varName;
        /**
         * Both are primitive ints, so their getters return 0 when nothing set them.
         */
        private  int   isShare;
        private  int   sendCarOrderId;

        public  int getIsShare(){
            return isShare;
        }

            public int getSendCarOrderId() {
                return sendCarOrderId;
            }

            public long getVerifyTimeLong() {
                return verifyTimeLong;
            }

            public long getTradeTimeLong() {
                return tradeTimeLong;
            }

            public long getCreateTimeLong() {
                return createTimeLong;
            }

        /**
         * When the field is null this builds a new empty list on every call, so items added to the
         * result are not kept in the record and two calls return different objects.
         */
        public List<JsonObjectListBean> getJsonObjectList() {
            return jsonObjectList==null?new ArrayList<>():jsonObjectList;
        }

        public String getGoodsCode() {
            // Returns an empty string for null, the same fallback most string getters in this
            // class use.
            return goodsCode==null?"":goodsCode;
        }

        public String getOrderNumber() {
            return orderNumber==null?"":orderNumber;
        }


        //订单状态
        public int getFlowStatus() {
            return flowStatus;
        }
        public int getItemOrderId() {
            return itemOrderId;
        }
        public int getFlowItemOrderId() {
            return flowItemOrderId;
        }

        public String getFlowStatusText() {
            return flowStatusText==null?"":flowStatusText;
        }

        /**
         * The only DataBean field that has a setter as well as a getter.
         */
        private int orderCarType; //0 线上  1 线下

        public int getOrderCarType() {
            return orderCarType;
        }

        /**
         * Stores any int given; there is no check that the value is one of the two codes noted on
         * the field.
         */
        public void setOrderCarType(int orderCarType) {
            this.orderCarType = orderCarType;
        }

        public String getLaboratorySheetPath() {
        return laboratorySheetPath==null?"":laboratorySheetPath;
    }

        public String getReceiptPath() {
            return receiptPath==null?"":receiptPath;
        }

        public String getOutQuantityImgPath() {
            return outQuantityImgPath==null?"":outQuantityImgPath;
        }

        public String getUnloadQuantityImgPath() {
            return unloadQuantityImgPath==null?"":unloadQuantityImgPath;
        }

        public String getDriverId() {
            return driverId==null?"":driverId;
        }

        public String getIncomeAmount() {
            return incomeAmount==null?"":incomeAmount;
        }

        public String getRealIncomeAmount() {
            return realIncomeAmount==null?"":realIncomeAmount;
        }

        public String getPayoutAmount() {
            return payoutAmount==null?"":payoutAmount;
        }

        public String getRealPayoutAmount() {
            return realPayoutAmount==null?"":realPayoutAmount;
        }

        public String getReceivableAmount() {
            return receivableAmount==null?"":receivableAmount;
        }

        public String getPayableAmount() {
            return payableAmount==null?"":payableAmount;
        }
        public String getLossTons() {
            return lossTons==null?"":lossTons;
        }

        /**
         * Swaps null for a new empty list; appending to that list does not change the record.
         */
        public List<DriverListBean> getDriverList() {
            return driverList==null?new ArrayList<>():driverList;
        }

        public String getDeliveryContact() {
            return deliveryContact==null?"":deliveryContact;
        }

        public String getDeliveryTel() {
            return deliveryTel==null?"":deliveryTel;
        }

        public String getUnloadContact() {
            return unloadContact==null?"":unloadContact;
        }

        public String getUnloadTel() {
            return unloadTel==null?"":unloadTel;
        }

            public String getRestDriverName() {
                return restDriverName==null?"":restDriverName;
            }

            public String getTransportStatusText() {
                return transportStatusText==null?"":transportStatusText;
            }

            /**
             * Returns the stored flag without validation, so any integer the payload carried comes
             * through.
             */
            public int getAgentUpload() {
                return agentUpload;
            }

            public String getBusinessLicenseNo() {
                return businessLicenseNo==null?"":businessLicenseNo;
            }

            public String getLegalPersonName() {
                return legalPersonName==null?"":legalPersonName;
            }

            public String getCompanyName() {
                return companyName==null?"":companyName;
            }

            public String getCardNo() {
                return cardNo==null?"":cardNo;
            }

            public String getFileId() {
            return fileId==null?"":fileId;
        }


        public int getFlowOrderNum() {
            return flowOrderNum;
        }

        public int getFinishedOrderNum() {
            return finishedOrderNum;
        }

        public int getOnGoingOrderNum() {
            return onGoingOrderNum;
        }

        public int getUnAcceptOrderNum() {
            return unAcceptOrderNum;
        }

        /**
         * This loginName belongs to the data record and is distinct from UserBean's own loginName
         * field.
         */
        public String getLoginName() {
            return loginName==null?"":loginName;
        }

        public int getTransportOrderStatus() {
            return transportOrderStatus;
        }

        public int getHasCancelApply() {
            return hasCancelApply;
        }

        public String getOrderCancelLogId() {
            return orderCancelLogId==null?"":orderCancelLogId;
        }

        public String getCancelRemark() {
            return cancelRemark==null?"":cancelRemark;
        }

        public String getCancelApplyTime() {
            return cancelApplyTime==null?"":cancelApplyTime;
        }

        public int getHasModifyAddress() {
            return hasModifyAddress;
        }

        public String getCooUserTypeText() {
            return cooUserTypeText==null?"":cooUserTypeText;
        }

        public String getCooUserName() {
            return cooUserName==null?"":cooUserName;
        }

        public String getModifyAddressDetailId() {
            return modifyAddressDetailId==null?"":modifyAddressDetailId;
        }

        public String getModifyAddressId() {
            return modifyAddressId==null?"":modifyAddressId;
        }

        public String getNewItemName() {
            return newItemName==null?"":newItemName;
        }

        public String getNewItemAddress() {
            return newItemAddress==null?"":newItemAddress;
        }

        public String getNewTransportPrice() {
            return newTransportPrice==null?"":newTransportPrice;
        }

        public String getModifyAddressRemark() {
            return modifyAddressRemark==null?"":modifyAddressRemark;
        }

        public String getModifyApplyTime() {
            return modifyApplyTime==null?"":modifyApplyTime;
        }
        public String getLaboratorySheet() {
            return laboratorySheet==null?"":laboratorySheet;
        }
        public String getReceipt() {
            return receipt==null?"":receipt;
        }

        public String getDriverTel() {
            return driverTel==null?"":driverTel;
        }

        public String getOrderNo() {
            return orderNo==null?"":orderNo;
        }

        public String getItemOrderNo() {
            return itemOrderNo==null?"":itemOrderNo;
        }

        public String getProductFactoryAddress() {
            return productFactoryAddress==null?"":productFactoryAddress;
        }

        public String getOutFactoryTons() {
            return outFactoryTons==null?"":outFactoryTons;
        }

            /**
             * Empty string on null, so a caller that parses the tonnage must check for empty
             * first.
             */
            public String getUnloadTons() {
                return unloadTons==null?"":unloadTons;
            }

            public int getDealWay() {
            return dealWay;
        }

        public String getShippingAddress() {
            return shippingAddress==null?"":shippingAddress;
        }

        public String getShippingAddressLongitude() {
            return shippingAddressLongitude==null?"":shippingAddressLongitude;
        }

        public String getShippingAddressLatitude() {
            return shippingAddressLatitude==null?"":shippingAddressLatitude;
        }
        public String getPickupLocationLongitude() {
        return pickupLocationLongitude==null?"":pickupLocationLongitude;
    }

        public String getPickupLocationLatitude() {
            return pickupLocationLatitude==null?"":pickupLocationLatitude;
        }
        public String getOutQuantityImg() {
            return outQuantityImg==null?"":outQuantityImg;
        }
        public String getUnloadQuantityImg() {
            return unloadQuantityImg==null?"":unloadQuantityImg;
        }
        public String getContactName() {
            return contactName==null?"":contactName;
        }

        public String getContactTel() {
            return contactTel==null?"":contactTel;
        }

            public String getTotalTransportOrderNum() {
                return totalTransportOrderNum==null?"":totalTransportOrderNum;
            }

            public String getTotalItemOrderNum() {
                return totalItemOrderNum==null?"":totalItemOrderNum;
            }

            /**
             * Falls back to "0" instead of an empty string, so an absent count still parses as the
             * number zero.
             */
            public String getUnAcceptItemOrderNum() {
                return unAcceptItemOrderNum==null?"0":unAcceptItemOrderNum;
            }

            public String getUnAcceptTransportOrderNum() {
                return unAcceptTransportOrderNum==null?"0":unAcceptTransportOrderNum;
            }

            public String getUnAssignTransitOrderNum() {
                return unAssignTransitOrderNum==null?"0":unAssignTransitOrderNum;
            }

            public String getOnGoingItemOrderNum() {
                return onGoingItemOrderNum==null?"0":onGoingItemOrderNum;
            }

            public String getOnGoingTransportOrderNum() {
                return onGoingTransportOrderNum==null?"0":onGoingTransportOrderNum;
            }

            public String getFinishedItemOrderNum() {
                return finishedItemOrderNum==null?"0":finishedItemOrderNum;
            }

            public String getFinishedTransportOrderNum() {
                return finishedTransportOrderNum==null?"0":finishedTransportOrderNum;
            }

            /**
             * Primitive result, 0 when unset.
             */
            public int getTotalCount() {
            return totalCount;
        }

        public String getInsideCount() {
            return insideCount==null?"":insideCount;
        }


        public String getExternalCount() {
            return externalCount==null?"":externalCount;
        }

        public String getFreeCount() {
            return freeCount==null?"":freeCount;
        }

        public String getAssignedCount() {
            return assignedCount==null?"":assignedCount;
        }

        public String getTransitCount() {
            return transitCount==null?"":transitCount;
        }

        public String getBackCount() {
            return backCount==null?"":backCount;
        }

        public String getDutyDriverName() {
            return dutyDriverName==null?"":dutyDriverName;
        }

        public String getSendOrderNo() {
            return sendOrderNo==null?"":sendOrderNo;
        }

        public String getTransportOrderNo() {
            return transportOrderNo==null?"":transportOrderNo;
        }

        public String getReceivingAddress() {
            return receivingAddress==null?"":receivingAddress;
        }

        public String getOrderStatusText() {
            return orderStatusText==null?"":orderStatusText;
        }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getProductFactoryName() {
            return productFactoryName==null?"":productFactoryName;
        }

        public double getRealOutQuantity() {
            return realOutQuantity;
        }

        public double getUnloadQuantity() {
            return unloadQuantity;
        }

        /**
         * Returns the stored loss as is; this method performs no subtraction.
         */
        public double getLoseQuantity() {
            return loseQuantity;
        }

        /**
         * Can return null, unlike getJsonObjectList or getDriverList.
         */
        public List<String> getVoucherList() {
            return voucherList;
        }

        public String getTradeTime() {
            return tradeTime==null?"":tradeTime;
        }

        public String getFundTypeText() {
            return fundTypeText==null?"":fundTypeText;
        }

        public String getItemName() {
            return itemName==null?"":itemName;
        }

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

        public int getTotalCarnum() {
            return totalCarnum;
        }

        public int getInnerCarnum() {
            return innerCarnum;
        }

        public int getOutCarNum() {
            return outCarNum;
        }

        public int getUserTradeRole() {
            return userTradeRole;
        }

        public String getUserTypeText() {
            return userTypeText==null?"":userTypeText;
        }

        public String getVerifyTime() {
            return verifyTime==null?"":verifyTime;
        }

        /**
         * With amount never set this returns "0", and Double.parseDouble("0") gives 0.0.
         */
        public String getAmount() {
            return amount==null?"0":amount;
        }

        public String getOperateType() {
            return operateType==null?"":operateType;
        }

        public String getStatusText() {
            return statusText==null?"":statusText;
        }

        public int getFundType() {
            return fundType;
        }

        public int getTradeType() {
            return tradeType;
        }

        public String getTradeTypeText() {
            return tradeTypeText==null?"":tradeTypeText;
        }

        public String getRemarks() {
            return remarks==null?"":remarks;
        }

        public String getInItemName() {
            return inItemName==null?"":inItemName;
        }

        public String getOutItemName() {
            return outItemName==null?"":outItemName;
        }

        public String getBrand() {
            return brand==null?"":brand;
        }

        public String getSpecifications() {
            return specifications==null?"":specifications;
        }

        public String getProductPackaging() {
            return productPackaging==null?"":productPackaging;
        }

        /**
         * Defaults to "0", like getAmount.
         */
        public String getBuyerBalance() {
            return buyerBalance==null?"0":buyerBalance;
        }


        /**
         * Also defaults to "0", unlike the empty-string fallback of getDealNum.
         */
        public String getTradeNum() {
            return tradeNum==null?"0":tradeNum;
        }

        public String getProductType() {
            return productType==null?"":productType;
        }

        public String getItemAddress() {
            return itemAddress==null?"":itemAddress;
        }
        public String getLongitude() {
            return longitude==null?"":longitude;
        }
        public String getLatitude() {
            return latitude==null?"":latitude;
        }
        public String getAddress() {
            return address==null?"":address;
        }
        public int getLinkId() {
            return linkId;
        }
        public String getVehicleType() {
            return vehicleType==null?"":vehicleType;
        }

        public String getDriving_license_front_url() {
            return driving_license_front_url==null?"":driving_license_front_url;
        }

        public String getDriving_license_reverse_url() {
            return driving_license_reverse_url==null?"":driving_license_reverse_url;
        }

        public String getVerificationTons() {
            return verificationTons==null?"":verificationTons;
        }

        public String getDriverType() {
            return driverType==null?"":driverType;
        }

        public String getDriverLicenseLevel() {
            return driverLicenseLevel==null?"":driverLicenseLevel;
        }

        public String getLastOrderCompleteTime() {
            return lastOrderCompleteTime==null?"":lastOrderCompleteTime;
        }
        public int getTransportStatus() {
            return transportStatus;
        }
        /**
         * Gives an empty string, not "0", when unset, so its result cannot go to Long.parseLong
         * without a check.
         */
        public String getLastOrderCompleteTimeLong() {
            return lastOrderCompleteTimeLong==null?"":lastOrderCompleteTimeLong;
        }

        public String getSendTime() {
            return sendTime==null?"":sendTime;
        }
        public String getProductTypeId() {
            return productTypeId==null?"":productTypeId;
        }
        public String getProductTypeName() {
            return productTypeName==null?"":productTypeName;
        }

        public String getRenewal() {
            return renewal==null?"":renewal;
        }

        public String getConstraint() {
            return constraint==null?"":constraint;
        }

        public String getVersion() {
            return version==null?"":version;
        }

        public String getCode() {
            return code==null?"":code;
        }

        public String getDownload() {
            return download==null?"":download;
        }

        /**
         * New empty list on null; the list is not stored back into the field.
         */
        public List<String> getLastDrivers() {
            return lastDrivers==null?new ArrayList<>():lastDrivers;
        }

        public String getLat() {
            return lat==null?"":lat;
        }

        public String getLon() {
            return lon==null?"":lon;
        }

        public String getDriverInfo() {
            return driverInfo==null?"":driverInfo;
        }
        public String getDriverName() {
            return driverName==null?"":driverName;
        }

        public String getDirverCardBackUrl() {
            return dirverCardBackUrl==null?"":dirverCardBackUrl;
        }

        public String getDirverCardFrontUrl() {
            return dirverCardFrontUrl==null?"":dirverCardFrontUrl;
        }

        /**
         * Returns the public field with an empty-string fallback, which direct field reads do not
         * get.
         */
        public String getDriverCardNo() {
            return driverCardNo==null?"":driverCardNo;
        }

        public String getDriverStatusShow() {
            return driverStatusShow==null?"":driverStatusShow;
        }

        public String getEndTime() {
            return endTime==null?"":endTime;
        }

        public String getHours() {
            return hours==null?"":hours;
        }

        public String getIdCard() {
            return idCard==null?"":idCard;
        }

        public String getKm() {
            return km==null?"":km;
        }

        public String getTel() {
            return tel==null?"":tel;
        }

        public String getTotalDrivingMiles() {
            return totalDrivingMiles==null?"":totalDrivingMiles;
        }

        public String getTotalLossNum() {
            return totalLossNum==null?"":totalLossNum;
        }

        public String getOwnerName() {
            return ownerName==null?"":ownerName;
        }

        public String getOwnerTel() {
            return ownerTel==null?"":ownerTel;
        }

        public String getMinWeight() {
            return minWeight==null?"":minWeight;
        }
        public int getCarId() {
            return carId;
        }

        public int getCarStatus() {
            return carStatus;
        }

        public int getCarType() {
            return carType;
        }

        public int getLogisticsCarLinkId() {
            return logisticsCarLinkId;
        }

        public int getLinkStatus() {
            return linkStatus;
        }

        /**
         * Returns the field unchanged, so it can yield null where the neighbouring getters yield
         * an empty string.
         */
        public String getLastDrivingHours() {
            return lastDrivingHours;  //  上次行驶时间
        }

        public String getCarOwner() {
            return carOwner==null?"":carOwner;
        }

        public String getCarStatusShow() {
            return carStatusShow==null?"":carStatusShow;
        }

        public String getCarTypeShow() {
            return carTypeShow==null?"":carTypeShow;
        }

        public String getCurrentLocation() {
            return currentLocation==null?"":currentLocation;
        }

        public String getDrivingLicenseFront() {
            return drivingLicenseFront==null?"":drivingLicenseFront;
        }

        public String getDrivingLicenseReverse() {
            return drivingLicenseReverse==null?"":drivingLicenseReverse;
        }

        public String getDrivingMiles() {
            return drivingMiles==null?"":drivingMiles;
        }

        public String getLastDestination() {
            return lastDestination==null?"":lastDestination;
        }

        public String getMaxWeight() {
            return maxWeight==null?"":maxWeight;
        }

        public String getTotalDrivingHours() {
            return totalDrivingHours==null?"":totalDrivingHours;
        }

        public String getTotalOrderNum() {
            return totalOrderNum==null?"":totalOrderNum;
        }

        /**
         * Null becomes a fresh empty list, and the field itself stays null.
         */
        public List<InformationsBean> getInformations() {
            return informations==null?new ArrayList<>():informations;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public int getUnreadNum() {
            return unreadNum;
        }

        public String getDealNum() {
            return dealNum==null?"":dealNum;
        }
        public String getDealMoney() {
            return dealMoney==null?"0":dealMoney;
        }

        public String getPriceNum() {
            return priceNum==null?"":priceNum;
        }
        /**
         * Returns the public transportPrice field unchanged.
         */
        public double getTransportPrice() {
            return transportPrice;
        }
        public double getPrice() {
            return price;
        }

        public int getIncludeTransport() {
            return includeTransport;
        }
        public String getProductFactoryId() {
            return productFactoryId==null?"":productFactoryId;
        }
        public String getCityCode() {
            return cityCode==null?"":cityCode;
        }

        public String getAreaCode() {
            return areaCode==null?"":areaCode;
        }

        public String getImgUrl() {
            return imgUrl==null?"":imgUrl;
        }

        public String getContent() {
            return content==null?"":content;
        }

        public String getSettlementTypeName() {
            return settlementTypeName==null?"":settlementTypeName;
        }
        public String getAuditTime() {
            return auditTime==null?"":auditTime;
        }
        public int getGlId() {
            return glId;
        }

        public String getArea() {
            return area==null?"":area;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public String getCity() {
            return city==null?"":city;
        }

        public String getDetailAddress() {
            return detailAddress==null?"":detailAddress;
        }

        public String getFirstContractName() {
            return firstContractName==null?"":firstContractName;
        }

        public String getFirstContractTel() {
            return firstContractTel==null?"":firstContractTel;
        }

        /**
         * 0 when the payload had no id.
         */
        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile==null?"":mobile;
        }

        public String getName() {
            return name==null?"":name;
        }

        public String getProvince() {
            return province==null?"":province;
        }

        public String getRegisterTime() {
            return registerTime==null?"":registerTime;
        }

        public String getSecondContract() {
            return secondContract==null?"":secondContract;
        }

        public String getSecondContractTel() {
            return secondContractTel==null?"":secondContractTel;
        }

        public int getStatus() {
            return status;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public String getTown() {
            return town==null?"":town;
        }

        public String getUpdateTime() {
            return updateTime==null?"":updateTime;
        }
        public String getParentCode() {
            return parentCode==null?"":parentCode;
        }
        public String getVarCode() {
            return varCode==null?"":varCode;
        }
        public String getVarName() {
            return varName==null?"":varName;
        }

        public String getCreateTime() {
            return createTime==null?"":createTime;
        }

        public String getText() {
            return text==null?"":text;
        }

        public String getTitle() {
            return title==null?"":title;
        }

        public String getUrl() {
            return url==null?"":url;
        }

        /**
         * A String here, while InformationsBean.userType is an int; the two are not converted into
         * each other.
         */
        public String getUserType() {
            return userType==null?"":userType;
        }

        public int getParentId() {
            return parentId;
        }

        /**
         * One element of jsonObjectList: a timestamp plus a status description and a status label.
         */
        public static class JsonObjectListBean {

            /**
             * 0 when unset; getTime returns it unchanged.
             */
            private long time;
            private String statusDescribe;
            private String statusText;

            public long getTime() {
                return time;
            }

            /**
             * Both string getters in this class return an empty string for null.
             */
            public String getStatusDescribe() {
                return statusDescribe==null?"":statusDescribe;
            }

            public String getStatusText() {
                return statusText==null?"":statusText;
            }
        }

    }

    /**
     * Nested in GhsBean1 rather than in DataBean, yet used as the element type of
     * DataBean.informations.
     */
    public static class InformationsBean {

        private String createTime;
        private int id;
        private int status;
        private String text;
        private String title;
        private String url;
        /**
         * An int, unlike DataBean.userType, which is a String.
         */
        private int userType;


        public String getCreateTime() {
            return createTime==null?"":createTime;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getText() {
            return text==null?"":text;
        }

        public String getTitle() {
            return title==null?"":title;
        }

        public String getUrl() {
            return url==null?"":url;
        }

        public int getUserType() {
            return userType;
        }


    }

    /**
     * Element type of DataBean.driverList, holding only an id and a name.
     */
    public static class DriverListBean {

        /**
         * Text id with an empty-string fallback in getId, matching DataBean.driverId being a
         * String.
         */
        private String id;
        private String name;

        public String getName() {
            return name==null?"":name;
        }

        public String getId() {
            return id==null?"":id;
        }
    }



    /**
     * The user record returned by GhsBean1.getUser; its string getters default to an empty string,
     * but its list getter does not.
     */
    public static class UserBean {

        private String loginName;
        private String name;
        private int subjectType;
        /**
         * False when unset, so isAdmin reports false for a user whose payload left it out.
         */
        private boolean admin;
        private List<String> urlSet;

        public String getLoginName() {
            return loginName==null?"":loginName;
        }

        public String getName() {
            return name==null?"":name;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public boolean isAdmin() {
            return admin;
        }

        /**
         * Returns the list unchanged, so it can be null; only the string getters in this class are
         * defaulted.
         */
        public List<String> getUrlSet() {
            return urlSet;
        }
    }
}
