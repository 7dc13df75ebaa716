package com.android.ys.base;

/**
 * Base MVP screen: the presenter from initPresenter() is attached to this view before initView().
 */
public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity1 {
    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    void beforeView() {
        presenter = initPresenter();
        presenter.attachView((V) this);
    }

    protected abstract P initPresenter();

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
