/*
 * Lets the user pick a housing location on a Baidu map and hands it back to the calling screen. On
 * start, a single LocationClient fix centres the map. It uses a point passed in the intent or the
 * saved Zerohourlatlong, and falls back to the device position. An HTTP reverse geocode then fills
 * province, city, area and adcode, and a GeoCoder reverse geocode fills the list of nearby places.
 * Dragging the map, a keyword search, the city picker and the wheel picker each send new
 * coordinates or places through the GeoCoder or PoiSearch listeners into the same list adapter.
 * Tapping a row stores its coordinates and name, and the confirm button packs them with the region
 * fields into the result intent.
 */
package com.lm.sgb.ui.release.housing.housinglocation

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeOption
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.RetrofitClient
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.framework.utils.LocationService
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.Locate.MultipleLocate
import com.lm.sgb.entity.Locate.hotCityEntity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog
import com.xuexiang.citypicker.CityPicker
import com.xuexiang.citypicker.adapter.OnLocationListener
import com.xuexiang.citypicker.adapter.OnPickListener
import com.xuexiang.citypicker.model.City
import com.xuexiang.citypicker.model.HotCity

import kotlinx.android.synthetic.main.activity_housing_location.*

import org.json.JSONObject

import java.net.URLEncoder

import sgb.lm.com.commonlib.tools.KLog

/**
 * 选择地址
 */
class HousingLocationActivity : BaseJavaActivity<HousingLocationViewModel, HousingLocationRepository>(), WheelPicker.OnPickerListener, OnGetPoiSearchResultListener, View.OnClickListener {
    /**
     * Created in setMap from address_MapView; every camera move and the my-location marker go
     * through it, so calls use ?. or a null check.
     */
    private var baiduMap: BaiduMap? = null
    //定位
    private var locationClient: LocationClient? = null
    /**
     * One listener instance is registered with locationClient and is also started and stopped on
     * LocationService by the city picker callbacks.
     */
    internal var mListener: MyLocationListener? = null
    /**
     * Set only by the first location fix; the bottom-left button recentres on it, or restarts
     * locationClient while it is still null.
     */
    private var origin: LatLng? = null//  定位到当前位置
    /**
     * Point the map opens on: the intent's latLong, else (type 1) the saved Zerohourlatlong, else
     * the first device fix.
     */
    private var Current_backfill_origin: LatLng? = null //当前回显坐标点

    /**
     * Gates onMapStatusChangeFinish: only when true does the new map centre get reverse geocoded
     * into the place list. It is set by a map gesture start, a city pick and the first fix, and
     * cleared after use and on a row tap.
     */
    internal var isDragging = false
    private var mPoiSearch: PoiSearch? = null
    /**
     * Single GeoCoder whose results all arrive in getgeocodelistener, so forward and reverse
     * lookups share one handler.
     */
    private var mCoder: GeoCoder? = null

    var poiinfoAdapter: MultiItemLoAdapter? = null
    //为 1 时未选具体地址也可确定
    private var type = 0
    /**
     * Filled only by getAkgeocoding from the HTTP reply, so it stays empty if that request fails
     * or returns a non-zero status.
     */
    private var adcode = ""
    //  所在省
    private var province: String? = prefsHelper.province
    //  所在市
    internal var userCity: String? = prefsHelper.userCity
    //  所在区
    private var userArea: String? = prefsHelper.userArea

    //默认定位城市
    private var leftTextString = ""
    //经纬度
    private var latitudeLongitude: String? = null
    //选择的地址
    internal var address: String? = ""
    /**
     * Raw "lat,lng" string from the intent; parsed in initJetView only when CommonTool.isLatLong
     * accepts it.
     */
    private var latLong: String? = null
    /**
     * Makes onReceiveLocation act once; later fixes (for example from the bottom-left button
     * restart) are ignored.
     */
    private var isFirstLoc = true //是否首次定位
    private var isPosition = true// 第一次定位

    private var isAddress = true//是否是点地图时候的地址  true 输入框时选择的地址

    /**
     * Its finish callback reads the map centre rather than the MapStatus argument and queues one
     * reverse geocode per drag because isDragging is reset right after.
     */
    internal var listener: OnMapStatusChangeListener = object : OnMapStatusChangeListener {
        override fun onMapStatusChangeStart(mapStatus: MapStatus) {
            isDragging = true
            // Moving focus off the search box before hiding the keyboard stops the text field from
            // keeping the keyboard open while the map moves.
            rl_search.requestFocus()
            hideSoftInput()
        }

        override fun onMapStatusChange(mapStatus: MapStatus) {
        }

        override fun onMapStatusChangeStart(mapStatus: MapStatus, i: Int) {

        }

        override fun onMapStatusChangeFinish(mapStatus: MapStatus) {
            val ptCenter = baiduMap?.mapStatus?.target// mapview 中心坐标
            KLog.e("===ptCenter$ptCenter")
            if (isDragging) {
                mCoder?.reverseGeoCode(ReverseGeoCodeOption()
                        .location(ptCenter))
                isDragging = false
            }
        }
    }

    override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult) {
        KLog.e("室内" + GsonTool.toJsonStr(poiIndoorResult))
    }

    /**
     * Holds a "lat,lng" string such as "31.32,125.22"; starts as the saved value and is written
     * back to prefs on confirm.
     */
    private var Zerohourlatlong: String = MyApplication.getPrefsHelper().Zerohourlatlong
    override fun onGetPoiResult(poiResult: PoiResult) {
        KLog.e("获得Poi结果" + GsonTool.toJsonStr(poiResult))
        // Any error code, including no results, only shows a toast and leaves the current list
        // unchanged.
        if (poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastBlack.showText(BaseKTApplication.sApplication, left_text.text.toString() + "没找到该地址", false)
        } else {

            if (poiResult.allPoi.isNotEmpty()) {
                // The camera always goes to the first POI at zoom 18, before the list is filled.
                baiduMap?.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(poiResult.allPoi[0].location, 18f))
                // This local shadows the province property, so the search result never changes the
                // region fields returned on confirm.
                val province = poiResult.allPoi[0].province
                // A first POI with no province makes the code reverse geocode its location
                // instead, and the list is then filled by onGetReverseGeoCodeResult; otherwise all
                // POIs are listed directly.
                if (province.isEmpty() && poiResult.allPoi[0].location != null) {
                    mCoder?.reverseGeoCode(ReverseGeoCodeOption()
                            .location(LatLng(poiResult.allPoi[0].location.latitude, poiResult.allPoi[0].location.longitude)))
                } else {
                    val poiSearchs = ArrayList<MultipleLocate>()
                    for (i in poiResult.allPoi) {
                        // Item type 1 marks a POI row; the row click handler reads poiinfo for
                        // this type and suggestioninfo for any other.
                        poiSearchs.add(MultipleLocate(1, i))
                    }
                    poiinfoAdapter?.setNewData(poiSearchs)
                }
            }
        }
    }

    override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult) {
        KLog.e("详细结果" + GsonTool.toJsonStr(poiDetailResult))
    }

    override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult) {
        KLog.e("详细结果" + GsonTool.toJsonStr(poiDetailSearchResult))
    }

    /**
     * Expects at least three values (province, city, area); fewer would throw an index error. The
     * new region then drives a forward geocode of the city text inside userCity, whose reply
     * reaches onGetGeoCodeResult.
     */
    override fun onPickResult(tag: String?, vararg result: String) {
        KLog.e("-----result$result")
        isAddress = false
        province = CommonTool.stringEmpty(result[0])
        userCity = CommonTool.stringEmpty(result[1])
        userArea = CommonTool.stringEmpty(result[2])
        mCoder?.geocode(GeoCodeOption().city(userCity).address(left_text.text.toString()))
    }

    //  在线查询
    fun getAkgeocoding(latitude: Double, longitude: Double, type: Int) {
        RetrofitClient.getInstance().get("http://api.map.baidu.com/reverse_geocoding/v3/?ak=YOUR_BAIDU_AK&output=json&coordtype=bd09ll&location=" +
                "$latitude,$longitude", object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                KLog.e("----成功$resultJson")
                // optInt gives -1 when status is missing, so a malformed reply returns before the
                // region fields are touched.
                if (JSONObject(resultJson).optInt("status", -1) != 0) {
                    return
                }
                val enclass = GsonTool.getObjectByJson(resultJson, HousinEnclass::class.java) as HousinEnclass
                adcode = enclass.result.addressComponent.adcode
                province = enclass.result.addressComponent.province
                userCity = enclass.result.addressComponent.city
                userArea = enclass.result.addressComponent.district
                val left: String = if (province != userCity) {
                    province + userCity + userArea
                } else {
                    userCity + userArea
                }
                // Type 1 comes from the bottom-left button, so recentring on the device always
                // shows the device's city.
                if (type == 1) {
                    left_text.text = userCity
                }

                // Runs for every type: with no caller-supplied text, the first successful lookup
                // replaces the "定位中." placeholder with the city.
                if (TextUtils.isEmpty(leftTextString) && !TextUtils.isEmpty(userCity)) {
                    left_text.text = userCity
                }
            }

            override fun onFail(e: Throwable) {
                KLog.e("----异常$e")
            }
        })
    }

    /**
     * Forward geocodes a free-text place over HTTP; the address is percent-encoded so Chinese text
     * survives in the query string. On success it stores the point, refreshes the region fields
     * and moves the camera. The move's finish callback (isDragging was set by onPick) then
     * refreshes the place list.
     */
    fun getV3_GEOCODING(address: String) {
        RetrofitClient.getInstance().get("http://api.map.baidu.com/geocoding/v3/?ak=YOUR_BAIDU_AK&output=json&address=" +
                URLEncoder.encode(address, "UTF-8"), object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                KLog.e("----成功$resultJson")
                val jsonObject = JSONObject(resultJson)
                // Unlike optInt above, getInt and getJSONObject throw JSONException when a key is
                // missing.
                if (jsonObject.getInt("status") == 0) {
                    val result = jsonObject.getJSONObject("result")
                    val jsonObject1 = result.getJSONObject("location")
                    val latitude = jsonObject1.getDouble("lat")
                    val longitude = jsonObject1.getDouble("lng")
                    // This is the only place the value changes, so only a city picked in this
                    // session changes what confirm saves.
                    Zerohourlatlong = "$latitude,$longitude"
                    getAkgeocoding(latitude, longitude, 2)
                    baiduMap?.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 18f))
                }
            }

            override fun onFail(e: Throwable) {
                KLog.e("----异常$e")
            }
        })
    }

    override fun initViewModel(): HousingLocationViewModel {
        // Relies on repository having been set before this call; the !! throws if it is still
        // null.
        return HousingLocationViewModel(repository!!)
    }

    override fun initRepository(): HousingLocationRepository {
        return HousingLocationRepository(
                HousingLocationRemoteDataSource(serviceManager!!),
                HousingLocationLocalDataSource(prefsHelper!!))
    }

    override fun initJetView() {
        base_title.text = "请选择定位地址"
        base_title.paint.isFakeBoldText = true//设置加粗
        // Extras are only read when present; without them type stays 0 and no start point is set,
        // so the map opens on the device fix.
        if (intent.extras != null) {
            leftTextString = intent.extras!!.getString("left_text", leftTextString)
            KLog.e("====leftTextString$leftTextString")
            userCity = intent.extras!!.getString("userCity", userCity)
            type = intent.extras!!.getInt("type", type)
            latLong = intent.extras!!.getString("latLong", "")
            KLog.e("====latLong=$latLong")
            if (CommonTool.isLatLong(latLong)) {
                // Example: "31.32,125.22" splits into 31.32 and 125.22; dropLastWhile removes an
                // empty token left by a trailing comma.
                val split = latLong!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val lat = split[0].toDouble()
                val lon = split[1].toDouble()
                Current_backfill_origin = LatLng(lat, lon)
            } else {
                // The saved point is used only when no usable latLong extra was passed and type is
                // 1.
                if (type == 1) {//  为 1 时回显保存的 zerohourlatlong，格式如 "31.32,125.22"
                    if (CommonTool.isLatLong(MyApplication.getPrefsHelper().Zerohourlatlong)) {
                        val split = MyApplication.getPrefsHelper().Zerohourlatlong.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        val lat = split[0].toDouble()
                        val lon = split[1].toDouble()
                        Current_backfill_origin = LatLng(lat, lon)
                    }
                }
            }
        }
        setStatusBarColor(tool_bar, true, true)
        left_text.visibility = View.VISIBLE
        base_right_text.visibility = View.GONE
        base_right_text_location.visibility = View.VISIBLE
        // The placeholder stays until getAkgeocoding sets a city.
        if (TextUtils.isEmpty(leftTextString)) {
            left_text.text = "定位中."
        } else {
            left_text.text = leftTextString
        }
        base_right_text_location.text = "确定"
        base_right_text_location.background = resources.getDrawable(R.drawable.bg_solid_orange)
        base_right_text_location.setTextColor(resources.getColor(R.color.white))
        // Must run before initLocationOption, because the location listener and geocode callbacks
        // use baiduMap, mCoder and the adapter created here.
        setMap()
        map_poi_rv.layoutManager = LinearLayoutManager(this)
        // The true flag is passed to the adapter constructor as given; selection state is kept in
        // its addPoiinfo field.
        poiinfoAdapter = MultiItemLoAdapter(java.util.ArrayList(), true)
        map_poi_rv.adapter = poiinfoAdapter

        mListener = MyLocationListener()
        // The activity is passed as the click listener, so the dialog's buttons land in onClick
        // below; the dialog may be null and is then not shown.
        normalDialog = CommonTool.checkWifiAndGpsStatus(this, this)
        normalDialog?.show()
        // Started last so the first fix finds the map, GeoCoder and adapter ready.
        initLocationOption()
    }

    override fun initJetData() {
        super.initJetData()

        // Fills mHotCities asynchronously; a picker opened before the reply arrives gets whatever
        // entries have been added by then.
        NetPublicTool.getselectcityList(object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                KLog.e("===resultJson$resultJson")
                val any = GsonTool.getObjectByJson(resultJson, hotCityEntity::class.java) as hotCityEntity
                for (hotCityListBean in any.data.hotCityList) {
                    mHotCities.add(
                            HotCity(hotCityListBean.nameCity, hotCityListBean.nameProv, hotCityListBean.codeCity))
                }
            }

            override fun onFail(e: Throwable) {
                KLog.e("====异常")
            }
        })
    }

    override fun initJetListener() {
        left_text.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The city picker shows the current left_text as its location and the hot cities
                // loaded in initJetData.
                val cityPicker = CityPicker.from(this@HousingLocationActivity) //activity或者fragment

                        .enableAnimation(true) //启用动画效果
                        .setAnimationStyle(R.style.CityPickerAnimation) //自定义动画
                        .setLocatedCity(null)  //APP自身已定位的城市
                        .setCurrentLocation(left_text!!.text.toString())
                cityPicker
                        .setAlreadySelectedCity(userCity)
                        .setHotCities(mHotCities)
                        .setOnPickListener(object : OnPickListener {
                            override fun onPick(position: Int, data: City) {
                                hideSoftInput()
                                if (!TextUtils.isEmpty(data.name)) {
                                    left_text.text = data.name
                                    // Set so that when getV3_GEOCODING moves the camera,
                                    // onMapStatusChangeFinish reverse geocodes the new centre and
                                    // refreshes the list.
                                    isDragging = true
                                    address = data.name
                                    // Prefixing the province makes the text geocoded for an
                                    // ambiguous city name more specific; a city with no province
                                    // is sent alone.
                                    val add: String = if (!TextUtils.isEmpty(data.province)) {
                                        data.province + data.name
                                    } else {
                                        data.name
                                    }
                                    getV3_GEOCODING(add)
                                    // Picking or cancelling stops the one-off LocationService run
                                    // that onLocate started.
                                    LocationService.stop(mListener)
                                }

                            }

                            override fun onLocate(listener: OnLocationListener) {
                                // The listener then forwards the next fix to the picker once and
                                // unregisters itself from LocationService.
                                mListener?.setOnLocationListener(listener)
                                LocationService.start(mListener)

                            }

                            override fun onCancel() {
                                LocationService.stop(mListener)

                            }
                        })

                        .show()
            }
        })

        poiinfoAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // Clearing the flag keeps a map-change finish that follows with no new start
                // callback from reverse geocoding over the list just tapped.
                isDragging = false
                // Records the tapped row; confirm treats -1 as no row chosen.
                poiinfoAdapter?.addPoiinfo = position
                poiinfoAdapter?.notifyDataSetChanged()
                val item = poiinfoAdapter?.getItem(position)!!
                var lng: LatLng? = null
                // Type 1 rows hold a POI; any other type is read as a suggestion whose pt is
                // assumed non-null.
                if (item.itemType == 1) {
                    val poiinfo = item.poiinfo!!
                    lng = LatLng(poiinfo.location.latitude, poiinfo.location.longitude)
                    // latitudeLongitude and address are set only here, so confirm returns a row's
                    // values only after a row was tapped.
                    latitudeLongitude = poiinfo.location.latitude.toString() + "," + poiinfo.location.longitude.toString()
                    address = poiinfo.name
                } else {
                    val suggestioninfo = item.suggestioninfo
                    lng = LatLng(suggestioninfo.pt!!.latitude, suggestioninfo.pt!!.longitude)
                    latitudeLongitude = suggestioninfo.pt!!.latitude.toString() + "," + suggestioninfo.pt!!.longitude.toString()
                    address = suggestioninfo.key
                }
                if (baiduMap != null) {
                    baiduMap!!.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(lng, 18f))
                }
            }
        })
        // Returning false lets the key event carry on to the default handling.
        et_content.setOnKeyListener { v, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                rl_search.requestFocus()
                hideSoftInput()
                val content = et_content.text.toString()
                if (content.isNotEmpty()) {
                    hideSoftInput()

                    // Example: city text "杭州" plus input "西湖" gives keyword "杭州西湖", searched
                    // within the city named by left_text; results reach onGetPoiResult.
                    val s = left_text.text.toString() + content
                    val s1 = "$userCity${left_text.text}"
                    KLog.e("====$s")
                    KLog.e("====userCity$userCity")
                    KLog.e("====s1$${left_text.text}")
                    if (mPoiSearch != null) {
                        mPoiSearch!!.searchInCity(PoiCitySearchOption().city(left_text.text.toString()).keyword(s).scope(2))
                    }
                }
            }
            false
        }
        ll_back.setOnClickListener {
            finish()
        }
        rl_search.setOnClickListener {
            et_content.isFocusable = true
            et_content.isFocusableInTouchMode = true
            et_content.requestFocus()
        }

        //        左下角定位
        map_poi_positioning.setOnClickListener {
            // Once a fix exists, the button recentres on it and refreshes both the place list and
            // the region fields; before that it only restarts the location client, whose first fix
            // does the same work.
            if (origin != null) {
                val rl_search: RelativeLayout? = findViewById(R.id.rl_search)
                rl_search?.requestFocus()
                if (baiduMap != null) {
                    baiduMap!!.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(origin, 18f))
                }
                mCoder?.reverseGeoCode(ReverseGeoCodeOption()
                        .location(origin))
                getAkgeocoding(origin!!.latitude, origin!!.longitude, 1)
            } else {
                if (locationClient != null) {
                    locationClient!!.start()
                }
            }
        }
        //        右上角确定
        base_right_text_location.setOnClickListener {
            // Saved on every confirm. The value starts as the saved one and only getV3_GEOCODING
            // changes it, so a confirm with no city picked in this session keeps it.
            MyApplication.getPrefsHelper().Zerohourlatlong = Zerohourlatlong

            // When the adapter exists and no row is chosen, only type 1 may confirm; a null
            // adapter goes to the full result branch.
            if (poiinfoAdapter != null && poiinfoAdapter!!.addPoiinfo == -1) {
                if (type != 1) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请选择具体的地址", false)
                } else {
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putString("province", province)
                    bundle.putString("userCity", userCity)
                    bundle.putString("userArea", "")
                    bundle.putString("adcode", adcode)

                    // Type 1 without a row returns the placeholder coordinates "0,0", the city
                    // text as address and an empty area.
                    intent.putExtra("latitudelongitude", "0,0")
                    intent.putExtra("address", left_text.text.toString())
                    intent.putExtras(bundle)
                    // Both branches return the same result code 2004 and the same keys, so the
                    // caller reads one format.
                    setResult(2004, intent)
                    finish()
                }
            } else {
                val intent = Intent()
                val bundle = Bundle()
                bundle.putString("province", province)
                bundle.putString("userCity", userCity)
                bundle.putString("userArea", userArea)
                bundle.putString("adcode", adcode)

                intent.putExtra("latitudelongitude", latitudeLongitude)
                intent.putExtra("address", address)
                intent.putExtras(bundle)
                setResult(2004, intent)
                finish()
            }
        }
    }

    private fun setMap() {
        // PoiSearch results are delivered to this activity's onGetPoi* overrides.
        mPoiSearch = PoiSearch.newInstance()
        if (mPoiSearch != null) {
            mPoiSearch!!.setOnGetPoiSearchResultListener(this)
        }

        baiduMap = address_MapView.map
        mCoder = GeoCoder.newInstance()
        // Needed for the MyLocationData set by the first fix to be drawn.
        baiduMap!!.isMyLocationEnabled = true

        address_MapView.showScaleControl(false)//隐藏比例尺
        address_MapView.showZoomControls(false)
        //禁止3D
        baiduMap!!.uiSettings.isOverlookingGesturesEnabled = false
        baiduMap!!.uiSettings.isRotateGesturesEnabled = false
        baiduMap!!.setOnMapStatusChangeListener(listener)
        // Registered before any geocode is requested; initLocationOption and the gestures depend
        // on it.
        mCoder!!.setOnGetGeoCodeResultListener(getgeocodelistener)
    }

    internal var getgeocodelistener: OnGetGeoCoderResultListener = object : OnGetGeoCoderResultListener {
        override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult?) {
            KLog.e("---onGetGeoCodeResult=" + GsonTool.toJsonStr(geoCodeResult))
            if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                return
            }

            // A forward geocode result is reverse geocoded in turn so the list shows places near
            // the found point.
            if (geoCodeResult is GeoCodeResult) {
                mCoder?.reverseGeoCode(ReverseGeoCodeOption()
                        .location(geoCodeResult.location))
                baiduMap?.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(geoCodeResult.location, 18f))
            }
        }

        override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult?) {
            if (reverseGeoCodeResult == null
                    || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                return
            }
            KLog.e("---onGetReverseGeoCodeResult=" + GsonTool.toJsonStr(reverseGeoCodeResult))
            // An empty or missing poiList keeps the previous list rather than clearing it.
            if (reverseGeoCodeResult.poiList != null && reverseGeoCodeResult.poiList.isNotEmpty()) {
                val poiSearchs = ArrayList<MultipleLocate>()
                for (i in reverseGeoCodeResult.poiList) {
                    poiSearchs.add(MultipleLocate(1, i))
                }
                poiinfoAdapter?.setNewData(poiSearchs)
            }
        }
    }


    /**
     * Can be called again from onActivityResult; the old client is unregistered and stopped first
     * so only one client delivers fixes.
     */
    private fun initLocationOption() {
        if (baiduMap != null) {
            baiduMap!!.isMyLocationEnabled = true
        }
        locationClient?.unregisterListener(mListener)
        locationClient?.stop()
        locationClient = LocationClient(this)
        //声明LocationClient类
        if (locationClient != null) {
            locationClient!!.registerLocationListener(mListener)
        }
        //注册监听函数
        val option = LocationClientOption()
        // Opening GPS here is why the GPS settings dialog is offered in initJetView.
        option.isOpenGps = true
        // 打开gps
        option.setCoorType("bd09ll")
        // 设置坐标类型
        option.setScanSpan(0)
        //扫描间隔
        if (locationClient != null) {
            locationClient!!.locOption = option
        }
        if (locationClient != null) {
            locationClient!!.start()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The client is stopped before the map checks below, so no fix arrives for a destroyed
        // map.
        locationClient?.unregisterListener(mListener)
        locationClient?.stop()

        // The GeoCoder and PoiSearch are destroyed only when the map view is still bound.
        if (address_MapView != null) {
            if (mCoder != null)
                mCoder!!.destroy()
            if (mPoiSearch != null)
                mPoiSearch!!.destroy()
            if (baiduMap != null)
                baiduMap!!.clear()
            if (baiduMap != null)
                baiduMap!!.isMyLocationEnabled = false

            // Baidu MapView requires its lifecycle calls to be forwarded from the host activity;
            // onResume and onPause below do the same.
            address_MapView.onDestroy()
        }
    }

    override fun onResume() {
        super.onResume()
        if (address_MapView != null)
            address_MapView.onResume()


    }


    override fun onPause() {
        super.onPause()
        if (address_MapView != null)
            address_MapView.onPause()
    }

    /**
     * Inner class so a fix can update the activity's map, origin and geocoder fields directly.
     */
    inner class MyLocationListener : BDAbstractLocationListener() {

        private var mOnLocationListener: OnLocationListener? = null

        /**
         * Returns itself so registration can be chained.
         */
        fun setOnLocationListener(onLocationListener: OnLocationListener): MyLocationListener {
            mOnLocationListener = onLocationListener
            return this
        }


        override fun onReceiveLocation(location: BDLocation?) {

            KLog.e("====location=$location")
            //map view 销毁后不在处理新接收的位置
            if (location == null || address_MapView == null) {
                return
            }
            if (mOnLocationListener != null) {
                // Passes the converted location to the city picker with the value 132, then leaves
                // LocationService; the activity's own locationClient keeps this listener
                // registered.
                mOnLocationListener!!.onLocationChanged(LocationService.onReceiveLocation(location), 132)
                LocationService.get().unregisterListener(this)
            }
            val latitude = location.latitude// 当前位置
            val longitude = location.longitude// 当前位置
            //首次定位时 用回显坐标点获取对应的行政区划码
            if (isFirstLoc) {//存在历史定位 避免定位无数据  仅调用手动选择的位置
                // Cleared first so a second fix arriving during this work is ignored.
                isFirstLoc = false
                // Set so the camera move below also triggers a reverse geocode of the centre in
                // onMapStatusChangeFinish.
                isDragging = true
                origin = LatLng(latitude, longitude)
                if (Current_backfill_origin == null) {
                    Current_backfill_origin = LatLng(latitude, longitude)
                }
                // Region fields come from the backfill point, not the device, so a reopened screen
                // keeps the earlier region.
                getAkgeocoding(Current_backfill_origin!!.latitude, Current_backfill_origin!!.longitude, 0)

                // The blue my-location marker always shows the real device fix, even when the
                // camera opens on a saved point.
                val locationData = MyLocationData.Builder()
                        .accuracy(location.radius)
                        .direction(location.direction)// 此处设置开发者获取到的方向信息，顺时针0-360
                        .latitude(location.latitude)
                        .longitude(location.longitude)
                        .build()

                if (baiduMap != null) {
                    baiduMap!!.setMyLocationData(locationData)
                }
                // Fills the place list around the backfill point.
                mCoder?.reverseGeoCode(ReverseGeoCodeOption()
                        .location(Current_backfill_origin))
                if (baiduMap != null) {
                    baiduMap!!.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(Current_backfill_origin, 18f))
                }
            }


        }

    }

    var normalDialog: TTSHDialog? = null
    override fun onClick(it: View) {
        when (it.id) {
            // Opens system location settings with request code 969; any other button only
            // dismisses the dialog and warns that location may fail.
            R.id.btn_dialog_confirm -> {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(intent, 969)
                normalDialog?.dismiss()
            }
            else -> {
                normalDialog?.dismiss()
                ToastBlack.showText(BaseKTApplication.sApplication, "拒绝打开GPS后可能会造成无法定位", true)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the 969 request above and rebuilds the location client so a newly enabled GPS is
        // used.
        if (requestCode == 969) {
            ToastBlack.showText(BaseKTApplication.sApplication, "GPS打开成功", true)
            initLocationOption()
        }
    }

    /**
     * Kept on the activity and handed to the city picker each time it opens.
     */
    val mHotCities:MutableList<HotCity> = ArrayList()

    override fun setLayoutId(): Int {
        return R.layout.activity_housing_location
    }
}
