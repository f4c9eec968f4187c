/*
 * Stand-in for the CityPicker library (com.xuexiang.citypicker), written for this app: what the
 * picker tells its caller.
 */
package com.xuexiang.citypicker.adapter;

import com.xuexiang.citypicker.model.City;

public interface OnPickListener {
    /** A city was picked; position is its row in the picker list. */
    void onPick(int position, City data);

    /** The picker needs the device location; answer through the listener. */
    void onLocate(OnLocationListener listener);

    /** The picker was closed without a pick. */
    void onCancel();
}
