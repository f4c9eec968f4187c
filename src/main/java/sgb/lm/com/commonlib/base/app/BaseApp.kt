/*
 * Application subclass that, on creation, builds a preferences helper and a cache, then sets up
 * the UI library, the push component and screen-size adaptation. The companion object exposes the
 * session token, user and location info as read/write views over that shared helper. Until
 * onCreate has run initPrefsHelper, these reads return null and writes are silently dropped,
 * because every access goes through a nullable prefsHelper.
 */
package sgb.lm.com.commonlib.base.app

import android.content.Context

import com.lm.component_um_push.app.PushBaseApp
import com.xuexiang.xui.XUI
import com.youth.banner.Banner

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits

import sgb.lm.com.commonlib.entity.LocationInfo
import sgb.lm.com.commonlib.entity.PrefsHelper
import sgb.lm.com.commonlib.entity.UserEntity
import sgb.lm.com.commonlib.tools.KLog

/**
 * Application基类
 */
class BaseApp : BaseAppLogic() {

    companion object {

        var prefsHelper: PrefsHelper? = null

        var mCache: ACache? = null
        var token: String?
            get() {
                return prefsHelper?.sessionId
            }
            set(value) {
                // A null token is stored as an empty string, not removed.
                prefsHelper?.sessionId = value ?: ""
            }
        val user: UserEntity?
            get() {
                return prefsHelper?.getUeseInfo()
            }
        fun userinfo(userinfo: String?) {
            // Stores the raw string as given; the user getter parses it back through getUeseInfo.
            prefsHelper?.userentity = userinfo ?: ""
        }
        val locationInfo: LocationInfo?
            get() {
                return prefsHelper?.getLocationInfo()
            }

        fun LocationInfo(locationinfo: String?) {
            KLog.e("====locationinfo$locationinfo")
            prefsHelper?.locationinfo = locationinfo ?: ""
        }


    }

    override fun onCreate() {
        super.onCreate()
        initPrefsHelper(mApplication)
        //缓存
        mCache = ACache[mApplication]
        XUI.init(mApplication) //初始化UI框架
        KLog.e("====友盟推送")

        PushBaseApp().onCreate(mApplication)
        XUI.debug(false)  //关闭UI框架调试日志
        AutoSize.initCompatMultiProcess(mApplication)

        // Turns off dp and sp adaptation so that only pt subunits are scaled by AutoSize.
        AutoSizeConfig.getInstance().getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(false)
                .setSupportSubunits(Subunits.PT)
        customAdaptForExternal()

    }

    private fun customAdaptForExternal() {
        // Excludes Banner from AutoSize adaptation so it keeps its own sizing.
        AutoSizeConfig.getInstance().getExternalAdaptManager().addCancelAdaptOfActivity(Banner::class.java)
    }

    private fun initPrefsHelper(application: Context?) {

        if (application != null) {
            val prefs = application.getSharedPreferences("BasePrefsDefault", Context.MODE_PRIVATE)
            // Keeps an existing helper, so a repeated call does not replace the one other code
            // already reads.
            if (prefsHelper == null) {
                prefsHelper = PrefsHelper(prefs)
            }
        }


    }

}
