/*
 * Builds and shows the app's PopupWindows: a map-app chooser, a share sheet with an optional
 * price, a single-choice vehicle order list, a date-range filter, a photo-source chooser, and
 * several list or grid pickers. It also has Glide image helpers and a Uri-to-JPEG cache file
 * helper. Every builder stores its popup in the one static mPopupWindowDialog, and button handlers
 * read that field when they fire. Most builders dim the host window to alpha 0.5 when the popup
 * shows, and a dismiss listener sets it back to 1. The context must be an Activity wherever the
 * code casts it. Choices reach callers through the listeners they pass in or through EventBus
 * FlagBean posts.
 */
package com.android.ys.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.ys.R;
import com.android.ys.adapter.AddCarOrderAdapter;
import com.android.ys.adapter.ListViewAdapter;
import com.android.ys.adapter.PwLvAdapter;
import com.android.ys.adapter.RvAdapter;
import com.android.ys.base.UniversalAdapter;
import com.android.ys.base.UniversalViewHolder;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.GhsBean2;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.AmountViewPrice;
import com.android.ys.ui.weight.GrideViewHeight;
import com.android.ys.ui.weight.ListViewHeight;
import com.android.ys.ui.weight.MyDialog7;
import com.android.ys.ui.weight.MyPw;
import com.android.ys.ui.weight.RecyclerViewItemDecoration;
import com.bumptech.glide.Glide;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PwUtils {
    /**
     * Every builder assigns its new popup here, and the click handlers read this field at click
     * time. A handler therefore dismisses whichever popup was built last, which is not always the
     * one holding the button.
     */
    private static PopupWindow mPopupWindowDialog;
    /**
     * Grid adapter for the share targets. Each initBottomShare call replaces it.
     */
    private static UniversalAdapter<UniversalBean.UniversalData> adapter;
    /**
     * Per-ton price picked in the share popup. A value of 0 means no price, and setTextContent
     * adds the price suffix only when this is above 0. The value is also sent with the share_id
     * event.
     */
    private static int price;
    /**
     * Index of the row last tapped in initBottomCbLvPw. It is public and lives as long as the
     * class. The temp parameter of the second initPw1 hides it without changing it.
     */
    public static int temp;
    /**
     * Holds the date-range dialog last opened from the initLeadPw custom-range row.
     */
    private static MyDialog7 myDialog7;
    /**
     * Adapter of the vehicle order list. Row taps call its setData so the single checked row is
     * redrawn.
     */
    private static AddCarOrderAdapter orderAdapter;

    /**
     * Glide loads the file asynchronously into imageView and shows R.mipmap.bg_img if loading
     * fails.
     */
    public static void showImg(Context context, File file, ImageView imageView) {
        Glide.with(context)
                .load(file)
                .error(R.mipmap.bg_img)
                .into(imageView);
    }

    /**
     * Same load, but from a path or URL string and with an error drawable chosen by the caller.
     */
    public static void showImg(Context context, String path, ImageView imageView, int errorId) {
        Glide.with(context)
                .load(path)
                .error(errorId)
                .into(imageView);
    }

    public static void showImg(Context context, File file, ImageView imageView, int errorId) {
        Glide.with(context)
                .load(file)
                .error(errorId)
                .into(imageView);
    }

    /**
     * The start point (lat1, lng1, name1) is passed through as doubles, while the destination
     * comes as strings. Double.valueOf parses those strings only when a map row is tapped, so a
     * non-numeric string throws at tap time, not here. If lat or lng is empty, no popup is shown.
     */
    public static void initSelectMap(final Context mContext, View parent, final double lat1, final double lng1, final String name1, final String lat, final String lng, final String name) {
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng))
            return;

        // The layout is inflated with no parent, so its root layout params are dropped. The
        // PopupWindow constructor sets the real size: full width and content height.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_selected_map, null);
        LinearLayout ll_selected_carmera = (LinearLayout) contentView.findViewById(R.id.ll_selected_carmera); //高德地图
        LinearLayout ll_selected_photo = (LinearLayout) contentView.findViewById(R.id.ll_selected_photo);//百度地图
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);    //取消按钮

        // 参数1：contentView 弹出窗口的视图 。参数2：width 宽 ，参数3：height 高
        mPopupWindowDialog = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindowDialog.setFocusable(true); // 1.设置弹出窗口可获焦
        // A BitmapDrawable with a null bitmap is a transparent background. PopupWindow needs some
        // background on older platform versions before outside taps and the back key close it. The
        // builders below repeat this step for the same reason.
        mPopupWindowDialog.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null)); //2.设置弹出窗可获背景 . 这里设置透明
        mPopupWindowDialog.setOutsideTouchable(true); // 3.设置弹出窗外部可触摸
        // This listener runs however the popup closes (outside tap, back key or a button), so the
        // window brightness always comes back to 1.
        mPopupWindowDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() { // 消失时调用此方法

                setBackgroundAlpha(mContext, 1f);    //改变界面背景透明度
            }
        });
        // The field was assigned just above on the same thread, so this check always passes and
        // the popup is always shown.
        if (mPopupWindowDialog != null) {
            mPopupWindowDialog.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 弹出popupwindow对话框
            // The dimming is applied after showAtLocation, and the dismiss listener above undoes
            // it.
            setBackgroundAlpha(mContext, 0.5f);    //改变界面背景透明度
        }


        ll_selected_carmera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation starts and the chooser closes only when MapUtils reports the app
                // installed. Otherwise a Tip message appears and the chooser stays open so another
                // app can be picked.
                if (MapUtils.isGdMapInstalled()) {                    //判断是否安装高德地图
                    MapUtils.openGaoDeNavi(mContext, lat1, lng1, name1, Double.valueOf(lat), Double.valueOf(lng), name);
                    if (mPopupWindowDialog != null && mPopupWindowDialog.isShowing()) {
                        mPopupWindowDialog.dismiss();  //关闭选择方式
                        // The dismiss listener also sets alpha 1, so the window ends at full
                        // brightness either way.
                        setBackgroundAlpha(mContext, 1f);    //改变界面背景透明度
                    }
                } else {
                    Tip.show("暂无发现该应用");
                }
            }
        });
        ll_selected_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapUtils.isBaiduMapInstalled()) {                    //判断是否安装百度地图
                    MapUtils.openBaiDuNavi(mContext, lat1, lng1, name1, Double.valueOf(lat), Double.valueOf(lng), name);
                    if (mPopupWindowDialog != null && mPopupWindowDialog.isShowing()) {
                        mPopupWindowDialog.dismiss();  //关闭选择方式
                        setBackgroundAlpha(mContext, 1f);    //改变界面背景透明度
                    }
                } else {
                    Tip.show("暂无发现该应用");
                }
            }
        });

        //取消按钮
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindowDialog != null && mPopupWindowDialog.isShowing()) {
                    mPopupWindowDialog.dismiss();  //关闭选择方式
                    setBackgroundAlpha(mContext, 1f);    //改变界面背景透明度
                }
            }
        });
    }

    /**
     * The data must have at least one orderTransportSites entry, and that entry at least one
     * productInfos entry, because setTextContent reads index 0 of each. The returned popup is also
     * stored in the static field. A tap on the first grid cell is the only action that sends
     * anything.
     */
    public static PopupWindow initBottomShare(final Context context, ViewGroup parent, final List<UniversalBean.UniversalData> list, final UniversalBean.UniversalData data) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pw_selected_share, null);
        GrideViewHeight gv_share = (GrideViewHeight) contentView.findViewById(R.id.gv_share);
        final TextView tv_share = (TextView) contentView.findViewById(R.id.tv_share);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);   //取消按钮
        ImageView iv1 = (ImageView) contentView.findViewById(R.id.iv1);  //图片
        LinearLayout ll_wsd = (LinearLayout) contentView.findViewById(R.id.ll_wsd);
        LinearLayout ll_2 = (LinearLayout) contentView.findViewById(R.id.ll_2);
        AmountViewPrice av_1 = (AmountViewPrice) contentView.findViewById(R.id.av_1);

        if (tv_share != null) {
            setTextContent(tv_share, data, price);
            Glide.with(context).load(data.shareImgUrl).into(iv1);
        }
        final CheckBox cb_2 = (CheckBox) contentView.findViewById(R.id.cb_2);
        final CheckBox cb_1 = (CheckBox) contentView.findViewById(R.id.cb_1);

        // Opens with the no-price option (cb_1) selected and price reset to 0, so an earlier
        // popup's price cannot leak into the text or the event.
        cb_1.setChecked(true);
        cb_2.setChecked(false);
        price = 0;
        setTextContent(tv_share, data, price);
        // The no-price row toggles cb_1. Tapping it while checked only unchecks it and leaves
        // price as it was. Tapping it while unchecked selects it, unchecks cb_2 and clears price.
        // Example: price 120 with cb_2 checked, then a tap here gives cb_1 checked, price 0 and
        // text with no price suffix.
        ll_wsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_1.isChecked()) {
                    cb_1.setChecked(false);
                } else {
                    cb_1.setChecked(true);
                    cb_2.setChecked(false);
                    price = 0;
                    setTextContent(tv_share, data, price);
                }
            }
        });

        // The priced row, when unchecked, takes the current amount from av_1, rewrites the text,
        // and then swaps the checks. When it is already checked, it only unchecks cb_2 and keeps
        // the price, so a later share still carries that amount.
        ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_2.isChecked()) {
                    cb_2.setChecked(false);
                } else {
                    price = av_1.getData();
                    setTextContent(tv_share, data, price);
                    cb_2.setChecked(true);
                    cb_1.setChecked(false);
                }
            }
        });

        // Any change in the amount view selects the priced option by itself. Example: amount 150
        // sets price to 150, and the text then ends with 150 and the per-ton unit.
        av_1.setOnAmountChangeListener(new AmountViewPrice.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                price = amount;
                setTextContent(tv_share, data, price);
                cb_1.setChecked(false);
                cb_2.setChecked(true);
            }
        });

        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores brightness before dismissing. Dismissing also fires the dismiss
                // listener, which sets the same value again.
                MyUtils.setBackgroundAlpha(1.0f, context);    //改变界面背景透明度
                mPopupWindowDialog.dismiss();
            }
        });


        //点击事件
        adapter = new UniversalAdapter<UniversalBean.UniversalData>(context, list, R.layout.item_share) {
            @Override
            public void convertView(UniversalViewHolder holder, UniversalBean.UniversalData item, int position) {
                holder.setImg(R.id.iv_logo, item.img);
                holder.set(R.id.tv_name, item.name, position, "");
            }
        };
        gv_share.setAdapter(adapter);
        adapter.setOnItemClickListener(new UniversalAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Only position 0 reacts. It posts a share_id FlagBean with the current price and
                // the summary text as shown, and the popup stays open.
                if (position == 0) {
                    EventBus.getDefault().post(new FlagBean("share_id", price, tv_share.getText().toString()));
                }
            }
        });

        // 参数1：contentView 弹出窗口的视图 。参数2：width 宽 ，参数3：height 高
        mPopupWindowDialog = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindowDialog.setFocusable(true); // 1.设置弹出窗口可获焦
        mPopupWindowDialog.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null)); //2.设置弹出窗可获背景 . 这里设置透明
        mPopupWindowDialog.setOutsideTouchable(true); // 3.设置弹出窗外部可触摸
        mPopupWindowDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() { // 消失时调用此方法
                MyUtils.setBackgroundAlpha(1.0f, context);    //改变界面背景透明度
            }
        });
        if (mPopupWindowDialog != null) {
            mPopupWindowDialog.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 弹出popupwindow对话框
            MyUtils.setBackgroundAlpha(0.5f, context);    //改变界面背景透明度
        }

        return mPopupWindowDialog;
    }


    /**
     * Builds one summary line: site name, then brand, second category and model joined by dots,
     * then car count and approximate weight. A per-ton price is appended only when price is above
     * 0, so price 0 gives no suffix and price 80 ends with 80. An empty site or product list
     * throws IndexOutOfBoundsException.
     */
    private static void setTextContent(TextView textView, UniversalBean.UniversalData data, int price) {
        UniversalBean.UniversalData site = data.orderTransportSites.get(0), product = site.productInfos.get(0);
        textView.setText(site.siteName + " " + product.brandName + " · " + product.catName2 + " · " + product.modelName + " "
                + product.totalCar + "车/约" + product.totalWeight + "吨"
                + (price > 0 ? "，" + price + "元/吨" : ""));
    }

    /**
     * Single-choice list of order items. A row tap checks one item, and the confirm button closes
     * the popup and posts that item under add_car. The isCheck flags are written straight onto the
     * caller's list objects.
     */
    public static PopupWindow initBottomCbLvPw(final Context context, ViewGroup parent, final List<UniversalBean.UniversalData> list) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pw_selected_lv_chj, null);
        Button btn_tj = (Button) contentView.findViewById(R.id.btn_tj);
        ListViewHeight lv_list = (ListViewHeight) contentView.findViewById(R.id.lv_list);

        orderAdapter = new AddCarOrderAdapter(context, list);
        lv_list.setAdapter(orderAdapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every flag is cleared before the tapped one is set, so exactly one item is
                // checked after any tap.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isCheck = false;
                }

                // temp is a shared static that keeps its value between popups and starts at 0. The
                // confirm button posts list.get(temp) only when that item is checked, so confirming
                // without tapping a row does nothing.
                temp = position;
                list.get(position).isCheck = true;

                // The confirm button label shows the chosen item's catName2, so the user sees
                // which item will be sent.
                btn_tj.setText("确定(" + list.get(position).catName2 + ")");
                // The adapter gets the same list back so the check marks are redrawn.
                orderAdapter.setData(list);
            }
        });
        btn_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size check stops a temp left over from a longer list in an earlier popup
                // from reading past this list's end.
                if (temp >= list.size() || !list.get(temp).isCheck) return;
                if (mPopupWindowDialog != null && mPopupWindowDialog.isShowing()) {
                    mPopupWindowDialog.dismiss();
                }
                // The posted FlagBean carries the list element itself, which still has isCheck set
                // to true.
                EventBus.getDefault().post(new FlagBean("add_car", list.get(temp)));
            }
        });
        // 参数1：contentView 弹出窗口的视图 。参数2：width 宽 ，参数3：height 高
        mPopupWindowDialog = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindowDialog.setFocusable(true); // 1.设置弹出窗口可获焦
        mPopupWindowDialog.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null)); //2.设置弹出窗可获背景 . 这里设置透明
        mPopupWindowDialog.setOutsideTouchable(true); // 3.设置弹出窗外部可触摸
        mPopupWindowDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() { // 消失时调用此方法
                MyUtils.setBackgroundAlpha(1.0f, context);    //改变界面背景透明度
            }
        });
        if (mPopupWindowDialog != null) {
            mPopupWindowDialog.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 弹出popupwindow对话框
            MyUtils.setBackgroundAlpha(0.5f, context);    //改变界面背景透明度
        }

        return mPopupWindowDialog;
    }

    /**
     * Date-range filter. The confirm button posts a FlagBean tagged with flag, carrying start and
     * end times from DateUtils.getDateToLong and a "0" or "1" chosen by cb_dj.
     */
    public static PopupWindow initLeadPw(final Context context, ViewGroup parent, final String flag) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pw_selected_lead, null);
        Button btn_tj = (Button) contentView.findViewById(R.id.btn_tj);
        LinearLayout ll_all_time = (LinearLayout) contentView.findViewById(R.id.ll_all_time);
        RelativeLayout rl_2 = (RelativeLayout) contentView.findViewById(R.id.rl_2);

        CheckBox cb_2 = (CheckBox) contentView.findViewById(R.id.cb_2);
        final CheckBox cb_1 = (CheckBox) contentView.findViewById(R.id.cb_1);
        CheckBox cb_dj = (CheckBox) contentView.findViewById(R.id.cb_dj);
        final TextView tv_end_time = (TextView) contentView.findViewById(R.id.tv_end_time);
        final TextView tv_start_time = (TextView) contentView.findViewById(R.id.tv_start_time);

        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);   //取消按钮

        // Starts with the default-range option checked and cb_dj unchecked.
        cb_1.setChecked(true);
        cb_2.setChecked(false);
        cb_dj.setChecked(false);

        // Unchecking either range option clears both date fields. Each option fills them again
        // when it is selected: cb_1 with the default dates, cb_2 through the dialog.
        cb_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == false) {
                    tv_start_time.setText("");
                    tv_end_time.setText("");
                }
            }
        });

        cb_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == false) {
                    tv_start_time.setText("");
                    tv_end_time.setText("");
                }
            }
        });

        // Both fields start with the value DateUtils.getTime gives for -1 in yyyy-MM-dd form, so
        // start and end show the same day.
        tv_end_time.setText(DateUtils.getTime(-1, "yyyy-MM-dd"));
        tv_start_time.setText(DateUtils.getTime(-1, "yyyy-MM-dd"));

        // Works like the share popup's no-price row. Selecting restores the default dates.
        // Unchecking clears the fields through the cb_1 listener.
        ll_all_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_1.isChecked()) {
                    cb_1.setChecked(false);
                } else {
                    cb_1.setChecked(true);
                    cb_2.setChecked(false);
                    tv_end_time.setText(DateUtils.getTime(-1, "yyyy-MM-dd"));
                    tv_start_time.setText(DateUtils.getTime(-1, "yyyy-MM-dd"));
                }
            }
        });

        // Selecting the custom row unchecks cb_1, whose listener clears both fields, and then
        // opens MyDialog7. If the dialog closes without calling back, the fields stay empty.
        rl_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_2.isChecked()) {
                    cb_2.setChecked(false);
                } else {
                    cb_2.setChecked(true);
                    cb_1.setChecked(false);

                    myDialog7 = new MyDialog7(context);
                    myDialog7.show();
                    myDialog7.setOnCenterItemClickListener(new MyDialog7.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(String start, String end, String startDot, String endDot) {
                            // startDot and endDot from the dialog are not used. Only the start
                            // and end strings fill the fields.
                            Log.e("TAG", start + "--" + end);
                            tv_end_time.setText(end);
                            tv_start_time.setText(start);
                        }
                    });
                }
            }
        });

        // The popup closes first, then the event is posted. The start text is parsed as
        // yyyy-MM-dd. The end text gets " 23:59:59" appended and is parsed with a seconds pattern,
        // so the range covers the whole end day. If both options are unchecked, the fields are
        // empty and those strings still go to DateUtils.getDateToLong.
        btn_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindowDialog != null && mPopupWindowDialog.isShowing()) {
                    mPopupWindowDialog.dismiss();
                }

                // cb_dj has no listener here, so its state changes only when the user taps it.
                // Checked sends "0"; unchecked sends "1".
                if (cb_dj.isChecked()) {
                    EventBus.getDefault().post(new FlagBean(flag,
                            DateUtils.getDateToLong(tv_start_time.getText().toString().trim(), "yyyy-MM-dd"),
                            DateUtils.getDateToLong(tv_end_time.getText().toString().trim() + " 23:59:59", "yyyy-MM-dd HH:mm:ss"), "0"));
                } else {
                    EventBus.getDefault().post(new FlagBean(flag,
                            DateUtils.getDateToLong(tv_start_time.getText().toString().trim(), "yyyy-MM-dd"),
                            DateUtils.getDateToLong(tv_end_time.getText().toString().trim() + " 23:59:59", "yyyy-MM-dd HH:mm:ss"), "1"));

                }
            }
        });

        //取消按钮
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindowDialog != null && mPopupWindowDialog.isShowing()) {
                    mPopupWindowDialog.dismiss();
                }
            }
        });

        // 参数1：contentView 弹出窗口的视图 。参数2：width 宽 ，参数3：height 高
        mPopupWindowDialog = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindowDialog.setFocusable(true); // 1.设置弹出窗口可获焦
        mPopupWindowDialog.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null)); //2.设置弹出窗可获背景 . 这里设置透明
        mPopupWindowDialog.setOutsideTouchable(true); // 3.设置弹出窗外部可触摸
        mPopupWindowDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() { // 消失时调用此方法
                MyUtils.setBackgroundAlpha(1.0f, context);    //改变界面背景透明度
            }
        });
        if (mPopupWindowDialog != null) {
            mPopupWindowDialog.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 弹出popupwindow对话框
            MyUtils.setBackgroundAlpha(0.5f, context);    //改变界面背景透明度
        }
        return mPopupWindowDialog;
    }

    /**
     * 根据uri转成file
     */
    public static File getFile(Uri uri, Context context) {
        if (uri == null) {
            Toast.makeText(context, "选择图片文件出错", Toast.LENGTH_LONG).show();
            return null;
        }

        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MMddhhmmss");
        // A name repeats whenever the formatted month, day, hour, minute and second repeat. An
        // existing file with that name is deleted and rewritten below.
        String fileName = simpleDateFormat1.format(new Date()) + ".jpg";

        File file = new File(context.getCacheDir(), fileName);

        Bitmap bitmap;
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                // The input stream is closed in finally, so it is released even if decoding
                // throws.
                closeQuietly(in);
            }
            if (bitmap == null) {
                Toast.makeText(context, "选择图片文件出错", Toast.LENGTH_LONG).show();
                return null;
            }
            if (file.exists()) {
                file.delete();
            }
            try {
                file.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                // The boolean result of compress is not checked. If the output stream cannot be
                // opened, the empty file made by createNewFile is what gets returned.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                closeQuietly(out);
            }
            // The bitmap is needed only to write the file, so its pixel memory is freed right
            // away.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

        } catch (FileNotFoundException e) {
            Log.e("TAG", "bitmap-" + e.toString());
        }

        return file;
    }

    /**
     * Closes c if it is not null and only prints an IOException. A failed close therefore cannot
     * throw out of the finally blocks in getFile.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 选择头像方式弹框
     */
    public static PopupWindow initSelectPhoto(final Context context, View parent, View.OnClickListener cameralistner, View.OnClickListener photoListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_selected_head_photo, null);
        LinearLayout ll_selected_carmera = (LinearLayout) contentView.findViewById(R.id.ll_selected_carmera); //拍照
        LinearLayout ll_selected_photo = (LinearLayout) contentView.findViewById(R.id.ll_selected_photo);//相册
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);    //取消按钮

        // 参数1：contentView 弹出窗口的视图 。参数2：width 宽 ，参数3：height 高
        mPopupWindowDialog = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindowDialog.setFocusable(true); // 1.设置弹出窗口可获焦
        mPopupWindowDialog.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null)); //2.设置弹出窗可获背景 . 这里设置透明
        mPopupWindowDialog.setOutsideTouchable(true); // 3.设置弹出窗外部可触摸
        mPopupWindowDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() { // 消失时调用此方法
                MyUtils.setBackgroundAlpha(1.0f, context);    //改变界面背景透明度
            }
        });
        if (mPopupWindowDialog != null) {
            mPopupWindowDialog.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 弹出popupwindow对话框
            MyUtils.setBackgroundAlpha(0.5f, context);    //改变界面背景透明度
        }

        ll_selected_carmera.setOnClickListener(cameralistner);
        ll_selected_photo.setOnClickListener(photoListener);


        //取消按钮
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindowDialog != null && mPopupWindowDialog.isShowing()) {
                    mPopupWindowDialog.dismiss();  //关闭照相方式选择
                    MyUtils.setBackgroundAlpha(1.0f, context);    //改变界面背景透明度
                }
            }
        });
        return mPopupWindowDialog;
    }

    /**
     * 初始化下拉框
     *
     * @param context           上下文
     * @param list_name         显示名称
     * @param view              参照view
     * @param width             宽度
     * @param itemClickListener 点击事件
     */
    public static PopupWindow initLvPw1(final Context context, String[] list_name, View view, int width, int bg, final boolean isShow, AdapterView.OnItemClickListener itemClickListener) {
        Log.e("TAG", "" + view.getWidth());
        if (bg == 0) {
            bg = R.drawable.bg_white;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_selected_lv, null);
        ListView lv_list = (ListView) contentView.findViewById(R.id.lv_list);
        LinearLayout ll_parent = (LinearLayout) contentView.findViewById(R.id.ll_parent);
        ll_parent.setBackgroundResource(bg);
        // 参数1：contentView 弹出窗口的视图 。参数2：width 宽 ，参数3：height 高
        mPopupWindowDialog = MyPw.Builder.build((Activity) context, contentView)
                .setAlpha(1F)
                .setOutsideTouchDismiss(true)
                .setSize(width, WindowManager.LayoutParams.WRAP_CONTENT)
                .createPopupWindow();
        View view1 = mPopupWindowDialog.getContentView();
        view1.measure(MyPw.makeDropDownMeasureSpec(mPopupWindowDialog.getWidth()),
                MyPw.makeDropDownMeasureSpec(mPopupWindowDialog.getHeight()));
        lv_list.setAdapter(new PwLvAdapter(context, list_name));

        mPopupWindowDialog.setFocusable(true); // 1.设置弹出窗口可获焦
        // Unlike the bottom popups, the window background here is the same drawable as the list
        // container, not a transparent one.
        mPopupWindowDialog.setBackgroundDrawable(context.getResources().getDrawable(bg)); //2.设置弹出窗背景
        mPopupWindowDialog.setOutsideTouchable(true); // 3.设置弹出窗外部可触摸
        mPopupWindowDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() { // 消失时调用此方法
                if (isShow)
                    MyUtils.setBackgroundAlpha(1.0f, context);    //改变界面背景透明度
            }
        });
        if (mPopupWindowDialog != null) {
            mPopupWindowDialog.showAsDropDown(view, 0, 0, Gravity.BOTTOM);// 下拉
            if (isShow)
                MyUtils.setBackgroundAlpha(0.5f, context);    //改变界面背景透明度
        }

        // Row taps go only to the caller's listener; this code does not close the popup on a tap.
        lv_list.setOnItemClickListener(itemClickListener);
        return mPopupWindowDialog;
    }

    //PopupWindow
    public static PopupWindow initPw2(final Context context, View view, String[] text, AdapterView.OnItemClickListener clickListener, final boolean isShow) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_selected_lv, null);
        ListView lv_list = (ListView) contentView.findViewById(R.id.lv_list);
        lv_list.setAdapter(new PwLvAdapter(context, text));

        // 参数1：contentView 弹出窗口的视图 。参数2：width 宽 ，参数3：height 高
        mPopupWindowDialog = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindowDialog.setFocusable(true); // 1.设置弹出窗口可获焦
        mPopupWindowDialog.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null)); //2.设置弹出窗可获背景 . 这里设置透明
        mPopupWindowDialog.setOutsideTouchable(true); // 3.设置弹出窗外部可触摸
        mPopupWindowDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() { // 消失时调用此方法
                if (isShow)
                    MyUtils.setBackgroundAlpha(1.0f, context);    //改变界面背景透明度
            }
        });
        if (mPopupWindowDialog != null) {
            mPopupWindowDialog.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 弹出popupwindow对话框
            if (isShow)
                MyUtils.setBackgroundAlpha(0.5f, context);    //改变界面背景透明度
        }

        lv_list.setOnItemClickListener(clickListener);
        return mPopupWindowDialog;
    }

    //PopupWindow
    public static PopupWindow initPw(final Context context, View view, String[] text, AdapterView.OnItemClickListener clickListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_selected_lv, null);
        ListView lv_list = (ListView) contentView.findViewById(R.id.lv_list);
        lv_list.setAdapter(new PwLvAdapter(context, text));

        // 参数1：contentView 弹出窗口的视图 。参数2：width 宽 ，参数3：height 高
        mPopupWindowDialog = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindowDialog.setFocusable(true); // 1.设置弹出窗口可获焦
        mPopupWindowDialog.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null)); //2.设置弹出窗可获背景 . 这里设置透明
        mPopupWindowDialog.setOutsideTouchable(true); // 3.设置弹出窗外部可触摸
        mPopupWindowDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() { // 消失时调用此方法
                MyUtils.setBackgroundAlpha(1.0f, context);    //改变界面背景透明度
            }
        });
        if (mPopupWindowDialog != null) {
            mPopupWindowDialog.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 弹出popupwindow对话框
            MyUtils.setBackgroundAlpha(0.5f, context);    //改变界面背景透明度
        }

        lv_list.setOnItemClickListener(clickListener);
        return mPopupWindowDialog;
    }

    /**
     * Bottom list of the finance pickers: each row shows its name, else its itemName, else its
     * varName. A tap closes the list, then goes to clickListener.
     */
    public static PopupWindow initPw(final Context context, View view, List<GhsBean2.DataBean> list, final AdapterView.OnItemClickListener clickListener) {
        // The labels are built in list order, so the position reported in a click equals the list
        // index. Example: an item with an empty name and itemName "A" shows "A". An item with both
        // empty shows its varName as it is.
        String[] text = new String[list.size()];
        for (int i = 0; i < text.length; i++) {
            GhsBean2.DataBean item = list.get(i);
            text[i] = !TextUtils.isEmpty(item.getName()) ? item.getName() : !TextUtils.isEmpty(item.getItemName()) ? item.getItemName() : item.getVarName();
        }
        // The wrapper dismisses through the static field, which the inner initPw has assigned
        // before any row can be tapped. The popup is closed before the caller's listener runs. An
        // empty list gives an empty popup.
        return initPw(context, view, text, (parent, v, position, id) -> {
            mPopupWindowDialog.dismiss();
            clickListener.onItemClick(parent, v, position, id);
        });
    }

    //PopupWindow
    public static PopupWindow initPw1(final Context context, View view, List<UniversalBean.UniversalData> list, AdapterView.OnItemClickListener clickListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_selected_lv, null);
        ListView lv_list = (ListView) contentView.findViewById(R.id.lv_list);
        lv_list.setAdapter(new PwLvAdapter(context, list));

        // 参数1：contentView 弹出窗口的视图 。参数2：width 宽 ，参数3：height 高
        mPopupWindowDialog = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindowDialog.setFocusable(true); // 1.设置弹出窗口可获焦
        mPopupWindowDialog.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null)); //2.设置弹出窗可获背景 . 这里设置透明
        mPopupWindowDialog.setOutsideTouchable(true); // 3.设置弹出窗外部可触摸
        mPopupWindowDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() { // 消失时调用此方法
                MyUtils.setBackgroundAlpha(1.0f, context);    //改变界面背景透明度
            }
        });
        if (mPopupWindowDialog != null) {
            mPopupWindowDialog.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 弹出popupwindow对话框
            MyUtils.setBackgroundAlpha(0.5f, context);    //改变界面背景透明度
        }

        lv_list.setOnItemClickListener(clickListener);
        return mPopupWindowDialog;
    }

    //PopupWindow
    public static PopupWindow initPw1(final Context context, View view, List<UniversalBean1.UniversalData> list, AdapterView.OnItemClickListener clickListener, int temp) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_selected_lv, null);
        ListView lv_list = (ListView) contentView.findViewById(R.id.lv_list);
        lv_list.setAdapter(new PwLvAdapter(context, list, temp));

        // 参数1：contentView 弹出窗口的视图 。参数2：width 宽 ，参数3：height 高
        mPopupWindowDialog = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindowDialog.setFocusable(true); // 1.设置弹出窗口可获焦
        mPopupWindowDialog.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null)); //2.设置弹出窗可获背景 . 这里设置透明
        mPopupWindowDialog.setOutsideTouchable(true); // 3.设置弹出窗外部可触摸
        mPopupWindowDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() { // 消失时调用此方法
                MyUtils.setBackgroundAlpha(1.0f, context);    //改变界面背景透明度
            }
        });
        if (mPopupWindowDialog != null) {
            mPopupWindowDialog.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 弹出popupwindow对话框
            MyUtils.setBackgroundAlpha(0.5f, context);    //改变界面背景透明度
        }

        lv_list.setOnItemClickListener(clickListener);
        return mPopupWindowDialog;
    }

    /**
     * Drop-down list under parent, with width and height fitted to the content. The str and type
     * arrays both go to ListViewAdapter. Row taps go to clickListener.
     */
    public static PopupWindow initCwPw(final Context context, String[] str, final Integer[] type, View parent, AdapterView.OnItemClickListener clickListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_listview1, null);
        ListView listView = (ListView) contentView.findViewById(R.id.listView);

        int[] location = new int[]{0, 0};
        contentView.getLocationOnScreen(location);

        // 参数1：contentView 弹出窗口的视图 。参数2：width 宽 ，参数3：height 高
        mPopupWindowDialog = MyPw.Builder.build((Activity) context, contentView)
                .setAlpha(1F)
                .setOutsideTouchDismiss(true)
                .setSize(WindowManager.LayoutParams.WRAP_CONTENT, -2)
                .createPopupWindow();

        View view = mPopupWindowDialog.getContentView();
        view.measure(MyPw.makeDropDownMeasureSpec(mPopupWindowDialog.getWidth()),
                MyPw.makeDropDownMeasureSpec(mPopupWindowDialog.getHeight()));

        //设置listview
        ListViewAdapter adapter = new ListViewAdapter(context, str, type);
        listView.setAdapter(adapter);

        mPopupWindowDialog.setFocusable(true); // 1.设置弹出窗口可获焦
        mPopupWindowDialog.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null)); //2.设置弹出窗可获背景 . 这里设置透明
        mPopupWindowDialog.setOutsideTouchable(true); // 3.设置弹出窗外部可触摸
        mPopupWindowDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() { // 消失时调用此方法
                MyUtils.setBackgroundAlpha(1.0f, context);    //改变界面背景透明度
            }
        });
        if (mPopupWindowDialog != null) {
            mPopupWindowDialog.showAsDropDown(parent, 0, 0, 5); // 弹出popupwindow对话框
            MyUtils.setBackgroundAlpha(0.5f, context);    //改变界面背景透明度
        }
        listView.setOnItemClickListener(clickListener);
        return mPopupWindowDialog;
    }

    /**
     * Full-width drop-down grid of mList strings with spanCount columns per row. Taps reach the
     * caller through RvAdapter's listener, which is attached after the popup is shown.
     */
    public static PopupWindow initSettingPw(final Context context, final ArrayList<String> mList, View view, int spanCount, RvAdapter.OnItemClickListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_rxv, null);
        // 参数1：contentView 弹出窗口的视图 。参数2：width 宽 ，参数3：height 高
        mPopupWindowDialog = MyPw.Builder.build((Activity) context, contentView)
                .setAlpha(1F)
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();

        RecyclerView rv_view = (RecyclerView) contentView.findViewById(R.id.rv_view);

        //设置adapter
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false);
        rv_view.setLayoutManager(layoutManager);
        rv_view.addItemDecoration(new RecyclerViewItemDecoration(32, 32));
        RvAdapter rvAdapter = new RvAdapter(context, mList);
        rv_view.setAdapter(rvAdapter);

        mPopupWindowDialog.setFocusable(true); // 1.设置弹出窗口可获焦
        mPopupWindowDialog.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null)); //2.设置弹出窗可获背景 . 这里设置透明
        mPopupWindowDialog.setOutsideTouchable(true); // 3.设置弹出窗外部可触摸
        mPopupWindowDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() { // 消失时调用此方法
                MyUtils.setBackgroundAlpha(1.0f, context);    //改变界面背景透明度
            }
        });
        if (mPopupWindowDialog != null) {
            mPopupWindowDialog.showAsDropDown(view, 0, 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); // 弹出popupwindow对话框
            MyUtils.setBackgroundAlpha(0.5f, context);    //改变界面背景透明度
        }
        rvAdapter.setOnItemClickListener(listener);

        return mPopupWindowDialog;
    }

    /**
     * Drop-down list whose width is height dp converted to pixels by DensityUtil.dip2px. This
     * builder sets no focus or background itself. It dims through this class's own
     * setBackgroundAlpha.
     */
    public static PopupWindow initJsPw(int height, final Context context, List<UniversalBean.UniversalData> list, View parent, String text, AdapterView.OnItemClickListener clickListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_listview2, null);
        ListView listView = (ListView) contentView.findViewById(R.id.listView);
        // 参数1：contentView 弹出窗口的视图 。参数2：width 宽 ，参数3：height 高
        mPopupWindowDialog = MyPw.Builder.build((Activity) context, contentView)
                .setAlpha(1F)
                .setOutsideTouchDismiss(true)
                .setSize(DensityUtil.dip2px(context, height), WindowManager.LayoutParams.WRAP_CONTENT)
                .createPopupWindow();

        listView.setAdapter(new ListViewAdapter(context, list, text));
        listView.setOnItemClickListener(clickListener);
        mPopupWindowDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() { // 消失时调用此方法
                setBackgroundAlpha(context, 1f);    //改变界面背景透明度
            }
        });
        if (mPopupWindowDialog != null) {
            mPopupWindowDialog.showAsDropDown(parent); // 弹出popupwindow对话框
            setBackgroundAlpha(context, 0.5f);    //改变界面背景透明度
        }


        return mPopupWindowDialog;
    }

    /**
     * Same as initJsPw except that it does not dim on show. The dismiss listener still sets alpha
     * to 1.
     */
    public static PopupWindow initJsPw1(int height, final Context context, List<UniversalBean.UniversalData> list, View parent, String text, AdapterView.OnItemClickListener clickListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_listview2, null);
        ListView listView = (ListView) contentView.findViewById(R.id.listView);
        // 参数1：contentView 弹出窗口的视图 。参数2：width 宽 ，参数3：height 高
        mPopupWindowDialog = MyPw.Builder.build((Activity) context, contentView)
                .setAlpha(1F)
                .setOutsideTouchDismiss(true)
                .setSize(DensityUtil.dip2px(context, height), WindowManager.LayoutParams.WRAP_CONTENT)
                .createPopupWindow();

        listView.setAdapter(new ListViewAdapter(context, list, text));
        listView.setOnItemClickListener(clickListener);
        mPopupWindowDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() { // 消失时调用此方法
                setBackgroundAlpha(context, 1f);    //改变界面背景透明度
            }
        });
        if (mPopupWindowDialog != null) {
            mPopupWindowDialog.showAsDropDown(parent); // 弹出popupwindow对话框
        }


        return mPopupWindowDialog;
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public static void setBackgroundAlpha(Context context, float bgAlpha) {
        // Casts context to Activity and changes the alpha of the whole window.
        // WindowManager.LayoutParams.alpha applies to the entire window, and the change takes
        // effect only after setAttributes hands the params back.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Does nothing for a null or hidden popup. It does not reset the window alpha itself; the
     * popup's own dismiss listener does that.
     */
    public static void setPwDismiss(PopupWindow pw) {
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
        }
    }
}
