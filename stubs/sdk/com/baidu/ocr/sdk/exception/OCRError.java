// Stand-in for Baidu OCR's OCRError.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String msg) {
        super(msg);
    }
}
