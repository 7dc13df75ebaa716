/*
 * Builds order, cooperation, address, QR-code and transport-task requests for an OrderView with
 * RxHttp and routes each parsed reply back to one of the view's callbacks. Most methods follow one
 * path: optional filters are wrapped in Gson JsonArrays, a field is added only when its condition
 * holds, the reply string is parsed into a bean, code 200 reaches the view and any other code
 * sends the bean's msg to Tip.show. Every request is bound with RxLife.asOnMain(this), so
 * callbacks run on the main thread and stop when this presenter's scope ends. Upload and download
 * methods bracket the call with showLoading and hideLoading on the view held by the base class,
 * which must be attached before they are called.
 */
package com.android.ys.ui;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.ys.base.BasePresenter;
import com.android.ys.bean.JgBean;
import com.android.ys.bean.JgBean1;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.utils.CompressUtils;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.SpUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.param.RxHttp;

public class OrderPresenter extends BasePresenter<OrderView> {
    /**
     * Context kept from construction. It is used to open the login dialog when an error code is
     * 401, and to read saved preferences in listCarBySiteAndPf. The upload methods compress with
     * the Context passed to each call instead.
     */
    private Context mContext;

    public OrderPresenter(Application application, Context context) {
        // The Application goes to the base class, and the second Context is kept in mContext for
        // the dialog and preference calls below.
        super(application);
        mContext = context;
    }

    //合作方列表
    public void getListData(int page, int size, String name, int cooStatus, int cooOrgType, int isDeal) {
        // cooOrgType is always wrapped as a one-element array, so the size check on it below
        // always passes and the type filter is always sent, even for 0.
        JsonArray orgType = new JsonArray();
        orgType.add(cooOrgType);
        JsonArray cooStatus2 = new JsonArray();
        // cooStatus picks the status filter. A value of 0 or more sends just that value, so 1
        // gives [1]. Exactly -1 expands to [0, 1, 2]. Anything below -1, such as -2, leaves the
        // array empty, and the field is then omitted.
        if (cooStatus > -1) {
            cooStatus2.add(cooStatus);
        } else if (cooStatus == -1) {
            cooStatus2.add(0);
            cooStatus2.add(1);
            cooStatus2.add(2);
        }
        // The three-argument add includes a field only when its condition is true. An empty name,
        // an empty array or an isDeal of -1 therefore means no filter on that key rather than an
        // empty value. Paging is always sent.
        RxHttp.postJson("https://api.ys-app.example/cooperation/listCooperationOrg")
                .add("pageNum", page)
                .add("pageSize", size)
                .add("name", name, !TextUtils.isEmpty(name))
                .add("cooOrgType", orgType, orgType.size() > 0)//1供应商    2客户   3 二供    4物流服务商   5物流服务商     6解密成功 9解除合作成功
                .add("cooStatus", cooStatus2, cooStatus2.size() > 0)//  0是未处理，1是通过 2是拒绝
                .add("isDeal", isDeal, isDeal != -1)//是否已处理 0；未处理；1：已处理
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // A 200 reply goes to setListData, the same list callback used by the address,
                    // dispatch-order, factory, site and QR-code list methods. Any other code only
                    // shows the server msg, and a transport error reaches the empty handler with
                    // no feedback.
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setListData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }
                }, throwable -> {

                });

    }

    //上传图片
    public void setImg(Context context, File file, String fileName, String type) {
        // The loading indicator is shown before the request is built, so every exit below must
        // call hideLoading. Both reply branches and the error handler do.
        mView.showLoading("正在上传中...");
        // The file is compressed through CompressUtils with the caller's Context and attached as
        // the multipart part "file" under the given fileName. type travels as a plain form field.
        RxHttp.postForm("https://api.ys-app.example/system/image/upload")
                .addFile("file", fileName, CompressUtils.getDefault(context).compressToFile(file))
                .add("type", type)
                .asUpload(progress -> {
                    //上传进度回调,0-100，仅在进度有更新时才会回调
                    int p = progress.getProgress(); //获取进度信息
                    long currentSize = progress.getCurrentSize(); //获取当前已上传的字节大小
                    long totalSize = progress.getTotalSize();   //获取要上传的总字节大小
                    // Progress is shown through Tip.show on the main thread, as the scheduler
                    // argument requests. A 0% update is skipped, so nothing appears until bytes
                    // have been sent.
                    if (p > 0) {
                        Tip.show("上传进度:" + p + "%");
                    }
                }, AndroidSchedulers.mainThread())//指定回调接口回调所在线程
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // On code 200 the file id from the bean is handed to setSuccessImgData before
                    // the loader is hidden. Other codes hide the loader and show msg.
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setSuccessImgData(bean.fileId);
                        mView.hideLoading();
                    } else {
                        mView.hideLoading();
                        Tip.show(bean.getMsg());
                    }

                }, throwable -> {
                    // A failed upload is logged with the throwable's toString and closes the
                    // loader. The user gets no message.
                    Log.e("TAG", "上传失败，请重新上传" + throwable.toString());// RxJava/RxAndroid:ErrorMsg
                    mView.hideLoading();
                });
    }

    //上传推广码
    public void setThmImg(Context context, File file, String fileName, String cooOrgId, int pfId, int ocqId, String qrcodeUrl, int location) {
        mView.showLoading("正在上传中...");
        // ocqId is sent only when positive and qrcodeUrl only when non-empty, so 0 and an empty
        // url leave both keys out of the form. cooperationId, pfId and location are always sent
        // alongside the compressed file.
        RxHttp.postForm("https://api.ys-app.example/cooperation/qrcode/uploadQrCode")
                .addFile("file", fileName, CompressUtils.getDefault(context).compressToFile(file))
                .add("ocqId", ocqId, ocqId > 0)
                .add("cooperationId", cooOrgId)
                .add("qrcodeUrl", qrcodeUrl, !TextUtils.isEmpty(qrcodeUrl))
                .add("pfId", pfId)
                .add("location", location)
                .asUpload(progress -> {
                    //上传进度回调,0-100，仅在进度有更新时才会回调
                    int p = progress.getProgress(); //获取进度信息
                    long currentSize = progress.getCurrentSize(); //获取当前已上传的字节大小
                    long totalSize = progress.getTotalSize();   //获取要上传的总字节大小
                    if (p > 0) {
                        Tip.show("上传进度:" + p + "%");
                    }
                }, AndroidSchedulers.mainThread())//指定回调接口回调所在线程
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The loader is hidden before parsing, so it closes whatever code the reply
                    // carries.
                    mView.hideLoading();
                    // This variant parses into JgBean1, whose data object carries the file id read
                    // in the 1001 branch.
                    JgBean1 bean = JSONUtil.fromJson(s, JgBean1.class);
                    if (bean.getCode() == 200) {
                        mView.setSuccessImgData(bean.getId());
                    } else {
                        // Code 1001 is singled out: its msg and the file id inside bean.data go to
                        // getLeadData, and the msg is then also shown by Tip.show. This branch
                        // reads bean.data, so a 1001 reply has to carry a data object.
                        if (bean.getCode() == 1001) {
                            mView.getLeadData(bean.getMsg(), bean.data.fileId);
                        }
                        Tip.show(bean.getMsg());
                    }

                }, throwable -> {
                    // Only the throwable's message is logged here, where the other upload handlers
                    // log toString.
                    Log.e("TAG", "上传失败，请重新上传--" + throwable.getMessage());// RxJava/RxAndroid:ErrorMsg
                    mView.hideLoading();
                });
    }

    //覆盖
    public void setThmImg(Context context, String cooOrgId, int pfId, int ocqId, String qrcodeUrl, int location) {
        mView.showLoading("正在上传中...");
        // Posts the same fields as the file variant, with no file part. It still goes through
        // asUpload, so the progress callback and the loader behave the same way.
        RxHttp.postForm("https://api.ys-app.example/cooperation/qrcode/uploadQrCode")
                .add("ocqId", ocqId, ocqId > 0)
                .add("cooperationId", cooOrgId)
                .add("qrcodeUrl", qrcodeUrl, !TextUtils.isEmpty(qrcodeUrl))
                .add("pfId", pfId)
                .add("location", location)
                .asUpload(progress -> {
                    //上传进度回调,0-100，仅在进度有更新时才会回调
                    int p = progress.getProgress(); //获取进度信息
                    long currentSize = progress.getCurrentSize(); //获取当前已上传的字节大小
                    long totalSize = progress.getTotalSize();   //获取要上传的总字节大小
                    if (p > 0) {
                        Tip.show("上传进度:" + p + "%");
                    }
                }, AndroidSchedulers.mainThread())//指定回调接口回调所在线程
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    mView.hideLoading();
                    // Parsed as JgBean rather than JgBean1. A 1001 reply therefore passes an empty
                    // file id to getLeadData, since none is read from the bean.
                    JgBean bean = JSONUtil.fromJson(s, JgBean.class);
                    if (bean.getCode() == 200) {
                        mView.setSuccessImgData(bean.getId());
                    } else {
                        if (bean.getCode() == 1001) {
                            mView.getLeadData(bean.getMsg(), "");
                        }
                        Tip.show(bean.getMsg());
                    }

                }, throwable -> {
                    Log.e("TAG", "上传失败，请重新上传" + throwable.toString());// RxJava/RxAndroid:ErrorMsg
                    mView.hideLoading();
                });
    }

    //下载合作方公众号二维码
    public void download(String filePath, String fileName, boolean isDelete) {
        mView.showLoading("正在加载中...");
        // Fetches the server file named fileName and writes it to filePath. isDelete is sent as
        // the delete query flag.
        RxHttp.get("https://api.ys-app.example/common/download")
                .add("fileName", fileName)
                .add("delete", isDelete)
                .asDownload(filePath, progress -> {
                    //下载进度回调,0-100，仅在进度有更新时才会回调
                    int p = progress.getProgress(); //获取进度信息
                    long currentSize = progress.getCurrentSize(); //获取当前已下载的字节大小
                    long totalSize = progress.getTotalSize();   //获取要下载的总字节大小
                    // Each progress object is logged as well as shown, and 0% updates are not
                    // shown.
                    Log.e("TAG", progress.toString());
                    if (p > 0) {
                        Tip.show("正在下载中：" + p + "%");
                    }
                }, AndroidSchedulers.mainThread())//指定回调接口回调所在线程
                .as(RxLife.asOnMain(this))
                .subscribe(r -> {
                    // Success hands the caller's own filePath back to mView.download with an empty
                    // second argument, not the value emitted by the download.
                    mView.hideLoading();
                    mView.download(filePath, "");
                }, (OnError) info -> {
                    // The OnError cast gives the handler an info object with message, code and
                    // throwable. After the loader is hidden, all three are only logged.
                    mView.hideLoading();
                    Log.e("TAG", info.getErrorMsg() + info.getErrorCode());// RxJava/RxAndroid:ErrorMsg
                    Log.e("TAG", "" + info.getThrowable());// Throwable

                });
    }

    //生成导出数据
    public void setLeadData(String buyerOrgIds, String siteIds, long beginOrderTime, long endOrderTime, String isExportImg) {
        // Each id string is wrapped as a single element, so a comma-separated list would travel as
        // one string element. An empty id leaves its array empty, and that key is then omitted.
        JsonArray buyerOrgIds1 = new JsonArray();
        if (!TextUtils.isEmpty(buyerOrgIds)) {
            buyerOrgIds1.add(buyerOrgIds);
        }
        JsonArray siteIds1 = new JsonArray();
        if (!TextUtils.isEmpty(siteIds)) {
            siteIds1.add(siteIds);
        }
        // buyerOrSeller is fixed at 2 and isExportImg is always sent. The completion-time bounds
        // are dropped when 0 or negative, so a beginOrderTime of 0 with a positive endOrderTime
        // sends only the upper bound.
        RxHttp.postJson("https://api.ys-app.example/order/excel/exportTransport")
                .add("buyerOrSeller", 2)
                .add("cooOrgIds", buyerOrgIds1, buyerOrgIds1.size() > 0)
                .add("siteIds", siteIds1, siteIds1.size() > 0)
                .add("isExportImg", isExportImg)
                .add("beginCompleteTime", beginOrderTime, beginOrderTime > 0)
                .add("endCompleteTime", endOrderTime, endOrderTime > 0)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(r -> {
                    UniversalBean bean = JSONUtil.fromJson(r, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        // A 200 reply passes the server msg, not the data, to getLeadData with an
                        // empty file id. The QR-code uploads use the same callback for code 1001.
                        mView.getLeadData(bean.getMsg(), "");
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, (OnError) info -> {
                    // Here a transport failure is shown to the user through the OnError message,
                    // while most methods only log or ignore it.
                    Tip.show(info.getErrorMsg());
                });
    }

    //补充订单信息
    public void requestEditOrderData(String orderId, String productId, String addressId, String shippingFee) {
        // Sent as a form, not JSON, with all four values added unconditionally. shippingFee goes
        // under transportPrice and productId under productInfoId.
        RxHttp.postForm("https://api.ys-app.example/v2/order/itemOrder/supplementOrderInfo")
                .add("id", orderId)
                .add("productInfoId", productId)
                .add("addressId", addressId)
                .add("transportPrice", shippingFee)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    // Business errors arrive here as non-200 codes and only show msg. Transport
                    // errors go to the handler below instead.
                    if (bean.getCode() == 200) {
                        mView.setSuccessData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, (OnError) info -> {
                    // Only error code 401 opens the login dialog on mContext. Other failures
                    // produce nothing visible.
                    if (info.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    }
                });
    }

    //修改推广码名称
    public void updateTitle(String id, String qrTitle) {
        // A GET, so both values go as query parameters. id is sent as cooperationId and qrTitle as
        // qrcodeTitle, both unconditionally.
        RxHttp.get("https://api.ys-app.example/cooperation/qrcode/updateQrcodeTitle")
                .add("cooperationId", id)
                .add("qrcodeTitle", qrTitle)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setSuccessData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, (OnError) info -> {
                    if (info.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    }
                });
    }

    //合作操作
    public void operate(String id, String operate) {
        // operateType carries the caller's string unchanged. The reply and 401 handling match
        // updateTitle, and success reaches setSuccessData.
        RxHttp.postJson("https://api.ys-app.example/cooperation/operate")
                .add("cooperationId", id)
                .add("operateType", operate)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setSuccessData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, (OnError) info -> {
                    if (info.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    }
                });
    }

    //收货地址列表
    public void list(int pageNum, int pageSize, String buyerOrgId, String searchValue) {

        // An empty buyerOrgId leaves cooOrgIds out, so no org filter is sent. This endpoint pages
        // with page and limit instead of pageNum and pageSize.
        JsonArray buyerOrgId1 = new JsonArray();
        if (!TextUtils.isEmpty(buyerOrgId)) {
            buyerOrgId1.add(buyerOrgId);
        }
        RxHttp.postJson("https://api.ys-app.example/org/site/list")
                .add("page", pageNum)
                .add("limit", pageSize)
                .add("cooOrgIds", buyerOrgId1, buyerOrgId1.size() > 0)
                .add("searchValue", searchValue, (!TextUtils.isEmpty(searchValue)))
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setListData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, (OnError) info -> {
                    if (info.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    }
                });

    }

    //设置默认地址
    public void updateDefaultAddress(String id) {
        // Marks one site as the default by siteId. Success is reported through setSuccessData, and
        // a 401 opens the login dialog.
        RxHttp.postJson("https://api.ys-app.example/org/site/updateDefaultAddress")
                .add("siteId", id)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setSuccessData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, (OnError) info -> {
                    if (info.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    }
                });

    }

    //删除地址
    public void removeOrgSite(String id) {
        // Removes one site by siteId. Reply and error handling are the same as
        // updateDefaultAddress.
        RxHttp.postJson("https://api.ys-app.example/org/site/removeOrgSite")
                .add("siteId", id)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setSuccessData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, (OnError) info -> {
                    if (info.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    }
                });

    }

    //修改备注名
    public void updateRemark(String remark, String id) {
        // Note the argument order: remark comes first but is sent as remarkName, and id is sent as
        // cooperationId.
        RxHttp.postJson("https://api.ys-app.example/cooperation/updateRemark")
                .add("cooperationId", id)
                .add("remarkName", remark)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setSuccessData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, (OnError) info -> {
                    if (info.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    }
                });

    }

    //发货单列表
    public void listSendCarOrders(int pageNum, int pageSize, int buyerOrSeller, String otcStatus, CacheMode mode) {

        // otcStatus is a string sentinel. "-2" expands to the numbers 2 to 6, and "-1" sends no
        // status filter. Any other value is sent as a one-element string array, so "3" becomes
        // ["3"] rather than [3].
        JsonArray otcStatus1 = new JsonArray();
        if ("-2".equals(otcStatus)) {
            otcStatus1.add(2);
            otcStatus1.add(3);
            otcStatus1.add(4);
            otcStatus1.add(5);
            otcStatus1.add(6);
        } else if (!"-1".equals(otcStatus)) {
            otcStatus1.add(otcStatus);
        }
        // The caller's CacheMode decides whether a cached reply may be used. buyerOrSeller is
        // passed through as given, and the status array is sent only when non-empty.
        RxHttp.postJson("https://api.ys-app.example/order/orderTransportCar/listSendCarOrders")
                .add("buyerOrSeller", buyerOrSeller)
                .add("otcStatus", otcStatus1, otcStatus1.size() > 0)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .setCacheMode(mode)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setListData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, (OnError) info -> {
                    // Failures are only logged with the throwable, so the view is not told.
                    Log.e("TAG", "listSendCarOrders-" + info.getThrowable());
                });
    }

    //合作方发货单列表
    public void listSendCarOrders(int pageNum, int pageSize, String buyerOrSeller, String cooOrgId,
                                  long beginTime, long endTime, String otcStatus, String siteIds,
                                  String searchValue, String driverIds, String carIds, String isIndexSelect) {
        Log.e("TAG", "status--" + otcStatus);
        // Site, driver and car ids each become a one-element array when non-empty. Otherwise their
        // keys are left out of the body.
        JsonArray siteIds1 = new JsonArray();
        if (!TextUtils.isEmpty(siteIds)) {
            siteIds1.add(siteIds);
        }
        JsonArray driverIds1 = new JsonArray();
        if (!TextUtils.isEmpty(driverIds)) {
            driverIds1.add(driverIds);
        }
        JsonArray carIds1 = new JsonArray();
        if (!TextUtils.isEmpty(carIds)) {
            carIds1.add(carIds);
        }
        JsonArray otcStatus1 = new JsonArray();
        // "-3" requests nine codes, 0 to 7 plus 99. "-2" requests 1 to 6, which, unlike the
        // four-argument overload, includes 1. "-1" omits the filter, and any other string is sent
        // as a single string element.
        if ("-3".equals(otcStatus)) {
            otcStatus1.add(0);
            otcStatus1.add(1);
            otcStatus1.add(2);
            otcStatus1.add(3);
            otcStatus1.add(4);
            otcStatus1.add(5);
            otcStatus1.add(6);
            otcStatus1.add(7);
            otcStatus1.add(99);
        } else if ("-2".equals(otcStatus)) {
            otcStatus1.add(1);
            otcStatus1.add(2);
            otcStatus1.add(3);
            otcStatus1.add(4);
            otcStatus1.add(5);
            otcStatus1.add(6);
        } else if (!"-1".equals(otcStatus)) {
            otcStatus1.add(otcStatus);
        }
        // buyerOrSeller is hard-wired to 2 in this overload. The time bounds are sent only when
        // positive, and cooOrgId, searchValue and isIndexSelect only when non-empty.
        RxHttp.postJson("https://api.ys-app.example/order/orderTransportCar/listSendCarOrders")
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("buyerOrSeller", 2)///1：采购，2：销售',
                .add("cooOrgId", cooOrgId, !TextUtils.isEmpty(cooOrgId))
                .add("searchValue", searchValue, !TextUtils.isEmpty(searchValue))
                .add("beginTime", beginTime, beginTime > 0)
                .add("endTime", endTime, endTime > 0)
                .add("otcStatus", otcStatus1, otcStatus1.size() > 0)
                .add("siteIds", siteIds1, siteIds1.size() > 0)
                .add("driverIds", driverIds1, driverIds1.size() > 0)
                .add("carIds", carIds1, carIds1.size() > 0)
                .add("isIndexSelect", isIndexSelect, !TextUtils.isEmpty(isIndexSelect))
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setListData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, (OnError) info -> {
                    Log.e("TAG", "listSendCarOrders-" + info.getThrowable());
                });
    }

    //合作方订单列表
    public void listOrders(int pageNum, int pageSize, String orderStatue, CacheMode mode) {
        // A cached reply stays valid for 10 * 1000 ms, that is 10 seconds, under the caller's
        // CacheMode. orderStatus is left out only when it equals "-1" exactly.
        RxHttp.postJson("https://api.ys-app.example/order/order/listOrders")
                .setCacheValidTime(10 * 1000)
                .setCacheMode(mode)
                .add("buyerOrSeller", 2)///1：采购，2：销售',
                .add("orderStatus", orderStatue, !"-1".equals(orderStatue))
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setListData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, info -> {
                    // A failure only hides the loading view. No message is shown.
                    mView.hideLoading();
                });
    }

    //合作方订单列表
    public void listOrders(int pageNum, int pageSize, String siteIds, String cooOrgId, String pfId) {
        // Site, cooperation and pfId filters each hold at most one id, and pfId is sent under
        // productFactoryIds. This overload has no status or time filter.
        JsonArray siteIds1 = new JsonArray();
        JsonArray cooOrgIds1 = new JsonArray();
        if (!TextUtils.isEmpty(siteIds)) {
            siteIds1.add(siteIds);
        }
        if (!TextUtils.isEmpty(cooOrgId)) {
            cooOrgIds1.add(cooOrgId);
        }
        JsonArray pfId1 = new JsonArray();
        if (!TextUtils.isEmpty(pfId)) {
            pfId1.add(pfId);
        }
        // buyerOrSeller is fixed at 2, and paging is always sent. Errors reach an empty handler.
        RxHttp.postJson("https://api.ys-app.example/order/order/listOrders")
                .add("buyerOrSeller", 2)///1：采购，2：销售',
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("siteIds", siteIds1, siteIds1.size() > 0)
                .add("cooOrgIds", cooOrgIds1, cooOrgIds1.size() > 0)
                .add("productFactoryIds", pfId1, pfId1.size() > 0)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setListData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, info -> {

                });
    }


    //获取首页订单列表
    public void listOrders(int pageNum, int pageSize, String cooOrgType, String buyerOrgId, long beginOrderTime, long endOrderTime, String orderStatus, String siteIds, String orderSn, String pfId) {
        // Wraps up to four single-id filters, as the five-argument overload does, and adds order
        // number, status and order-time bounds. For example, orderStatus "-1" with beginOrderTime
        // 0 sends neither the status nor a lower bound.
        JsonArray siteIds1 = new JsonArray();
        JsonArray cooOrgIds1 = new JsonArray();
        if (!TextUtils.isEmpty(siteIds)) {
            siteIds1.add(siteIds);
        }
        if (!TextUtils.isEmpty(buyerOrgId)) {
            cooOrgIds1.add(buyerOrgId);
        }
        JsonArray cooOrgType1 = new JsonArray();
        if (!TextUtils.isEmpty(cooOrgType)) {
            cooOrgType1.add(cooOrgType);
        }
        JsonArray pfId1 = new JsonArray();
        if (!TextUtils.isEmpty(pfId)) {
            pfId1.add(pfId);
        }
        RxHttp.postJson("https://api.ys-app.example/order/order/listOrders")
                .add("buyerOrSeller", 2)///1：采购，2：销售',
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("orderSn", orderSn, !TextUtils.isEmpty(orderSn))
                .add("orderStatus", orderStatus, !"-1".equals(orderStatus))
                .add("siteIds", siteIds1, siteIds1.size() > 0)
                .add("cooOrgIds", cooOrgIds1, cooOrgIds1.size() > 0)
                .add("cooOrgTypes", cooOrgType1, cooOrgType1.size() > 0)
                .add("productFactoryIds", pfId1, pfId1.size() > 0)
                .add("beginOrderTime", beginOrderTime, beginOrderTime > 0)
                .add("endOrderTime", endOrderTime, endOrderTime > 0)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setListData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, (OnError) info -> {
                    // Only the error message is logged.
                    Log.e("TAG", info.getErrorMsg());
                });
    }

    //订单详情
    public void orderBaseInfo(String id) {
        // The result goes to orderBaseInfo. carCountByOrgAndSite, getLastLadeAndDeliverPerson and
        // both statistics methods reuse that callback, so a view that issues several of them
        // receives them all through one method.
        RxHttp.get("https://api.ys-app.example/order/order/orderBaseInfo")
                .add("orderId", id)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.orderBaseInfo(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, info -> {

                });
    }


    //获取订单运输信息
    public void listTransportOrderSiteInfos(String orderId) {
        // Fetches the transport-site info for one order by orderId. The reply goes to its own
        // callback, and transport errors are ignored.
        RxHttp.get("https://api.ys-app.example/order/orderTransportSite/listTransportOrderSiteInfos")
                .add("orderId", orderId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.listTransportOrderSiteInfos(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, info -> {

                });
    }

    //物流公司获取订单进度操作记录
    public void logisticListOrderTransportCarInfos(String orderId) {
        // Operation records for one order go to logisticListOrderTransportCarInfos. The order id
        // is the only parameter.
        RxHttp.get("https://api.ys-app.example/order/orderTransportCar/logisticListOrderTransportCarInfos")
                .add("orderId", orderId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.logisticListOrderTransportCarInfos(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, info -> {

                });
    }

    //合作方-拒绝订单操作
    public void refuseOrder(String orderId, String remarks) {
        // remarks is sent as refuseRemarks and is always included, even when empty. Success
        // reaches setSuccessData.
        RxHttp.get("https://api.ys-app.example/order/order/refuseOrder")
                .add("orderId", orderId)
                .add("refuseRemarks", remarks)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setSuccessData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, info -> {

                });
    }

    //合作方同意订单修改请求
    public void priceNegotiate(String orderId, JsonObject updateOrderPriceForm, String remarks) {
        // The caller's JsonObject is embedded under products as is. Success goes to setUpdateData
        // rather than setSuccessData, like most of the order-state changes below.
        RxHttp.postJson("https://api.ys-app.example/order/orderPriceNegotiate/priceNegotiate")
                .add("orderId", orderId)
                .add("products", updateOrderPriceForm)
                .add("remarks", remarks)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setUpdateData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, info -> {

                });
    }

    //同意待生产单
    public void acceptOrder(String orderId) {
        // Accepts one order by orderId with a GET. Success reaches setUpdateData.
        RxHttp.get("https://api.ys-app.example/order/order/acceptOrder")
                .add("orderId", orderId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setUpdateData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, info -> {

                });
    }

    //同意修改请求
    public void replyPriceNegotiate(String priceNegotiateId, String refuseRemarks, int replyStatus) {
        // priceNegotiateId is sent as opnId and refuseRemarks as remarks. replyStatus carries the
        // caller's integer unchanged.
        RxHttp.get("https://api.ys-app.example/order/orderPriceNegotiate/replyPriceNegotiate")
                .add("opnId", priceNegotiateId)
                .add("replyStatus", replyStatus)
                .add("remarks", refuseRemarks)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setUpdateData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, info -> {

                });
    }

    //获取运输任务详情
    public void dealersTransportCarInfo(String orderId, String carId) {
        // The single carId is always wrapped as a one-element otcIds array, with no empty check,
        // so that key is always sent.
        JsonArray carIds = new JsonArray();
        carIds.add(carId);
        RxHttp.postJson("https://api.ys-app.example/order/orderTransportCar/dealersTransportCarInfo")
                .add("orderId", orderId)
                .add("otcIds", carIds)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.dealersTransportCarInfo(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });
    }

    //路由跳转到图片查看页面
    public void imageRead(String imgUrl, String filePath, int from) {
        mView.showLoading("正在加载中...");
        // The image key is appended to the read path, and the body is saved at filePath.
        RxHttp.get("https://api.ys-app.example/system/image/read/" + imgUrl)
                .asDownload(filePath, progress -> {
                    //下载进度回调,0-100，仅在进度有更新时才会回调
                    int p = progress.getProgress(); //获取进度信息
                    long currentSize = progress.getCurrentSize(); //获取当前已下载的字节大小
                    long totalSize = progress.getTotalSize();   //获取要下载的总字节大小
                    Log.e("TAG", progress.toString());
                    if (p > 0) {
                        Tip.show("正在下载中：" + p + "%");
                    }
                }, AndroidSchedulers.mainThread())//指定回调接口回调所在线程
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //下载成功
                    Log.e("TAG", "s--" + s);
                    // The emitted s is the saved file path. It reaches imageRead together with
                    // from, which is passed through unchanged.
                    mView.hideLoading();
                    mView.imageRead(s, from);
                }, e -> {

                    // Errors are logged and hide the loader. Nothing is shown to the user.
                    Log.e("TAG", e.toString());
                    mView.hideLoading();
                });
    }

    //路由跳转到图片查看页面
    public void imageRead(String imgUrl, String filePath, int from, int osqId) {
        mView.showLoading("正在加载中...");
        // The download is the same as in the three-argument overload. osqId is never sent to the
        // server and is only handed back to the view callback.
        RxHttp.get("https://api.ys-app.example/system/image/read/" + imgUrl)
                .asDownload(filePath, progress -> {
                    //下载进度回调,0-100，仅在进度有更新时才会回调
                    int p = progress.getProgress(); //获取进度信息
                    long currentSize = progress.getCurrentSize(); //获取当前已下载的字节大小
                    long totalSize = progress.getTotalSize();   //获取要下载的总字节大小
                    Log.e("TAG", progress.toString());
                    if (p > 0) {
                        Tip.show("正在下载中：" + p + "%");
                    }
                }, AndroidSchedulers.mainThread())//指定回调接口回调所在线程
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //下载成功
                    Log.e("TAG", "s--" + s);
                    mView.hideLoading();
                    mView.imageRead(s, from, osqId);
                }, e -> {

                    Log.e("TAG", e.toString());
                    mView.hideLoading();
                });
    }

    //合作方运输地址
    public void transportSiteInfo(int pageNum, int pageSize, long beginTime, long endTime, String buyerOrgId, String buyerOrgType, int status) {
        // A status filter is sent only when status is positive, so both 0 and -1 mean no filter.
        // The org id and org type become one-element arrays under buyerOrgIds and buyerOrgTypes.
        JsonArray buyerOrgId1 = new JsonArray();
        if (!TextUtils.isEmpty(buyerOrgId)) {
            buyerOrgId1.add(buyerOrgId);
        }
        JsonArray buyerOrgType1 = new JsonArray();
        if (!TextUtils.isEmpty(buyerOrgType)) {
            buyerOrgType1.add(buyerOrgType);
        }
        JsonArray status1 = new JsonArray();
        if (status > 0) {
            status1.add(status);
        }
        // The time bounds are sent only when positive, paging always. A 401 opens the login
        // dialog.
        RxHttp.postJson("https://api.ys-app.example/order/site/transportSiteInfo")
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("beginTime", beginTime, beginTime > 0)
                .add("endTime", endTime, endTime > 0)
                .add("buyerOrgIds", buyerOrgId1, buyerOrgId1.size() > 0)
                .add("buyerOrgTypes", buyerOrgType1, buyerOrgType1.size() > 0)
                .add("siteStatus", status1, status1.size() > 0)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setListData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, (OnError) info -> {
                    if (info.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    }
                });

    }


    //订单--合作方-查询订单详情
    public void listOrderByOrgAndSite(int page, int limit, String siteId, String cooOrgId, String pfId, int type) {
        // Site, pfId and cooOrgId each become an optional one-element array. pfId is sent under
        // productFactoryIds.
        JsonArray siteIds = new JsonArray();
        JsonArray pfIds = new JsonArray();
        if (!TextUtils.isEmpty(siteId)) {
            siteIds.add(siteId);
        }
        if (!TextUtils.isEmpty(pfId)) {
            pfIds.add(pfId);
        }
        JsonArray cooOrgId1 = new JsonArray();
        if (!TextUtils.isEmpty(cooOrgId)) {
            cooOrgId1.add(cooOrgId);
        }
        JsonArray status = new JsonArray();
        // type 1 requests statuses 1 to 6 and type 2 requests 7. Any other type leaves the array
        // empty, so no status filter is sent. type is also handed back with the reply.
        if (type == 1) {//待生产
            status.add(1);
            status.add(2);
            status.add(3);
            status.add(4);
            status.add(5);
            status.add(6);
        }
        if (type == 2) {
            status.add(7);
        }
        RxHttp.postJson("https://api.ys-app.example/order/orderTransportCar/listOrderByOrgAndSite")
                .add("pageNum", page)
                .add("pageSize", limit)
                .add("siteIds", siteIds, siteIds.size() > 0)
                .add("status", status, status.size() > 0)
                .add("cooOrgIds", cooOrgId1, cooOrgId1.size() > 0)
                .add("productFactoryIds", pfIds, pfIds.size() > 0)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.listOrderByOrgAndSite(bean, type);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });

    }

    //订单--里程页，获取归属订单数量
    public void carCountByOrgAndSite(String siteId, String cooOrgId, String pfId) {
        // Sends the same three optional filters as listOrderByOrgAndSite without paging or status.
        // The count reaches the view through orderBaseInfo.
        JsonArray siteIds = new JsonArray();
        if (!TextUtils.isEmpty(siteId)) {
            siteIds.add(siteId);
        }
        JsonArray cooOrgId1 = new JsonArray();
        if (!TextUtils.isEmpty(cooOrgId)) {
            cooOrgId1.add(cooOrgId);
        }
        JsonArray pfId1 = new JsonArray();
        if (!TextUtils.isEmpty(pfId)) {
            pfId1.add(pfId);
        }
        RxHttp.postJson("https://api.ys-app.example/order/orderTransportCar/carCountByOrgAndSite")
                .add("siteIds", siteIds, siteIds.size() > 0)
                .add("cooOrgIds", cooOrgId1, cooOrgId1.size() > 0)
                .add("productFactoryIds", pfId1, pfId1.size() > 0)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.orderBaseInfo(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });
    }

    //合作方订单运输任务查询
    public void listTransportSiteTask(String siteId, String cooId, String pfId) {
        // The three ids are sent as given with no empty check, so empty strings still go as
        // parameters.
        RxHttp.get("https://api.ys-app.example/order/orderTransportSiteTask/listTransportSiteTask")
                .add("siteId", siteId)
                .add("cooOrgId", cooId)
                .add("pfId", pfId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.listTransportSiteTask(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });
    }

    //任务页--添加运输任务
    public void addCar(String orderId, String otstId, String carType) {
        // Builds a one-item carInfos array with carNum fixed at 1, so each call requests exactly
        // one car of carType for the task otstId.
        JsonObject carInfos = new JsonObject();
        carInfos.addProperty("carType", carType);
        carInfos.addProperty("carNum", 1);
        JsonArray carInfos1 = new JsonArray();
        carInfos1.add(carInfos);
        RxHttp.postJson("https://api.ys-app.example/order/orderTransportSiteTask/addCar")
                .add("orderId", orderId)
                .add("otstId", otstId)
                .add("carInfos", carInfos1)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setUpdateData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });
    }

    //按客户分组的订单信息
    public void listOrderInfoGroupByCustomer(int pageNum, int pageSize, CacheMode mode) {
        // Paging and the caller's CacheMode are the only inputs. The grouped list reaches
        // setListData.
        RxHttp.get("https://api.ys-app.example/order/orderTransport/listOrderInfoGroupByCustomer")
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .setCacheMode(mode)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setListData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });
    }


    //客户按地址分组的订单信息
    public void listCustomerOrderInfoGroupBySite(int pageSize, int pageNum, String buyerOrgId, CacheMode mode) {
        // The parameter order is pageSize then pageNum, the reverse of the other paged methods, so
        // callers must pass the size first. customerOrgId is always sent.
        RxHttp.get("https://api.ys-app.example/order/orderTransportSite/listCustomerOrderInfoGroupBySite")
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("customerOrgId", buyerOrgId)
                .setCacheMode(mode)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setListData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });
    }

    //获取支付方式
    public void paymentType(String cooOrgId) {
        // An empty cooOrgId sends an empty JSON body with no cooOrgIds key. The reply reaches
        // paymentType.
        JsonArray cooOrgIds = new JsonArray();
        if (!TextUtils.isEmpty(cooOrgId)) {
            cooOrgIds.add(cooOrgId);
        }
        RxHttp.postJson("https://api.ys-app.example/quotation/paymentType/select")
                .add("cooOrgIds", cooOrgIds, cooOrgIds.size() > 0)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.paymentType(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });
    }

    //结算方式列表
    public void settlementType(String cooOrgId) {
        // Same single optional id filter as paymentType. The reply reaches settlementType.
        JsonArray cooOrgIds = new JsonArray();
        if (!TextUtils.isEmpty(cooOrgId)) {
            cooOrgIds.add(cooOrgId);
        }
        RxHttp.postJson("https://api.ys-app.example/quotation/settlementType/select")
                .add("cooOrgIds", cooOrgIds, cooOrgIds.size() > 0)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.settlementType(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });
    }

    //商品类别
    public void productType() {

        // Parsed as UniversalBean1, not UniversalBean, and handed to productType. Errors are
        // logged.
        RxHttp.get("https://api.ys-app.example/product/productType/listProductTypeAndCategoryTree")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean1 bean = JSONUtil.fromJson(s, UniversalBean1.class);
                    if (bean.getCode() == 200) {
                        mView.productType(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                    Log.e("TAG", e.toString());
                });
    }

    //厂家主体
    public void listFactory(String pfId, String searchValue) {
        // pfId is wrapped and sent under productTypeIds, and searchValue is sent only when
        // non-empty.
        JsonArray pfId1 = new JsonArray();
        if (!TextUtils.isEmpty(pfId)) {
            pfId1.add(pfId);
        }
        RxHttp.postJson("https://api.ys-app.example/product/factory/listFactory")
                .add("productTypeIds", pfId1, pfId1.size() > 0)
                .add("searchValue", searchValue, !TextUtils.isEmpty(searchValue))
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setListData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });
    }

    //商品列表
    public void listSelectProductModels(int productScope, String pfId, String pId, String factoryOrgId, String productTypeId, String productCategoryId2) {
        // Each non-empty id becomes a one-element array. The body always carries productScope,
        // plus productTypeIds, factoryOrgIds and productCategoryId2s when those are set.
        JsonArray productFactoryIds = new JsonArray();
        if (!TextUtils.isEmpty(pfId)) {
            productFactoryIds.add(pfId);
        }
        JsonArray productIds = new JsonArray();
        if (!TextUtils.isEmpty(pId)) {
            productIds.add(pId);
        }
        JsonArray factoryOrgIds = new JsonArray();
        if (!TextUtils.isEmpty(factoryOrgId)) {
            factoryOrgIds.add(factoryOrgId);
        }
        JsonArray productTypeId1 = new JsonArray();
        if (!TextUtils.isEmpty(productTypeId)) {
            productTypeId1.add(productTypeId);
        }
        JsonArray productCategoryId2s = new JsonArray();
        if (!TextUtils.isEmpty(productCategoryId2)) {
            productCategoryId2s.add(productCategoryId2);
        }
        RxHttp.postJson("https://api.ys-app.example/product/productFactory/listSelectProducts")
                .add("productScope", productScope)
                .add("productTypeIds", productTypeId1, productTypeId1.size() > 0)
                .add("factoryOrgIds", factoryOrgIds, factoryOrgIds.size() > 0)
                .add("productCategoryId2s", productCategoryId2s, productCategoryId2s.size() > 0)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setListData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });
    }

    //发票类型列表
    public void invoiceType() {

        // A JSON POST with no fields. The invoice types reach invoiceType.
        RxHttp.postJson("https://api.ys-app.example/quotation/invoiceType/select")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.invoiceType(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });
    }

    //最后一次提货人和送货人
    public void getLastLadeAndDeliverPerson(String coId, String cooOrgType, String siteIds, String productTypeId, String productCategoryId2s, String factoryOrgIds, String productModelIds, String pfIds) {
        // Eight optional filters are built the same way: a non-empty argument becomes a
        // one-element array, and an empty one drops its key from the body.
        JsonArray cooOrgIds = new JsonArray();
        JsonArray cooOrgType1 = new JsonArray();
        JsonArray siteIds1 = new JsonArray();
        JsonArray productTypeIds = new JsonArray();
        JsonArray productCategoryId2s1 = new JsonArray();
        JsonArray factoryOrgIds1 = new JsonArray();
        JsonArray productModelIds1 = new JsonArray();
        JsonArray pfIds1 = new JsonArray();
        if (!TextUtils.isEmpty(coId)) {
            cooOrgIds.add(coId);
        }
        if (!TextUtils.isEmpty(cooOrgType)) {
            cooOrgType1.add(cooOrgType);
        }
        if (!TextUtils.isEmpty(siteIds)) {
            siteIds1.add(siteIds);
        }
        if (!TextUtils.isEmpty(productTypeId)) {
            productTypeIds.add(productTypeId);
        }
        if (!TextUtils.isEmpty(productCategoryId2s)) {
            productCategoryId2s1.add(productCategoryId2s);
        }
        if (!TextUtils.isEmpty(factoryOrgIds)) {
            factoryOrgIds1.add(factoryOrgIds);
        }
        if (!TextUtils.isEmpty(productModelIds)) {
            productModelIds1.add(productModelIds);
        }
        if (!TextUtils.isEmpty(pfIds)) {
            pfIds1.add(pfIds);
        }
        // buyerOrSeller is fixed at 2. The reply is routed to orderBaseInfo rather than to a
        // callback of its own.
        RxHttp.postJson("https://api.ys-app.example/order/orderTransport/getLastLadeAndDeliverPerson")
                .add("buyerOrSeller", 2)
                .add("siteIds", siteIds1, siteIds1.size() > 0)
                .add("cooOrgTypes", cooOrgType1, cooOrgType1.size() > 0)
                .add("cooOrgIds", cooOrgIds, cooOrgIds.size() > 0)
                .add("productTypeIds", productTypeIds, productTypeIds.size() > 0)
                .add("productCategoryId2s", productCategoryId2s1, productCategoryId2s1.size() > 0)
                .add("productModelIds", productModelIds1, productModelIds1.size() > 0)
                .add("factoryOrgIds", factoryOrgIds1, factoryOrgIds1.size() > 0)
                .add("productFactoryIds", pfIds1, pfIds1.size() > 0)

                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.orderBaseInfo(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });
    }

    //根据输入信息获取合同
    public void getQuotation(String siteId, String cooOrgId, String cooUserId, String paymentTypeName, String settlementTypeName, String invoiceTypeName, int isIncludeProduct, int isIncludeTransport, String productFactoryId) {
        // Every field is sent unconditionally. cooOrgId and cooUserId go as buyerOrgId and
        // buyerUserId, invoiceTypeName goes under invoiceTypeId, and productFactoryId goes under
        // pfId.
        RxHttp.postJson("https://api.ys-app.example/quotation/quotation/getQuotation")
                .add("buyerOrgId", cooOrgId)
                .add("buyerUserId", cooUserId)
                .add("siteId", siteId)
                .add("settlementTypeName", settlementTypeName)
                .add("paymentTypeName", paymentTypeName)
                .add("invoiceTypeId", invoiceTypeName)
                .add("isIncludeProduct", isIncludeProduct)
                .add("isIncludeTransport", isIncludeTransport)
                .add("pfId", productFactoryId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.getQuotation(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });
    }

    //订单页，获取订单车辆运输位置
    public void listCarLocationByOrderId(String orderId) {
        // Parsed as UniversalBean1 and delivered through productType, the same callback as the
        // product tree, so a view using both must tell the replies apart itself.
        RxHttp.get("https://api.ys-app.example/order/orderTransportCar/listCarLocationByOrderId")
                .add("orderId", orderId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean1 bean = JSONUtil.fromJson(s, UniversalBean1.class);
                    if (bean.getCode() == 200) {
                        mView.productType(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });
    }

    //合作方里程页-发车
    public void sendCar(int sendCarWay, String orderId, String otstId, String otcId, String driverId, String carId, int ocrId) {
        // otstId and ocrId each become an optional one-element array, and ocrId must be positive
        // to be sent, so 0 omits orderCarRelationIds. otcId is sent only when non-empty, while
        // carId and driverId are always sent.
        JsonArray otstIds = new JsonArray();
        if (!TextUtils.isEmpty(otstId)) {
            otstIds.add(otstId);
        }
        JsonArray ocrId1 = new JsonArray();
        if (ocrId > 0) {
            ocrId1.add(ocrId);
        }
        RxHttp.postJson("https://api.ys-app.example/order/orderTransportCar/sendCar")
                .add("sendCarWay", sendCarWay)// 发运形式   1 单车  2 多车
                .add("orderId", orderId)
                .add("otcId", otcId, !TextUtils.isEmpty(otcId))
                .add("orderCarRelationIds", ocrId1, ocrId1.size() > 0)// 订单运输里程id'
                .add("carId", carId)// 车辆ID
                .add("driverId", driverId)// 司机ID
                .add("otstIds", otstIds, otstIds.size() > 0)// 运输任务ID
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setUpdateData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });

    }

    //新增货车数据
    public void uploadQrCode(String qrCode, String id, int otcId) {
        // The arguments are logged, then sent with qrCode as opcId and id as qrCodeId.
        Log.e("TAG", qrCode + "--" + id + "--" + otcId);
        RxHttp.get("https://api.ys-app.example/order/orderProductCar/uploadQrCode")
                .add("opcId", qrCode)
                .add("otcId", otcId)
                .add("qrCodeId", id)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setUpdateData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });
    }

    //取消货车申请
    public void cancelCar(String remarks, String orderId, int ocrId, int cancelType) {
        // ocrId is always added, so orderCarRelationIds is always sent, even for 0.
        JsonArray ocrId1 = new JsonArray();
        ocrId1.add(ocrId);

        RxHttp.postJson("https://api.ys-app.example/order/orderTransportCar/cancelCar")
                .add("remarks", remarks)
                .add("cancelType", cancelType)
                .add("orderId", orderId)
                .add("orderCarRelationIds", ocrId1, ocrId1.size() > 0)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setUpdateData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });
    }

    //修改运输地址
    public void changeCarDeliverSite(String cooOrgType, String cooOrgId, int otcId, int oldSiteId, String newSiteId, String newTransportPrice, String remarks, String driverRemarks, String cooUserId, String buyerUserId) {
        // cooUserId and buyerUserId are dropped when empty or equal to "0". The ids, price and
        // both remarks are always sent. buyerUserId goes under userId.
        RxHttp.postJson("https://api.ys-app.example/order/orderTransportCar/changeCarDeliverSite")
                .add("cooOrgType", cooOrgType, !TextUtils.isEmpty(cooOrgType))//合作方类型
                .add("cooOrgId", cooOrgId, !TextUtils.isEmpty(cooOrgId))//合作方ID
                .add("otcId", otcId)//订单运输车辆ID
                .add("oldSiteId", oldSiteId)//旧的运输地点ID
                .add("newSiteId", newSiteId)//新的运输地点ID
                .add("newPrice", newTransportPrice)//新的运输单价
                .add("remarks", remarks)//操作备注
                .add("driverRemarks", driverRemarks)//司机备注
                .add("cooUserId", cooUserId, !TextUtils.isEmpty(cooUserId) && (!"0".equals(cooUserId)))//合作方业务员
                .add("userId", buyerUserId, !TextUtils.isEmpty(buyerUserId) && (!"0".equals(buyerUserId)))//公司业务员
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setUpdateData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });
    }

    //获取合作方二维码列表
    public void qrcode(String cooOrgId) {
        // Lists the QR codes of one cooperation by cooOrgId. The list reaches setListData.
        RxHttp.get("https://api.ys-app.example/cooperation/qrcode/list")
                .add("cooOrgId", cooOrgId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setListData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });

    }

    //删除合作方二维码
    public void qrcodeDelete(int id) {
        // Deletes one cooperation QR code. id is sent as ocqId.
        RxHttp.get("https://api.ys-app.example/cooperation/qrcode/delete")
                .add("ocqId", id)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setSuccessData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });

    }

    //获取公司二维码列表
    public void siteQrcodeList(String cooOrgId) {
        // The cooOrgId argument is sent as siteId for the company-site list.
        RxHttp.get("https://api.ys-app.example/orgSite/qrcode/list")
                .add("siteId", cooOrgId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setListData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });

    }

    //上传公司二维码
    public void orgSiteUploadQrCode(Context context, File file, String fileName, String cooperationId, int ocqId, int pfId, String qrcodeUrl, int location) {
        // Same compress-and-upload flow as setThmImg, but to the site endpoint. ocqId is sent as
        // osqId when positive, and cooperationId as siteId. The reply is parsed as JgBean, so a
        // 1001 reply passes an empty id to getLeadData.
        mView.showLoading("正在上传中...");
        RxHttp.postForm("https://api.ys-app.example/orgSite/qrcode/uploadQrCode")
                .addFile("file", fileName, CompressUtils.getDefault(context).compressToFile(file))
                .add("osqId", ocqId, ocqId > 0)
                .add("qrcodeUrl", qrcodeUrl, !TextUtils.isEmpty(qrcodeUrl))
                .add("pfId", pfId)
                .add("siteId", cooperationId)
                .add("location", location)
                .asUpload(progress -> {
                    //上传进度回调,0-100，仅在进度有更新时才会回调
                    int p = progress.getProgress(); //获取进度信息
                    long currentSize = progress.getCurrentSize(); //获取当前已上传的字节大小
                    long totalSize = progress.getTotalSize();   //获取要上传的总字节大小
                    if (p > 0) {
                        Tip.show("上传进度:" + p + "%");
                    }
                }, AndroidSchedulers.mainThread())//指定回调接口回调所在线程
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    mView.hideLoading();
                    JgBean bean = JSONUtil.fromJson(s, JgBean.class);
                    if (bean.getCode() == 200) {
                        mView.setSuccessImgData(bean.getId());
                    } else {
                        if (bean.getCode() == 1001) {
                            mView.getLeadData(bean.getMsg(), "");
                        }
                        Tip.show(bean.getMsg());
                    }

                }, throwable -> {
                    Log.e("TAG", "上传失败，请重新上传" + throwable.toString());// RxJava/RxAndroid:ErrorMsg
                    mView.hideLoading();
                });
    }

    //覆盖公司二维码
    public void orgSiteUploadQrCode(String id, int ocqId, int pfId, String qrcodeUrl, int location) {
        mView.showLoading("正在上传中...");
        // Same form as the file variant with no file part. id is sent as siteId, and the loader
        // and progress handling are unchanged.
        RxHttp.postForm("https://api.ys-app.example/orgSite/qrcode/uploadQrCode")
                .add("osqId", ocqId, ocqId > 0)
                .add("qrcodeUrl", qrcodeUrl, !TextUtils.isEmpty(qrcodeUrl))
                .add("pfId", pfId)
                .add("siteId", id)
                .add("location", location)
                .asUpload(progress -> {
                    //上传进度回调,0-100，仅在进度有更新时才会回调
                    int p = progress.getProgress(); //获取进度信息
                    long currentSize = progress.getCurrentSize(); //获取当前已上传的字节大小
                    long totalSize = progress.getTotalSize();   //获取要上传的总字节大小
                    if (p > 0) {
                        Tip.show("上传进度:" + p + "%");
                    }
                }, AndroidSchedulers.mainThread())//指定回调接口回调所在线程
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    mView.hideLoading();
                    JgBean bean = JSONUtil.fromJson(s, JgBean.class);
                    if (bean.getCode() == 200) {
                        mView.setSuccessImgData(bean.getId());
                    } else {
                        if (bean.getCode() == 1001) {
                            mView.getLeadData(bean.getMsg(), "");
                        }
                        Tip.show(bean.getMsg());
                    }

                }, throwable -> {
                    Log.e("TAG", "上传失败，请重新上传" + throwable.toString());// RxJava/RxAndroid:ErrorMsg
                    mView.hideLoading();
                });
    }


    //删除公司二维码
    public void qrcodeSiteDelete(int id) {
        // Deletes one site QR code. id is sent as osqId.
        RxHttp.get("https://api.ys-app.example/orgSite/qrcode/delete")
                .add("osqId", id)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setSuccessData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });

    }

    //里程页-操作订单车辆
    public void operateCar(String orderId, String ocrId, int type, String driverId, String carId, String remark, JsonArray info) {


        // driverId and carId are omitted when empty or "0". info must not be null, because its
        // size is read while the body is built. An empty array omits ladeInfos.
        RxHttp.postJson("https://api.ys-app.example/order/orderTransportCar/operateCar")
                .add("orderId", orderId)
                .add("orderCarRelationId", ocrId)
                .add("type", type)
                .add("driverId", driverId, !TextUtils.isEmpty(driverId) && (!"0".equals(driverId)))
                .add("carId", carId, !TextUtils.isEmpty(carId) && (!"0".equals(carId)))
                .add("remark", remark)
                .add("ladeInfos", info, info.size() > 0)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setSuccessData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });
    }

    //任务页发单提交
    public void purchaseOrderTransport(String orderId, String ctId, String cuId, String cooSellerId, String price, String paymentTypeId, String payTypId, int invoiceTypeId, String invoiceTypeName, String remark, String driverRemark, JsonObject site, JsonArray ids, String ladeName, String ladeMobile) {

        // The single site object is wrapped into a one-element orderTransportSiteForms array, and
        // both isSame flags are fixed at 0. paymentTypeId is sent as paymentTypeName and payTypId
        // as settlementTypeName. The remarks and lade contact are optional.
        JsonArray orderTransportSiteForms = new JsonArray();
        orderTransportSiteForms.add(site);
        RxHttp.postJson("https://api.ys-app.example/order/orderTransport/purchaseOrderTransport")
                .add("cooOrgId", ctId)
                .add("cooUserId", cooSellerId)
                .add("orderId", orderId)
                .add("userId", cuId)
                .add("orderCarRelationIds", ids)
                .add("isSameFinanceType", 0)
                .add("isSameTransportPrice", 0)
                .add("paymentTypeName", paymentTypeId)
                .add("settlementTypeName", payTypId)
                .add("invoiceTypeId", invoiceTypeId)
                .add("invoiceTypeName", invoiceTypeName)
                .add("transportPrice", price)
                .add("orderTransportSiteForms", orderTransportSiteForms)
                .add("remarks", remark, !TextUtils.isEmpty(remark))
                .add("driverRemarks", driverRemark, !TextUtils.isEmpty(driverRemark))
                .add("ladeContactName", ladeName, !TextUtils.isEmpty(ladeName))
                .add("ladeContactTel", ladeMobile, !TextUtils.isEmpty(ladeMobile))
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setSuccessData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });
    }

    //总代列表
    public void listOrdersStatistics(String cooOrgType, String buyerOrgId, long beginOrderTime, long endOrderTime, String orderStatus, String siteIds, String orderSn, String pfId) {
        // Same filters as the ten-argument listOrders, without paging, posted to the statistics
        // endpoint. The reply reaches orderBaseInfo.
        JsonArray siteIds1 = new JsonArray();
        JsonArray cooOrgIds1 = new JsonArray();
        if (!TextUtils.isEmpty(siteIds)) {
            siteIds1.add(siteIds);
        }
        if (!TextUtils.isEmpty(buyerOrgId)) {
            cooOrgIds1.add(buyerOrgId);
        }
        JsonArray cooOrgType1 = new JsonArray();
        if (!TextUtils.isEmpty(cooOrgType)) {
            cooOrgType1.add(cooOrgType);
        }
        JsonArray pfId1 = new JsonArray();
        if (!TextUtils.isEmpty(pfId)) {
            pfId1.add(pfId);
        }
        RxHttp.postJson("https://api.ys-app.example/order/orderTransport/listOrdersStatistics")
                .add("buyerOrSeller", 2)///1：采购，2：销售',
                .add("orderSn", orderSn, !TextUtils.isEmpty(orderSn))
                .add("orderStatus", orderStatus, !"-1".equals(orderStatus))
                .add("siteIds", siteIds1, siteIds1.size() > 0)
                .add("cooOrgIds", cooOrgIds1, cooOrgIds1.size() > 0)
                .add("cooOrgTypes", cooOrgType1, cooOrgType1.size() > 0)
                .add("productFactoryIds", pfId1, pfId1.size() > 0)
                .add("beginOrderTime", beginOrderTime, beginOrderTime > 0)
                .add("endOrderTime", endOrderTime, endOrderTime > 0)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.orderBaseInfo(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, (OnError) e -> {
                    // Only the error message is logged.
                    Log.e("TAG", e.getErrorMsg());
                });
    }

    //运输任务统计
    public void listSendCarOrderStatistics(String pfId, String cooOrgId, long beginTime, long endTime, String otcStatus, String siteIds, String searchValue, String driverIds, String carIds, String isIndexSelect) {
        JsonArray siteIds1 = new JsonArray();
        if (!TextUtils.isEmpty(siteIds)) {
            siteIds1.add(siteIds);
        }
        JsonArray driverIds1 = new JsonArray();
        if (!TextUtils.isEmpty(driverIds)) {
            driverIds1.add(driverIds);
        }
        JsonArray carIds1 = new JsonArray();
        if (!TextUtils.isEmpty(carIds)) {
            carIds1.add(carIds);
        }
        JsonArray otcStatus1 = new JsonArray();
        // "-3" requests 0 to 7 plus 99. "-1" omits the filter, and any other value is sent as a
        // single string element.
        if ("-3".equals(otcStatus)) {
            otcStatus1.add(0);
            otcStatus1.add(1);
            otcStatus1.add(2);
            otcStatus1.add(3);
            otcStatus1.add(4);
            otcStatus1.add(5);
            otcStatus1.add(6);
            otcStatus1.add(7);
            otcStatus1.add(99);
        } else if ("-2".equals(otcStatus)) {
            // With "-2", status 1 is included only when isIndexSelect is exactly "0". So "0" sends
            // [1, 2, 3, 4, 5, 6], while "1" or an empty value sends [2, 3, 4, 5, 6].
            if ("0".equals(isIndexSelect)) {
                otcStatus1.add(1);
            }
            otcStatus1.add(2);
            otcStatus1.add(3);
            otcStatus1.add(4);
            otcStatus1.add(5);
            otcStatus1.add(6);
        } else if (!"-1".equals(otcStatus)) {
            otcStatus1.add(otcStatus);
        }
        RxHttp.postJson("https://api.ys-app.example/order/orderTransportCar/listSendCarOrderStatistics")
                .add("buyerOrSeller", 2)///1：采购，2：销售',
                .add("cooOrgId", cooOrgId, !TextUtils.isEmpty(cooOrgId))
                .add("searchValue", searchValue, !TextUtils.isEmpty(searchValue))
                .add("beginTime", beginTime, beginTime > 0)
                .add("endTime", endTime, endTime > 0)
                .add("otcStatus", otcStatus1, otcStatus1.size() > 0)
                .add("siteIds", siteIds1, siteIds1.size() > 0)
                .add("driverIds", driverIds1, driverIds1.size() > 0)
                .add("carIds", carIds1, carIds1.size() > 0)
                .add("isIndexSelect", isIndexSelect, !TextUtils.isEmpty(isIndexSelect))
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.orderBaseInfo(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, (OnError) e -> {
                    Log.e("TAG", "listSendCarOrders-" + e.getThrowable());
                });
    }

    //查询历史定位
    public void vOrderHisTrack(String id,int type) {
        // id and type are both always sent. The track reaches vHisTrack.
        RxHttp.get("https://api.ys-app.example/car/vOrderHisTrack")
                .add("id", id)
                .add("otcOrDeliver",type)//otcOrDeliver	是	int	1车辆，2交货地点
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.vHisTrack(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });

    }

    //获取在途车辆列表
    public void listCarBySiteAndPf(CacheMode mode) {
        // Filters on the status codes of the chips chosen on the dispatch board (SpUtils
        // TASK_STATUS, e.g. "0,7,8,"); none chosen sends no filter.
        JsonArray carStatus = new JsonArray();
        // String.split drops trailing empty tokens, and the isEmpty check skips any others, so
        // ",3,,5" yields [3, 5] and an empty preference yields no codes. A token that is not an
        // integer makes parseInt throw before the request is sent.
        for (String status : SpUtils.getInstance(mContext).getString(SpUtils.TASK_STATUS, "").split(",")) {
            if (!TextUtils.isEmpty(status)) carStatus.add(Integer.parseInt(status));
        }
        // transportCarStatus is sent only when at least one code was parsed.
        RxHttp.postJson("https://api.ys-app.example/order/site/listCarBySiteAndPf")
                .add("transportCarStatus", carStatus, carStatus.size() > 0)
                .setCacheMode(mode)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setListData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });

    }

    //设置默认二维码
    public void updateDefault(String id) {
        // Sets the default cooperation QR code, sending id as ocqId.
        RxHttp.get("https://api.ys-app.example/cooperation/qrcode/updateDefault")
                .add("ocqId", id)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setSuccessData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });

    }

    //设置公司默认二维码
    public void updateDefault1(String id) {
        // Site counterpart of updateDefault, sending id as osqId.
        RxHttp.get("https://api.ys-app.example/orgSite/qrcode/updateDefault")
                .add("osqId", id)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setSuccessData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });

    }

    //发单取消申请数据
    public void getCancelApplyInfo(String orderId) {
        // The reply is routed to listTransportSiteTask, the callback the transport-task query also
        // uses.
        RxHttp.get("https://api.ys-app.example/order/order/getCancelApplyInfo")
                .add("orderId", orderId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.listTransportSiteTask(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });

    }

    //撤销发单整单取消请求
    public void withdrawCancel(int id) {
        // Withdraws a cancel request by ocrId. Success reaches setUpdateData.
        RxHttp.get("https://api.ys-app.example/order/orderCancelRecord/withdrawCancel")
                .add("ocrId", id)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setUpdateData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });

    }

    //合作取消订单申请
    public void applyCancelPurchaseOrder(String orderId, String remarks) {
        // Both orderId and remarks are always sent as query parameters.
        RxHttp.get("https://api.ys-app.example/order/order/applyCancelPurchaseOrder")
                .add("orderId", orderId)
                .add("remarks", remarks)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setUpdateData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });

    }

    //发单同意订单取消
    public void replyOrderCancel(int id, int type, String remark) {
        // type is sent as replyStatus, and remark only when non-empty.
        RxHttp.get("https://api.ys-app.example/order/orderCancelRecord/replyOrderCancel")
                .add("ocrId", id)
                .add("replyStatus", type)
                .add("remarks", remark, !TextUtils.isEmpty(remark))
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        mView.setUpdateData(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });

    }

    //响应订单取消申请弹框
    public void responseReadCancelApply(int id) {
        // Both handlers are empty, so the reply is neither parsed nor shown.
        RxHttp.get("https://api.ys-app.example/order/orderCancelRecord/responseReadCancelApply")
                .add("ocrId", id)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {

                }, e -> {

                });

    }

    //合作方取消订单
    public void applyCancel(String orderId, String remark) {
        // remark is always sent. The reply is parsed as JgBean.
        RxHttp.get("https://api.ys-app.example/order/order/cancelOrder")
                .add("orderId", orderId)
                .add("remark",remark)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //请求成功
                    JgBean bean = JSONUtil.fromJson(s, JgBean.class);
                    if (bean.getCode() == 200) {
                        // Only bean.data, not the whole bean, is passed to setSuccessData.
                        mView.setSuccessData(bean.data);
                    } else {
                        Tip.show(bean.getMsg());
                    }

                }, e -> {

                });

    }
}
