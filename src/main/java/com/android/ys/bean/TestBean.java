/*
 * Holds one record's details as plain data: TestBean adds a single DataBean on top of whatever
 * BaseBean carries, and DataBean gathers order, product, driver, contact, location, quantity and
 * image fields plus a list of status entries. Nothing is computed or checked here; every accessor
 * reads or writes exactly one field, so any validation, parsing or unit handling happens in the
 * code that fills or reads these objects. Until set, String and List fields are null and int
 * fields are 0, so callers cannot tell a missing value from a real zero.
 */
package com.android.ys.bean;

import java.util.List;

public class TestBean extends BaseBean{

    /**
     * The only field added by this class; it stays null until setData is called, so callers of
     * getData must handle a null record.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the record reference as given; passing null clears it, and the passed object itself
     * is stored.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without a TestBean instance; it declares no
     * constructor, leaving the implicit no-argument one, and every field starts at its Java
     * default.
     */
    public static class DataBean {
        private String brand;
        /**
         * Coordinates are kept as text, not numbers, so anyone needing a position must parse
         * carLatitude and carLongitude and cope with null or non-numeric text. The pickup and
         * shipping coordinate pairs below follow the same rule.
         */
        private String carLatitude;
        private String carLongitude;
        /**
         * completeType and dealWay are bare ints with no named constants or range check here, so
         * any integer is accepted, and 0 is also what an unset field reads as.
         */
        private int completeType;
        private int dealWay;
        private String deliveryContact;
        private String deliveryTel;
        private String driverName;
        private String driverTel;
        private String goodsCode;
        /**
         * hasCancelApply and hasModifyAddress are ints rather than booleans, so nothing limits
         * them to 0 and 1; how a value is read is up to the caller.
         */
        private int hasCancelApply;
        private int hasModifyAddress;
        /**
         * A primitive int, so an absent id reads as 0 rather than null.
         */
        private int id;
        /**
         * isUploadGoodsCode and supportGoodsCode are separate ints from the goodsCode string;
         * setting any one of them never changes the others.
         */
        private int isUploadGoodsCode;
        private String itemName;
        /**
         * itemOrderId and itemOrderNo are stored independently, as are id and orderNo; nothing
         * here keeps a numeric key and its text key in step.
         */
        private int itemOrderId;
        private String itemOrderNo;
        /**
         * Image-like values come in pairs of fields, such as laboratorySheet and
         * laboratorySheetPath; each is set on its own, so updating one leaves the other as it was.
         */
        private String laboratorySheet;
        private String laboratorySheetPath;
        /**
         * Reads 0 both when unset and when the value really is 0, and no code here ties it to
         * hasCancelApply.
         */
        private int orderCancelLogId;
        private int orderCarType;
        private String orderNo;
        private String outQuantityImg;
        private String outQuantityImgPath;
        /**
         * The spelling palteNo is used in the getter and setter too, so any key mapped to this
         * field by name has to match it exactly.
         */
        private String palteNo;
        /**
         * pickStatus and status are two independent ints; no method here derives one from the
         * other.
         */
        private int pickStatus;
        private String pickupLocationLatitude;
        private String pickupLocationLongitude;
        private String productFactoryAddress;
        private String productFactoryName;
        private String productPackaging;
        /**
         * realOutQuantity and unloadQuantity are ints, so fractional amounts cannot be held, and
         * comparing them, for example 30 out against 28 unloaded, is left to callers.
         */
        private int realOutQuantity;
        private String receipt;
        private String receiptPath;
        private String remark;
        private String shippingAddress;
        private String shippingAddressLatitude;
        private String shippingAddressLongitude;
        private String specifications;
        private int status;
        private int supportGoodsCode;
        /**
         * An int, so a price such as 20.50 cannot be stored unless whoever sets it scales or
         * rounds it first.
         */
        private int transportPrice;
        private String unloadContact;
        private int unloadQuantity;
        private String unloadQuantityImg;
        private String unloadQuantityImgPath;
        private String unloadTel;
        /**
         * Status entries in list order; null until set and possibly empty, so loops over it need a
         * null check.
         */
        private List<JsonObjectListBean> jsonObjectList;

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getCarLatitude() {
            return carLatitude;
        }

        public void setCarLatitude(String carLatitude) {
            this.carLatitude = carLatitude;
        }

        public String getCarLongitude() {
            return carLongitude;
        }

        public void setCarLongitude(String carLongitude) {
            this.carLongitude = carLongitude;
        }

        public int getCompleteType() {
            return completeType;
        }

        public void setCompleteType(int completeType) {
            this.completeType = completeType;
        }

        public int getDealWay() {
            return dealWay;
        }

        public void setDealWay(int dealWay) {
            this.dealWay = dealWay;
        }

        public String getDeliveryContact() {
            return deliveryContact;
        }

        public void setDeliveryContact(String deliveryContact) {
            this.deliveryContact = deliveryContact;
        }

        public String getDeliveryTel() {
            return deliveryTel;
        }

        public void setDeliveryTel(String deliveryTel) {
            this.deliveryTel = deliveryTel;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverTel() {
            return driverTel;
        }

        public void setDriverTel(String driverTel) {
            this.driverTel = driverTel;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public int getHasCancelApply() {
            return hasCancelApply;
        }

        public void setHasCancelApply(int hasCancelApply) {
            this.hasCancelApply = hasCancelApply;
        }

        public int getHasModifyAddress() {
            return hasModifyAddress;
        }

        public void setHasModifyAddress(int hasModifyAddress) {
            this.hasModifyAddress = hasModifyAddress;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsUploadGoodsCode() {
            return isUploadGoodsCode;
        }

        public void setIsUploadGoodsCode(int isUploadGoodsCode) {
            this.isUploadGoodsCode = isUploadGoodsCode;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public int getItemOrderId() {
            return itemOrderId;
        }

        public void setItemOrderId(int itemOrderId) {
            this.itemOrderId = itemOrderId;
        }

        public String getItemOrderNo() {
            return itemOrderNo;
        }

        public void setItemOrderNo(String itemOrderNo) {
            this.itemOrderNo = itemOrderNo;
        }

        public String getLaboratorySheet() {
            return laboratorySheet;
        }

        public void setLaboratorySheet(String laboratorySheet) {
            this.laboratorySheet = laboratorySheet;
        }

        public String getLaboratorySheetPath() {
            return laboratorySheetPath;
        }

        public void setLaboratorySheetPath(String laboratorySheetPath) {
            this.laboratorySheetPath = laboratorySheetPath;
        }

        public int getOrderCancelLogId() {
            return orderCancelLogId;
        }

        public void setOrderCancelLogId(int orderCancelLogId) {
            this.orderCancelLogId = orderCancelLogId;
        }

        public int getOrderCarType() {
            return orderCarType;
        }

        public void setOrderCarType(int orderCarType) {
            this.orderCarType = orderCarType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOutQuantityImg() {
            return outQuantityImg;
        }

        public void setOutQuantityImg(String outQuantityImg) {
            this.outQuantityImg = outQuantityImg;
        }

        public String getOutQuantityImgPath() {
            return outQuantityImgPath;
        }

        public void setOutQuantityImgPath(String outQuantityImgPath) {
            this.outQuantityImgPath = outQuantityImgPath;
        }

        public String getPalteNo() {
            return palteNo;
        }

        public void setPalteNo(String palteNo) {
            this.palteNo = palteNo;
        }

        public int getPickStatus() {
            return pickStatus;
        }

        public void setPickStatus(int pickStatus) {
            this.pickStatus = pickStatus;
        }

        public String getPickupLocationLatitude() {
            return pickupLocationLatitude;
        }

        public void setPickupLocationLatitude(String pickupLocationLatitude) {
            this.pickupLocationLatitude = pickupLocationLatitude;
        }

        public String getPickupLocationLongitude() {
            return pickupLocationLongitude;
        }

        public void setPickupLocationLongitude(String pickupLocationLongitude) {
            this.pickupLocationLongitude = pickupLocationLongitude;
        }

        public String getProductFactoryAddress() {
            return productFactoryAddress;
        }

        public void setProductFactoryAddress(String productFactoryAddress) {
            this.productFactoryAddress = productFactoryAddress;
        }

        public String getProductFactoryName() {
            return productFactoryName;
        }

        public void setProductFactoryName(String productFactoryName) {
            this.productFactoryName = productFactoryName;
        }

        public String getProductPackaging() {
            return productPackaging;
        }

        public void setProductPackaging(String productPackaging) {
            this.productPackaging = productPackaging;
        }

        public int getRealOutQuantity() {
            return realOutQuantity;
        }

        public void setRealOutQuantity(int realOutQuantity) {
            this.realOutQuantity = realOutQuantity;
        }

        public String getReceipt() {
            return receipt;
        }

        public void setReceipt(String receipt) {
            this.receipt = receipt;
        }

        public String getReceiptPath() {
            return receiptPath;
        }

        public void setReceiptPath(String receiptPath) {
            this.receiptPath = receiptPath;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getShippingAddress() {
            return shippingAddress;
        }

        public void setShippingAddress(String shippingAddress) {
            this.shippingAddress = shippingAddress;
        }

        public String getShippingAddressLatitude() {
            return shippingAddressLatitude;
        }

        public void setShippingAddressLatitude(String shippingAddressLatitude) {
            this.shippingAddressLatitude = shippingAddressLatitude;
        }

        public String getShippingAddressLongitude() {
            return shippingAddressLongitude;
        }

        public void setShippingAddressLongitude(String shippingAddressLongitude) {
            this.shippingAddressLongitude = shippingAddressLongitude;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSupportGoodsCode() {
            return supportGoodsCode;
        }

        public void setSupportGoodsCode(int supportGoodsCode) {
            this.supportGoodsCode = supportGoodsCode;
        }

        public int getTransportPrice() {
            return transportPrice;
        }

        public void setTransportPrice(int transportPrice) {
            this.transportPrice = transportPrice;
        }

        public String getUnloadContact() {
            return unloadContact;
        }

        public void setUnloadContact(String unloadContact) {
            this.unloadContact = unloadContact;
        }

        public int getUnloadQuantity() {
            return unloadQuantity;
        }

        public void setUnloadQuantity(int unloadQuantity) {
            this.unloadQuantity = unloadQuantity;
        }

        public String getUnloadQuantityImg() {
            return unloadQuantityImg;
        }

        public void setUnloadQuantityImg(String unloadQuantityImg) {
            this.unloadQuantityImg = unloadQuantityImg;
        }

        public String getUnloadQuantityImgPath() {
            return unloadQuantityImgPath;
        }

        public void setUnloadQuantityImgPath(String unloadQuantityImgPath) {
            this.unloadQuantityImgPath = unloadQuantityImgPath;
        }

        public String getUnloadTel() {
            return unloadTel;
        }

        public void setUnloadTel(String unloadTel) {
            this.unloadTel = unloadTel;
        }

        /**
         * Returns the stored list itself, so changes made through the returned list are seen by
         * this bean and by anyone else holding it.
         */
        public List<JsonObjectListBean> getJsonObjectList() {
            return jsonObjectList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here as well.
         */
        public void setJsonObjectList(List<JsonObjectListBean> jsonObjectList) {
            this.jsonObjectList = jsonObjectList;
        }

        /**
         * One entry of the status list: a status text and a description, both plain strings kept
         * exactly as set, with no parsing of any amount they may contain.
         */
        public static class JsonObjectListBean {
            /**
             * statusDescribe : 地磅费：20.00元
             * statusText : 订单生成
             */

            private String statusDescribe;
            private String statusText;

            public String getStatusDescribe() {
                return statusDescribe;
            }

            public void setStatusDescribe(String statusDescribe) {
                this.statusDescribe = statusDescribe;
            }

            public String getStatusText() {
                return statusText;
            }

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }
        }
    }
}
