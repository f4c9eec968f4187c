package com.framework.utils

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.framework.base.BaseKTApplication
import com.xuexiang.citypicker.model.LocatedCity

/**
 * 百度定位服务: one LocationClient for the app. start registers a listener and starts locating;
 * stop removes it and stops the client.
 */
object LocationService {

    private var client: LocationClient? = null

    @JvmStatic
    @Synchronized
    fun get(): LocationClient {
        return client ?: LocationClient(BaseKTApplication.sApplication).also {
            val option = LocationClientOption()
            option.setOpenGps(true)
            option.coorType = "bd09ll"
            option.setScanSpan(0)
            option.setIsNeedAddress(true)
            option.setIsNeedLocationPoiList(true)
            it.locOption = option
            client = it
        }
    }

    @JvmStatic
    fun start(listener: BDAbstractLocationListener?) {
        if (listener != null) {
            get().registerLocationListener(listener)
        }
        get().start()
    }

    @JvmStatic
    fun stop(listener: BDAbstractLocationListener?) {
        if (listener != null) {
            get().unregisterListener(listener)
        }
        get().stop()
    }

    fun unregisterListener(listener: BDAbstractLocationListener) {
        get().unregisterListener(listener)
    }

    /**
     * The city of a location fix, as the city picker shows it.
     */
    @JvmStatic
    fun onReceiveLocation(location: BDLocation): LocatedCity {
        return LocatedCity(location.address.city, location.address.province, location.address.adcode)
    }
}
