/*
 * Shows the share image, title, description and type passed in the intent. On the share tap it
 * sends WeChat a web-page message whose link is the image path.
 */
package com.android.ys.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;
import com.android.ys.service.Urls;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * A shared transport order: its QR code (imgPath), description and share text, sent on to WeChat.
 */
public class ShareUrlActivity extends BaseActivity1 {

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_share_url);
    }

    @Override
    protected void initView() {
        String imgPath = getIntent().getStringExtra("imgPath");
        String title = getIntent().getStringExtra("title");
        // Senders must put these exact keys in the intent.
        String desc = getIntent().getStringExtra("descpription");
        ((TextView) findViewById(R.id.top_tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_desc)).setText(desc);
        ((TextView) findViewById(R.id.tv_type)).setText(getIntent().getStringExtra("platType"));
        Glide.with(this).load(imgPath).into((ImageView) findViewById(R.id.iv_img));
        findViewById(R.id.top_ll_back).setOnClickListener(v -> finish());
        // The request is built on each tap from the values read above.
        findViewById(R.id.tv_share).setOnClickListener(v -> {
            WXWebpageObject page = new WXWebpageObject();
            page.webpageUrl = imgPath;
            WXMediaMessage msg = new WXMediaMessage(page);
            msg.title = title;
            msg.description = desc;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Using the current time as the transaction tag tells the replies of separate sends
            // apart.
            req.transaction = "" + System.currentTimeMillis();
            req.message = msg;
            // The session scene sends to a chat the user picks, rather than to Moments.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            // A new API object is created on each tap with Urls.APP_ID.
            WXAPIFactory.createWXAPI(this, Urls.APP_ID).sendReq(req);
        });
    }
}
