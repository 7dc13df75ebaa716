/*
 * Holds a parsed response whose data is a list of DataBean records, each carrying a wide set of
 * optional text, number and flag fields plus nested factory and product lists. Getters for strings
 * and lists never hand back null: a missing string reads as "" and a missing list as a new empty
 * list, so callers can read those fields without null checks. Numbers and flags have no such
 * marker, so a missing int reads as 0 and a missing boolean as false.
 */
package com.android.ys.bean;

import java.util.ArrayList;
import java.util.List;

public class GhsBean2 extends BaseBean {
    private List<DataBean> data;

    /**
     * When data is null this returns a fresh ArrayList that is not stored, so items added to it
     * are lost; add to the list only after checking that data was set.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    /**
     * One record of the list; most fields have only a getter here, so they get values only by
     * means outside this class, while a few (start and end time, check, id, name, count, text,
     * title, url, value, select) can also be set in code.
     */
    public static class DataBean {
        /**
         * Every one of these is a String; a null value reads as "" through the getters that exist,
         * and several fields here have no getter at all.
         */
        private String select, adr, lat, lon, locateAddress, code, brandName, brand, customerName, productTypeName, productTypeId, createTime, carType, transportPrice, price, text, title, url, userType, itemName, consignee, tel, operationType, nodeName, remark, auditTime, beforePrice, afterPrice, applyTime, parentCode, address, carStatusShow, factoryId, factoryName, driverStatusShow, name, specifications, productPackaging, productStatusName, dealersProductStatus, firstContract, firstContractName, firstContractTel, currentLocation, remarkCooperativeDealers, areaCode, cityCode, carId, varCode, varName, remarkDealers, remarkLogistics, imgUrl, createTimePart, carNum, carTypeShow, applyTimeText, agreeTimeText, agreeTime, initiator, endTime, effectiveTime, startTime, receivingAddress;
        /**
         * Public and read directly, so unlike the getter-backed strings they can be null.
         */
        public String goodsCode, plateNo;
        /**
         * These default to 0 when absent, so 0 cannot be told apart from a real zero id, count or
         * status.
         */
        private int finishCount, unFinishedNum, sum, cooperativeDealersId, customerId, productFactoryId, logisticsCooperativeId, car, dealersId, count, logisticsId, value, id, status, planOrderId, parentId, carStatus, includeTransport;
        private boolean hasProductInfo, check;
        private List<FactoriesBean> factories;
        private String productFactoryName, productPackagingName;
        private List<ListBean> list;
        private long applyTimeLong;

        public String getStartTime() {
            return startTime == null ? "" : startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime == null ? "" : endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getAdr() {
            return adr == null ? "" : adr;
        }

        public String getLat() {
            return lat == null ? "" : lat;
        }

        public String getLon() {
            return lon == null ? "" : lon;
        }

        public String getLocateAddress() {
            return locateAddress == null ? "" : locateAddress;
        }

        /**
         * Returns 0 when no value was given.
         */
        public long getApplyTimeLong() {
            return applyTimeLong;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public String getItemName() {
            return itemName == null ? "" : itemName;
        }

        public String getConsignee() {
            return consignee == null ? "" : consignee;
        }

        public String getTel() {
            return tel == null ? "" : tel;
        }

        public String getOperationType() {
            return operationType == null ? "" : operationType;
        }

        public String getNodeName() {
            return nodeName == null ? "" : nodeName;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public String getAuditTime() {
            return auditTime == null ? "" : auditTime;
        }

        public String getBeforePrice() {
            return beforePrice == null ? "" : beforePrice;
        }

        public String getAfterPrice() {
            return afterPrice == null ? "" : afterPrice;
        }

        public String getApplyTime() {
            return applyTime == null ? "" : applyTime;
        }

        /**
         * Plain flag with a default of false, which the setter below lets calling code flip per
         * record.
         */
        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * The only constructor: it sets varName and leaves every other field at its default (null,
         * 0 or false) until set.
         */
        public DataBean(String varName) {
            this.varName = varName;
        }

        public String getVarName() {
            return varName == null ? "" : varName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }


        /**
         * Same rule as getData: a null list yields a new, unstored empty list.
         */
        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public String getCode() {
            return code == null ? "" : code;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getBrandName() {
            return brandName == null ? "" : brandName;
        }

        public String getBrand() {
            return brand == null ? "" : brand;
        }

        public int getCustomerId() {
            return customerId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public String getText() {
            return text == null ? "" : text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUserType() {
            return userType == null ? "" : userType;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        /**
         * Same rule: a null factory list yields a new empty list that is not kept.
         */
        public List<FactoriesBean> getFactories() {
            return factories == null ? new ArrayList<>() : factories;
        }

        /**
         * One factory entry, read-only here.
         */
        public static class FactoriesBean {
            private String factoryName;
            private int factoryId;

            public int getFactoryId() {
                return factoryId;
            }

            /**
             * Unlike most getters in this file this one has no null guard, so it can return null.
             */
            public String getFactoryName() {
                return factoryName;
            }
        }

        /**
         * Nested product entry; only productFactoryName has a getter, returning "" when null.
         */
        public static class ListBean {
            private String productFactoryName;
            private String productPackagingName;
            private int factoryId;

            public String getProductFactoryName() {
                return productFactoryName == null ? "" : productFactoryName;
            }


        }


        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }


        /**
         * select is a String, not a boolean; a null value reads as "".
         */
        public String getSelect() {
            return select == null ? "" : select;
        }

        public void setSelect(String select) {
            this.select = select;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public String getTransportPrice() {
            return transportPrice == null ? "" : transportPrice;
        }

        /**
         * Returns 0 when absent; the separate carType string field has its own getter.
         */
        public int getCar() {
            return car;
        }

        public String getProductTypeId() {
            return productTypeId == null ? "" : productTypeId;
        }

        public String getProductTypeName() {
            return productTypeName == null ? "" : productTypeName;
        }

        public String getCarType() {
            return carType == null ? "" : carType;
        }

        public String getProductPackaging() {
            return productPackaging == null ? "" : productPackaging;
        }

        public String getSpecifications() {
            return specifications == null ? "" : specifications;
        }

        /**
         * 0 when absent, like the other int fields.
         */
        public int getStatus() {
            return status;
        }

    }
}
