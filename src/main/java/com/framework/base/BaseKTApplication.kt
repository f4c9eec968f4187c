/*
 * At start-up the application publishes itself as the static instance. It then creates each class
 * named in AppClassList by reflection, starts it through the hook its type provides and keeps it
 * for onTerminate. The Kodein container is built lazily on first use and binds Retrofit to
 * RetrofitClient's shared instance next to the imported modules.
 */
package com.framework.base

import android.app.Application
import com.framework.di.prefsModule
import com.framework.di.serviceModule
import com.framework.http.RetrofitClient
import com.tencent.qcloud.tim.demo.BaseAppLike
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.androidXModule
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton
import retrofit2.Retrofit
import sgb.lm.com.commonlib.base.app.AppClassList
import sgb.lm.com.commonlib.base.app.BaseAppLogic

/**
 * The Kodein-aware Application: holds the container (prefs, Retrofit, services) that the screens
 * reach through closestKodein(), and starts the module apps named in AppClassList.
 */
open class BaseKTApplication : Application(), KodeinAware {

    companion object {
        /**
         * Java callers reach this property as application(). getSApplication() and getInstance()
         * return the same object, and all three throw if they are read before onCreate sets it.
         */
        @get:JvmName("application")
        lateinit var sApplication: BaseKTApplication

        @JvmStatic
        fun getSApplication(): BaseKTApplication = sApplication

        @JvmStatic
        fun getInstance(): BaseKTApplication = sApplication
    }

    override val kodein = Kodein.lazy {
        import(androidXModule(this@BaseKTApplication))
        import(prefsModule)
        import(serviceModule)
        bind<Retrofit>() with singleton { RetrofitClient.getInstance().retrofit }
    }

    private val moduleApps = ArrayList<Any>()

    override fun onCreate() {
        super.onCreate()
        // The instance is set before the module apps start, so their onCreate can already use it.
        sApplication = this
        for (name in AppClassList.appClazz) {
            // Each name needs a class with a public no-argument constructor; a missing class or
            // constructor throws here and stops start-up.
            val app = Class.forName(name).newInstance()
            when (app) {
                is BaseAppLogic -> {
                    app.mApplication = this
                    app.onCreate()
                }
                is BaseAppLike -> app.onCreate(this)
            }
            // Objects of neither type are still kept, but they receive no calls.
            moduleApps.add(app)
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        // Module apps are stopped in the same order they were started.
        for (app in moduleApps) {
            when (app) {
                is BaseAppLogic -> app.onTerminate()
                is BaseAppLike -> app.onTerminate()
            }
        }
    }
}
