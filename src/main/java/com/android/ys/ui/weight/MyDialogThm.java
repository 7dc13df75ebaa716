package com.android.ys.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.ys.R;
import com.bumptech.glide.Glide;

/**
 * Shows the image at flag and passes flag back through both callbacks. The context must be an
 * Activity for the width cast in onCreate.
 */
public class MyDialogThm extends Dialog implements View.OnClickListener {

    private int layoutResID;
    private OnCenterItemClickListener listener;
    private int[] listenedItem;
    private String flag = "";
    private Context context;

    public MyDialogThm(Context context, String flag) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.flag = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_thm);
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (display.getWidth() * 9) / 10;    //宽度设置为屏幕的9/10
        getWindow().setAttributes(p);     //设置生效
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);

        ImageView iv_img = (ImageView) findViewById(R.id.iv_img);
        // Tapping the image reports it but leaves the dialog open; only tv_sure and tv_cancle
        // close it.
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnImageViewClick(flag);
            }
        });

        // If loading fails, the no_image placeholder is shown instead.
        Glide.with(context).load(flag).error(R.mipmap.no_image).into(iv_img);


    }


    public interface OnCenterItemClickListener {
        void OnCenterItemClick(String flag);

        void OnImageViewClick(String flag);
    }


    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                this.dismiss();
                break;

            case R.id.tv_sure:
                listener.OnCenterItemClick(flag);
                this.dismiss();
                break;
            default:
                break;
        }
    }
}
