// Stand-in for AMap search's PoiItem: keeps what it is given; no place names of its own.
package com.amap.api.services.core;

public class PoiItem {
    private final String id, title, snippet;
    private final LatLonPoint point;
    private String adCode = "", cityCode = "";

    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        this.id = id;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public String getPoiId() {
        return id;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String s) {
        adCode = s;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String s) {
        cityCode = s;
    }

    /**
     * Always empty in this stub and in the two getters after it, unlike AMap, whose items carry
     * the district, city and province names from the search.
     */
    public String getAdName() {
        return "";
    }

    public String getCityName() {
        return "";
    }

    public String getProvinceName() {
        return "";
    }
}
