/*
 * Contract for city data sources: list every city, search by keyword, and get one city's
 * districts.
 */
package com.xuexiang.citypicker.data;

import android.content.Context;

import com.xuexiang.citypicker.model.City;
import com.xuexiang.citypicker.model.HotCity;

import java.util.List;

/**
 * 数据获取中心
 *
 */
public interface ICityCenter {
    List<City> getAllCities(Context applicationContext);

    List<City> searchCity(Context context, String keyword);

    List<HotCity> searchInnerCity(Context context, String keyword);

}
