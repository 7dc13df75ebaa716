// Stand-in for CityPicker's City model.
package com.zaaach.citypicker.model;

public class City {
    private final String name, code;

    public City(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
