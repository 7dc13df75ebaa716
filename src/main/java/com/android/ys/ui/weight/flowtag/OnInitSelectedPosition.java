package com.android.ys.ui.weight.flowtag;

/**
 * Implemented by FlowTagLayout adapters to tell which tags start selected.
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
