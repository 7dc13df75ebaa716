package com.android.ys.base;

/**
 * What every MVP view offers its presenter.
 */
public interface BaseView {
    void showLoading(String msg);

    void hideLoading();

    void showMessage(String msg);
}
