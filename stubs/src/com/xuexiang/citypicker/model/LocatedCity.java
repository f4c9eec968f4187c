/*
 * Stand-in for the CityPicker library (com.xuexiang.citypicker), written for this app: the city
 * found by locating the device.
 */
package com.xuexiang.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
