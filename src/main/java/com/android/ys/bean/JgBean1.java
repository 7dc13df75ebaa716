/*
 * Holds a response whose fields are mostly public, so they can be read without getters and without
 * null guards. Only getMsg and getId map null to ""; getData may return null.
 */
package com.android.ys.bean;

public class JgBean1 {
    public int code, timestamp;
    public boolean success;
    public String msg;
    private String id;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Public strings with no guards; each may be null.
     */
    public static class DataBean {
        public String title, ocrTitle, fileId;

    }
}
