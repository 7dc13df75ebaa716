/*
 * A centered dialog that lists organizations from the given list, lets the user pick one and hands
 * its id and type back. Tapping a row clears every isCheck flag in the list, marks that row and
 * records its orgId and orgType. The submit button then passes those to the registered listener
 * and closes the dialog, or shows a prompt if nothing was picked. The isCheck flags are changed on
 * the list object passed to the constructor, so the caller sees the selection there too.
 */
package com.android.ys.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.UniversalAdapter;
import com.android.ys.base.UniversalViewHolder;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.Tip;

import java.util.List;

public class DialogChooseGhs extends Dialog implements View.OnClickListener {

    private OnCenterItemClickListener listener;
    private Context context;
    private UniversalAdapter adapter;
    private List<UniversalBean.UniversalData> mData;
    private ListViewHeight list;
    /**
     * Selection from the last row tap, kept as text; it stays null until a row is tapped, which is
     * what submit checks.
     */
    private String orgId;
    private String orgType;


    //为按钮的监听接口
    public interface OnCenterItemClickListener {
        void OnCenterItemClick(String orgId,String orgType);
    }

    public DialogChooseGhs(Context context, List<UniversalBean.UniversalData> mData) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.mData = mData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_choose_ghs);
        // The context must be an Activity, since it is cast to one to read the display size.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Example: on a display 1080 pixels wide, the dialog is 810 pixels wide.
        p.width = d.getWidth() * 3 / 4;    //宽度为屏幕3/4

        getWindow().setAttributes(p);     //设置生效
        setCanceledOnTouchOutside(true);

        findViewById(R.id.tv_back).setOnClickListener(this);
        TextView tv_submit = (TextView) findViewById(R.id.tv_submit);

        list = (ListViewHeight) findViewById(R.id.list);
        tv_submit.setOnClickListener(this);

        adapter = new UniversalAdapter<UniversalBean.UniversalData>(context, mData, R.layout.item_choose_ghs) {
            @Override
            public void convertView(UniversalViewHolder holder, UniversalBean.UniversalData bean, int position) {
                holder.set(R.id.tv_2, bean.orgShortName, position, "")
                        .set(R.id.cl_bg, "", position, "rz_finish")
                        .set(R.id.tv_3, bean.firstContactName, position, "")
                        .set(R.id.cb_box, bean.isCheck, position, "");
            }
        };
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new UniversalAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                Log.e("TAG", "position-" + position);
                // Single choice: all flags are cleared before the tapped row is marked, then the
                // list refreshes so only that checkbox shows as checked.
                for (UniversalBean.UniversalData d : mData) {
                    d.isCheck = false;
                }
                mData.get(position).isCheck = true;
                orgId=mData.get(position).orgId+"";
                orgType=mData.get(position).orgType+"";
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置按钮监听
     * @param listener
     */
    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_back) {
            DialogChooseGhs.this.dismiss();
        } else if (vId == R.id.tv_submit) {
            if (TextUtils.isEmpty(orgId)) {
                Tip.show("请选择分组");
                return;
            }

            // The listener must be set before submit is pressed, because it is called without a
            // null check.
            listener.OnCenterItemClick(orgId,orgType);
            DialogChooseGhs.this.dismiss();
        }
    }

}
