// Stand-in for Baidu OCR's AccessToken (never issued: the licence check always refuses).
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
