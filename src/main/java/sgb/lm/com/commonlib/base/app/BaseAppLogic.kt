package sgb.lm.com.commonlib.base.app

import android.app.Application

/**
 * A module app: the host Application creates it from AppClassList, hands it the Application and
 * forwards the lifecycle.
 */
open class BaseAppLogic {

    lateinit var mApplication: Application

    open fun onCreate() {
    }

    open fun onTerminate() {
    }
}
