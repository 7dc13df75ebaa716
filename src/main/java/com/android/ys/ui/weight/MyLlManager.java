/*
 * Provides a LinearLayoutManager whose child layout swallows IndexOutOfBoundsException, plus a
 * static factory for a wrapping flexbox manager.
 */
package com.android.ys.ui.weight;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

public class MyLlManager extends LinearLayoutManager {
    /**
     * Returns a new FlexboxLayoutManager on each call. Items flow in rows and wrap when a row runs
     * out of width. They stretch to the line's cross size and pack at the start.
     */
    public static FlexboxLayoutManager setFlexLayout() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager();
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return layoutManager;
    }

    public MyLlManager(Context context) {
        super(context);
    }

    public MyLlManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MyLlManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An IndexOutOfBoundsException from the base pass is printed and dropped, so that layout
        // pass ends early instead of crashing. Other exceptions still propagate.
        try {
            super.onLayoutChildren(recycler, state);
        }catch (IndexOutOfBoundsException e){
           e.printStackTrace();
        }

    }
}
