package com.android.ys.base;

import android.support.v4.app.Fragment;

/**
 * Pager fragment that loads late: lazyLoad() runs whenever the page becomes visible; subclasses set
 * mIsprepared once their view exists and check mIsVisible / mHasLoadedOnce.
 */
public abstract class BaseLazyFragment extends Fragment {
    protected boolean mIsprepared;
    protected boolean mIsVisible;
    protected boolean mHasLoadedOnce;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
