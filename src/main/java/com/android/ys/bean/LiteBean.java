package com.android.ys.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A LitePal-backed record storing one name, read as "" when null.
 */
public class LiteBean extends LitePalSupport {
    private String name;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
