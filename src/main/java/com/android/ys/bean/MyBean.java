/*
 * Bundles many unrelated optional values (texts, flags, counts and a price) on top of BaseBean.
 * Most string getters return "" for null, ints 0 and booleans false when absent, so missing and
 * zero cannot be told apart.
 */
package com.android.ys.bean;

public class MyBean extends BaseBean {
    private String id, content, name, url, showUrl, title, unitPrice, type;
    private boolean isSelect, refresh, canOrder, enable, hasUnConfirmUpdate;
    /**
     * count and messageId have setters as well as getters; the rest are read-only here.
     */
    private int dealersProductId, bindStatus, carType, authStatus, orderNum, unreadNum, dealNum, dealMoney, count, messageId;
    /**
     * A double, while unitPrice is kept separately as a String.
     */
    private double price;

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * isSelect and refresh are the flags with setters, so code can change them after the bean is
     * built.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public int getDealNum() {
        return dealNum;
    }

    public int getDealMoney() {
        return dealMoney;
    }

    public int getCarType() {
        return carType;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public int getDealersProductId() {
        return dealersProductId;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isCanOrder() {
        return canOrder;
    }

    public boolean isHasUnConfirmUpdate() {
        return hasUnConfirmUpdate;
    }

    public String getUnitPrice() {
        return unitPrice == null ? "" : unitPrice;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public double getPrice() {
        return price;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getShowUrl() {
        return showUrl == null ? "" : showUrl;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * The only constructor: it sets name and the selection flag and leaves every other field at
     * its default.
     */
    public MyBean(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }

    /**
     * Unlike the other string getters this has no null guard, so it can return null.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
