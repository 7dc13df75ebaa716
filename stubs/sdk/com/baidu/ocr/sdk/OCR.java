// Stand-in for Baidu OCR's client: no licence or cloud here, so the token request and every recognition fail (on the main thread).
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static final OCR INSTANCE = new OCR();

    public static OCR getInstance(Context c) {
        return INSTANCE;
    }

    public void initAccessToken(OnResultListener<AccessToken> l, Context c) {
        fail(l, "no OCR licence: token refused");
    }

    public void recognizeIDCard(IDCardParams p, OnResultListener<IDCardResult> l) {
        fail(l, "no access token: recognition refused");
    }

    private static void fail(OnResultListener<?> l, String msg) {
        new Handler(Looper.getMainLooper()).post(() -> l.onError(new OCRError(msg)));
    }
}
