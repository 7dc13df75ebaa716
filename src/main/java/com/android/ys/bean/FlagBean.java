/*
 * Carries a tagged bundle of values. The String flag is the one field that every constructor
 * except the no-argument one sets. Each overloaded constructor fills a different mix of ids,
 * positions, times, content, a UniversalData item, view references or car info lists, and every
 * field it skips stays null, 0 or false. Nothing records which constructor built an instance, so a
 * reader must already know which fields a given flag comes with. Most String getters return "" for
 * null, while the image fields, view references, getBean and getCarInfoList return the raw value.
 */
package com.android.ys.bean;

import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FlagBean {
    /**
     * id through id6 are filled in order by the constructors that take that many String arguments.
     * getId and getId1 to getId6 return "" for any of these the chosen constructor did not set.
     */
    private String flag,id,id1,id2,id3,id4,id5,id6,content;
    /**
     * Positions default to 0 when a constructor does not set them, so position 0 and an unset
     * position can't be told apart.
     */
    private int pisition,pisition1,pisition2;
    /**
     * Public, so readers use time1 and time2 directly; only the (flag, long, long, id) constructor
     * assigns them.
     */
    public long time1,time2;
    private UniversalBean.UniversalData bean;
    private boolean isCheck;
    /**
     * Holding an EditText or TextView keeps that view reachable for as long as this instance is
     * kept.
     */
    private EditText et;
    private TextView tv;
    private String imgUrl,imgID,imgShowUrl;
    private List<UniversalBean.UniversalData> carInfoList;
    private List<SearchBean.DataBean.ItemOrderListBean.ListBeanXXX.CarInfoListBean> searchList;
    private String distType,type;

    public FlagBean(String flag) {
        this.flag = flag;
    }

    public List<UniversalBean.UniversalData> getCarInfoList() {
        return carInfoList;
    }
    public List<SearchBean.DataBean.ItemOrderListBean.ListBeanXXX.CarInfoListBean> getSearchList() {
        // When no search list was passed, returns a new empty list that is not stored.
        return searchList == null ? new ArrayList<>() : searchList;
    }

    /**
     * The trailing String lets this constructor coexist with the (String, String, String, List)
     * one below. Both List parameters erase to the same raw type, so without an extra parameter
     * the two signatures would clash.
     */
    public FlagBean(String flag, String id, String id1, List<SearchBean.DataBean.ItemOrderListBean.ListBeanXXX.CarInfoListBean> searchList, String s) {
        this.flag = flag;
        this.id = id;
        this.id1 = id1;
        this.searchList = searchList;
    }

    public FlagBean(String flag, String id, String id1, List<UniversalBean.UniversalData> carInfoList) {
        this.flag = flag;
        this.id = id;
        this.id1 = id1;
        this.carInfoList = carInfoList;
    }


    public String getImgID() {
        return imgID;
    }

    public void setImgID(String imgID) {
        this.imgID = imgID;
    }


    public String getImgShowUrl() {
        return imgShowUrl;
    }

    public void setImgShowUrl(String imgShowUrl) {
        this.imgShowUrl = imgShowUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public EditText getEt() {
        return et;
    }

    public String getDistType() {
        return distType == null ? "" : distType;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    /**
     * Leaves every field unset, so getFlag returns "" until setFlag is called.
     */
    public FlagBean() {
    }

    public String getId4() {
        return id4 == null ? "" : id4;
    }

    public FlagBean(String flag, int pisition, EditText et) {
        this.flag = flag;
        this.pisition = pisition;
        this.et = et;
    }

    public FlagBean(String flag, int pisition, int pisition1) {
        this.flag = flag;
        this.pisition = pisition;
        this.pisition1 = pisition1;
    }

    public FlagBean(String flag, UniversalBean.UniversalData bean) {
        this.flag = flag;
        this.bean = bean;
    }

    public FlagBean(String flag, int pisition, String id, String id1) {
        this.flag = flag;
        this.pisition = pisition;
        this.id = id;
        this.id1 = id1;
    }

    /**
     * With four Strings, the arguments map to id, id1 and id2 in turn. For example, new
     * FlagBean("a", "x", "y", "z") gives getId "x", getId1 "y" and getId2 "z".
     */
    public FlagBean(String flag, String id, String id1, String id2) {
        this.flag = flag;
        this.id2 = id2;
        this.id = id;
        this.id1 = id1;
    }

    /**
     * Differs from the (flag, int, int) overload only by the leading id, so the compiler picks
     * between them by argument types.
     */
    public FlagBean(String flag, String id, int pisition, int pisition1) {
        this.flag = flag;
        this.id = id;
        this.pisition = pisition;
        this.pisition1 = pisition1;
    }

    public FlagBean(String flag, String id, String id1, String id2, String id3) {
        this.flag = flag;
        this.id2 = id2;
        this.id = id;
        this.id1 = id1;
        this.id3 = id3;
    }

    public FlagBean(String flag, long time1, long time2, String id) {
        this.flag = flag;
        this.id = id;
        this.time1 = time1;
        this.time2 = time2;
    }

    public FlagBean(String flag, String id, String id1, String id2, String id3, String id4) {
        this.flag = flag;
        this.id2 = id2;
        this.id = id;
        this.id1 = id1;
        this.id3 = id3;
        this.id4 = id4;
    }

    public FlagBean(String flag, String id, String id1, String id2, String id3, String id4, String id5) {
        this.flag = flag;
        this.id2 = id2;
        this.id = id;
        this.id1 = id1;
        this.id3 = id3;
        this.id4 = id4;
        this.id5 = id5;
    }


    public FlagBean(String flag, String id, String id1, String id2, String id3, String id4, String id5, String id6) {
        this.flag = flag;
        this.id2 = id2;
        this.id = id;
        this.id1 = id1;
        this.id3 = id3;
        this.id4 = id4;
        this.id5 = id5;
        this.id6 = id6;
    }

    /**
     * Stays false unless setCheck is called, because no constructor assigns it.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getPisition1() {
        return pisition1;
    }

    public FlagBean(String flag, int pisition, String id, String id1, String id2) {
        this.flag = flag;
        this.id = id;
        this.pisition = pisition;
        this.id1 = id1;
        this.id2 = id2;
    }

    public String getId5() {
        return id5 == null ? "" : id5;
    }

    public String getId6() {
        return id6 == null ? "" : id6;
    }

    public TextView getTv() {
        return tv;
    }

    public void setTv(TextView tv) {
        this.tv = tv;
    }

    public String getId1() {
        return id1 == null ? "" : id1;
    }

    public String getId3() {
        return id3 == null ? "" : id3;
    }

    public String getId2() {
        return id2 == null ? "" : id2;
    }

    /**
     * The second argument is content and the third is id. For example, new FlagBean("f", "text",
     * "7") gives getContent "text" and getId "7".
     */
    public FlagBean(String flag, String content, String id) {
        this.flag = flag;
        this.id = id;
        this.content = content;
    }

    public FlagBean(String flag, int pisition, String id) {
        this.flag = flag;
        this.pisition = pisition;
        this.id = id;
    }

    public FlagBean(String flag, String id) {
        this.flag = flag;
        this.id = id;
    }

    public FlagBean(String flag, int pisition) {
        this.flag = flag;
        this.pisition = pisition;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFlag() {
        return flag == null ? "" : flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getPisition() {
        return pisition;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the UniversalData passed to the (flag, bean) constructor, or null when any other
     * constructor built the instance.
     */
    public UniversalBean.UniversalData getBean() {
        return bean;
    }


}
