// Stand-in for CityPicker's LocatedCity model (the city found by location).
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, code);
    }
}
