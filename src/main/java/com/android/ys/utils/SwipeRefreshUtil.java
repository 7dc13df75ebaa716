/*
 * Shared setup for pull-to-refresh screens: one overload applies the two app colours and a
 * listener to a SwipeRefreshLayout, another does the same and also resets an XRecyclerView, and a
 * third stops the spinner once loading ends.
 */
package com.android.ys.utils;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import com.android.ys.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * @Description :刷新的工具类
 */
public class SwipeRefreshUtil {

    public static void setSiwpeLayout(SwipeRefreshLayout swipeLayout, Context mContext, XRecyclerView xRecyclerView,
                                      SwipeRefreshLayout.OnRefreshListener onRefreshListener){
        swipeLayout.setColorSchemeResources(R.color.colorAccent,R.color.colorPrimaryDark);
        swipeLayout.setOnRefreshListener(onRefreshListener);
        // Passing false to setIsnomore keeps the list from staying marked as having no more items
        // after setup.
        xRecyclerView.setIsnomore(false);
    }

    public static void setSiwpeLayout(SwipeRefreshLayout swipeLayout, Context mContext,SwipeRefreshLayout.OnRefreshListener onRefreshListener){
        swipeLayout.setColorSchemeResources(R.color.colorAccent,R.color.colorPrimaryDark);
        swipeLayout.setOnRefreshListener(onRefreshListener);
    }

    public static void setSiwpeRefresh(SwipeRefreshLayout swipeLayout){
        // A null layout, or one that is not refreshing, is left untouched.
        if (swipeLayout != null) {
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
        }
    }
}
