// Stand-in for Baidu OCR's IDCardParams: keeps the request values.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    public static final String ID_CARD_SIDE_FRONT = "front";
    public static final String ID_CARD_SIDE_BACK = "back";

    private File imageFile;
    private String idCardSide;
    private boolean detectDirection;
    private int imageQuality;

    public void setImageFile(File f) {
        imageFile = f;
    }

    public void setIdCardSide(String s) {
        idCardSide = s;
    }

    public void setDetectDirection(boolean b) {
        detectDirection = b;
    }

    public void setImageQuality(int q) {
        imageQuality = q;
    }
}
