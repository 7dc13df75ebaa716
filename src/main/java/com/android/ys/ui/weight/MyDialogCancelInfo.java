/*
 * Shows the details of a cancellation request held in a UniversalBean.UniversalData and lets the
 * user agree, refuse or close. Agree reports type 0 with an empty remark. Refuse hands off to a
 * MyDialogEdit for a written reason and reports type 1 with that text. The close icon reports
 * nothing.
 */
package com.android.ys.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.UniversalBean;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.MyUtils;

/**
 * 订单取消详情页 同意 or 拒绝
 */

public class MyDialogCancelInfo extends Dialog implements View.OnClickListener {

    private OnCenterItemClickListener listener;
    private Context context;
    private UniversalBean.UniversalData mData;

    public MyDialogCancelInfo(@NonNull Context context, UniversalBean.UniversalData mData) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.mData = mData;
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(int type, String remark);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_cancel_info);
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Takes the whole display width rather than a fraction of it.
        lp.width = display.getWidth(); //设置dialog宽度为屏幕宽度
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_agree).setOnClickListener(this);
        findViewById(R.id.tv_refuse).setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);
        TextView tv_cancel_date = (TextView) findViewById(R.id.tv_cancel_date);
        TextView tv_cancel_result = (TextView) findViewById(R.id.tv_cancel_result);
        TextView tv_cancel_type = (TextView) findViewById(R.id.tv_cancel_type);
        if (mData != null) {
            // cancelRequestTime must be a numeric string, since Long.valueOf throws
            // NumberFormatException otherwise. When mData is null, the three labels keep their
            // layout text.
            tv_cancel_date.setText(DateUtils.getLongToDate(Long.valueOf(mData.cancelRequestTime), "yyyy-MM-dd HH:mm:ss"));
            tv_cancel_type.setText(MyUtils.getCancelStatus(mData.cancelStatus));
            tv_cancel_result.setText(mData.cancelRequestRemarks);
        }

    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                dismiss();
                break;
            case R.id.tv_agree:
                // Agree needs no text, so an empty remark accompanies type 0; a listener must be
                // registered first.
                listener.OnCenterItemClick(0, "");
                dismiss();
                break;
            case R.id.tv_refuse:
                MyDialogEdit myDialogEdit = new MyDialogEdit(context, "拒绝说明", "请填写拒绝取消此订单/此车的说明", "");
                myDialogEdit.show();
                // This dialog is dismissed right after opening the editor, so listener is called
                // later, whenever MyDialogEdit invokes its callback. The listener field must
                // already be set at that point.
                myDialogEdit.setOnCenterItemClickListener(new MyDialogEdit.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String flag) {
                        listener.OnCenterItemClick(1, flag);
                    }
                });
                dismiss();
                break;
        }
    }
}
