/*
 * Sends the client screens' organisation, binding and site-statistics requests to the backend with
 * RxHttp and hands each parsed reply to a ClientView callback. RxLife.asOnMain(this) delivers each
 * reply on the main thread and scopes the subscription to this presenter. Several requests share
 * one callback: addOfflineOrg and applyBind both report through getGroupUpdateData. So a view that
 * issues both must tell the replies apart by its own state. Only listOrgByMobile parses into
 * UniversalBean1 and uses setListData1.
 */
package com.android.ys.ui.client;

import android.app.Application;

import com.android.ys.base.BasePresenter;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.Tip;
import com.android.ys.utils.JSONUtil;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * Each request parses the reply as JSON. Code 200 goes to the view; any other code only shows the
 * server's msg. A failed request produces no view callback; adding an offline org shows a tip.
 */
public class ClientPresenter extends BasePresenter<ClientView> {
    public ClientPresenter(Application application) {
        super(application);
    }

    /**
     * This is the only GET. mobile and orgType travel as query parameters, while the other
     * requests send JSON bodies.
     */
    public void listOrgByMobile(String mobile, int orgType) {
        RxHttp.get("https://api.backend.example/org/listOrgByMobile")
                .add("mobile", mobile)
                .add("orgType", orgType)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(o -> {
                    UniversalBean1 bean = JSONUtil.fromJson(o, UniversalBean1.class);
                    if (bean.getCode() == 200) {
                        mView.setListData1(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }
                }, throwable -> {

                });
    }

    public void addOfflineOrg(String mobile, int orgType, String name, String firstContactName, String firstContactTel) {
        // The organisation type is sent under the key orgTypeEnum, whereas listOrgByMobile and
        // applyBind use orgType.
        RxHttp.postJson("https://api.backend.example/org/addOfflineOrg")
                .add("mobile", mobile)
                .add("orgTypeEnum", orgType)
                .add("name", name)
                .add("firstContactName", firstContactName)
                .add("firstContactTel", firstContactTel)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(o -> {
                    UniversalBean bean = JSONUtil.fromJson(o, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.getGroupUpdateData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }
                }, throwable -> {
                    Tip.show("网络请求失败，请重试");
                });
    }

    /**
     * Asks the server to bind the given user, organisation and mobile number. A 200 reply goes to
     * getGroupUpdateData, the same callback addOfflineOrg uses.
     */
    public void applyBind(int userId, int orgType,int orgId,String mobile) {
        RxHttp.postJson("https://api.backend.example/cooperation/applyBind")
                .add("userId", userId)
                .add("orgType", orgType)
                .add("orgId", orgId)
                .add("mobile", mobile)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(o -> {
                    UniversalBean bean = JSONUtil.fromJson(o, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.getGroupUpdateData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }
                }, throwable -> {
                });
    }

    /**
     * 查询交易站点信息完成情况统计列表
     *
     * @param siteId        站点ID
     * @param buyerOrSeller 采购or销售
     * @param beginTime     完成开始时间
     * @param endTime       完成结束时间
     */
    public void getOrgSiteCompleteStatistics(String siteId, int buyerOrSeller, long beginTime, long endTime) {
        // The boolean third argument to add decides whether the key is sent, so a time of 0 or
        // less means no bound on that side. For example, beginTime 0 with endTime 5000 sends only
        // completeEndTime=5000. The reply goes to setGroupListData.
        RxHttp.postJson("https://api.backend.example/statistics/orgSite/getOrgSiteCompleteStatistics")
                .add("buyerOrSeller", buyerOrSeller)
                .add("siteId", siteId)
                .add("completeStartTime", beginTime, beginTime > 0)
                .add("completeEndTime", endTime, endTime > 0)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(o -> {
                    UniversalBean bean = JSONUtil.fromJson(o, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setGroupListData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }
                }, throwable -> {
                });
    }

    /**
     * 交易站点运出商品信息列表
     *
     * @param siteId        站点ID
     * @param buyerOrSeller 采购or销售
     * @param beginTime     完成开始时间
     * @param endTime       完成结束时间
     */
    public void listSiteDeliverProductInfo(String siteId, int buyerOrSeller, long beginTime, long endTime) {
        // Uses the same site, direction and optional time filter as the completion statistics. The
        // reply goes to getTagDetail.
        RxHttp.postJson("https://api.backend.example/statistics/orgSite/listSiteDeliverProductInfo")
                .add("buyerOrSeller", buyerOrSeller)
                .add("siteId", siteId)
                .add("completeStartTime", beginTime, beginTime > 0)
                .add("completeEndTime", endTime, endTime > 0)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(o -> {
                    UniversalBean bean = JSONUtil.fromJson(o, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.getTagDetail(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }
                }, throwable -> {
                });
    }

    /**
     * 交易站点车辆集合
     *
     * @param siteId        站点ID
     * @param buyerOrSeller 采购or销售
     * @param beginTime     完成开始时间
     * @param endTime       完成结束时间
     */
    public void listSiteDeliverCarInfo(String siteId, int buyerOrSeller, int pageNum, int pageSize, long beginTime, long endTime) {
        // Adds pageNum and pageSize to the same site and time filter, and sends both in every
        // request. The reply goes to setOrderList.
        RxHttp.postJson("https://api.backend.example/statistics/orgSite/listSiteDeliverCarInfo")
                .add("buyerOrSeller", buyerOrSeller)
                .add("siteId", siteId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("completeStartTime", beginTime, beginTime > 0)
                .add("completeEndTime", endTime, endTime > 0)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(o -> {
                    UniversalBean bean = JSONUtil.fromJson(o, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setOrderList(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }
                }, throwable -> {
                });
    }
}
