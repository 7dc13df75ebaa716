/*
 * Models one paged server reply. GhsBean carries a DataBean, and the DataBean holds the page
 * counters plus a list of ListBean rows. ListBean is one flat record type shared by orders,
 * drivers, vehicles, products, home messages, logistics details and contracts, so a given row
 * fills only the fields its screen needs and leaves the rest null or 0. Its String getters turn
 * null into fallback text so callers can display values without null checks, while its int getters
 * pass 0 through for absent values. Rows can also be rebuilt from an Android Parcel through
 * CREATOR, which reads every field in one fixed sequence.
 */
package com.android.ys.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Top-level reply object. Everything beyond what BaseBean carries sits in data, which stays null
 * until something assigns it.
 */
public class GhsBean extends BaseBean {

    private DataBean data;

    /**
     * Returns the stored DataBean or null, so a chained call such as getData().getList() needs
     * data to be present first.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole page object at once; nothing from a previous DataBean is merged or kept.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of results: four paging counters and the rows of that page. The counters have
     * getters but no setters, so code holding a DataBean can replace the rows but cannot change
     * the counters.
     */
    public static class DataBean {

        /**
         * currPage and totalPage together tell whether more pages remain. For example, currPage 2
         * with totalPage 5 leaves three pages to fetch. Neither value is checked against list
         * here.
         */
        private int currPage;
        private int pageSize;
        /**
         * totalCount is reported next to the page rather than derived from list.size(), so it can
         * exceed the number of rows held in list.
         */
        private int totalCount;
        private int totalPage;
        /**
         * Rows of this page. The field is null until something sets it.
         */
        private List<ListBean> list;

        public int getCurrPage() {
            return currPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * Returns the stored reference rather than a copy, so adding, removing or editing rows
         * through the result changes this bean's list.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the given list reference as is; a null argument leaves getList returning null.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Flat row record used across many screens, each reading its own subset of fields.
         * Instances are built either by filling the fields directly or from a Parcel through
         * CREATOR and the protected constructor.
         */
        public static class ListBean implements Parcelable {
            /**
             * Plain int with no setter. It is restored from a parcel and read through
             * getLinkStatus, and it is 0 when absent.
             */
            private int linkStatus;
            private String goodsCodeUrl;//直提直送二维码
            /**
             * Public field with no getter, so callers read it directly and get null when it was
             * never filled, unlike the private text fields whose getters fall back to "".
             */
            public String plateNo ;//我的车辆的车牌号
            /**
             * Has no getter here. It is filled only by the parcel constructor, through
             * createStringArrayList.
             */
            private List<String>  driverList;//备用司机集合(当前车辆)
            /**
             * UI selection flag changed through setSelect. It is the last value restored from a
             * parcel, stored as a single byte.
             */
            private boolean  isSelect;//是否选中
            private int logisticsCooperativeId;//合作物流id
            private String isBindCar;//订单车辆绑定状态
            /**
             * Read through getSponsor. As an int, an absent value and an explicit 0 both read as
             * 0.
             */
            private int sponsor;	//是否联营
            private String todayMiles;//今日行驶里程
            private int logisticsDriverCooperativeId;//合作物流司机id
            private int todayOrderNum;//今日订单数

            /**
             * 我的订单
             */

            public String getAgentUpload() {
                // Every String getter in this class follows this shape unless its own comment says
                // otherwise: a null field becomes "", so string concatenation or length checks on
                // the result never meet null. A field that actually holds "" is returned
                // unchanged.
                return agentUpload==null?"":agentUpload;
            }

            public String getItemName() {
                return itemName==null?"":itemName;
            }
            public String getTel() {
                return tel==null?"":tel;
            }
            public String getConsignee() {
                return consignee==null?"":consignee;
            }
            public String getDefaultAddress() {
                return defaultAddress==null?"":defaultAddress;
            }
            public String getAgreeTimeText() {
                return agreeTimeText==null?"":agreeTimeText;
            }

            public String getApplyTimeText() {
                return applyTimeText==null?"":applyTimeText;
            }

            /**
             * Kept as a String even though the name suggests an id, so no numeric parsing happens
             * here.
             */
            public String getUserMainInfoId() {
                return userMainInfoId==null?"":userMainInfoId;
            }

            public String getRealName() {
                return realName==null?"":realName;
            }
            public String getFirstContract() {
                return firstContract==null?"":firstContract;
            }

            public String getSecondContractTel() {
                return secondContractTel==null?"":secondContractTel;
            }
            public String getSecondContract() {
                return secondContract==null?"":secondContract;
            }

            public String getApplyTime() {
                return applyTime==null?"":applyTime;
            }

            public String getAgreeTime() {
                return agreeTime==null?"":agreeTime;
            }

            public String getFictitious() {
                return fictitious==null?"":fictitious;
            }

            public String getInitiator() {
                return initiator==null?"":initiator;
            }

            /**
             * 司机
             */

            public String getVehicleType() {
                return vehicleType==null?"":vehicleType;
            }

            public String getVerificationTons() {
                return verificationTons==null?"":verificationTons;
            }

            public String getSelfOwnedType() {
                return selfOwnedType==null?"":selfOwnedType;
            }

            public String getDutyDriverName() {
                return dutyDriverName==null?"":dutyDriverName;
            }

            public String getRestDriverName() {
                return restDriverName==null?"":restDriverName;
            }

            public String getLongitude() {
                return longitude==null?"":longitude;
            }

            public String getLatitude() {
                return latitude==null?"":latitude;
            }

            /**
             * 人员
             */
            public int getTransportStatus() {
                // Int getters return the field directly. Java int fields start at 0, so a caller
                // cannot tell a missing value from a real 0.
                return transportStatus;
            }

            public int getAuthStatus() {
                return authStatus;
            }

            public int getDriverType() {
                return driverType;
            }

            public String getIdCard() {
                return idCard==null?"":idCard;
            }

            public int getSponsor() {
                return sponsor;
            }

            /**
             * These fields are declared after their getters. Java lets methods use fields declared
             * later in the class, so their placement has no effect.
             */
            private int transportStatus;	//运输状态
            private int authStatus;	//认证状态
            private int driverType;	//司机类型
            private String idCard;	//身份证号码
            /**
             * 商品信息的实体类
             */
            public String getContent() {
                return content==null?"":content;
            }

            public String getProductTypeId() {
                return productTypeId==null?"":productTypeId;
            }

            public String getProductTypeName() {
                return productTypeName==null?"":productTypeName;
            }

            /**
             * Writes the same field that getRemark reads. Passing null makes getRemark return ""
             * again, and the change lives only in this object.
             */
            public void setRemark(String mRemark) {
                remark = mRemark;
            }


            /**
             * Has both a setter and a getter, so a screen can change this status locally after
             * loading. The change is not sent anywhere by this class.
             */
            private int dealersProductStatus;	//经销商产品状态
            private String content;
            private String productTypeId;
            private String productTypeName;


            /**
             * 首页消息控制器的实体类
             */
            private String text;
            /**
             * Message-row fields. Like the others they are restored from a parcel and exposed
             * through null-to-"" getters; none has a setter.
             */
            private String title;
            private String url;
            private String userType;

            public String getText() {
                return text==null?"":text;
            }

            public String getTitle() {
                return title==null?"":title;
            }

            public String getUrl() {
                return url==null?"":url;
            }

            public String getUserType() {
                return userType==null?"":userType;
            }

            /**
             * 物流详情实体类
             */

            public String getTime() {
                // Returns "" when time is null. The value is an unparsed String, not a date
                // object.
                return time==null?"":time;
            }


            public String getRemark() {
                return remark==null?"":remark;
            }

            /**
             * Shared remark field, set through setRemark and read through getRemark.
             */
            private String remark;



            /**
             * Vehicle-row display texts. The *Show fields hold text ready for display, while carId
             * and productFactory below are raw ints.
             */
            private String carOwner;
            private String carStatusShow;
            private String carTypeShow;
            private String lastDestination;
           private String currentLocation;
            private int carId;	//物流车辆id
            private int productFactory;	//生产厂家
            private int cooperativeLogisticsId;	//合作物流车辆库id
            private String remarkCooperativeLogistics;	//合作物流备注

            /**
             * Returns 0 when no carId was filled in.
             */
            public int getCarId() {
                return carId;
            }

            public int getLinkStatus() {
                return linkStatus;
            }

            public int getLogisticsCarLinkId() {
                return logisticsCarLinkId;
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

            public String getLastDestination() {
                return lastDestination==null?"":lastDestination;
            }

            public String getCurrentLocation() {
                return currentLocation==null?"":currentLocation;
            }

            /**
             * Returns the raw int, 0 when absent; there is no String fallback for int fields.
             */
            public int getCooperativeLogisticsId() {
                return cooperativeLogisticsId;
            }

            public String getRemarkCooperativeLogistics() {
                return remarkCooperativeLogistics==null?"":remarkCooperativeLogistics;
            }

            /**
             * Declared after its getter, which Java allows. It is restored from the parcel right
             * after linkStatus.
             */
            private int logisticsCarLinkId;	//关联id


            /**新订单实体类
             *
             */
            private String productPrice;

            /**
             * Text fields for price and destination. Prices are kept as Strings, so any arithmetic
             * needs parsing by the caller.
             */
            private String arriveArea;
            private String showPrice;

            public int getLogisticsCooperativeId() {
                return logisticsCooperativeId;
            }

            public String getProductPrice() {
                return productPrice==null?"":productPrice;
            }

            public String getTransportPrice() {
                return transportPrice==null?"":transportPrice;
            }

            public String getArriveArea() {
                return arriveArea==null?"":arriveArea;
            }

            /**
             * Returns "" for null. Because prices are Strings, a caller that parses this value
             * must handle "" separately.
             */
            public String getShowPrice() {
                return showPrice==null?"":showPrice;
            }

            /**
             * Sets the bulk freight value independently of packagingFreight, so the two can be
             * edited one at a time. getBulkFreight falls back to "" if null is passed.
             */
            public void setBulkFreight(String bulkFreight) {
                this.bulkFreight = bulkFreight;
            }

            /**
             * Counterpart of setBulkFreight for the packaging freight field; the two fields never
             * affect each other.
             */
            public void setPackagingFreight(String packagingFreight) {
                this.packagingFreight = packagingFreight;
            }

            /**
             * Declared after its getter; it is read from the parcel right after productPrice.
             */
            private String transportPrice;

            /**
             * 发单实体类
             */

            public String getBulkFreight() {
                return bulkFreight==null?"":bulkFreight;
            }

            public String getPackagingFreight() {
                return packagingFreight==null?"":packagingFreight;
            }
            private String bulkFreight;
            private String packagingFreight;


            /**
             * Customer-cooperation fields. All are Strings, including the ones named like ids or
             * times.
             */
            private String cooperationStatus;
            private String kId;
            private String remarkCustomer;
            private String auditTime;

            private String detailAddress;
            private String address;

            private String firstContractName;
            private String firstContractTel;

            /**
             * Unlike the other text getters, the fallback is "0" rather than "". A null field
             * yields "0", so Integer.parseInt on the result gets 0 instead of throwing a
             * NumberFormatException on an empty string. A field that already holds "" still comes
             * back as "".
             */
            public String getOrderNum() {
                return orderNum==null?"0":orderNum;
            }

            public int getId() {
                return id;
            }

            public int getCreateUserId() {
                return createUserId;
            }

            public String getIncludeTaxPrice() {
                return includeTaxPrice==null?"":includeTaxPrice;
            }

            /**
             * Returns the field as is, with no fallback, so a null price stays null for the
             * caller.
             */
            public String getPrice() {
                return price;
            }

            public int getDealersProductId() {
                return dealersProductId;
            }

            /**
             * Raw int status, 0 when absent. This class gives no meaning to particular values.
             */
            public int getStatus() {
                return status;
            }

            public int getDealersId() {
                return dealersId;
            }

            public int getCustomerId() {
                return customerId;
            }

            public String getMobile() {
                return mobile==null?"":mobile;
            }

            /**
             * Returns "" for null, so a display of the name never shows the text "null".
             */
            public String getName() {
                return name==null?"":name;
            }

            public String getSettlementType() {
                return settlementType==null?"":settlementType;
            }

            public String getdCid() {
                return dCid==null?"":dCid;
            }

            public String getcDid() {
                return cDid==null?"":cDid;
            }

            public String getBrand() {
                return brand==null?"":brand;
            }

            public String getProductFactoryName() {
                return productFactoryName==null?"":productFactoryName;
            }

            public String getProductPackagingName() {
                return productPackagingName==null?"":productPackagingName;
            }

            public String getSpecifications() {
                return specifications==null?"":specifications;
            }

            public String getRemarkDealers() {
                return remarkDealers==null?"":remarkDealers;
            }

            public String getRemarkName() {
                return remarkName==null?"":remarkName;
            }

            public String getGlId() {
                return glId==null?"":glId;
            }

            public String getRemarkLogistics() {
                return remarkLogistics==null?"":remarkLogistics;
            }

            public String getSettlementTypeName() {
                return settlementTypeName==null?"":settlementTypeName;
            }

            public String getProductPackaging() {
                return productPackaging==null?"":productPackaging;
            }

            /**
             * totalPrice is stored as text rather than computed from price and count, so no
             * arithmetic happens here.
             */
            public String getTotalPrice() {
                return totalPrice==null?"":totalPrice;
            }

            public String getCar() {
                return car==null?"":car;
            }

            public String getCarType() {
                return carType==null?"":carType;
            }

            public String getReceivingAddress() {
                return receivingAddress==null?"":receivingAddress;
            }

            /**
             * Falls back to the placeholder text "暂无" instead of "", so a missing customer name
             * shows as that placeholder rather than blank. An empty string already in the field
             * still comes back as "".
             */
            public String getCustomerName() {
                return customerName==null?"暂无":customerName;
            }

            public String getOrderDate() {
                return orderDate==null?"":orderDate;
            }

            /**
             * Raw int order category, 0 when unset, read from the parcel after orderDate.
             */
            public int getOrderType() {
                return orderType;
            }

            public int getCount() {
                return count;
            }


            public String getGoodsCodeTitle() {
                return goodsCodeTitle==null?"":goodsCodeTitle;
            }

            public String getParentCode() {
                return parentCode==null?"":parentCode;
            }

            public String getCarNum() {
                return carNum==null?"":carNum;
            }


            /**
             * Id of the parent order as an int; a row without a parent reads 0.
             */
            public int getParentId() {
                return parentId;
            }


            public int getOrderPlanAddressId() {
                return orderPlanAddressId;
            }

            public String getVarCode() {
                return varCode==null?"":varCode;
            }

            public String getVarName() {
                return varName==null?"":varName;
            }

            public String getFactoryId() {
                return factoryId==null?"":factoryId;
            }

            public String getFactoryName() {
                return factoryName==null?"":factoryName;
            }

            /**
             * Raw int kept in the field named value, 0 when absent.
             */
            public int getValue() {
                return value;
            }

            public int getPlanOrderId() {
                return planOrderId;
            }

            /**
             * sum and finishCount are separate ints. A caller working out the remaining amount as
             * sum minus finishCount gets, for example, 10 - 4 = 6. Nothing here keeps finishCount
             * at or below sum.
             */
            public int getSum() {
                return sum;
            }

            public int getFinishCount() {
                return finishCount;
            }

            /**
             * Overwrites freight, which getFreight reads back with a "" fallback.
             */
            public void setFreight(String freight) {
                this.freight = freight;
            }

            /**
             * Local-only update of the status that getDealersProductStatus returns.
             */
            public void setDealersProductStatus(int dealersProductStatus) {
                this.dealersProductStatus = dealersProductStatus;
            }

            public int getProductFactory() {
                return productFactory;
            }

            public int getDealersProductStatus() {
                return dealersProductStatus;
            }

            public int getProductInfoId() {
                return productInfoId;
            }

            /**
             * Driving hours and distance are held as text, so callers must parse them before
             * adding or comparing. Their getters return "" for null.
             */
            private String hours;//行车小时
            private String km;//行车公里
            private int driverStatus;//司机当前状态
            private String driverStatusShow;//司机当前状态

            public String getHours() {
                return hours==null?"":hours;
            }

            public String getKm() {
                return km==null?"":km;
            }

            public int getDriverStatus() {
                return driverStatus;
            }

            /**
             * Raw int, 0 when absent, read from the parcel after finishCount.
             */
            public int getRetarded() {
                return retarded;
            }

            public String getDriverInfo() {
                return driverInfo==null?"":driverInfo;
            }

            public String getDriverName() {
                return driverName==null?"":driverName;
            }

            /**
             * Reads the field dirverTel, which the parcel constructor fills after driverName.
             */
            public String getDirverTel() {
                return dirverTel==null?"":dirverTel;
            }

            public String getDriverStatusShow() {
                return driverStatusShow==null?"":driverStatusShow;
            }

            /**
             * Driver-row fields with null-to-"" getters below.
             */
            private String remarkDriver;//备注
            private String endTime;//最近一次行程结束时间


            public String getRemarkDriver() {
                return remarkDriver==null?"":remarkDriver;
            }

            public String getEndTime() {
                return endTime==null?"":endTime;
            }

            public String getDriverId() {
                return driverId==null?"":driverId;
            }

            /**
             * Kept as a String, unlike most ids in this class, which are ints.
             */
            private String driverId;//司机id

            public int getDealersLogisticsId() {
                return dealersLogisticsId;
            }

            public int getLogisticsId() {
                return logisticsId;
            }

            /**
             * Two separate int ids, each 0 when absent; neither is derived from the other.
             */
            private int dealersLogisticsId;
            private int logisticsId;

            /**
             * showNum is text; orderId and groupDetailId are ints that read 0 when unset.
             */
            private String showNum;
            private int orderId;
            private int groupDetailId;
            private int orderPlanAddressId;
            /**
             * Contract and order time fields are kept as display text, not parsed dates.
             */
            private  String agreeTimeText;	//审批时间
            private  String applyTimeText;	//发起时间
            private String agentUpload;//是否代录入
            private String  itemName;// 备件名称
            private String  tel;//联系方式
            private String   consignee;//(String):收货人,
            private String   defaultAddress;//(String):默认地址,
            private String fictitious;
            private String initiator;
            private String longitude;	//经度
            private String latitude;	//纬度
            private String vehicleType;	//车辆类型
            private String verificationTons;	//认证吨数
            private String selfOwnedType;	//自有车类型
            private String dutyDriverName;	//专属司机
            private String restDriverName;	//备用司机
            private String secondContractTel;	//乙方手机号
            private String firstContract;	//甲方名字
            private String secondContract;	//乙方名字
            private String applyTime;	//合同申请时间
            private String agreeTime;	//合同同意时间
            private String realName;
            private String userMainInfoId;




            /**
             * Returns "" for null. showNum is text and is not tied to any int count field.
             */
            public String getShowNum() {
                return showNum==null?"":showNum;
            }

            public int getOrderId() {
                return orderId;
            }

            public int getGroupDetailId() {
                return groupDetailId;
            }

            public String getCityCode() {
                return cityCode==null?"":cityCode;
            }

            public String getDistance() {
                return distance==null?"":distance;
            }

            public String getUpdateTime() {
                return updateTime==null?"":updateTime;
            }

            public String getDistanceBetween() {
                return distanceBetween==null?"":distanceBetween;
            }

            public String getFreight() {
                return freight==null?"":freight;
            }

            public String getMapLocation() {
                return mapLocation==null?"":mapLocation;
            }

            public int getProductFactoryId() {
                return productFactoryId;
            }

            public int getUpdateUserId() {
                return updateUserId;
            }

            /**
             * Timestamp kept as text; the getter returns "" when it is absent.
             */
            public String getCreateTime() {
                return createTime==null?"":createTime;
            }

            public String getCooperationStatus() {
                return cooperationStatus==null?"":cooperationStatus;
            }

            /**
             * Reads the field kId, restored from the parcel right after cooperationStatus.
             */
            public String getkId() {
                return kId==null?"":kId;
            }

            public String getRemarkCustomer() {
                return remarkCustomer==null?"":remarkCustomer;
            }

            public String getAuditTime() {
                return auditTime==null?"":auditTime;
            }



            public String getDetailAddress() {
                return detailAddress==null?"":detailAddress;
            }



            public String getAddress() {
                return address==null?"":address;
            }



            public String getFirstContractName() {
                return firstContractName==null?"":firstContractName;
            }

            public String getFirstContractTel() {
                return firstContractTel==null?"":firstContractTel;
            }

            /**
             * Freight text shared by setFreight, getFreight and the parcel constructor.
             */
            private String freight;

            /**
             * productFactoryId and productFactory are both ints filled independently, so they can
             * differ; each reads 0 when absent.
             */
            private int productFactoryId;   /*生产厂家id*/
            private int updateUserId;
            private String mapLocation;
            private String distanceBetween;
            /**
             * Text city code, restored from the parcel right after lastDestination.
             */
            private String cityCode;			/*城市code*/
            private int id;
            private String updateTime;
            private int createUserId;
            private String includeTaxPrice;
            /**
             * The single text field whose getter returns it without a null fallback.
             */
            private String price;
            private int dealersProductId;
            private String distance;
            private int status;
            private int dealersId;
            private int customerId;
            private String mobile;
            private String time;
            private String name;
            private String settlementType;
            private String dCid;
            private String cDid;
            private String brand;
            private String productFactoryName;
            private String productPackagingName;
            private String createTime;
            private String specifications;
            private String remarkDealers;
            private String remarkName;
            private int productInfoId;		/*产品id*/
            private String glId;
            private String remarkLogistics;
            private String settlementTypeName;		//结算类别
            private String totalPrice;		//总价
            private String receivingAddress;
            private String customerName;
            private String orderDate;		//交单日期
            private String car;		//汽车
            private String carType;		//车辆类型
            private String productPackaging;
            private int orderType;		//订单类别
            private int count;
            private String carNum; //车牌号
            private int parentId; //上一级订单id
            private String varCode; //-审批类型
            private String varName; //审批岗位
            /**
             * Stored as text and exposed through getRecentDate with a "" fallback.
             */
            private String recentDate;	//司机最近一次同行时间
            public String getRecentDate() {
                return recentDate ==null?"": recentDate;
            }
            /**
             * Mileage is text, so summing or comparing it needs parsing by the caller.
             */
            public String getTodayMiles() {
                return todayMiles ==null?"":todayMiles;
            }
            public int getLogisticsDriverCooperativeId() {
                return logisticsDriverCooperativeId;
            }
            /**
             * Today's order count as an int; it reads 0 when absent.
             */
            public int getTodayOrderNum() {
                return todayOrderNum;
            }
            private String driverInfo;// 司机信息
            private String driverName;// 司机名字
            private String dirverTel;//司机电话
            private String factoryId;//生产厂家id
            private String factoryName;//生产厂家名字
            /**
             * The int fields below are all restored from the parcel in the block after
             * factoryName, in the order value, planOrderId, sum, finishCount, retarded.
             */
            private int value;//订单状态
            private int planOrderId;// 计划订单id
            private int sum;// 订单总数量
            private int finishCount;// 已完成数量
            private int retarded;// 迟滞状态
            /**
             * Quantities kept as text. getOrderNum falls back to "0", while getCancelNum and
             * getDealCarNum fall back to "".
             */
            private String cancelNum;//取消数量
            private String dealCarNum;//已处理数量
            private String orderNum;//订单数量
            /**
             * Tonnage and transport price fields are text, so callers comparing realOrderTons with
             * orderTons must parse both first.
             */
            private String lossTons;	//损耗吨数
            private String orderTons;	//订单吨数
            private String realOrderTons;	//实际吨数
            private String productPackagingText;	//产品包装方式
            private String transportUnitPrice;	//运输单价
            private String transportTotalPrice;	//运输总价

            public String getDealCarNum() {
                return dealCarNum==null?"":dealCarNum;
            }

            public String getOrderTons() {
                return orderTons==null?"":orderTons;
            }

            public String getLossTons() {
                return lossTons==null?"":lossTons;
            }

            public String getProductPackagingText() {
                return productPackagingText==null?"":productPackagingText;
            }

            public String getRealOrderTons() {
                return realOrderTons==null?"":realOrderTons;
            }

            public String getTransportTotalPrice() {
                return transportTotalPrice==null?"":transportTotalPrice;
            }

            public String getTransportUnitPrice() {
                return transportUnitPrice==null?"":transportUnitPrice;
            }






            /**
             * Returns "" rather than "0" for null, so parsing it needs an empty-string check,
             * unlike getOrderNum.
             */
            public String getCancelNum() {
                return cancelNum==null?"":cancelNum;
            }

            /**
             * Both fields are declared last but are read from the parcel early, so their position
             * here has no tie to the parcel sequence.
             */
            private String goodsCodeTitle;	//直提直送
            private String parentCode;	//上一级订单编号

            /**
             * Entry point Android uses to rebuild rows from a Parcel. createFromParcel builds one
             * row per call, and newArray sizes the array for a list of rows.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    // Delegates all field reading to the protected constructor, so the read
                    // sequence lives in one place.
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Returns an array of the requested length with every slot null. For example,
                    // size 3 gives three null slots, which the caller then fills with rebuilt
                    // rows.
                    return new ListBean[size];
                }
            };

            /**
             * Current selection state; it is false unless setSelect or a parcel set it.
             */
            public boolean isSelect() {
                return isSelect;
            }

            /**
             * Flips the in-memory selection only. Screens that list rows can mark them without
             * touching any other field.
             */
            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            /**
             * Stores the car-binding state as text. getIsBindCar returns "" if null is stored.
             */
            public void setIsBindCar(String isBindCar) {
                this.isBindCar = isBindCar;
            }

            public String getProvinceCode() {
                return provinceCode==null?"":provinceCode;
            }

            public String getProvinceName() {
                return provinceName==null?"":provinceName;
            }

            /**
             * Province fields restored from the parcel after showNum, followed by cityName.
             */
            private String provinceCode;    //省code
            private String provinceName;    //省name
            private String cityName;
            public String getCityName() {
                return cityName==null?"":cityName;
            }

            /**
             * Returns "" for null, so a missing binding state reads as an empty string rather than
             * null.
             */
            public String getIsBindCar() {
                return isBindCar==null?"":isBindCar;
            }

            /**
             * Rebuilds a row by reading values one after another from the parcel's current
             * position. Each read consumes the next slot, so the parcel must hold values of the
             * same types in exactly this sequence. If an extra int came before carId, carId would
             * take that int and every later read would land on the wrong value.
             */
            protected ListBean(Parcel in) {
                // The first slot is an int for carId, the second a string for carType.
                carId = in.readInt();
                carType = in.readString();
                content = in.readString();
                status = in.readInt();
                linkStatus = in.readInt();
                logisticsCarLinkId = in.readInt();
                carOwner = in.readString();
                carStatusShow = in.readString();
                carTypeShow = in.readString();
                lastDestination = in.readString();
                cityCode = in.readString();
                // The public plateNo field is restored here like the private ones.
                plateNo = in.readString();
                currentLocation = in.readString();
                arriveArea = in.readString();
                createTime = in.readString();
                distance = in.readString();
                updateTime = in.readString();
                distanceBetween = in.readString();
                freight = in.readString();
                mapLocation = in.readString();
                cooperationStatus = in.readString();
                kId = in.readString();
                remarkCustomer = in.readString();
                auditTime = in.readString();
                detailAddress = in.readString();
                address = in.readString();
                firstContractName = in.readString();
                firstContractTel = in.readString();
                showPrice = in.readString();
                remark = in.readString();
                agreeTimeText = in.readString();
                applyTimeText = in.readString();
                // A run of int reads. Swapping any two of them would silently swap their values,
                // because the parcel stores no field names.
                createUserId = in.readInt();
                id = in.readInt();
                dealersId = in.readInt();
                productFactoryId = in.readInt();
                updateUserId = in.readInt();
                productFactory = in.readInt();
                logisticsCooperativeId = in.readInt();
                includeTaxPrice = in.readString();
                price = in.readString();
                dealersProductId = in.readInt();
                dealersProductStatus = in.readInt();
                customerId = in.readInt();
                dealersLogisticsId = in.readInt();
                logisticsId = in.readInt();
                productInfoId = in.readInt();
                mobile = in.readString();
                time = in.readString();
                name = in.readString();
                settlementType = in.readString();
                dCid = in.readString();
                cDid = in.readString();
                brand = in.readString();
                productFactoryName = in.readString();
                productPackagingName = in.readString();
                specifications = in.readString();
                remarkDealers = in.readString();
                remarkName = in.readString();
                goodsCodeTitle = in.readString();
                glId = in.readString();
                remarkLogistics = in.readString();
                settlementTypeName = in.readString();
                productPackaging = in.readString();
                totalPrice = in.readString();
                car = in.readString();
                receivingAddress = in.readString();
                customerName = in.readString();
                orderDate = in.readString();
                orderType = in.readInt();
                count = in.readInt();
                parentCode = in.readString();
                carNum = in.readString();
                parentId = in.readInt();
                orderPlanAddressId = in.readInt();
                varCode = in.readString();
                varName = in.readString();
                factoryId = in.readString();
                isBindCar = in.readString();
                driverInfo = in.readString();
                driverName = in.readString();
                dirverTel = in.readString();
                factoryName = in.readString();
                value = in.readInt();
                planOrderId = in.readInt();
                sum = in.readInt();
                finishCount = in.readInt();
                retarded = in.readInt();
                groupDetailId = in.readInt();
                orderId = in.readInt();
                cooperativeLogisticsId = in.readInt();
                // userMainInfoId is read as a string here, matching its String type.
                userMainInfoId = in.readString();
                text = in.readString();
                title = in.readString();
                url = in.readString();
                userType = in.readString();
                recentDate = in.readString();
                showNum = in.readString();
                provinceCode = in.readString();
                provinceName = in.readString();
                cityName = in.readString();
                bulkFreight = in.readString();
                packagingFreight = in.readString();
                productPrice = in.readString();
                transportPrice = in.readString();
                remarkCooperativeLogistics = in.readString();
                productPackagingText = in.readString();
                realOrderTons = in.readString();
                transportTotalPrice = in.readString();
                transportUnitPrice = in.readString();
                lossTons = in.readString();
                orderTons = in.readString();
                dealCarNum = in.readString();
                cancelNum = in.readString();
                remarkDriver = in.readString();
                endTime = in.readString();
                driverId = in.readString();
                hours = in.readString();
                km = in.readString();
                // driverStatus is read as an int between two string reads, so its position in the
                // sequence matters as much as its type.
                driverStatus = in.readInt();
                todayMiles = in.readString();
                driverStatusShow = in.readString();
                logisticsDriverCooperativeId = in.readInt();
                todayOrderNum = in.readInt();
                productTypeId = in.readString();
                orderNum = in.readString();
                productTypeName = in.readString();
                transportStatus = in.readInt();
                itemName = in.readString();
                tel = in.readString();
                consignee = in.readString();
                defaultAddress = in.readString();
                longitude = in.readString();
                latitude = in.readString();
                authStatus = in.readInt();
                driverType = in.readInt();
                idCard = in.readString();
                sponsor = in.readInt();
                vehicleType = in.readString();
                verificationTons = in.readString();
                selfOwnedType = in.readString();
                dutyDriverName = in.readString();
                restDriverName = in.readString();
                realName = in.readString();
                firstContract = in.readString();
                secondContractTel = in.readString();
                secondContract = in.readString();
                applyTime = in.readString();
                agreeTime = in.readString();
                fictitious = in.readString();
                initiator = in.readString();
                agentUpload = in.readString();
                goodsCodeUrl = in.readString();
                // createStringArrayList returns null when the parcel recorded a null list, so
                // driverList can be null after a restore.
                driverList = in.createStringArrayList();
                // The last slot is one byte turned into a boolean: 0 gives false, and any non-zero
                // byte such as 1 or 2 gives true.
                isSelect = in.readByte() != 0;
            }

            /**
             * Returns "" when the code URL was never filled in.
             */
            public String getGoodsCodeUrl() {
                return goodsCodeUrl==null?"":goodsCodeUrl;
            }

            /**
             * Returning 0 declares that the flattened row contains no special objects such as file
             * descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }
        }
    }
}
