/*
 * Kodein module that wires the detail screen in a chain: DetailRemoteDataSource takes the
 * ServiceManager, DetailRepository takes that data source, and DetailViewModel takes the
 * repository. The view model is scoped to an AppCompatActivity's lifecycle, so each activity gets
 * its own. The repository and the data source are singletons shared by every resolution.
 */
package com.lm.sgb.ui.life.deatil

import com.framework.http.service.ServiceManager
import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.Kodein
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.scoped
import org.kodein.di.generic.singleton

const val DETAIL_PROVIDE_MODULE_TAG = "DETAIL_PROVIDE_MODULE_TAG"

val detailProvideModule = Kodein.Module(DETAIL_PROVIDE_MODULE_TAG) {
    bind<DetailViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        DetailViewModel.instance(context,
            instance<DetailRepository>())
    }
    bind<DetailRepository>() with singleton { DetailRepository(instance<DetailRemoteDataSource>()) }
    bind<DetailRemoteDataSource>() with singleton {
        DetailRemoteDataSource(instance<ServiceManager>())
    }
}
