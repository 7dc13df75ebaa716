/*
 * Shows a list of strings in a RecyclerView inside a centered dialog and reports the one the user
 * tapped when confirm is pressed. Tapping an item passes its position to AddCarAdapter.setData and
 * remembers its text in name. Confirm refuses to close until some item has been tapped, then calls
 * the listener with that text.
 */
package com.android.ys.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.android.ys.R;
import com.android.ys.adapter.AddCarAdapter;
import com.android.ys.service.Tip;

import java.util.List;

/**
 * 选择车辆弹窗
 */

public class MyDialogAddCar extends Dialog implements View.OnClickListener {

    private OnCenterItemClickListener listener;
    private int layoutResID;//资源ID
    private int[] listenedItem;
    private Context context;
    private List<String> flag;
    private AddCarAdapter adapter;
    /**
     * Stays null until an item is tapped; a later tap replaces it, so only the last choice is
     * reported.
     */
    private String name;

    public MyDialogAddCar(@NonNull Context context, List<String> flag) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.flag = flag;
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(String com);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_add_car);
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth() * 9 / 10; //设置dialog宽度为屏幕的9/10
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        RecyclerView mRvCar = (RecyclerView) findViewById(R.id.rv_car);
        mRvCar.setLayoutManager(MyLlManager.setFlexLayout());
        mRvCar.addItemDecoration(new RecyclerViewItemDecoration(16, 16));
        adapter = new AddCarAdapter(context, flag);
        mRvCar.setAdapter(adapter);
        adapter.setOnItemClickListener(new AddCarAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, String name, int position) {
                // The position goes to the adapter and the text goes to name from the same tap, so
                // both refer to the one item.
                adapter.setData(position);
                MyDialogAddCar.this.name = name;
            }
        });
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_sure:
                // TextUtils.isEmpty treats the initial null and an empty item text alike, so
                // either shows the tip and keeps the dialog open.
                if (TextUtils.isEmpty(name)) {
                    Tip.show("请选择");
                    return;
                }
                // A listener must be registered before confirm is tapped.
                listener.OnCenterItemClick(name);
                dismiss();
                break;
        }
    }
}
