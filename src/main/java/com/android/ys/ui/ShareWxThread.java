/*
 * Calls ShareUtils.shareToMiniWX on its own thread, passing a page path built from mData's
 * transport pick share id.
 */
package com.android.ys.ui;

import com.android.ys.bean.JgBean;
import com.android.ys.utils.ShareUtils;

class ShareWxThread extends Thread {
    final OrderDetailActivity1 activity;
    final JgBean mData;
    final String id;

    ShareWxThread(OrderDetailActivity1 orderDetailActivity1, JgBean data, String type) {
        this.activity = orderDetailActivity1;
        this.mData = data;
        this.id = type;
    }

    @Override
    public void run() {
        // id comes from the constructor's type argument. shareImgUrl is read when run executes,
        // not when the thread is built.
        ShareUtils.shareToMiniWX(activity.mContext,
                "pages/share/shareInfo"
                          +"?transportPickShareId=" + mData.getTransportPickShareId()
                ,id,activity.shareData.shareImgUrl);
    }
}
