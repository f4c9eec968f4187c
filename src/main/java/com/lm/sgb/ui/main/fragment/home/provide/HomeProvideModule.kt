/*
 * Wires the provide screen's dependencies in Kodein: the view model gets the repository, the
 * repository gets the remote data source, and the data source gets the ServiceManager.
 */
package com.lm.sgb.ui.main.fragment.home.provide

import androidx.fragment.app.Fragment
import com.framework.http.service.ServiceManager
import org.kodein.di.Kodein
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.generic.*

const val HOME_PROVIDE_MODULE_TAG = "HOME_PROVIDE_MODULE_TAG"

val homeProvideModule = Kodein.Module(HOME_PROVIDE_MODULE_TAG) {
    // One view model per fragment lifecycle; context here is that Fragment, which instance() hands
    // to ViewModelProviders.
    bind<ProvideViewModel>() with scoped<Fragment>(AndroidLifecycleScope).singleton {
        ProvideViewModel.instance(context, instance<ProvideRepository>())
    }
    bind<ProvideRepository>() with singleton {
        ProvideRepository(instance<ProvideRemoteDataSource>())
    }
    bind<ProvideRemoteDataSource>() with singleton {
        ProvideRemoteDataSource(instance<ServiceManager>())
    }
}
