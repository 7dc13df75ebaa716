// Stand-in for Baidu OCR's IDCardResult (never produced: recognition always fails).
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private String name, idNumber;

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }
}
