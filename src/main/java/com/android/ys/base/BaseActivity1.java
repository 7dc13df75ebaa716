/*
 * Sets up each screen in a fixed order: it registers with AppManager, runs a hook before the
 * layout, sets the layout, binds the views and then hands over to the subclass's initView. It also
 * offers one progress dialog that is reused across calls.
 */
package com.android.ys.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base screen: setContentview(), then the ButterKnife 7 binding (the X$$ViewBinder class), then initView().
 * Views stay bound after onDestroy: several screens call mapView.onDestroy() after super.onDestroy().
 */
public abstract class BaseActivity1 extends AppCompatActivity {
    protected Context mContext;
    private ProgressDialog mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        // This package-private hook runs before any layout exists; BaseMvpActivity uses it to
        // attach its presenter, so initView can already use the presenter.
        beforeView();
        setContentview();
        // Must come after setContentview so that the views to bind exist.
        ButterKnife.bind(this);
        initView();
    }

    void beforeView() {
    }

    protected abstract void setContentview();

    protected abstract void initView();

    public void showBaseLoading(String msg) {
        // The dialog is created on the first call and reused; later calls only change its message.
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            mLoading.setCanceledOnTouchOutside(false);
        }
        mLoading.setMessage(msg);
        if (!isFinishing()) {
            mLoading.show();
        }
    }

    public void dismissLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}
