package com.android.ys.ui;

import com.android.ys.base.BaseView;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;

/**
 * @Description : 订单总览 View
 */
public interface OrderView extends BaseView
{
    /**
     * 获取订单基础信息
     * @param bean
     */
    void orderBaseInfo(UniversalBean bean);

    /**
     * 车辆信息 （转移）
     * @param bean
     */
    void logisticListOrderTransportCarInfos(UniversalBean bean);

    /**
     * 厂站（列表）（转移）
     * @param bean
     */
    void listTransportOrderSiteInfos(UniversalBean bean);

    /**
     * 车辆轨迹
     * @param bean
     */
    void vHisTrack(UniversalBean bean);

    /**
     * 经销商临时车辆  (转移)
     * @param bean
     */
    void dealersTransportCarInfo(UniversalBean bean);

    /**
     * 界面初始化接口 （结算方式）
     * @param bean
     */
    void settlementType(UniversalBean bean);

    /**
     * 界面初始化接口 （支付方式）
     * @param bean
     */
    void paymentType(UniversalBean bean);

    /**
     * 界面初始化接口 （发票类型）
     * @param bean
     */
    void invoiceType(UniversalBean bean);

    /**
     * 图片查看
     * @param filePath
     * @param from
     */
    void imageRead(String filePath, int from);

    /**
     * 图片查看
     * @param filePath
     * @param from
     */
    void imageRead(String filePath, int from, int osqId);

    /**
     * 任务列表接口
     *
     * @param bean
     */
    void listTransportSiteTask(UniversalBean bean);

    /**
     *产品类型（转移）
     *
     * @param bean
     */
    void productType(UniversalBean1 bean);

    /**
     * 订单列表
     * @param bean
     */
    void listOrderByOrgAndSite(UniversalBean bean, int position);

    /**
     * 获取报价
     * @param bean
     */
    void getQuotation(UniversalBean bean);

    /**
     * 多地获取对应提货点
     */
    void getLeadData(String title, String type);

    /**
     * 下载器下载
     * @param url
     * @param type
     */
    void download(String url, String type);

    /**
     * These shared result hooks are implemented as empty methods in OrderReviewActivity, so
     * results delivered through them change nothing on that screen. The imageRead overloads are
     * told apart only by their parameter count.
     */
    void setListData(UniversalBean bean);

    void setSuccessData(UniversalBean bean);

    void setSuccessData(String data);

    void setSuccessImgData(String data);

    void setUpdateData(UniversalBean bean);
}
