/*
 * Declares the Kodein bindings for the order detail screen. Two data sources feed a repository,
 * and that repository goes to a view model that is created per activity. The data sources and the
 * repository are app-wide singletons, so every activity scope shares one repository.
 */
package com.lm.sgb.ui.order

import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.Kodein
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.scoped
import org.kodein.di.generic.singleton

const val OrderDetail_MODULE_TAG = "OrderDetail_MODULE_TAG"

val orderDetailKodeinModule = Kodein.Module(name = OrderDetail_MODULE_TAG) {
    // One view model per activity, tied to the activity's lifecycle
    bind<OrderDetailViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        val activity = context
        // The repository comes from Kodein through instance(), and the actual view model is looked
        // up in the activity's ViewModel store.
        OrderDetailViewModel.instance(activity, instance())
    }
    bind<OrderDetailRepository>() with singleton {
        val remoteDataSource = instance<OrderDetailRemoteDataSource>()
        val localDataSource = instance<OrderDetailLocalDataSource>()
        OrderDetailRepository(remoteDataSource, localDataSource)
    }
    // Each data source resolves its one constructor argument from bindings that this module does
    // not declare.
    bind<OrderDetailLocalDataSource>() with singleton { OrderDetailLocalDataSource(instance()) }
    bind<OrderDetailRemoteDataSource>() with singleton { OrderDetailRemoteDataSource(instance()) }
}
