/*
 * Tracks when a pager page becomes visible to the user by combining setUserVisibleHint with the
 * view's lifecycle: a hint that arrives before the view exists is held back and replayed in
 * onViewCreated. visibleChanged fires the first-visible hook once per root view and the change
 * hook only on real transitions, and onDestroyView reports a final hidden state.
 */
package com.android.ys.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Pager fragment: binds its view (own onCreateView or getLayoutId()), calls initView(), then
 * onFragmentFirstVisible() once the view exists and is shown, and onFragmentVisibleChange() on every change.
 */
public abstract class BaseFragment1 extends Fragment {
    private View mRootView;
    private boolean mFirstVisible = true;
    private boolean mFragmentVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A zero id yields no view unless a subclass overrides this method.
        return getLayoutId() == 0 ? null : inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        // A recreated view, as after onDestroyView in a pager, resets the state, so the
        // first-visible hook runs again for the new view.
        if (view != mRootView) {
            mRootView = view;
            mFirstVisible = true;
            mFragmentVisible = false;
        }
        if (getUserVisibleHint()) {
            visibleChanged(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            visibleChanged(isVisibleToUser);
        }
    }

    private void visibleChanged(boolean visible) {
        // Example: shown, then hidden, then shown again gives one first-visible call and the
        // changes true, false, true.
        if (visible && mFirstVisible) {
            mFirstVisible = false;
            onFragmentFirstVisible();
        }
        if (visible != mFragmentVisible) {
            mFragmentVisible = visible;
            onFragmentVisibleChange(visible);
        }
    }

    @Override
    public void onDestroyView() {
        if (mFragmentVisible) {
            mFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void initView(View view, Bundle savedInstanceState) {
    }

    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
