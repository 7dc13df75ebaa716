/*
 * Groups small static helpers for screens: keyboard and window dimming, version and device
 * queries, opening documents, phone and plate checks, number and money formatting, progress
 * percentages, date ranges and relative time texts. Most status labels go through label(), which
 * picks an array entry by the code's offset from the first code. requestFinanceParties is the only
 * network call; on success it passes the parsed list to a callback, otherwise it shows a Tip.
 */
package com.android.ys.utils;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import com.android.ys.bean.FinanceListBean1;
import com.android.ys.bean.GhsBean2;
import com.android.ys.bean.SearchBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.Tip;
import com.android.ys.service.Urls;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.functions.Consumer;
import rxhttp.wrapper.param.RxHttp;

/**
 * Screen, device, date and status-text helpers, and the finance forms' partner list. Status texts: the code's own label for each value
 * the server sends; an unknown value gives "".
 */
public class MyUtils {
    /**
     * The date pattern shared by day() and the comparison in showDate.
     */
    private static final String DAY = "yyyy-MM-dd";

    private static String day(Calendar c) {
        return new SimpleDateFormat(DAY, Locale.CHINA).format(c.getTime());
    }

    /**
     * Maps code to labels[code - first], and anything outside the array to "". For example
     * label(3, 1, "收款", "付款", "调账") picks index 2, "调账", while code 0 gives index -1 and "".
     */
    private static String label(int code, int first, String... labels) {
        int i = code - first;
        return i >= 0 && i < labels.length ? labels[i] : "";
    }

    // ---- screen / keyboard ----

    public static void closeInoutDecorView(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's window token hides the keyboard whichever view in the window holds
        // focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void showKeyBoard(Context context, EditText editText) {
        // Focus comes first, since showSoftInput only acts on a view that has input focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Dims (0.5) or restores (1) the activity window behind a popup; context must be the Activity. */
    public static void setBackgroundAlpha(float alpha, Context context) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    // ---- device / app ----

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looks up the app's own package; the checked exception is rethrown unchecked so
            // callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static String getAppVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static boolean isNotificationEnabled(Activity activity) {
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    /** Opens a downloaded document (doc, xls, pdf ...) in a viewer app through the app's FileProvider. */
    public static Intent getWordFileIntent(String path, Context context) {
        File file = new File(path);
        // The authority must match a FileProvider declared in the manifest with a path covering
        // this file, otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()).toLowerCase(Locale.ROOT));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // NEW_TASK allows a non-Activity context, and the read grant lets the viewer open the
        // content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    // ---- checks ----

    public static boolean isTelPhoneNumber(String phone) {
        // Eleven digits: a 1, then 3 to 9, then nine more digits. matches() needs the whole string
        // to fit, so spaces or a country prefix fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** Mainland plate: province, letter, then 5 (6 for new-energy cars) letters/digits. */
    public static boolean isCarnumberNO(String plate) {
        return plate != null && plate.matches("[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]");
    }

    // ---- numbers ----

    public static String getDouble2(double d) {
        // Always two decimals with at least one integer digit, so 0.5 prints as "0.50". The
        // rounding is half-even, with the default locale's decimal separator.
        return new DecimalFormat("0.00").format(d);
    }

    public static String getLossTons(double tons) {
        return new DecimalFormat("0.00").format(tons);
    }

    /** Yuan as 万元 with two decimals. */
    public static String getMoney(String yuan) {
        try {
            // Dividing by 10000 always terminates, so no scale is needed before rounding half-up:
            // "12345" gives 1.2345, printed "1.23". Null, blank or non-numeric text throws, which
            // the catch turns into "0.00".
            return new BigDecimal(yuan.trim()).divide(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    /** Share of the order's cars that are done, 0..100. */
    public static int setProgress(UniversalBean.UniversalData data) {
        // Integer arithmetic truncates: 3 done of 8 gives 300 / 8 = 37. A zero or negative order
        // count gives 0 instead of dividing by zero, and more done than ordered is capped at 100.
        return data.getOrderCarNum() <= 0 ? 0 : Math.min(100, data.getCompleteCarNum() * 100 / data.getOrderCarNum());
    }

    public static int setProgress1(SearchBean.DataBean.ItemOrderListBean.ListBeanXXX data) {
        return data.getOrderCarNum() <= 0 ? 0 : Math.min(100, data.getCompleteCarNum() * 100 / data.getOrderCarNum());
    }

    // ---- dates ("yyyy-MM-dd") ----

    public static String getTodayDate() {
        return day(Calendar.getInstance());
    }

    /** Monday of this week. */
    public static String getWeekFirstDate() {
        Calendar c = Calendar.getInstance();
        int dow = c.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 to Saturday 7. Sunday steps back six days, and any other day
        // steps by MONDAY - dow, so Wednesday (4) goes back two.
        c.add(Calendar.DAY_OF_MONTH, dow == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dow);
        return day(c);
    }

    public static String getMonthFirstDate() {
        return getDate(0, 1);
    }

    /** First day of last month. */
    public static String getlastDate1() {
        return getDate(-1, 1);
    }

    /** Last day of last month. */
    public static String getlastDate2() {
        Calendar c = Calendar.getInstance();
        // Day 1 of this month minus one day lands on the last day of last month, whatever its
        // length: in March, 28 or 29 February.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.DAY_OF_MONTH, -1);
        return day(c);
    }

    /** First day of the month monthOffset months away: -2 starts a range of the last three months. */
    public static String getOtherDate(int monthOffset) {
        return getDate(monthOffset, 1);
    }

    /** The given day of the month monthOffset months away. */
    public static String getDate(int monthOffset, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, monthOffset);
        // The requested day is clamped to the target month's length: getDate(1, 31) in January
        // gives the 28th or 29th of February.
        c.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return day(c);
    }

    public static String getDateYearFirst() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_YEAR, 1);
        return day(c);
    }

    /** Re-writes a date text in the pattern, e.g. "2024-3-5" as "2024-03-05". */
    public static String getStringToStringFormat(String date, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            // Parsing is lenient, so "2024-3-5" parses and is formatted back with padding; text
            // that does not parse comes back unchanged.
            return f.format(f.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** How long ago: 刚刚, N分钟前, N小时前, else "MM-dd HH:mm". */
    public static String getTime(long millis) {
        long diff = System.currentTimeMillis() - millis;
        // Negative differences, such as a time slightly in the future, also give 刚刚.
        if (diff < 60000) return "刚刚";
        // Whole units come from integer division: 150000 ms ago is 2分钟前 and 5400000 ms ago is
        // 1小时前.
        if (diff < 3600000) return diff / 60000 + "分钟前";
        if (diff < 86400000) return diff / 3600000 + "小时前";
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** List section title: 今天, 昨天, else "yyyy年MM月dd日". */
    public static String showDate(long millis) {
        String d = new SimpleDateFormat(DAY, Locale.CHINA).format(new Date(millis));
        Calendar c = Calendar.getInstance();
        // Compares day texts rather than millis, so any time of today or yesterday matches
        // regardless of the hour.
        if (d.equals(day(c))) return "今天";
        c.add(Calendar.DAY_OF_MONTH, -1);
        if (d.equals(day(c))) return "昨天";
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(millis));
    }

    // ---- status texts ----

    /** Order status: new codes 10/20/30/40 and the older 0..5, -1. */
    public static String getOrderStatus(int status) {
        switch (status) {
            case 10: return "待接单";
            case 20: return "进行中";
            case 30: return "已完成";
            case 40: return "已取消";
            case -1: return "未来订单";
            // Any code not matched above is looked up by label() from 0: 3 gives 发运中, while 6 or
            // -2 give "".
            default: return label(status, 0, "待发布", "待确认", "待发运", "发运中", "已完成", "已取消");
        }
    }

    /** Finance record review status. */
    public static String getOrderStatus(String status) {
        switch (status) {
            case "1": return "待审核";
            case "2": return "已通过";
            case "3": return "已驳回";
            default: return "";
        }
    }

    /** Transport (waybill) status. */
    public static String getTransStatus(int status) {
        // 99 is handled before the table, which only covers 0 to 8.
        if (status == 99) return "异常";
        return label(status, 0, "待派车", "待接单", "已接单", "装货中", "已装货", "运输中", "已卸货", "已完成", "已取消");
    }

    public static String getTransStatus(int status, int completeType) {
        // Only completed waybills (7) with completeType 2 get the separate label; everything else
        // falls through to the plain table.
        return status == 7 && completeType == 2 ? "异常完成" : getTransStatus(status);
    }

    public static String getCarStatus1(int status) {
        return label(status, 0, "空闲", "已派单", "已接单", "运输中");
    }

    public static String getDriverStatus(int status) {
        return label(status, 0, "空闲", "已派单", "已接单", "运输中");
    }

    public static String getOrderCooStatus(int status) {
        return status == 1 ? "已派单" : "未派单";
    }

    /** Certification of the account's organisation. */
    public static String getAuthStatus(int status) {
        // Index 5 is 待授权, the state DialogUtils.getDialogSq handles.
        return label(status, 0, "未认证", "认证审核中", "认证未通过", "认证已过期", "已认证", "待授权");
    }

    /** Certification of a driver. */
    public static String getAuthStatus1(int status) {
        return label(status, 0, "未认证", "审核中", "退回修改", "认证失败", "已认证");
    }

    public static String getSubjectType(int type) {
        // Starts at 1: 1 is 个人, 2 is 企业, and 0 gives "".
        return label(type, 1, "个人", "企业");
    }

    public static String getPersonStatus(int userType) {
        return label(userType, 1, "平台", "供货商", "物流公司", "厂家", "司机", "客户");
    }

    public static String getCustomType(int cooOrgType) {
        // Types 4 and 5 share the same label.
        return label(cooOrgType, 1, "供应商", "客户", "二级供应商", "物流服务商", "物流服务商");
    }

    public static String getCwType(int type) {
        return label(type, 1, "收款", "付款", "调账");
    }

    public static String getCancelStatus(int status) {
        return label(status, 1, "待处理", "已同意", "已拒绝");
    }

    /** Project (site) status, as in the order_pro_status menu. */
    public static String getOrderProStatus(int status) {
        return label(status, 1, "进行中", "已暂停", "已完成");
    }

    /** Freight price bargaining status. */
    public static String getYJStatus(int status) {
        return label(status, 1, "待确认", "已同意", "已拒绝");
    }

    public static String getCat(String catName) {
        // Wraps the name in parentheses; null or empty gives "".
        return TextUtils.isEmpty(catName) ? "" : "(" + catName + ")";
    }

    /**
     * Loads the partners of a finance userType that hold accounts ("2" the customers, listBalance
     * type 1; "3" the transport companies, type 2) as id and name, for the finance forms' pickers.
     */
    public static void requestFinanceParties(LifecycleOwner owner, String userType, Consumer<List<GhsBean2.DataBean>> parties) {
        // userType "2" asks for listBalance type 1, and any other value for type 2. Only the first
        // page of up to 1000 entries is requested, with an empty name filter. RxLife.asOnMain
        // delivers the result on the main thread and ties the request to owner's lifecycle.
        RxHttp.get(Urls.listBalance)
                .add("page", "1")
                .add("limit", "1000")
                .add("type", "2".equals(userType) ? "1" : "2")
                .add("name", "")
                .asString()
                .as(RxLife.asOnMain(owner))
                .subscribe(s -> {
                    // A body Gson cannot read gives null and a generic toast, and a non-zero code
                    // shows the server's own message. Only code 0 reaches the callback.
                    FinanceListBean1 bean = JSONUtil.fromJson(s, FinanceListBean1.class);
                    if (bean == null) {
                        Tip.show("数据异常");
                        return;
                    }
                    if (bean.getCode() != 0) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                    parties.accept(bean.getParties());
                }, e -> {
                    // Network failures are logged and shown as a generic toast; the callback is
                    // not called.
                    Log.e("TAG", e.toString());
                    Tip.show("网络异常");
                });
    }
}
