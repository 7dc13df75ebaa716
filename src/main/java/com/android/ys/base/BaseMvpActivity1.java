package com.android.ys.base;

import com.android.ys.ui.weight.MyDialogZpDriver;

/**
 * BaseMvpActivity that also holds the driver-assignment dialog DriverDetailActivity uses.
 */
public abstract class BaseMvpActivity1<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> {
    protected MyDialogZpDriver myDialogZpDriver;
}
