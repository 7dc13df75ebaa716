/*
 * Describes JSON responses read through Gson: top-level fields hold single values, one data object
 * or a rows list with a total, and several shared records. All of the nested records use a single
 * flat class, UniversalData, whose list fields are again lists of UniversalData, so one type forms
 * trees of messages, tracks, products, drivers and more. Fields with @SerializedName bind to the
 * named key, and unannotated fields bind by their Java name. Some string getters swap null for "",
 * and some list fields start as empty lists. Both classes implement Serializable, so every field
 * type they hold must also be serializable.
 */
package com.android.ys.bean;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UniversalBean extends BaseBean implements Serializable {
    @SerializedName("token")
    public String token;
    @SerializedName("name")
    public String name;
    @SerializedName("img")
    public String img;
    /**
     * data holds one record while rows holds many of the same type; neither has an initializer, so
     * whichever key the JSON lacks stays null.
     */
    @SerializedName(value = "data")
    public UniversalData data;
    @SerializedName(value = "rows")
    public List<UniversalData> rows;
    public int subjectType;
    @SerializedName("isCheck")
    public String isCheck;
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("fileId")
    public String fileId;
    @SerializedName("isNeedChooseOrg")
    public boolean isNeedChooseOrg;
    @SerializedName("authStatus")
    public int authStatus;//企业认证状态
    /**
     * user and transportPickShare reuse UniversalData as well; only the keys present in their JSON
     * objects are filled, and every other field keeps its initializer or type default.
     */
    public UniversalData user;
    public String orgName;

    public UniversalData transportPickShare;
    @SerializedName("total")
    public int total;
    public boolean hasQuotation;


    /**
     * Returns data unchanged, null included, with no fallback of the kind the nested string
     * getters apply.
     */
    public UniversalData getData() {
        return data;
    }

    /**
     * UniversalData declares a no-arg constructor, which Gson uses when reading, so field
     * initializers such as "" strings, -1 sentinels and empty lists hold for any key the JSON
     * omits. A key sent as JSON null still overwrites an object field with null, which is why the
     * getters test for null even on fields that start as "" or as a list.
     */
    public static class UniversalData implements Serializable {
        @SerializedName("locateAddress")
        public String locateAddress;
        public String purchaseOrgRemarkName;
        public String purchaseOrgName;
        public String plateNo;
        public String remarkDriver;
        //厂区定位地址
        public String factoryLocateAddress;
        /**
         * These four start as "", yet getCatName2, getBrandName, getPtName and getModelName still
         * guard against null, because an explicit null in the JSON replaces the initializer.
         */
        public String catName2 = "";
        public String brandName = "";
        public String modelName = "";
        public String ptName = "";
        public String factoryLat;
        public String factoryLon;
        @SerializedName("remarks")
        public String remarks;
        public String remark;
        public long deliverTime;
        @SerializedName("id")
        public int id;
        public int pfId;
        @SerializedName("freeCount")
        public int freeCount;
        public long updateTime;
        public int status;
        public int ptId;//物流公司id
        public String assignTransportTons;
        public int customerId;
        public int orderId;
        public int type;
        //车辆绑定状态
        @SerializedName("isBindCar")
        public String isBindCar;
        public int innerCount;//内部车辆数
        public int outerCount;//外部车辆数
        @SerializedName("carNum")
        public int carNum;
        @SerializedName("cooOrgType")
        public int cooOrgType;


        /**
         * Builds an entry in code without JSON; only name, startTime and endTime are set, and
         * every other field keeps its initializer, since initializers run before the constructor
         * body wherever the fields are declared.
         */
        public UniversalData(String name, String startTime, String endTime) {
            this.name = name;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        /**
         * Here img is an int, while the top-level UniversalBean.img is a String; the two are
         * unrelated fields with different types.
         */
        public UniversalData(int img, String name) {
            this.name = name;
            this.img = img;
        }

        @SerializedName("name")
        public String name;
        public int img;
        @SerializedName("orderStatus")
        public int orderStatus;//订单状态
        @SerializedName("orderType")
        public int orderType;//订单类型
        @SerializedName("content")
        public String content;
        public long time;
        public String siteName;
        public int siteId;
        @SerializedName("siteStatus")
        public int siteStatus;
        public long createTime;
        public int messageId;
        @SerializedName("companyName")
        public String companyName;
        @SerializedName("transportStatus")
        public int transportStatus;
        @SerializedName("fileId")
        public String fileId;//身份证  营业执照
        public File temp;
        //汇总数量
        public int carCount;//车辆数量
        /**
         * Stored as a double that defaults to 0 and exposed as text through getTransportPrice.
         */
        @SerializedName("transportPrice")
        public double transportPrice = 0;//运输单价
        public double totalTransactionAmount;//总运费
        public double totalTransactionVolume;
        public int maxWeight;//车辆载重
        public double totalWeight;//总量
        public double totalLadeWeight;//总装货量
        public double totalDeliverWeight;//总发货量
        public double totalDiffWeight;//总损耗量
        public String address;
        public String areaName;
        public String provinceName;
        public String cityName;
        public String cityCode;//城市code


        @SerializedName("remarkName")
        public String remarkName;
        @SerializedName("mobile")
        public String mobile;
        public int addressId;
        public String latitude;//纬度
        public String longitude;//经度
        public String tel;

        //incomeAmount: 应收金额（司机或者承运商）
        //payoutAmount: 应付金额
        //realIncomeAmount: 实收金额（司机或者承运商）
        //realPayoutAmount: 实付

        //回单类型
        public int documentType;

        /**
         * The four amounts come in as strings and have no getters, so they can be null and must be
         * parsed before any arithmetic.
         */
        @SerializedName("incomeAmount")
        public String incomeAmount;
        @SerializedName("payoutAmount")
        public String payoutAmount;
        @SerializedName("realIncomeAmount")
        public String realIncomeAmount;
        @SerializedName("realPayoutAmount")
        public String realPayoutAmount;

        public int cooOrgId;
        public String cooOrgName;
        public String cooOrgRemarkName;
        public int cooUserId;

        @SerializedName("cooperationId")
        public int cooperationId;
        public String cancelRequestRemarks;//取消原因
        @SerializedName("orgId")
        public int orgId;
        @SerializedName("orgName")
        public String orgName;
        @SerializedName("orgShortName")
        public String orgShortName;
        @SerializedName("orgType")
        public int orgType;
        public int associatedOrderId;
        public String associatedOrderSn;
        @SerializedName("authStatus")
        public int authStatus;//企业认证状态
        @SerializedName("cooStatus")
        public int cooStatus;//合作商状态
        public String orderSn;
        @SerializedName("applyTime")
        public long applyTime;//司机认证申请时间
        @SerializedName("dealTime")
        public long dealTime;//司机认证处理时间
        @SerializedName("driverId")
        public int driverId;

        /**
         * Recursive list with no initializer, so it is null when the key is absent, not an empty
         * list.
         */
        @SerializedName("message")
        public List<UniversalData> message;
        public String drivingLicenseFrontImg;
        public String drivingLicenseFlapImg;
        public String drivingLicenseFrontImgShow;
        public String drivingLicenseFlapImgShow;
        public String driverName;
        public String driverRemarks;
        public String currentDriverName;
        @SerializedName("dutyDriverName")
        public String dutyDriverName;

        public int renewal;
        public int orderCount;
        public int transportCount;
        public int underwayCount;//行车数
        public int underwayCarCount;
        public int underwayOrderCount;
        public int completeCount;//完成车次
        public int completeCarCount;
        public int sendCount;//待出发数
        public int sendCarCount;
        public int delayCount;//延误数
        public int unAcceptAccount;//待接单数
        public int unAcceptCarCount;
        public int acceptCarCount;
        public int inToFactoryCarCount;//进厂车数
        public int outFactoryCarCount;//出厂车数
        public int arriveCarCount;//到达车数
        public int doneCarCount;//已完成车数
        public int cancelledCarCount;//取消车数
        public int goToFactoryCarCount;//待进厂车数
        public int exceptionCarCount;//异常车数
        public int unreadMessage;//消息未读数
        @SerializedName("title")
        public String title;
        @SerializedName("userType")
        public int userType;
        public int flowStatus;
        public int constraint;
        public int autoRefuseLeftTime;
        @SerializedName("selfOwnedType")
        public int selfOwnedType;//自有车辆类型

        public double completeTotalWeight;//总配送量
        @SerializedName("completeCarNum")
        public int completeCarNum;//完成车数
        public int completeType;

        @SerializedName("driverType")
        public int driverType;
        public int carId;
        public String driverTel;
        public int ocrId;
        public int ocqId;
        public int osqId;
        public int carType;
        public int carStatus;
        /**
         * isShare and flow start at -1 rather than 0, so an absent key reads as -1 and can be told
         * apart from a value of 0 sent by the JSON.
         */
        public int isShare = -1;//平台分享
        public int flow = -1;//流向
        public int odId;
        @SerializedName("initiator")
        public int initiator;//发起人
        public int cancelStatus;
        public String cancelResponseRemarks;
        public double cancelCarWeight;
        public int requestOrResponse;
        public long cancelRequestTime;
        public long cancelResponseReadTime;
        public int transportOrderStatus;
        public int transportCarStatus = 0;
        public int isHasCancelRequest;

        public int cancelCarNum;

        public String qrcodeUrl;
        public String qrcodeTitle;

        public UniversalData() {
        }

        public UniversalData(int type) {
            this.type = type;
        }

        /**
         * The isDefault passed here replaces the -1 initializer, because the initializers run
         * before this body.
         */
        public UniversalData(int isDefault, int type) {
            this.isDefault = isDefault;
            this.type = type;
        }

        public boolean isCheck;

        public int userId;
        public String statusDescribe;
        public int isDisabled;
        public String download;
        public String testDocUrl;
        public double sendTons;
        public String flowCustomerName;
        public List<UniversalData> delivers;
        public int sendCarNum;
        public String sendCarNo;
        public int totalCar;
        public int orderCooStatus;
        public int orderCarRelationId;


        public String getCatName2() {
            return catName2 == null ? "" : catName2;
        }

        public String getPtName() {
            return ptName == null ? "" : ptName;
        }

        public String getBrandName() {
            return brandName == null ? "" : brandName;
        }

        public void setCarMyNum(int carMyNum) {
            this.carMyNum = carMyNum;
        }

        @SerializedName("carMyNum")
        public int carMyNum;


        @SerializedName("adCode")
        public String adCode;
        public String startTime;
        public String endTime;


        public int location;
        public int pcId2;
        public int transportPickShareRecordId;
        public String msgConstant;
        public String areaCodeName;
        public String cityCodeName;
        public String consigneeName;
        public String consigneeTel;
        public String secondConsigneeName;
        public String secondConsigneeTel;
        public int shareRecordCount;
        public double shareTransportPrice;

        public String shareImgUrl;

        public String otherDoc2;
        public String otherDoc1;
        public String otherDocImg1;
        public String otherDoc3;
        public String roadDoc;
        public String roadDocImg;

        public int currentDriverId;
        public double transitCarTons;
        @SerializedName("transitCarNum")
        public int transitCarNum;
        @SerializedName("unAssignedCarNum")
        public int unAssignedCarNum;
        public int unCompleteCarNum;
        @SerializedName("unSendCarNum")
        public int unSendCarNum;
        @SerializedName("noLoadCarNum")
        public int noLoadCarNum;
        public int returnCount;
        public int pmId;
        public int opcId;
        public int pfCount;
        public List<UniversalData> pfs;

        /**
         * Like isShare and flow, isFlow and isDefault use -1 to mark a key that was never sent.
         */
        public int isFlow = -1;

        public String firstContactName;
        public String firstContactTel;
        public String receivingAddress;
        @SerializedName("statusText")
        public String statusText;
        public String secondContactName;
        public String secondContactTel;

        public int factoryOrgId;
        public String factoryOrgName;
        public String factoryOrgShortName;
        public int isDefault = -1;
        public int isDefaultAddress;
        public int isCooperated;

        @SerializedName("paymentName")
        public String paymentName;//回款方式
        @SerializedName("paymentTypeName")
        public String paymentTypeName;
        @SerializedName("settlementName")
        public String settlementName;//结算方式
        @SerializedName("settlementTypeName")
        public String settlementTypeName;
        @SerializedName("invoiceName")
        public String invoiceName;//发票抬头
        @SerializedName("invoiceTypeName")
        public String invoiceTypeName;//发票类型
        @SerializedName("invoiceId")
        public int invoiceId;
        public int invoiceTypeId;

        public String qrcodeUrlImg;//二维码

        //回单地址
        public String ladeDocUrl;
        public String deliverDocUrl;
        public String documentUrl;
        public String documentImgUrl;

        public String receiptDocUrl;

        public String ladeContactName;
        public String ladeContactTel;

        public List<UniversalData> tracks;
        public UniversalData carLocation;

        public String goodsCodeUrl;

        @SerializedName("businessLicenseNo")
        public String businessLicenseNo;
        @SerializedName("legalPersonName")
        public String legalPersonName;
        @SerializedName("detailAddress")
        public String detailAddress;
        @SerializedName("lat")
        public String lat;
        @SerializedName("lon")
        public String lon;
        public String siteLat;
        public String siteLon;
        @SerializedName("itemName")
        public String itemName;
        @SerializedName("vehicleType")
        public String vehicleType;
        public String productCategoryNames;
        public int productTypeId;
        public String productTypeIds;
        public String productTypeName;
        public int purchaseOrderStatus;

        //地图 热力图
        public int completeAddressCount;
        public int underwayAddressCount;
        public int unCompleteSiteCount;
        public int siteCount;
        //统计数量
        public int completeTotalCar;
        public int totalCarCount;
        @SerializedName("totalCount")
        public int totalCount;
        public double deliverWeight;

        /**
         * On reading, Gson accepts either "productInfos" or "items" for this list, and if both
         * appear, the later one in the JSON wins; on writing, only "productInfos" is used.
         */
        @SerializedName(value = "productInfos", alternate = {"items"})
        public List<UniversalData> productInfos = new ArrayList<>();//订单商品集合
        @SerializedName("completeTons")
        public String completeTons = "";//完成总量

        public int otcdstId;
        public int otcId;
        public int otstId;
        public int otsId;

        //物流单详情
        public List<UniversalData> orderInfos = new ArrayList<>();
        public List<UniversalData> orderTransportSites = new ArrayList<>();
        public List<UniversalData> track = new ArrayList<>();//取卸货点

        @SerializedName("receivableAmount")
        public String receivableAmount;
        @SerializedName("payableAmount")
        public String payableAmount;

        public List<UniversalData> qrcodeList = new ArrayList<>();
        public List<UniversalData> deliverInfoList = new ArrayList<>();
        public List<UniversalData> ladeInfoList = new ArrayList<>();
        public List<UniversalData> transportProcess = new ArrayList<>();
        public List<UniversalData> bindDriver = new ArrayList<>();
        @SerializedName("driverList")
        public List<UniversalData> driverList = new ArrayList<>();

        /**
         * list and rows are separate fields filled from separate keys; only list has a getter with
         * a null fallback, while rows is read raw.
         */
        @SerializedName("list")
        public List<UniversalData> list;
        public List<UniversalData> rows;

        @SerializedName("isAgentOrder")
        public int isAgentOrder;//代下单标志

        public String getModelName() {
            return modelName == null ? "" : modelName;
        }

        public int getCarType() {
            return carType;
        }

        public int getCarNum() {
            return carNum;
        }

        public void setIsBindCar(String isBindCar) {
            this.isBindCar = isBindCar;
        }

        public int getDriverId() {
            return driverId;
        }

        public String getIsBindCar() {
            return isBindCar == null ? "" : isBindCar;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        /**
         * isSelect and isCheck are independent booleans, so setting one through setSelect leaves
         * the other unchanged.
         */
        @SerializedName("isSelect")
        public boolean isSelect;

        @SerializedName("bargaining")
        public int bargaining;

        public List<UniversalData> lades = new ArrayList<>();

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public List<UniversalData> deliverInfos = new ArrayList<>();//发货明细
        public List<UniversalData> ladeInfos = new ArrayList<>();//装货明细
        public List<UniversalData> documentList = new ArrayList<>();//回单图片

        public int getBargaining() {
            return bargaining;
        }

        public int getCarId() {
            return carId;
        }

        public int getStatus() {
            return status;
        }

        /**
         * When list is null, each call creates a new empty list that is never stored, so additions
         * to it don't persist.
         */
        public List<UniversalData> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public long orderTimeLong;
        /**
         * The counters declared together here have no initializers, so a missing key leaves 0,
         * which can't be told apart from a real 0.
         */
        public int orderCarNum, productPackaging, insteadOrder, isItemOrder, dealWay, allotedCarNum, assignedCount, backCarNum, backCount, externalCount, freeCarNum, innerCarnum, insideCount, outCarNum, totalCarnum, transitCount;
        public double orderTons, outFactoryTons, unloadTons, loseTons;
        /**
         * palteNo is a different field from plateNo and binds only to its own key; getPalteNo
         * reads palteNo alone and returns "" when it is null.
         */
        public String brand, specifications, orderNo, itemAddress, productFactoryName, customerName, itemOrderNo, palteNo, sendTime;
        public List<UniversalData> carInfoList, flowOrderList;

        public long getOrderTimeLong() {
            return orderTimeLong;
        }

        public int getId() {
            return id;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getTransitCarNum() {
            return transitCarNum;
        }

        public int getCompleteCarNum() {
            return completeCarNum;
        }

        public int getNoLoadCarNum() {
            return noLoadCarNum;
        }

        public int getUnSendCarNum() {
            return unSendCarNum;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getCarMyNum() {
            return carMyNum;
        }

        public int getFreeCount() {
            return freeCount;
        }

        public int getOrderCarNum() {
            return orderCarNum;
        }

        public int getProductPackaging() {
            return productPackaging;
        }

        public int getInsteadOrder() {
            return insteadOrder;
        }

        public int getIsItemOrder() {
            return isItemOrder;
        }

        public int getDealWay() {
            return dealWay;
        }

        public int getAllotedCarNum() {
            return allotedCarNum;
        }

        public int getAssignedCount() {
            return assignedCount;
        }

        public int getBackCarNum() {
            return backCarNum;
        }

        public int getBackCount() {
            return backCount;
        }

        public int getExternalCount() {
            return externalCount;
        }

        public int getFreeCarNum() {
            return freeCarNum;
        }

        public int getInnerCarnum() {
            return innerCarnum;
        }

        public int getInsideCount() {
            return insideCount;
        }

        public int getOutCarNum() {
            return outCarNum;
        }

        public int getTotalCarnum() {
            return totalCarnum;
        }

        public int getTransitCount() {
            return transitCount;
        }

        public double getOrderTons() {
            return orderTons;
        }

        public double getOutFactoryTons() {
            return outFactoryTons;
        }

        public double getUnloadTons() {
            return unloadTons;
        }

        public double getLoseTons() {
            return loseTons;
        }

        public String getItemName() {
            return itemName == null ? "" : itemName;
        }

        public String getCompleteTons() {
            return completeTons == null ? "" : completeTons;
        }

        public String getDriverName() {
            return driverName == null ? "" : driverName;
        }

        public String getBrand() {
            return brand == null ? "" : brand;
        }

        public String getSpecifications() {
            return specifications == null ? "" : specifications;
        }

        public String getOrderNo() {
            return orderNo == null ? "" : orderNo;
        }

        public String getItemAddress() {
            return itemAddress == null ? "" : itemAddress;
        }

        public String getProductFactoryName() {
            return productFactoryName == null ? "" : productFactoryName;
        }

        public String getCustomerName() {
            return customerName == null ? "" : customerName;
        }

        public String getItemOrderNo() {
            return itemOrderNo == null ? "" : itemOrderNo;
        }

        public String getPalteNo() {
            return palteNo == null ? "" : palteNo;
        }

        public String getSendTime() {
            return sendTime == null ? "" : sendTime;
        }

        /**
         * Both lists come back as stored and may be null, unlike getList, which substitutes an
         * empty list.
         */
        public List<UniversalData> getCarInfoList() {
            return carInfoList;
        }

        public List<UniversalData> getFlowOrderList() {
            return flowOrderList;
        }

        /**
         * Formats the double with String.valueOf, so the result is never null or "": 0 gives
         * "0.0", 12.5 gives "12.5", and 10000000 gives "1.0E7".
         */
        public String getTransportPrice() {
            return String.valueOf(transportPrice);
        }
    }


}
