package com.lm.sgb.ui.main

import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.Kodein
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.scoped
import org.kodein.di.generic.singleton

const val HOME_ACTIVITY_MODULE_TAG = "HOME_ACTIVITY_MODULE_TAG"

val homeActivityModule = Kodein.Module(HOME_ACTIVITY_MODULE_TAG) {
    // One HomeMainViewModel per activity, kept for that activity's lifecycle; the
    // ServiceManager comes from the application's serviceModule.
    bind<HomeMainViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        HomeMainViewModel.instance(context, instance())
    }
}
