/*
 * Stand-in for the CityPicker library (com.xuexiang.citypicker), written for this app: a city of
 * the picker's hot list.
 */
package com.xuexiang.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
