/*
 * Collects, as compile-time string constants, the addresses a client uses to talk to one logistics
 * backend, along with a few plain code values and placeholder app identifiers. Most endpoints are
 * built by appending a path to baseurl, so the REST host is set in one place. Some later entries
 * spell out the same host in full and do not depend on baseurl. The class holds no mutable state
 * and no methods, so reading these fields needs no setup or call order. Each value is a constant
 * expression, so it is inlined into every class that reads it.
 */
package com.android.ys.service;

/**
 * Only static final String fields live here, so every member is read as Urls.name. Because each is
 * a compile-time constant, the Java compiler copies the literal text into each calling class.
 * After editing a value, every class that uses it must be recompiled, or it keeps sending requests
 * to the old address.
 */
public class Urls {

    /**
     * Root for every concatenated endpoint below. It has no trailing slash, and each appended path
     * begins with "/". For example, baseurl + "/login" gives the host followed by exactly one
     * slash and login. A trailing slash added here would produce a double slash in every derived
     * address. Changing the host here moves only the entries built from baseurl, not the ones that
     * repeat the host as a literal.
     */
    public static final String baseurl = "https://api2.logistics.example";
    /**
     * Uses the secure WebSocket scheme on a different host from baseurl and is written out in
     * full. A change to baseurl does not touch it. A socket client must be given this exact
     * address, because an http-style address from the REST set is not a socket endpoint.
     */
    public static final String webSocket = "wss://api.logistics.example/websocket";
    /**
     * Points at a single fixed file on the separate file host, ending in an image name, rather
     * than at an API path. It is not derived from baseurl. Moving the file server means editing
     * this literal and the other file-host literals by hand.
     */
    public static final String uploadimg = "https://file.logistics.example/uploadimg/a_1.png";
    /**
     * Like uploadimg, this is the full address of one static document on the file host, with a
     * word-processing extension. Code that opens it receives that file as-is, and the REST host
     * setting has no effect on it.
     */
    public static final String uploaSq = "https://file.logistics.example/uploadimg/shouquan.docx";
    /**
     * This is the first derived constant. Because baseurl is a constant and is declared above, the
     * concatenation is folded by the compiler into one literal. Field order in the file therefore
     * cannot leave it null or partly built. The result is baseurl followed by
     * /System/Version/list, and that path starts with a capital S, unlike the lower-case paths
     * below. Servers often match paths case-sensitively, so the capitals must be kept.
     */
    public static final String version = baseurl + "/System/Version/list";

    /**
     * Stored as text, not as a number. Callers that send it as a request field send the character
     * 2, and checks against it in Java must use equals rather than ==, since strings built at
     * runtime may be separate objects.
     */
    public static final String source = "2"; // 来源 1 采购商 2 承运商
    // 微信开放平台 AppID
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    // 微信小程序原始 ID
    public static final String XCX_ID = "YOUR_MINI_PROGRAM_ID";
    //登录
    public static final String logincustomer = baseurl + "/login";
    //验证码
    public static final String captchaImage = baseurl + "/captchaImage";
    //发送验证码
    public static final String smsCode = baseurl + "/smsCode";
    //校验验证码
    public static final String checkSmsCode = baseurl + "/checkSmsCode";

    //修改密码
    public static final String password = baseurl + "/password";

    //商家注册
    public static final String register = baseurl + "/register";

    //用户协议
    public static final String register_xy = "https://file.logistics.example/html/wl/userAgree.html";

    //短信登录
    public static final String smsLogin = baseurl + "/smsLogin";

    //获取个人认证
    public static final String getAuthStatus = baseurl + "/getInfo";

    //退出登录
    public static final String logout = baseurl + "/logout";

    //修改密码
    public static final String changePassword = baseurl + "/changePassword";

    //承运商车辆列表获取
    public static final String car_list = baseurl + "/car/list";

    //车辆信息首页显示
    public static final String indexCarNum = baseurl + "/car/carCount";

    //新增修改车辆信息
    public static final String save = baseurl + "/car/add";

    //车辆详情
    public static final String logisticsCarDetail = baseurl + "/car/info/";

    //车辆绑定司机
    public static final String bindDriverIds = baseurl + "/car/bindDriverIds";

    //删除车辆
    public static final String updateLinkStatus = baseurl + "/car/del/";

    //车辆验证
    public static final String isDisabled = baseurl + "/car/isDisabled";

    //业务认证
    public static final String businessAuth = baseurl + "/org/authInfo/businessAuth";

    //个人认证
    public static final String personAuth = baseurl + "/org/authInfo/personAuth";


    //营业执照ocr识别
    public static final String businessOcr = baseurl + "/org/auth/businessOcr";

    //身份证ocr识别
    public static final String idCardOcr = baseurl + "/org/auth/idCardOcr";

    //驾驶证ocr识别
    public static final String driverCardOcr = baseurl + "/org/auth/driverCardOcr";

    //通用上传
    public static final String upload = baseurl + "/system/image/upload";

    //承运列表获取
    public static final String list = baseurl + "/cooperation/list";

    //更新备注
    public static final String updateRemark = baseurl + "/cooperation/updateRemark";

    //查询承运注册商信息
    public static final String cooperation_info = baseurl + "/cooperation/info";

    //绑定切换
    public static final String updateStatus = baseurl + "/cooperation/updateStatus";

    //申请绑定
    public static final String applyBind = baseurl + "/cooperation/applyBind";

    //上传二维码
    public static final String qrcode_uploadQrCode = baseurl + "/cooperation/qrcode/uploadQrCode";

    //读取图片
    public static final String image_read = baseurl + "/system/image/read/";

    //查询站点二维码列表
    public static final String site_qrcode_list = baseurl + "/orgSite/qrcode/list";

    //删除伙伴二维码
    public static final String qrcode_delete = baseurl + "/cooperation/qrcode/delete";

    //设置默认二维码
    public static final String updateDefault = baseurl + "/cooperation/qrcode/updateDefault";

    //合作机构列表
    public static final String listCooperationOrg = baseurl + "/cooperation/listCooperationOrg";

    //绑定司机列表
    public static final String listCooDrivers = baseurl + "/cooperation/driver/list";

    //新增司机
    public static final String addDriver = baseurl + "/cooperation/driver/add";

    //审核司机
    public static final String auditDriver = baseurl + "/cooperation/driver/auditDriver";

    //启用禁用司机
    public static final String enableAndDisable = baseurl + "/cooperation/driver/enableAndDisable";

    //二维码列表
    public static final String qrcode_list = baseurl + "/cooperation/qrcode/list";

    //帮助中心一级分类列表
    public static final String listOutermostCategory = baseurl + "/system/sysHelpCategory/listOutermostCategory";

    //分类下的帮助文章列表
    public static final String listCategoryArticle = baseurl + "/system/sysHelpArticle/listCategoryArticle";

    //厂家列表
    public static final String listFactory = baseurl + "/product/factory/listFactory";

    //品牌下的车型
    public static final String listSelectProductModels = baseurl + "/product/productFactory/listSelectProducts";

    //商品类型及分类树
    public static final String productType_select = baseurl + "/product/productType/listProductTypeAndCategoryTree";

    //合作操作
    public static final String operation = baseurl + "/cooperation/operate";

    //合作操作
    public static final String operate = baseurl + "/cooperation/operate";

    /**
     * The only path under the v2/operation prefix. It sits beside operation and operate, which
     * both resolve to the same unversioned cooperation/operate path. Editing one of those two does
     * not change the other, and neither affects this list address.
     */
    public static final String operation_list = baseurl + "/v2/operation/list";

    //车辆历史轨迹
    public static final String vHisTrack = baseurl + "/car/vHisTrack";

    //订单车辆历史轨迹
    public static final String vOrderHisTrack = baseurl + "/car/vOrderHisTrack";

    //设置站点默认二维码
    public static final String site_updateDefault = baseurl + "/orgSite/qrcode/updateDefault";

    //删除二维码
    public static final String orgSite_qrCode_delete = baseurl + "/orgSite/qrcode/delete";

    //上传站点二维码
    public static final String orgSite_uploadQrCode = baseurl + "/orgSite/qrcode/uploadQrCode";

    //新增站点地址
    public static final String addOrgSite = baseurl + "/org/site/addOrgSite";

    //修改站点地址
    public static final String updateSite = baseurl + "/org/site/updateSite";


    //删除站点地址
    public static final String removeOrgSite = baseurl + "/org/site/removeOrgSite";

    //设置默认站点地址
    public static final String updateDefaultAddress = baseurl + "/org/site/updateDefaultAddress";

    //机构列表
    public static final String selectOrgList = baseurl + "/selectOrgList";
    //修改站点状态
    public static final String updateSiteStatus = baseurl + "/org/site/updateStatus";

    //解绑司机
    public static final String delete_unbind = baseurl + "/cooperation/driver/unbind";

    //新增分组
    public static final String addOrgGroup = baseurl + "/group/addOrgGroup";

    //移动合作机构到分组
    public static final String moveCooperationOrg = baseurl + "/group/moveCooperationOrg";

    //从分组移除机构
    public static final String removeOrg = baseurl + "/group/removeOrg";

    /**
     * Shares the org/site prefix with addOrgSite, updateSite, removeOrgSite, updateDefaultAddress
     * and updateSiteStatus above. It resolves to baseurl followed by /org/site/list. A change to
     * that server prefix has to be repeated in every one of those fields, since each holds its own
     * literal path.
     */
    public static final String address_list = baseurl + "/org/site/list";

    /**
     * Part of the order/order group with listOrders, acceptOrder, refuseOrder, orderBaseInfo and
     * others. The cancel-record calls further down live under order/orderCancelRecord instead. A
     * server move of the order routes must therefore update two prefixes separately.
     */
    public static final String cancelOrder = baseurl + "/order/order/cancelOrder";

    //订单列表
    public static final String listOrders = baseurl + "/order/order/listOrders";

    /**
     * Sits directly under /org/ like listOrgByMobile, not under org/site or org/authInfo. Copying
     * a sibling path to build a new organisation endpoint needs the prefix checked against the
     * route it is meant to reach.
     */
    public static final String addOfflineOrg = baseurl + "/org/addOfflineOrg";

    /**
     * Built from baseurl like the other order/order entries. It therefore follows any change to
     * the host, unlike the orderTransportCar entries further down, which repeat the host in full.
     */
    public static final String acceptOrder = baseurl + "/order/order/acceptOrder";

    /**
     * Resolves to baseurl plus /order/order/getOrderCountByStatus. It is separate from
     * showOrderAllCount just below, although both live under the same order/order prefix.
     */
    public static final String getOrderCountByStatus = baseurl + "/order/order/getOrderCountByStatus";

    //订单总数
    public static final String showOrderAllCount = baseurl + "/order/order/showOrderAllCount";

    //删除消息
    public static final String sysUserMessage_delete = baseurl + "/sysUserMessage/delete";

    //读取消息
    public static final String sysUserMessage_read = baseurl + "/sysUserMessage/read/";

    //消息全部已读
    public static final String sysUserMessage_allRead = baseurl + "/message/messagePlatform/readAll";

    //系统公告和私信提醒总数
    public static final String count = baseurl + "/message/messagePlatform/count";

    //消息列表
    public static final String sysUserMessage = baseurl + "/message/messagePlatform/list";

    //订单基本信息
    public static final String orderBaseInfo = baseurl + "/order/order/orderBaseInfo";

    //申请取消
    public static final String applyCancelPurchaseOrder = baseurl + "/order/order/applyCancelPurchaseOrder";

    //获取取消信息
    public static final String getCancelApplyInfo = baseurl + "/order/order/getCancelApplyInfo";

    //响应取消申请
    public static final String responseReadCancelApply = baseurl + "/order/orderCancelRecord/responseReadCancelApply";

    //撤回取消
    public static final String withdrawCancel = baseurl + "/order/orderCancelRecord/withdrawCancel";

    //回复取消申请
    public static final String replyOrderCancel = baseurl + "/order/orderCancelRecord/replyOrderCancel";

    //按手机号查询机构
    public static final String listOrgByMobile = baseurl + "/org/listOrgByMobile";

    //拒单
    public static final String refuseOrder = baseurl + "/order/order/refuseOrder";

    //通用下载
    public static final String download = baseurl + "/common/download";

    //议价
    public static final String priceNegotiate = baseurl + "/order/orderPriceNegotiate/priceNegotiate";

    //议价回复
    public static final String replyPriceNegotiate = baseurl + "/order/orderPriceNegotiate/replyPriceNegotiate";

    //采购通知发车
    public static final String purchaseOrderTransport = baseurl + "/order/orderTransport/purchaseOrderTransport";

    //新增运输单
    public static final String addOrderTransport = baseurl + "/order/orderTransport/addOrderTransport";

    //获取上次提货人和收货人
    public static final String getLastLadeAndDeliverPerson = baseurl + "/order/orderTransport/getLastLadeAndDeliverPerson";

    //财务详情
    public static final String financeDetailById = baseurl + "/v2/logistics/finance/financeDetailById";

    //司机代上传
    public static final String agentUpload = baseurl + "/cooperation/driver/agentUpload";

    //延期
    public static final String delayOrderApply = baseurl + "/order/order/delayOrderApply";

    //更新头像
    public static final String editAvatar = baseurl + "/system/user/editAvatar";

    //司机详情
    public static final String detailOrgDriver = baseurl + "/cooperation/driver/detailOrgDriver";

    //账户余额明细
    public static final String listBalanceById = baseurl + "/v2/logistics/account/listBalanceById";

    //物流账余额
    public static final String listBalance = baseurl + "/v2/logistics/account/listBalance";

    //财务统计
    public static final String financeStatistics = baseurl + "/v2/taskStatistics/financeStatistics";

    //营业数据
    public static final String businessStatistics = baseurl + "/v2/taskStatistics/businessStatistics";

    //获取营业趋势
    public static final String businessTrends = baseurl + "/v2/taskStatistics/businessTrends";

    //项目排行
    public static final String itemRank = baseurl + "/v2/taskStatistics/itemRank";

    //地址任务列表
    public static final String itemAddressTaskList = baseurl + "/v2/taskStatistics/itemAddressTaskList";

    //地址任务统计
    public static final String itemAddressTaskStatistics = baseurl + "/v2/taskStatistics/itemAddressTaskStatistics";

    //发票类型
    public static final String invoiceType = baseurl + "/quotation/invoiceType/select";

    //结算类型
    public static final String settlementType = baseurl + "/quotation/settlementType/select";

    //获取报价
    public static final String getQuotation = baseurl + "/quotation/quotation/getQuotation";

    //支付方式
    public static final String paymentType = baseurl + "/quotation/paymentType/select";

    //车辆列表
    public static final String allCarInfo = baseurl + "/car/allCarInfo";

    /**
     * A bare code value, not an address, with no baseurl part. Like source, it is a String, so
     * comparisons must use equals. Any reader that sends it passes the text exactly as written
     * here.
     */
    public static final String orgType = "3";


    //运输单统计列表
    public static final String listOrdersStatistics = baseurl + "/order/orderTransport/listOrdersStatistics";

    //按客户分组的运输单信息
    public static final String listOrderInfoGroupByCustomer = baseurl + "/order/orderTransport/listOrderInfoGroupByCustomer";

    //按站点分组的客户运输单信息
    public static final String listCustomerOrderInfoGroupBySite = baseurl + "/order/orderTransportSite/listCustomerOrderInfoGroupBySite";


    //开始运营添加车辆站点任务
    public static final String addCar = "https://api2.logistics.example/order/orderTransportSiteTask/addCar";

    //开始运营站点运营任务
    public static final String listTransportSiteTask = "https://api2.logistics.example/order/orderTransportSiteTask/listTransportSiteTask";

    //开始运营结束运营
    public static final String operateCar = "https://api2.logistics.example/order/orderTransportCar/operateCar";

    //车辆一键发车
    public static final String sendCar = "https://api2.logistics.example/order/orderTransportCar/sendCar";

    //取消车辆
    public static final String cancelCar = "https://api2.logistics.example/order/orderTransportCar/cancelCar";

    //车辆上手列表转移车辆
    public static final String changeCarDeliverSite = "https://api2.logistics.example/order/orderTransportCar/changeCarDeliverSite";

    //经销商运输车辆信息
    public static final String dealersTransportCarInfo = "https://api2.logistics.example/order/orderTransportCar/dealersTransportCarInfo";

    //物流运输车辆信息列表
    public static final String logisticListOrderTransportCarInfos = "https://api2.logistics.example/order/orderTransportCar/logisticListOrderTransportCarInfos";

    //站点运输信息
    public static final String transportSiteInfo = baseurl + "/order/site/transportSiteInfo";

    //站点发车车辆信息
    public static final String listSiteDeliverCarInfo = baseurl + "/statistics/orgSite/listSiteDeliverCarInfo";

    //站点发车商品信息
    public static final String listSiteDeliverProductInfo = baseurl + "/statistics/orgSite/listSiteDeliverProductInfo";

    //站点及车辆统计
    public static final String siteAndCarStatistics = baseurl + "/order/statistics/siteAndCarStatistics";

    //导出运输单
    public static final String export = "https://api2.logistics.example/order/excel/exportTransport";

    // 站点完成统计
    public static final String getOrgSiteCompleteStatistics = "https://api2.logistics.example/statistics/orgSite/getOrgSiteCompleteStatistics";

    //查询司机车辆信息
    public static final String listAllCars = baseurl + "/order/site/listAllCars";

    // 统计当前上手车辆
    public static final String carCountByOrgAndSite = "https://api2.logistics.example/order/orderTransportCar/carCountByOrgAndSite";

    // 列表订单详情
    public static final String listOrderByOrgAndSite = "https://api2.logistics.example/order/orderTransportCar/listOrderByOrgAndSite";

    // 发车订单统计
    public static final String listSendCarOrderStatistics = "https://api2.logistics.example/order/orderTransportCar/listSendCarOrderStatistics";

    // 发车订单列表
    public static final String listSendCarOrders = "https://api2.logistics.example/order/orderTransportCar/listSendCarOrders";

    // 订单车辆位置
    public static final String listCarLocationByOrderId = "https://api2.logistics.example/order/orderTransportCar/listCarLocationByOrderId";

    // 司机订单列表
    public static final String driver_order_list = "https://api2.logistics.example/driver/order/list";

    // 分享运输单
    public static final String shareTransportOrder = "https://api2.logistics.example/v2/transportShare/shareTransportOrder";

    // 获取分享运输单信息
    public static final String getShareTransportOrderInfo = "https://api2.logistics.example/v2/order/itemOrder/logistics/getShareTransportOrderInfo";

    // 添加分享记录
    public static final String record = "https://api2.logistics.example/v2/transportShareRecord/record";

    // 一键下单
    public static final String sendShareTransportOrder = "https://api2.logistics.example/v2/transportShare/sendShareTransportOrder";

    //修改二维码标题
    public static final String updateQrcodeTitle = "https://api2.logistics.example/cooperation/qrcode/updateQrcodeTitle";

    // 站点发车任务列表
    public static final String sendCarTaskList = "https://api2.logistics.example/order/site/listCarBySiteAndPf";

    // 补充订单信息
    public static final String supplementOrderInfo = "https://api2.logistics.example/v2/order/itemOrder/supplementOrderInfo";

    // 发车列表
    public static final String sendCarTaskListSelect = "https://api2.logistics.example/v2/order/itemOrder/sendCarTaskListSelect";

    // 变更发车信息
    public static final String updateDeliveryInfo = "https://api2.logistics.example/v2/logistics/sendCarOrder/updateDeliveryInfo";

    // 物流财务首页数据
    public static final String getLogisticsFinanceTotal = "https://api2.logistics.example/v2/logistics/finance/getLogisticsFinanceTotal";

    // 物流财务首页列表
    public static final String listFinancePage = "https://api2.logistics.example/v2/logistics/finance/listFinancePage";

    // 保存财务
    public static final String saveFinance = "https://api2.logistics.example/v2/logistics/finance/saveFinance";

    // 调账列表
    public static final String listAdjustFinancePage = "https://api2.logistics.example/v2/logistics/finance/listAdjustFinancePage";

    // 转账
    public static final String switchAccount = "https://api2.logistics.example/v2/logistics/finance/switchAccount";

    // 转账列表
    public static final String listSwitchFinancePage = "https://api2.logistics.example/v2/logistics/finance/listSwitchFinancePage";

    // 转账明细的条件选择的title
    public static final String listFinanceDetailPageCondition = "https://api2.logistics.example/v2/logistics/finance/listFinanceDetailPageCondition";

    // 代收代付的详情获取数据
    public static final String payAndReceiptFinanceDetail = "https://api2.logistics.example/v2/logistics/finance/payAndReceiptFinanceDetail";

    // 代收代付的已付款的明细
    public static final String listPaymentPage = "https://api2.logistics.example/v2/logistics/finance/listPaymentPage";

    // 代收代付的收款的明细
    public static final String listReceiptPage = "https://api2.logistics.example/v2/logistics/finance/listReceiptPage";

    // 财务明细列表
    public static final String listFinanceDetailPage = "https://api2.logistics.example/v2/logistics/finance/listFinanceDetailPage";

    // 按类型获取项目名称
    public static final String itemNameByType = "https://api2.logistics.example/v2/finance/itemNameByType";

    // 物流财务首页
    public static final String logisticsFinanceIndex = "https://api2.logistics.example/v2/logistics/finance/logisticsFinanceIndex";

    // 物流财务首页列表
    public static final String logisticsFinanceIndexList = "https://api2.logistics.example/v2/logistics/finance/logisticsFinanceIndexList";

    // 校验财务
    public static final String checkFinance = "https://api2.logistics.example/v2/logistics/finance/checkFinance";

    // 申请财务
    public static final String applyFinance = "https://api2.logistics.example/v2/logistics/finance/applyFinance";

    // 获取账户的交易详情
    public static final String accountDetails = "https://api2.logistics.example/v2/logistics/finance/accountDetails";

    //运输单站点信息
    public static final String listTransportOrderSiteInfos = "https://api2.logistics.example/order/orderTransportSite/listTransportOrderSiteInfos";

    // 上传二维码
    public static final String uploadQrCode = "https://api2.logistics.example/order/orderProductCar/uploadQrCode";
    // 分流车辆
    public static final String shuntCar = "https://api2.logistics.example/v2/logistics/sendCarOrder/shuntCar";


}
