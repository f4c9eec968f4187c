/*
 * Shows the nearby shops of one category as markers on a Baidu map, with a popup card that opens
 * the shop page when tapped. A load starts from lazyLoad or an event bus message and goes to
 * getListNearbydata: it clears the map, bumps markerGeneration, requests the shop list and hands
 * it to sePprovideMarkerOptions. That method parses each shop's coordinates and loads its logo
 * with Glide, and each image callback calls setinfoData to add a marker carrying a MapPopEntity. A
 * marker tap builds the popup in getInfoWindow and stores the entity in infoUtil, which the
 * popup's click listener reads to open ShopActivity. Callbacks from an older load compare against
 * markerGeneration and drop their result.
 */
package com.lm.sgb.ui.main.fragment.nearby

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaFragment
import com.lm.sgb.R
import com.lm.sgb.app.Config
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.home.ShopProvideEntity
import com.lm.sgb.entity.nearby.MapPopEntity
import com.lm.sgb.ui.shop.ShopActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog
import com.makeramen.roundedimageview.RoundedImageView

import kotlinx.android.synthetic.main.activity_map_list_fragment.*

import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.image.GlideApp
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

/**
 * The base fragment supplies the repository, view model, lazy loading and event bus hooks; this
 * class also takes Baidu POI callbacks and dialog button clicks.
 */
class MapListFragment : BaseJavaFragment<MapListViewModel?, MapListRepository?>(), OnGetPoiSearchResultListener, View.OnClickListener {
    /**
     * Never reassigned, so getInfoWindow always inflates the provide layout.
     */
    private val type = true
    /**
     * Category sent with every list request; initJetView replaces this default with the "type"
     * argument.
     */
    private var firsType: String? = "生活"
    private var locationClient: LocationClient? = null
    /**
     * When true, NEARBY_PAGE_SWITCH events are ignored; nothing in this class sets it.
     */
    var isMapVisible = false // 地图是否显示
    //当前操作者的经纬度
    var longitude: String? = MyApplication.getPrefsHelper().nearbyLongitude
    /**
     * Read once from prefs when the fragment is built; setMapPosition and the empty-list fallback
     * use these fields.
     */
    var latitude: String? = MyApplication.getPrefsHelper().nearbyLatitude
    private var mBaiduMap_2_2: BaiduMap? = null
    private var mPoiSearch2: PoiSearch? = null
    private var infoUtil: MapPopEntity? = null
    private var specificcontentsentity: List<ShopProvideEntity>? = null
    internal var builder2: MapStatus.Builder? = null
    /**
     * Incremented on every list request; each Glide callback compares its captured value with this
     * one.
     */
    private var markerGeneration = 0

    /**
     * Builds a new fragment and attaches the bundle only when it is non-null; its "type" key
     * becomes firsType.
     */
    fun getInstance(bundle: Bundle?): MapListFragment {
        val fragment = MapListFragment()
        if (bundle != null) {
            fragment.arguments = bundle
        }
        return fragment
    }

    /**
     * Runs the list request for the current category on the first lazy load.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        getListNearbydata(firsType)
    }

    override fun initViewModel(): MapListViewModel? {
        return MapListViewModel(repository!!)
    }

    override fun initRepository(): MapListRepository? {
        return MapListRepository(
            MapListRemoteDataSource(serviceManager),
            MapListLocalDataSource(prefsHelper)
        )
    }

    /**
     * Assigns mBaiduMap_2_2, so it must run before getListNearbydata, which dereferences the map
     * with !!.
     */
    override fun initJetView() {
        //如果getArguments()为null,就会报错，意思为空指针异常
        firsType = arguments?.getString("type").toString()
        KLog.e("-----firsType=$firsType")
        builder2 = MapStatus.Builder()
        mBaiduMap_2_2 = mTexturemap.map
        // 不显示缩放比例尺
        mTexturemap.showScaleControl(false)
        //不显示地图缩放控件（按钮控制栏）
        mTexturemap.showZoomControls(false)
        // Tilt and rotation gestures are both off, so the map stays flat and north-up.
        mBaiduMap_2_2!!.uiSettings.isOverlookingGesturesEnabled = false
        mBaiduMap_2_2!!.uiSettings.isRotateGesturesEnabled = false //取消旋转
        mPoiSearch2 = PoiSearch.newInstance()
        // The search object only gets this listener; no search is started in this class.
        mPoiSearch2?.setOnGetPoiSearchResultListener(this)
        setMapPosition()
        initMarkerClickEvent()
    }

    private fun setMapPosition() {
        // Both stored strings must pass CommonTool.isLatLong and the map must exist; then the map
        // centers there at zoom 13, otherwise a location fix is requested.
        if (CommonTool.isLatLong(latitude) && CommonTool.isLatLong(longitude) && mBaiduMap_2_2 != null) {
            val lat = CommonTool.stringEmpty(latitude).toDouble()
            val lon = CommonTool.stringEmpty(longitude).toDouble()
            val locationData =
                    MyLocationData.Builder().latitude(lat).longitude(lon).build()
            mBaiduMap_2_2?.setMyLocationData(locationData)
            mBaiduMap_2_2?.setMapStatus(
                    MapStatusUpdateFactory.newLatLngZoom(
                            LatLng(lat, lon),
                            13f)
            )
        } else {
            //开始定位
            startLocation()
        }
    }

    // 定位结果回调
    var mapLocation: BDLocation? = null
    /**
     * Saves each fix to prefs and keeps it in mapLocation; it neither moves the map nor changes
     * this instance's latitude and longitude fields.
     */
    inner class MyLocationListener : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation) {
            MyApplication.getPrefsHelper().nearbyLatitude = location.latitude.toString()
            MyApplication.getPrefsHelper().nearbyLongitude = location.longitude.toString()
            mapLocation = location
        }
    }

    /**
     * FILTER reloads the list, REFRESH_POSITIONING recenters or relocates, and NEARBY_PAGE_SWITCH
     * switches category and reloads.
     */
    override fun receiveStickyEvent(event: EventMessage<*>) {
        when (event.code) {
            EventCode.FILTER -> {
                getListNearbydata(firsType)
            }
            EventCode.REFRESH_POSITIONING ->
                setMapPosition()
            EventCode.NEARBY_PAGE_SWITCH -> { //切换分类
                if (isMapVisible) return
                // The event data must be a String, or this cast throws.
                firsType = event.data as String
                getListNearbydata(firsType)
            }
        }
    }

    /**
     * Fills a popup entity from data[position] only when isthere is true, then adds a marker at
     * listLatLng[position] with the given icon. It returns the entity, which is null when isthere
     * is false.
     */
    fun setinfoData(isthere: Boolean, data: List<ShopProvideEntity>, listLatLng: List<LatLng>, position: Int, drawable: Drawable, bitmap: BitmapDescriptor): MapPopEntity? {
        var pop: MapPopEntity? = null
        if (isthere) {
            pop = MapPopEntity()
            pop.itemAvatar = drawable
            pop.name = data[position].nickName
            pop.score = data[position].logoPic
            pop.demand = data[position].status
            pop.sellerId = data[position].sellerId
            pop.linkmanMobile = data[position].linkmanMobile
            pop.firstType = data[position].firstType
            pop.firstTypeId = data[position].firstTypeId
            pop.monthlySale = data[position].monthlySale
            pop.distance = data[position].distance
            pop.mainScore = data[position].mainScore
            pop.goodsCount = data[position].goodsCount
        }
        //这是间隔一定时间生长的动画.period对应的数值越小，动画变换的越快
        val ooC = MarkerOptions().position(listLatLng[position])
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .zIndex(position)
                .period(10)
                .icon(bitmap)
        // The options above use position as zIndex, so later list entries draw above earlier ones,
        // and they use a grow animation with period 10.
        val marker = mBaiduMap_2_2?.addOverlay(ooC) as Marker
        val bundle = Bundle()
        // getInfoWindow reads the entity back under this same "info" key.
        bundle.putSerializable("info", pop)
        marker.extraInfo = bundle
        return pop
    }

    // 启动定位
    private fun startLocation() {
        // Stops any earlier client before replacing it, so a second REFRESH_POSITIONING does not
        // leave the old client running.
        locationClient?.stop()
        // Needs the fragment to be attached, since activity!! throws otherwise.
        locationClient = LocationClient(activity!!.applicationContext) // 上下文参数是ApplicationContext
        val myListener: BDAbstractLocationListener = MyLocationListener() // 实现BDAbstractLocationListener
        locationClient!!.registerLocationListener(myListener)
        val option = LocationClientOption()
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        option.setCoorType("bd09ll") //百度经纬度坐标系：bd09ll(百度经纬度坐标) ；bd0911(百度墨卡托坐标) ；gcj02(国测局加密经纬度坐标)
        option.setIsNeedAddress(true)
        option.setIsNeedLocationDescribe(true)
        option.setNeedDeviceDirect(false) // 可选，设置是否需要设备方向结果
        option.setLocationNotify(false) //可选，设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIgnoreKillProcess(true) //可选，定位SDK内部是一个service，并放到了独立进程，设置是否在stop的时候杀死这个进程
        // This call comes after setIsNeedLocationDescribe(true) above, so the final value is
        // false.
        option.setIsNeedLocationDescribe(false) //可选，默认false，设置是否需要位置语义化结果，可以在BDLocation
        //.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true) //可选，默认false，设置是否需要POI结果，可以在BDLocation
        //.getPoiList里得到
        option.SetIgnoreCacheException(false)
        option.setOpenGps(true) //可选，默认false,设置是否开启Gps定位
        option.setIsNeedAltitude(false) //可选，默认false，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用
        option.setOpenAutoNotifyMode(3000, 1, 1)
        //可选，启动定位开关自动回调定位模式
        option.setOpenAutoNotifyMode()
        // The option must be set before start() so the first fix uses these settings.
        locationClient?.locOption = option
        locationClient?.start()
    }

    //监听点击事件，查看用户信息
    internal var listener: InfoWindow.OnInfoWindowClickListener = object : InfoWindow.OnInfoWindowClickListener {
        // Hides the popup, then opens ShopActivity for the entity that the last marker tap stored
        // in infoUtil, passing the shop id, type 2 and its category fields.
        override fun onInfoWindowClick() {
            mBaiduMap_2_2?.hideInfoWindow()
            if (infoUtil != null) {
                val bundle = Bundle()
                bundle.putString("shopid", infoUtil!!.sellerId)// 店铺id
                bundle.putInt("type", 2)
                bundle.putString("firstType", infoUtil!!.firstType)
                bundle.putString("firstTypeId", infoUtil!!.firstTypeId)
                toNextPageArgument(activity!!, ShopActivity::class.java, bundle)
            }
        }
    }

    /**
     * 初始化标识点点击事件
     */
    private fun initMarkerClickEvent() {
        // A tap on empty map closes any open popup; POI taps do nothing.
        mBaiduMap_2_2?.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng) { // 隐藏InfoWindow
                mBaiduMap_2_2?.hideInfoWindow()
            }

            override fun onMapPoiClick(mapPoi: MapPoi) {}
        })
        //地图marker覆盖物点击事件
        mBaiduMap_2_2?.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                // Markers without an extra bundle, such as the single address marker for an empty
                // list, take the tap but show no popup. Returning true marks the tap as handled.
                if (marker.extraInfo == null) return true
                // 构造InfoWindow
                val infoWindow = getInfoWindow(marker)
                // 显示InfoWindow
                mBaiduMap_2_2?.showInfoWindow(infoWindow)
                return true
            }
        })
    }

    /**
     * 自定义属性弹出窗口
     */
    private fun getInfoWindow(marker: Marker): InfoWindow {
        //获取marker的范型，用于传递数据
        infoUtil = marker.extraInfo.getSerializable("info") as MapPopEntity
        // 设置弹出窗口布局
        //设置弹出窗口布局一共两个布局，一个是需求的，一个是供应的
        val view = LayoutInflater.from(mContext).inflate(
                if (type) R.layout.popwindow_map_provide else R.layout.popwindow_map_demand, null)
        (view.findViewById<View>(R.id.im_popwindow_map_provide_icon) as RoundedImageView).setImageDrawable(
                infoUtil?.itemAvatar)
        (view.findViewById<View>(R.id.name_te_provide) as TextView).setText(infoUtil?.name) //用户昵称
        // The distance row is filled only when the entity has a distance, and the value is
        // formatted by CommonTool.mConversionkm.
        if (!TextUtils.isEmpty(infoUtil?.distance)) {
            (view.findViewById<View>(R.id.distance_tv_provide) as TextView).setText(CommonTool.mConversionkm(infoUtil?.distance))
        }
        //月售
        (view.findViewById<View>(R.id.rmb_te_provide) as TextView).setText("月售${infoUtil?.monthlySale}")
        //评分
        (view.findViewById<View>(R.id.shop_score) as TextView).setText("评分${infoUtil?.mainScore}")
        //商品数量
        (view.findViewById<View>(R.id.price_tv_provide) as TextView).setText("商品数量${infoUtil!!.goodsCount}")

        // The whole card becomes one bitmap, so its text must be set before this line. Its
        // vertical offset above the marker is half the view height plus 50, converted with
        // DensityUtils.pt2px.
        val bitmap = BitmapDescriptorFactory.fromView(view)
        val latLng = marker.position
        return InfoWindow(
                bitmap, latLng, DensityUtils.pt2px(mContext, view.height / 2 + 50), listener
        )
    }

    /**
     * One inflated avatar view is shared by all markers. Each image callback sets the drawable and
     * snapshots the view right away, so every marker keeps its own picture. The generation
     * captured here ties these callbacks to the request that started them.
     */
    private fun sePprovideMarkerOptions(data: List<ShopProvideEntity>) {
        val listLatLng = ArrayList<LatLng>()
        val generation = markerGeneration
        val view = View.inflate(activity!!, R.layout.avator_view___10, null)
        val mImageView = view.findViewById<View>(R.id.roundedImageView_) as RoundedImageView
        // With no shops, the map centers on this fragment's stored position at zoom 18 and shows
        // one address icon marker without an info bundle.
        if (data.size == 0) {
            val locationData2 = MyLocationData.Builder().latitude(CommonTool.DoubleEmpty(latitude))
                    .longitude(CommonTool.DoubleEmpty(longitude)).build()
            mBaiduMap_2_2?.setMyLocationData(locationData2)
            mBaiduMap_2_2?.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(LatLng(CommonTool.DoubleEmpty(latitude),
                    CommonTool.DoubleEmpty(longitude)), 18f))
            listLatLng.add(LatLng(CommonTool.DoubleEmpty(latitude), CommonTool.DoubleEmpty(longitude)))
            val bdA = BitmapDescriptorFactory.fromResource(R.drawable.icon_address_small)
            val ooA = MarkerOptions().position(listLatLng[Config.position]).icon(bdA)
            mBaiduMap_2_2?.addOverlay(ooA)
            return
        }
        val listSize: Int = data.size
        //解析获取的经纬度地址
        for (j in 0 until listSize) {
            // The field is "longitude,latitude", so slit[1] is latitude. For example
            // "116.40,39.91" gives LatLng(39.91, 116.40). Every entry recenters the map at zoom
            // 13, so the view ends on the last shop.
            if (data[j].latitudeLongitude.isNotEmpty()) {
                val slit = data[j].latitudeLongitude.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                listLatLng.add(LatLng(slit[1].toDouble(), slit[0].toDouble()))
                //地图定位的点
                val locationData = MyLocationData.Builder().latitude(slit[1].toDouble())
                        .longitude(slit[0].toDouble()).build()

                mBaiduMap_2_2?.setMyLocationData(locationData)
                mBaiduMap_2_2?.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(LatLng(slit[1].toDouble(),
                        slit[0].toDouble()), 13f))
            } else {
                // Without coordinates the shop falls back to the stored position, which keeps
                // listLatLng indexed like data for setinfoData.
                val locationData2 = MyLocationData.Builder().latitude(CommonTool.DoubleEmpty(latitude))
                        .longitude(CommonTool.DoubleEmpty(longitude)).build()
                mBaiduMap_2_2?.setMyLocationData(locationData2)
                mBaiduMap_2_2?.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(LatLng(CommonTool.DoubleEmpty(latitude),
                        CommonTool.DoubleEmpty(longitude)), 13f))
                listLatLng.add(LatLng(CommonTool.DoubleEmpty(latitude), CommonTool.DoubleEmpty(longitude)))
            }
            // Only shops with a logo URL get a marker. They appear in the order their images
            // finish loading, not in list order.
            if (data[j].logoPic.isNotEmpty()) {
                GlideApp.with(this).load(data[j].logoPic).into(object : SimpleTarget<Drawable?>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                        // Drops images from a request that a later getListNearbydata call has
                        // replaced, so old markers do not return after clear().
                        if (generation != markerGeneration) return
                        mImageView.setImageDrawable(resource)
                        val bitmapA = BitmapDescriptorFactory.fromView(view)
                        setinfoData(true, data, listLatLng, j, resource, bitmapA)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        if (generation != markerGeneration) return
                        // A failed load still adds the marker, using the placeholder drawable for
                        // both the icon and the popup avatar.
                        mImageView.setImageDrawable(resources.getDrawable(R.drawable.placeholder_chart))
                        val bitmapA = BitmapDescriptorFactory.fromView(view)
                        setinfoData(true, data, listLatLng, j, resources.getDrawable(R.drawable.placeholder_chart), bitmapA)
                    }
                })
            }
        }
    }

    /**
     * POI search results are ignored.
     */
    override fun onGetPoiResult(poiResult: PoiResult) {
    }

    override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult) {}
    override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult) {
        TODO("Not yet implemented")
    }
    override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult) {}
    /**
     * The layout must hold the mTexturemap view used throughout this class.
     */
    override fun setLayoutId(): Int {
        return R.layout.activity_map_list_fragment
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    /**
     * Lazy loading must stay on so lazyLoad fires and runs the first request.
     */
    override fun isNeedLazeLoad(): Boolean {
        return true
    }

    /**
     * Registration lets the base class deliver receiveEvent and receiveStickyEvent.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onClick(v: View) {
        // Clicks are handled only while a dialog exists. Confirm opens the system location
        // settings with request code 969, and any click dismisses the dialog.
        if (normalDialog != null) {
            if (v.id == R.id.btn_dialog_confirm) { // 前往设置定位
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 969)
            }
            normalDialog?.dismiss()
        }
    }

    var normalDialog: TTSHDialog? = null
    override fun receiveEvent(event: EventMessage<*>) {
        super.receiveEvent(event)
        // Reloads the list after an address is chosen elsewhere.
        if (event.code == EventCode.REFRESH_AFTER_SELECTING_AN_ADDRESS) {
            getListNearbydata(firsType)
        }
    }

    private fun getListNearbydata(firsType: String?) {
        // clear() removes all markers and popups, and the counter bump makes pending image
        // callbacks from the previous request stale.
        mBaiduMap_2_2!!.clear()
        markerGeneration++
        if (!TextUtils.isEmpty(BaseApp.locationInfo?.latitude) && !TextUtils.isEmpty(BaseApp.locationInfo?.longitude)) {
            val latitudeD = BaseApp.locationInfo?.latitude!!.toDouble()
            val longitudeD = BaseApp.locationInfo?.longitude!!.toDouble()
            mBaiduMap_2_2!!.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(
                    LatLng(latitudeD, longitudeD),
                    15f)
            )
        }
        // firsType must be non-null here, or !! throws before the request is sent.
        NetPublicTool.getlistofbusinesses("1", firsType!!, object : StringObserver() {
            override fun onSuccess(respoonseData: String) {
                //解析成功后的数据
                val entity = GsonTool.getResult(respoonseData)
                // Any result code other than 1 shows the server message and leaves the map
                // cleared.
                if (entity.resultCode != 1) {
                    val msg = entity.message
                    ToastBlack.showText(BaseKTApplication.sApplication, msg, true)
                    return
                }
                // The data field holds a JSON string of shops, which is parsed into a list and
                // kept in specificcontentsentity.
                specificcontentsentity = GsonTool.getListByJson(entity.data as String, ShopProvideEntity::class.java)
                sePprovideMarkerOptions(specificcontentsentity!!)
            }

            // Failures are silent, and the map stays cleared.
            override fun onFail(e: Throwable) {}
        })
    }

    override fun onResume() {
        super.onResume()
        // The map view must follow the fragment's resume and pause to start and stop its
        // rendering.
        mTexturemap!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        mTexturemap!!.onPause()
    }

    override fun onDestroyView() {
        // The map view is torn down together with the fragment's view.
        mTexturemap?.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Stops location updates so the client does not keep delivering fixes after the fragment
        // is gone.
        locationClient?.stop()
        super.onDestroy()
        if (mTexturemap != null) {
            mTexturemap!!.onDestroy()
        }
    }
}
