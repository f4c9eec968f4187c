/*
 * Runs the app's main screen: a four-page pager driven by a bottom tab bar, plus the startup work
 * that goes with it. initJetView builds the pager and tabs, registers a broadcast receiver and
 * checks permissions. When the permissions are already held, that check starts a one-off location
 * fix and a single version check. initJetData then may show the newcomer dialog and schedule the
 * repeating ground-push alarm. View-model streams, EventBus events, broadcasts and dialog button
 * clicks all come back through the activity, and they share prefsHelper, the isPositioning flag
 * and the cart count in receiverCallback. onDestroy undoes the registrations made at startup.
 */
package com.lm.sgb.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment

import cn.jpush.android.api.JPushInterface

import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.framework.utils.LocationService
import com.framework.utils.MyCrashHandler
import com.lm.sgb.R
import com.lm.sgb.app.BroadCastAction
import com.lm.sgb.app.MyApplication
import com.lm.sgb.callback.BroadCastInterface
import com.lm.sgb.callback.BusinessReceiver
import com.lm.sgb.entity.AppUpgradeEntity
import com.lm.sgb.entity.life.ShopEntity
import com.lm.sgb.tim.utils.RxTimerUtil
import com.lm.sgb.ui.adpter.MainPagerAdapter
import com.lm.sgb.ui.main.Service.alarmreceiver
import com.lm.sgb.ui.main.fragment.home.HomeFragment
import com.lm.sgb.ui.main.fragment.mine.MineFragment
import com.lm.sgb.ui.main.fragment.nearby.NearbyFragment
import com.lm.sgb.ui.main.fragment.order.OrderFragment
import com.lm.sgb.ui.newuser.NewcomersGiftActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog
import com.qz.qzutils.QUtils
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.uber.autodispose.autoDispose

import io.reactivex.functions.Consumer

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_main_new.*

import me.jessyan.autosize.AutoSize

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

import pub.devrel.easypermissions.EasyPermissions

import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.entity.LocationInfo
import sgb.lm.com.commonlib.entity.UserEntity
import sgb.lm.com.commonlib.ext.livedata.toReactiveStream
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.OnTabSelectListener

@Suppress("DEPRECATION")
class HomeActivity : BaseMVVMActivity(), QUtils.VersionBack, View.OnClickListener,
    ConversationManagerKit.MessageUnreadWatcher {
    /**
     * Built lazily on first access, and viewModel below is resolved from it. It holds every
     * binding of the parent container plus homeActivityModule.
     */
    override val kodein = Kodein.lazy {
        extend(parentKodein)
        import(homeActivityModule)
    }
    val viewModel: HomeMainViewModel by instance()
    /**
     * Lets getVersionNum send its request at most once per activity instance. It is cleared as
     * soon as the request is sent, not when the reply arrives, so a failed request is not sent
     * again.
     */
    private var isVersionNum: Boolean = true
    /**
     * Holds the Wi-Fi/GPS status dialog. The activity is passed to it as a second argument, and
     * onClick handles the btn_dialog_confirm and btn_dialog_cancel ids.
     */
    var normalDialog: TTSHDialog? = null
    override fun drawAnko(): Boolean {
        return false
    }

    /**
     * Created in registerBroadCastAction; onDestroy unregisters it only when it is non-null.
     */
    private var receiver: BusinessReceiver? = null
    private var locationService: LocationService? = null
    /**
     * Filled once by getFragments. Index 0 also receives every onActivityResult call, so the list
     * must already be filled before any result arrives.
     */
    private val mutableList: MutableList<Fragment> = mutableListOf()

    override fun isRegisteredEventBus(): Boolean {
        return true
    }

    /**
     * Starts at 0, so the first back press always gives a difference above 2000 ms and only shows
     * the prompt.
     */
    private var mExitTime: Long = 0L
    override fun initJetView() {
        KLog.e("-----唯一标识android_id" + Settings.Secure.getString(contentResolver, android.provider.Settings.Secure.ANDROID_ID))
        // Page i of the adapter is the fragment at index i of getFragments, and the tab titles and
        // icons below follow the same order.
        val adapter = MainPagerAdapter(supportFragmentManager)
        adapter.setFragments(getFragments() as java.util.ArrayList<Fragment>)
        scrollView.adapter = adapter
        scrollView.setNoScroll(true)
        // With four pages, a limit of 4 keeps every fragment attached, so switching tabs does not
        // recreate them.
        scrollView.offscreenPageLimit = 4
        bottomTab.setTitles("首页", "附近", "购物车", "我的")
            .setSelectedIcons(R.drawable.tabbar_home_s, R.drawable.tabbar_nearby_s, R.drawable.tabbar_order_s, R.drawable.tabbar_me_s)
            .setNormalIcons(R.drawable.tabbar_home_n, R.drawable.tabbar_nearby_n, R.drawable.tabbar_order_n, R.drawable.tabbar_me_n)
            .generate()

        // Binds the tab bar to the pager; onTabSelect below also sets scrollView.currentItem
        // itself.
        bottomTab.setContainer(scrollView)

        QUtils.isFirst = true

        JPushInterface.init(applicationContext)
        // The receiver is registered before the permission check, so it is already listening when
        // location and version work start.
        registerBroadCastAction()
        // Below API 21 the permission check is skipped, and with it the automatic location start
        // and version check.
        if (Build.VERSION.SDK_INT >= 21) {
            checkLocalPermission()
        }

        // Paired with removeUnreadWatcher in onDestroy; the updateUnread callback only logs the
        // count.
        ConversationManagerKit.getInstance().addUnreadWatcher(this)
        //初始化群聊管理
        GroupChatManagerKit.getInstance()
    }

    /**
     * Read once when the activity is built. Other places fetch the same helper again through
     * MyApplication.getPrefsHelper().
     */
    private var prefsHelper = MyApplication.getPrefsHelper()
    override fun initJetData() {
        // The newcomer dialog appears only when the CommonTool.isTime check on RedEnvelopeDate
        // passes and the coupon flag is "0" or empty. Its buttons come back to onClick as
        // open_red_envelope and dialog_cancel.
        if (CommonTool.isTime(CommonTool.stringEmpty(MyApplication.getPrefsHelper().RedEnvelopeDate), 2)) {
            //新人领取红包获取
            if (prefsHelper.whetherToCollectCoupons == "0" || TextUtils.isEmpty(prefsHelper.whetherToCollectCoupons)) {
                newcomerRedEnvelope = CommonTool.getNewcomerRedEnvelope(this, this)
                newcomerRedEnvelope?.show()
            }
        }
        //地推上传
        Uploadlocation()


    }

    /**
     * Runs only when isGroundPush is "1". It then sets a repeating wake-up alarm that broadcasts
     * to alarmreceiver.
     */
    private fun Uploadlocation() {
        if (prefsHelper.isGroundPush=="1"){
            val groundPushMinute = prefsHelper.groundPushMinute
            // Turns minutes into milliseconds; for example "5" gives 5*60*1000 = 300000. A null
            // value throws at !!, and non-numeric text throws NumberFormatException.
            val pushInterval = Integer.parseInt(groundPushMinute!!) * 60 * 1000//上传间隔（毫秒）
            // Replaces the activity's own intent, so `intent` on the next lines is this broadcast
            // intent.
            setIntent(Intent(this, alarmreceiver::class.java))
            intent?.action = "repeating"

            //PendingIntent这个类用于处理即将发生的事情.
            val sender = PendingIntent.getBroadcast(this, 0, intent, 0)
            // The first trigger is "now" on the elapsed-realtime clock, so the first upload fires
            // at once and later ones follow every pushInterval.
            val firstime = SystemClock.elapsedRealtime()
            val am = getSystemService(ALARM_SERVICE) as AlarmManager
            am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstime, pushInterval.toLong(), sender)
        }

    }

    fun getVersionNum() {
        if (isVersionNum) {
            // On resultCode 1 the data is read as the server version string. QUtils compares it
            // with the installed version and, with this activity as VersionBack, reports back
            // through onBackResult.
            NetPublicTool.getVersion("1", object : StringObserver() {
                override fun onSuccess(resultJson: String) {
                    KLog.e("--成功resultJson=" + resultJson)
                    val result = GsonTool.getResult(resultJson)
                    if (result.resultCode == 1) {
                        val newVersion = result.data as String
                        QUtils.compareVersionToUpdate(newVersion, this@HomeActivity, this@HomeActivity, false)
                    }
                }

                override fun onFail(e: Throwable?) {
                    KLog.e("--获取版本号失败")
                }
            })
            isVersionNum = false
        }
    }

    /**
     * msg.obj must be an AppUpgradeEntity and msg.what is passed to the dialog unchanged. The
     * dialog is shown only when CommonTool.isTime on the stored date passes with 1; otherwise the
     * call only logs.
     */
    override fun onBackResult(msg: Message) {
        KLog.e("----版本更新回调接口-")
        if (CommonTool.isTime(CommonTool.stringEmpty(MyApplication.getPrefsHelper().date), 1)) {
            CommonTool.VersionDialog(this, msg.obj as AppUpgradeEntity, msg.what, true)

        } else {
            KLog.e("---今天不提示了")
        }

    }

    override fun initJetListener() {

        bottomTab.setTabListener(object : OnTabSelectListener {
            override fun onInterruptSelect(index: Int): Boolean {
                KLog.e("---$index")
                return true

            }

            override fun onTabSelect(index: Int) {


                KLog.e("---$index")

            }

        })

        // Returning false from onInterruptSelect lets the selection go ahead. A tap on index 0
        // first posts CLICK_HOME_TO_TOP to the EventBus.
        bottomTab.setTabListener(object : OnTabSelectListener {
            /**
             * 选中之前回调
             * @param index 点击tab的索引
             *
             * @return true: 拦截tab的选中事件,  false:不拦截
             */
            override fun onInterruptSelect(index: Int): Boolean {
                if (index == 0) {
                    EventBusTool.post(EventMessage<Any>(EventCode.CLICK_HOME_TO_TOP))

                }
                return false
            }

            /**
             * 选中回调
             *
             * @param index 选中tab的索引
             */
            override fun onTabSelect(index: Int) {
                when (index) {
                    0 -> {
                        // Every selection of the home tab builds and shows the Wi-Fi/GPS status
                        // dialog again.
                        normalDialog= CommonTool.checkWifiAndGpsStatus(this@HomeActivity,this@HomeActivity)
                        normalDialog?.show()
                        bottomTab.tabPager.currentItem=0
                        scrollView.currentItem = 0
                    }

                    1 -> scrollView.currentItem = 1

                    2 -> {
                        scrollView.currentItem = 2
                        // Hides the badge that checkCartsNum or onCartNumChanged set on tab 2;
                        // mCartNum itself is kept as it is.
                        bottomTab.hideBadge(2)
                    }

                    3 -> scrollView.currentItem = 3

                    else -> {
                    }
                }


            }
        })
    }

    private var newcomerRedEnvelope: TTSHDialog? = null
    /**
     * For example, a press at 10000 ms with mExitTime 0 gives a difference of 10000 > 2000, so the
     * prompt shows and mExitTime becomes 10000. A press at 11500 gives 1500 and finishes the
     * activity. A press at 12500 gives 2500, so the prompt shows again.
     */
    private fun exit() {
        //两次点击的时间间隔大于2000毫秒时只提示，否则finish()退出
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastBlack.showText(BaseKTApplication.sApplication, "再按一次退出", true, false)
            mExitTime = System.currentTimeMillis()
        } else {
            finish()
        }

    }

    final override fun setLayoutId(): Int {
        return R.layout.activity_main_new
    }
    /**
     * Set when the red-envelope button sends the user to the login page first. onActivityResult
     * reads and clears it when resultCode 1000 comes back, and then opens the gift page.
     */
    private var isNewcomer: Boolean = false
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_dialog_confirm -> {
                // 0x3C9 must match the request code checked in onActivityResult, which restarts
                // location when the user returns from settings.
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0x3C9)
                normalDialog?.dismiss()
            }
            R.id.btn_dialog_cancel -> {
                normalDialog?.dismiss()
            }
            R.id.open_red_envelope -> {
                // When CommonTool.isLogin() returns true, the login page opens and the gift page
                // follows later from onActivityResult; otherwise the gift page opens at once with
                // the stored coupon flag.
                if (CommonTool.isLogin()) {
                    isNewcomer = true
                    CommonTool.toLoginPage(this)

                } else {
                    val bundle = Bundle()
                    bundle.putString("whetherToCollectCoupons",prefsHelper.whetherToCollectCoupons)
                    toNextPageArgument(this, NewcomersGiftActivity::class.java,bundle)
                }
                newcomerRedEnvelope?.dismiss()
            }
            R.id.dialog_cancel -> {
                newcomerRedEnvelope?.dismiss()
            }
            else -> {
            }
        }
    }

    /**
     * Each stream is tied to scopeProvider through autoDispose, so the subscriptions end with the
     * activity's scope.
     */
    override fun observableViewModel() {
        //当前登录用户信息
        viewModel.userEntity.toReactiveStream()
            .autoDispose(scopeProvider)
            .subscribe(Consumer { entity ->
                if (entity.resultCode != 1) {
                    val message = entity.message
                    ToastBlack.showText(BaseKTApplication.sApplication, message, true)
                    return@Consumer
                }
                KLog.e(GsonTool.toJsonStr(entity.data))
            })
        //消息未读数量
        viewModel.unReadCount.toReactiveStream()
            .autoDispose(scopeProvider)
            .subscribe(Consumer { entity ->
                if (entity.resultCode != 1) {
                    val message = entity.message
                    ToastBlack.showText(BaseKTApplication.sApplication, message, true)
                    if (entity.resultCode != 6) return@Consumer
                }
                if (entity.resultCode == 6) {
                    CommonTool.toLoginPage(this)
                    return@Consumer
                }
                KLog.e("未读消息数量" + entity.data)
                // ACTION_MESSAGE_UNREAD is also in this activity's own filter, so the broadcast
                // reaches receiver as well; the matching onUnReadMsg callback is empty.
                val intent = Intent(BroadCastAction.ACTION_MESSAGE_UNREAD)
                intent.putExtra("message_unread", entity.data.toInt())
                sendBroadcast(intent)
                checkCartsNum()
            })
        //用户信息
        viewModel.userInfo.toReactiveStream()
            .autoDispose(scopeProvider)
            .subscribe(Consumer { t ->
                KLog.e("------用户信息" + t.data)
                if (t.resultCode != 1) {
                    val message = t.message
                    ToastBlack.showText(BaseKTApplication.sApplication, message, true)
                    return@Consumer
                }

                // Caches the whole response as JSON under the key "MineFragment" before the fields
                // are saved to prefsHelper.
                BaseApp.mCache?.put("MineFragment", GsonTool.toJsonStr(t))
                setUserInfo(t.data)

            })
        // The ground-push result is only logged; neither outcome changes any state.
        viewModel.groundPush.toReactiveStream()
            .autoDispose(scopeProvider)
            .subscribe(Consumer { t ->
                KLog.e("------地推" + t.data)
                if (t.resultCode != 1) {
                    KLog.e("------地推失败")

                } else {
                    KLog.e("------地推成功")

                }

            })
    }

    override fun updateUnread(count: Int) {
        KLog.e("====腾讯云更新未读消息" + count)
    }

    /**
     * A null user changes nothing. An empty storeId clears sellerId and skips the shop request;
     * otherwise sellerId is stored first, because getUserShopInfo reads it.
     */
    private fun setUserInfo(data: UserEntity?) {
        if (data != null) {
            prefsHelper.authenticationState = data.personalCerStatus
            prefsHelper.userentity = GsonTool.toJsonStr(data)
            prefsHelper.companyCerStatus = data.companyCerStatus
            if (TextUtils.isEmpty(data.storeId)) {
                prefsHelper.sellerId = ""
            } else {
                prefsHelper.sellerId = data.storeId
                getUserShopInfo()
            }
        }
    }

    //判断购物车是否有商品
    private fun checkCartsNum() {
        // The badge appears only for a count above 0, so a count of 0 leaves any existing badge as
        // it is. Failures are ignored.
        NetPublicTool.getCartCount(object : StringObserver() {
            override fun onSuccess(t: String?) {
                val result = GsonTool.getResult(t)
                if (result.resultCode == 1) {
                    // Overwrites the count that onCartNumChanged increments, so later add
                    // broadcasts count up from the server value.
                    receiverCallback.mCartNum = (result.data as String).toInt()
                    if (receiverCallback.mCartNum > 0) bottomTab.showBadge(2, receiverCallback.mCartNum.toString())
                }
            }

            override fun onFail(e: Throwable?) {

            }
        })
    }

    /**
     * Posts two sticky events, then stops and unregisters any earlier client before building a new
     * one, so repeated calls keep only one active listener.
     */
    private fun startLocation() {
        EventBusTool.postSticky<Any>(EventMessage<Any>(EventCode.REFRESH_AFTER_SELECTING_AN_ADDRESS))
        EventBusTool.postSticky<Any>(EventMessage<Any>(EventCode.REFRESH_POSITIONING))
        locationClient?.unregisterListener(locationListener)
        locationClient?.stop()
        locationClient = LocationClient(this)
        //声明LocationClient类
        locationClient?.registerLocationListener(locationListener)
        //注册监听函数
        val option = LocationClientOption()
        option.setOpenGps(true)
        option.coorType = "bd09ll"
        //可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;
        option.setScanSpan(0)
        //可选，是否需要地址信息，默认为不需要，即参数为false
        //如果开发者需要获得当前点的地址信息，此处必须为true
        option.setIsNeedAddress(true)
        // The POI list is required, because the listener ignores results whose poiList is empty.
        option.setIsNeedLocationPoiList(true)
        locationClient?.locOption = option
        locationClient?.start()
    }

    //定位SDK监听函数
    private var isPositioning = false
    private var locationClient: LocationClient? = null
    private val locationListener = object : BDAbstractLocationListener() {
        @SuppressLint("TimberExceptionLogging")
        override fun onReceiveLocation(location: BDLocation) {
            KLog.e("====location=$location")
            if (!isPositioning) {
                // Returns without setting isPositioning, so a later result that carries POIs can
                // still be handled.
                if (location.poiList.isNullOrEmpty()) return
                KLog.e("====location.poiList[0].name=" + location.poiList.get(0).name)
                KLog.e("第一次保存")
                isPositioning = true
                // PROMPT_MODIFY_ADDRESS is posted for every first usable result; the saving steps
                // below run only when CommonTool.isTwoTime passes.
                EventBusTool.post(EventMessage<LocationInfo>(EventCode.PROMPT_MODIFY_ADDRESS, LocationInfo(location.longitude.toString()
                    , location.latitude.toString(), location.address.city
                    , location.address.district, location.address.province, location.poiList[0].name, location.address.adcode)))
                if (CommonTool.isTwoTime(this@HomeActivity)) {
                    location.poiList.get(0).name?.let { prefsHelper.mTvLocalText = it }
                    location.address.adcode?.let { prefsHelper.adcode = it }
                    MyApplication.getPrefsHelper().isSelectAddress=(true)
                    MyApplication.getPrefsHelper().ResetregionDate= (CommonTool.getCurrentTimestamp().toString())//记录当前时间
                    prefsHelper.mTvLocalText=(location.poiList[0].name)
                    viewModel.userPoi=(location.poiList[0].name)
                    // Saves the same LocationInfo as JSON in BaseApp, then broadcasts
                    // ACTION_LOCAL_CHANGE, which this activity's filter also contains.
                    BaseApp.LocationInfo(GsonTool.toJsonStr(LocationInfo(location.longitude.toString()
                        , location.latitude.toString(), location.address.city
                        , location.address.district, location.address.province, location.poiList[0].name, location.address.adcode)))
                    sendBroadcast(Intent(BroadCastAction.ACTION_LOCAL_CHANGE))
                    EventBusTool.post<Any>(EventMessage<Any>(EventCode.HOME_PROVIDE_REFRESH, true))
                }
            } else {
                KLog.e("不是第一次保存")
            }
        }
    }
    //注册BroadCast
    private val receiverCallback = object : BroadCastInterface {
        // Shared with checkCartsNum, which sets it from the server. For example, a server count of
        // 3 shows "3", and one ACTION_CART_ADD broadcast then shows "4".
        var mCartNum: Int = 0
        override fun onVersionUpdate() {

        }


        override fun onLocationUpdate() {
        }

        override fun onNetWorkChanged() {
        }

        override fun onNextWorkLost() {
        }

        override fun onQuitLogin() {
        }

        override fun onUnReadMsg(count: String) {
        }

        override fun onCartNumChanged(type: String) {
            // Increments for every call, whatever the type argument is.
            mCartNum++
            bottomTab.showBadge(2, mCartNum.toString())


        }
    }

    /**
     * Builds the four fragments only when the list is empty, so later calls return the same
     * instances. Their order must match the tab titles and icons.
     */
    private fun getFragments(): List<Fragment> {
        if (mutableList.size == 0) {
            mutableList.add(HomeFragment())
            mutableList.add(NearbyFragment())
            mutableList.add(OrderFragment())
            mutableList.add(MineFragment())

        }
        return mutableList
    }

    private fun registerBroadCastAction() {
        receiver = BusinessReceiver(receiverCallback)
        val filter = IntentFilter()
        //网络改变
        filter.addAction(BroadCastAction.ACTION_NET_CHANGE)
        //断网
        filter.addAction(BroadCastAction.ACTION_NET_CHANGE_LOST)
        //地址更改
        filter.addAction(BroadCastAction.ACTION_LOCAL_CHANGE)
        filter.addAction(BroadCastAction.ACTION_CLIENT_UPDATE)
        //退出登录
        filter.addAction(BroadCastAction.ACTION_USER_QUIT)
        //通讯的未读消息
        filter.addAction(BroadCastAction.ACTION_MESSAGE_UNREAD)
        //添加购物车未读
        filter.addAction(BroadCastAction.ACTION_CART_ADD)
        //版本更新
        filter.addAction(BroadCastAction.ACTION_VERSIONDIALOG)
        // Also listens for the literal action "Broadcast" next to the BroadCastAction constants.
        filter.addAction("Broadcast")
        registerReceiver(receiver, filter)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first down event of a back press goes to exit; key repeats from a held key go
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            exit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Its only use here is the cancel call in onDestroy.
     */
    private val RxTimerUtil = RxTimerUtil()
    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        MyCrashHandler.unInstall()
        RxTimerUtil.cancel()

        val receiver = this.receiver
        if (receiver != null) {
            unregisterReceiver(receiver)
        }
        if (locationService != null) {
            if (locationService != null) locationService!!.unregisterListener(locationListener)
        }
        // Repeats the teardown startLocation does, so the last client created stops with the
        // activity.
        locationClient?.unregisterListener(locationListener)
        locationClient?.stop()
        ConversationManagerKit.getInstance().removeUnreadWatcher(this)
        // Cancels any version-check tasks that are still running.
        AllenVersionChecker.getInstance().cancelAllMission()
    }

    @SuppressLint("TimberExceptionLogging")
    override fun receiveEvent(event: EventMessage<*>) {
        super.receiveEvent(event)
        when (event.code) {
            EventCode.EVENT_REFRESH_INFORMATION->{
                //判断是否有更改
                viewModel.getUserInfo()
            }
            EventCode.LOGIN_SUCCESSFUL//登录成功
                -> {
                ToastBlack.showText(this, "登录成功", true)
                EventBusTool.post<Any>(EventMessage<Any>(EventCode.EVENT_UPDATE_INFO, true))
                viewModel.getUnReadMsg()
                // Starts the ground-push alarm only when CommonTool.isLogin() returns false.
                if (!CommonTool.isLogin()) {
                    //是否开启地推上传
                    KLog.e("----prefsHelper.isGroundPush"+prefsHelper.isGroundPush)
                    Uploadlocation()
                }


            }
            EventCode.UPDATE_APP -> {
                KLog.e("----type=" + event.code)
                // Has no effect after the first call, because isVersionNum is already false.
                getVersionNum()

            }
            EventCode.APP_PAYMENT_SUCCESSFUL -> {
                ToastBlack.showText(this, "支付成功", true)


            }
            else -> {
            }
        }
    }

    /**
     * Returns at once when CommonTool.isLogin() returns true. A code-1 reply with data stores the
     * shop JSON and firstTypeId, null data clears shopInfo, and any other code leaves both
     * unchanged.
     */
    private fun getUserShopInfo() {
        if (CommonTool.isLogin()) {
            return
        }
        NetPublicTool.getMyShopInfo(CommonTool.stringEmpty(prefsHelper.sellerId), object : StringObserver() {
            override fun onSuccess(t: String?) {
                KLog.e("--getUserShopInfo" + t)
                val result = GsonTool.getResult(t)
                if (result.resultCode == 1) {
                    if (result.data != null) {
                        val entity = GsonTool.getObjectByJson(result.data as String, ShopEntity::class.java) as ShopEntity
                        val toJsonStr = GsonTool.toJsonStr(entity)
                        prefsHelper.shopInfo=toJsonStr
                        prefsHelper.firstTypeId=entity.firstTypeId
                    } else {
                        prefsHelper.shopInfo=""
                    }
                }
            }

            override fun onFail(e: Throwable?) {
                KLog.e("异常")
            }
        })

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //横屏时重新适配全局密度
        if (2 == newConfig.orientation) {
            // A portrait change leaves the global density as it is.
            AutoSize.autoConvertDensityOfGlobal(this)
        }


    }

    //6.0权限判断
    private fun checkLocalPermission() {
        // hasPermissions is true only when all three are granted. Otherwise a request goes out
        // with code 0, and nothing in this method starts location or the version check for that
        // call.
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        if (EasyPermissions.hasPermissions(this, *permissions)) {
            // 判断是否有权限
            KLog.e("---权限已经申请了")
            normalDialog=CommonTool.checkWifiAndGpsStatus(this,this)
            normalDialog?.show()
            startLocation()
            getVersionNum()
        } else {
            // 没有申请过权限，现在去申请
            EasyPermissions.requestPermissions(this, "天天生活需要(定位,存储)以下权限,请允许",
                    0, *permissions)
        }
    }

    @SuppressLint("TimberArgCount")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result reaches the first fragment before this activity handles it.
        mutableList[0].onActivityResult(requestCode, resultCode, data)



        if (requestCode == 0x3C9) {//0x3C9=969 意为跳转GPS调用，为用户选择是否开启GPS做个刷新 有需求可以不加此项
            isPositioning = false
            startLocation()

        } else if (resultCode == 1000) {
            if (isNewcomer) {
                isNewcomer = false
                // Waits 300 ms on a background thread before opening the gift page with the stored
                // coupon flag.
                Thread(Runnable {
                    Thread.sleep(300)
                    val bundle = Bundle()
                    bundle.putString("whetherToCollectCoupons",prefsHelper.whetherToCollectCoupons)
                    toNextPageArgument(this, NewcomersGiftActivity::class.java,bundle)
                }).start()
            }
            // Every return with resultCode 1000 posts EVENT_UPDATE_INFO and fetches the unread
            // count again, whether or not isNewcomer was set.
            val message = EventMessage<Boolean>(EventCode.EVENT_UPDATE_INFO, true)
            EventBusTool.post(message)
            viewModel.getUnReadMsg()
        }
    }


}
