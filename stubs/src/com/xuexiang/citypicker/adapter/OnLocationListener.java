/*
 * Stand-in for the CityPicker library (com.xuexiang.citypicker), written for this app: how the
 * caller hands a location fix back to the picker.
 */
package com.xuexiang.citypicker.adapter;

import com.xuexiang.citypicker.model.LocatedCity;

public interface OnLocationListener {
    void onLocationChanged(LocatedCity location, int locateState);
}
