/*
 * Creates and attaches the presenter in onCreate, before any view exists, and detaches it in
 * onDestroy. The presenter therefore outlives view recreation, and initView can already use it.
 */
package com.android.ys.base;

import android.os.Bundle;

/**
 * BaseFragment1 with a presenter from initPresenter(), attached to this view in onCreate.
 */
public abstract class BaseMvpFragment1<V extends BaseView, P extends BasePresenter<V>> extends BaseFragment1 {
    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
        presenter.attachView((V) this);
    }

    protected abstract P initPresenter();

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
