// Replacement for CityPicker (com.zaaach.citypicker), written for this project from its callers.
package com.zaaach.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name);
    }
}
