/*
 * Describes a second JSON response in which data is a list of records instead of a single object.
 * Its nested UniversalData is a separate class from UniversalBean.UniversalData despite the same
 * simple name, so the import or qualifier decides which one a caller gets. There are no getters,
 * so nulls reach callers unchanged. The "" strings, -1 sentinels and empty lists hold only when a
 * key is absent.
 */
package com.android.ys.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UniversalBean1 extends BaseBean implements Serializable {

    @SerializedName("token")
    public String token;
    @SerializedName("name")
    public String name;
    @SerializedName("img")
    public String img;
    @SerializedName("isCheck")
    public String isCheck;
    /**
     * A list here, where UniversalBean.data is a single object; it has no initializer, so it is
     * null when the key is absent.
     */
    @SerializedName("data")
    public List<UniversalData> data;
    @SerializedName("rows")
    public List<UniversalData> rows;

    /**
     * Declares no constructor, so the implicit no-arg one is used and its field initializers apply
     * to absent keys; children and categories make it a recursive tree.
     */
    public static class UniversalData implements Serializable {

        /**
         * Both start as "" but become null if the JSON sends null for them, so callers still need
         * a null check.
         */
        public String driverName = "";
        public String plateNo = "";

        public double totalDeliverWeight;//发货量
        public double totalLadeWeight;//收货量
        public double totalDiffWeight;//损耗量

        @SerializedName("fileId")
        public String fileId;
        @SerializedName("content")
        public String content;
        /**
         * isSelect is an int here but a boolean in UniversalBean.UniversalData, so values can't be
         * copied between the two directly.
         */
        @SerializedName("isSelect")
        public int isSelect;
        @SerializedName("status")
        public int status;

        public String address;
        @SerializedName("type")
        public int type;
        @SerializedName("name")
        public String name;
        public boolean isCheck;
        public String assignTransportTons;
        @SerializedName("pfId")
        public int pfId;
        @SerializedName("pcId")
        public int pcId;
        public int driverId;
        public String driverRemarks;
        public int carId;
        public int carType;
        @SerializedName("siteId")
        public int siteId;
        @SerializedName("siteName")
        public String siteName;

        public int pcId2;

        @SerializedName("factoryOrgName")
        public String factoryOrgName;
        @SerializedName("firstContactTel")
        public String firstContactTel;
        @SerializedName("firstContactName")
        public String firstContactName;
        public String flowCustomerName;
        public int flowOrderStatus;
        public int otcdstId;
        //运输订单id
        public int orderCarRelationId;
        public String cooOrgRemarkName;
        public int opcId;
        public int otsId;
        @SerializedName("cooOrgType")
        public int cooOrgType;
        @SerializedName("cooOrgId")
        public int cooOrgId;

        @SerializedName("orgId")
        public int orgId;
        @SerializedName("ptId")
        public int ptId;
        public int purchaseOrderId;
        public String qrcodeUrl;

        @SerializedName("orgType")
        public int orgType;
        @SerializedName("remarkName")
        public String remarkName;
        public int otcId;
        public int otstId;

        public int userId;
        @SerializedName("authStatus")
        public int authStatus;

        @SerializedName("remarks")
        public String remarks;
        @SerializedName("brandName")
        public String brandName;
        @SerializedName("modelName")
        public String modelName;
        @SerializedName("catName")
        public String catName;
        @SerializedName("catName2")
        public String catName2;
        @SerializedName("cardNo")
        public String cardNo;
        @SerializedName("lat")
        public String lat;
        @SerializedName("lon")
        public String lon;
        @SerializedName("createTime")
        public long createTime;
        public int completeType;
        public String consigneeName;
        public String consigneeTel;
        public String secondConsigneeName;
        public String secondConsigneeTel;
        /**
         * -1 marks a key that was never sent, as opposed to a 0 the JSON supplied.
         */
        public int isShare = -1;
        public int isFlow = -1;
        public int transportCarStatus;
        @SerializedName("transportPrice")
        public double transportPrice = 0;

        public int orderId;

        @SerializedName("orgShortName")
        public String orgShortName;
        @SerializedName("title")
        public String title;
        public List<UniversalData> deliverInfoList = new ArrayList<>();
        public List<UniversalData> ladeInfoList = new ArrayList<>();
        public List<UniversalData> delivers = new ArrayList<>();
        @SerializedName("children")
        public List<UniversalData> children = new ArrayList<>();

        @SerializedName("categories")
        public List<UniversalData> categories = new ArrayList<>();
    }
}
