// Replacement for CityPicker (com.zaaach.citypicker), written for this project from its callers.
package com.zaaach.citypicker.model;

/** Only the name is shown and read; the province and code the callers pass are not kept. */
public class City {
    private final String name;

    City(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
