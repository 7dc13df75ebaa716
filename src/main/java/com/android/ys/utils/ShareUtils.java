/*
 * Sends requests to WeChat through its open SDK: one call launches a mini program directly, the
 * other shares a mini program card to a chat. The card's cover image is downloaded synchronously
 * from a URL by a private helper before the request is sent, so sharing blocks the calling thread
 * until that download ends or fails. A separate helper encodes a bitmap as JPEG bytes.
 */
package com.android.ys.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 分享到微信好友
 */
public class ShareUtils {

    public static void setShare(Context context) {
        // Each call creates a fresh API instance and sends one launch request; any result comes
        // back through WeChat's callback, not from this method.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        req.path = "";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }


    /**
     * The path and title fill the card; imgUrl is fetched in full before sending, and if it cannot
     * be read the card goes out with null thumbnail data.
     */
    public static void shareToMiniWX(Context context, String path, String title, String imgUrl) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.shop.example";//兼容更底版本应设置此项目
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
        miniProgramObj.path = path;//小程序页面路径;对于小游戏，可以只传入 query 部分
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = "";               // 小程序消息desc
        msg.thumbData = buildTransaction1(imgUrl); //小程序消息封面图片，小于128k
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives this request a transaction string distinct from
        // earlier ones.
        req.transaction = "" + System.currentTimeMillis();
        req.message = msg;
        req.scene = 0;  // 分享小程序：SendMessageToWX.Req.WXSceneSession   分享小游戏：SendMessageToWX.Req.WXSceneSession|SendMessageToWX.Req.WXSceneTimeline
        // 调起微信分享
        String APP_ID = "YOUR_WECHAT_APP_ID"; // 填写appid
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.sendReq(req);

    }

    /**
     * Reads the whole response in 4096-byte chunks; for example a 10000-byte image may arrive as
     * 4096, 4096 and 1808 bytes before read returns -1 and the collected bytes are returned. A
     * malformed URL or any I/O error yields null.
     */
    private static byte[] buildTransaction1(String url) {
        try {
            URL newurl = new URL(url);
            try (InputStream input = newurl.openConnection().getInputStream()) {
            byte[] buf = new byte[4096];
            int len;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            while (true) {
                len = input.read(buf);
                if (len != -1) {

                    // 处理数据
                    output.write(buf, 0, len);
                } else {
                    return output.toByteArray();
                }
            }
            }
        } catch (MalformedURLException e) {
            return null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * bitmap转byte[]
     */
    public static byte[] bmpToByteArray(Bitmap bitmap) {
        // Returns null for a null bitmap or if compression throws; otherwise the JPEG bytes at
        // quality 100.
        if (bitmap != null) {
            byte[] imagedata = null;
            ByteArrayOutputStream baos = null;
            try {

                baos = new ByteArrayOutputStream();
                /**
                 * 压缩只对保存有效果bmp还是原来的大小
                 */
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                // Closing a ByteArrayOutputStream leaves its buffer intact, so toByteArray still
                // returns the written bytes afterwards.
                baos.flush();
                baos.close();
                imagedata = baos.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (baos != null) {
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return imagedata;
        } else {
            return null;
        }
    }


}
