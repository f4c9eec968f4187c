/*
 * Declares the home Kodein module. The repositories and the local data source are singletons built
 * from injected instances. HomeViewModel is created through HomeViewModel.instance once per
 * Fragment lifecycle scope.
 */
package com.lm.sgb.ui.main.fragment.home

import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.scoped
import org.kodein.di.generic.singleton

const val HOME_MODULE_TAG="HOME_MODULE_TAG"

val homeKodienModule=Kodein.Module(HOME_MODULE_TAG){
    // With multiItem, each fragment gets its own view model, dropped when that fragment is
    // destroyed.
    bind<HomeViewModel>() with scoped<Fragment>(AndroidLifecycleScope.multiItem).singleton {
        HomeViewModel.instance(context,instance())
    }


    bind<HomeRepository>() with singleton { HomeRepository(instance(), instance()) }

    bind<HomeRemoteRepository>() with singleton { HomeRemoteRepository(instance()) }

    bind<HomeLocalDataSource>() with singleton { HomeLocalDataSource(instance()) }
}
