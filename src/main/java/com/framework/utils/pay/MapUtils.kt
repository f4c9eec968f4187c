/*
 * Opens external navigation apps through URI intents and converts coordinates between the Baidu
 * and Gaode systems. startGuide is the entry point. It checks that the target app is installed
 * with isAvilible, converts Baidu coordinates to Gaode before calling startNaviGao, and passes
 * them unchanged to startNaviBaidu. If the app is missing, it shows a toast naming it instead.
 * gaode_to_baidu and baidu_to_gaode share x_pi and round through dataDigit, while
 * GoogleGps_to_BaiduGps relies on the Baidu SDK converter.
 */
package com.framework.utils.pay

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.CoordinateConverter
import com.framework.base.BaseKTApplication
import com.lm.sgb.ui.toast.ToastBlack

import java.math.BigDecimal
import java.net.URISyntaxException

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 *    地图导航及坐标转换工具
 */
object MapUtils {
    //定义一个高德转百度坐标使用的变量
    private var x_pi = 3.14159265358979324 * 3000.0 / 180.0

    fun startGuide(
        type: Int,
        context: Context,
        latitude: String,
        longitude: String,
        description: String
    ) {
        // A branch that launches an app returns from startGuide at once, so str is set only when
        // the app is missing. Any other type gives an empty app name.
        val str = when (type) {
            1 -> {
                if (isAvilible(context, "com.autonavi.minimap")) {  //传入指定应用包名
                    var logo = latitude.toDouble()
                    var loge = longitude.toDouble()
                    var logeNavi = baidu_to_gaode(LatLng(logo, loge))
                    startNaviGao(
                        context,
                        logeNavi.latitude.toString(),
                        logeNavi.longitude.toString(),
                        description
                    )
                    return
                } else {
                    "高德"
                }
            }
            2 -> {
                if (isAvilible(context, "com.baidu.BaiduMap")) {  //传入指定应用包名
                    startNaviBaidu(context, latitude, longitude, description)
                    return
                } else {//未安装
                    "百度"
                }
            }
            else -> ""
        }
        // Reached only when nothing was launched. It shows the toast on the application context,
        // not on the context passed in.
        ToastBlack.showText(BaseKTApplication.sApplication, "您还未安装${str}地图", true)
    }


    /**
     * 调起谷歌地图客户端进行导航，
     * 功能描述：导航至终点
     * @param context 上下文
     * @param latitude 纬度
     * @param longitude 经度
     */
    fun startNaviGoogle(context: Context, latitude: String, longitude: String) {
        // setPackage limits the intent to Google Maps, so startActivity throws
        // ActivityNotFoundException when that app is absent.
        val destination = Uri.parse("google.navigation:q=$latitude,$longitude&mode=w")
        val mapIntent = Intent(Intent.ACTION_VIEW, destination)
        mapIntent.setPackage("com.google.android.apps.maps")
        context.startActivity(mapIntent)
    }

    /**
     * 高德App调起客户端进行导航，
     * 功能描述：导航至终点
     * @param context 上下文
     * @param latitude 纬度
     * @param longitude 经度
     * @param description 位置描述
     */
    fun startNaviGao(context: Context, latitude: String, longitude: String, description: String) {
        try {
            // Uri.encode percent-encodes the description so spaces, ampersands or Chinese text
            // stay inside the dname parameter.
            val uri =
                Uri.parse("amapuri://route/plan/?dlat=$latitude&dlon=$longitude&dname=${Uri.encode(description)}&dev=0&t=0")
            val intent = Intent("android.intent.action.VIEW", uri)
            context.startActivity(intent)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    /**
     * 百度App调起客户端进行导航，
     * 功能描述：导航至终点
     * @param context 上下文
     * @param latitude 纬度
     * @param longitude 经度
     * @param description 位置描述
     */
    fun startNaviBaidu(context: Context, latitude: String, longitude: String, description: String) {
        // Catches every Exception, so a failed launch is only logged and the call returns
        // normally.
        try {
            val intent = Intent()
            intent.data =
                Uri.parse("baidumap://map/direction?destination=latlng:$latitude,$longitude|name:${Uri.encode(description)}&mode=driving?ion=&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 判断是否安装指定应用
     */
    fun isAvilible(context: Context, packageName: String): Boolean {
        //获取packagemanager
        val packageManager = context.packageManager
        //获取所有已安装程序的包信息
        val pinfo = packageManager.getInstalledPackages(0)
        //用于存储所有已安装程序的包名
        val packageNames: MutableList<String> = ArrayList()
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            // Copies every installed package name into a list first, then does one contains lookup
            // on it, so the cost grows with the number of installed apps.
            for (i in pinfo.indices) {
                val pn = pinfo[i].packageName
                packageNames.add(pn)
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * Rounds half-up to six decimal places through BigDecimal. For example, 116.40387394 becomes
     * 116.403874.
     */
    internal fun dataDigit(digit: Int, number: Double): Double {
        return BigDecimal(number).setScale(6, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * 高德坐标转百度坐标
     * @param lngLat_gd 高德地图坐标
     * @return
     */
    fun gaode_to_baidu(lngLat_gd: LatLng): LatLng {
        val x = lngLat_gd.longitude
        val y = lngLat_gd.latitude
        // Works in polar form: the radius z and angle theta get small sinusoidal offsets based on
        // x_pi. The result is then shifted by 0.006 in latitude and 0.0065 in longitude. LatLng
        // takes latitude first, so z·sin(theta) becomes the latitude.
        val z = sqrt(x * x + y * y) + 0.00002 * sin(y * x_pi)
        val theta = atan2(y, x) + 0.000003 * cos(x * x_pi)
        return LatLng(dataDigit(6, z * sin(theta) + 0.006), dataDigit(6, z * cos(theta) + 0.0065))
    }

    /**
     * 百度坐标转高德坐标
     * @param lngLat_bd 百度地图坐标
     * @return
     */
    fun baidu_to_gaode(lngLat_bd: LatLng): LatLng {
        // Undoes gaode_to_baidu by removing the fixed 0.0065/0.006 shift first and then
        // subtracting the offsets. A round trip lands close to the start point but not exactly on
        // it, because the offsets are computed from shifted values.
        val x = lngLat_bd.longitude - 0.0065
        val y = lngLat_bd.latitude - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * x_pi)
        val theta = atan2(y, x) - 0.000003 * cos(x * x_pi)
        return LatLng(dataDigit(6, z * sin(theta)), dataDigit(6, z * cos(theta)))
    }

    /**
     * 谷歌地图转百度地图
     * **/
    fun GoogleGps_to_BaiduGps(sourceLatLng: LatLng): LatLng {
        //坐标转换
        val converter = CoordinateConverter();
        // from must be set to GPS (WGS-84) and coord supplied before convert(), which returns the
        // point in Baidu's coordinate system.
        converter.from(CoordinateConverter.CoordType.GPS);
        // sourceLatLng待转换坐标
        converter.coord(sourceLatLng);
        val desLatLng = converter.convert();
        return desLatLng
    }
}
