/*
 * Carries a response with text, id and count fields and keeps its data payload as raw JSON text,
 * which getData turns into a DataBean on demand. String getters give "" for null; int getters give
 * 0 when absent.
 */
package com.android.ys.bean;

import com.google.gson.Gson;

public class JgBean {
    private String msg, content, url, type, distType, id, title, showUrl;
    private int code, count, transportPickShareId;
    /**
     * Public and holding unparsed JSON; getData reads it afresh on each call.
     */
    public String data;

    public int getCount() {
        return count;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getShowUrl() {
        return showUrl == null ? "" : showUrl;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getCode() {
        return code;
    }

    public String getDistType() {
        return distType == null ? "" : distType;
    }

    public String getType() {
        return type == null ? "" : type;
    }


    public String getId() {
        return id == null ? "" : id;
    }

    public int getTransportPickShareId() {
        return transportPickShareId;
    }

    public void setTransportPickShareId(int transportPickShareId) {
        this.transportPickShareId = transportPickShareId;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * Reads data as the JSON text of a DataBean (the share answer); null when data is null.
     */
    public DataBean getData() {
        // Each call builds a new Gson and parses again, so repeated calls return distinct objects;
        // text that is not valid JSON makes Gson throw instead of returning null.
        return new Gson().fromJson(data, DataBean.class);
    }

    /**
     * Payload shape with two strings, each read as "" when null.
     */
    public static class DataBean {
        private String qrCodeUrl, description;

        public String getQrCodeUrl() {
            return qrCodeUrl == null ? "" : qrCodeUrl;
        }

        public String getDescription() {
            return description == null ? "" : description;
        }
    }
}
