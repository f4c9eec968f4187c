/*
 * Kodein bindings for the Sinature screen: SinatureRepository, built from the remote and local
 * data sources by type, and both data sources are singletons, while the view model is a singleton
 * per AppCompatActivity lifecycle scope.
 */
package com.lm.sgb.ui.main.mine.signature

import org.kodein.di.Kodein
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.generic.*
import androidx.appcompat.app.AppCompatActivity

const val Sinature_MODULE_TAG = "Sinature_MODULE_TAG"

val SinatureKodeinModule = Kodein.Module(
    name = Sinature_MODULE_TAG,
    init = {
        bind<SinatureViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope.multiItem).singleton {
            // context is the AppCompatActivity the scope is keyed on; instance() resolves the
            // SinatureRepository singleton.
            SinatureViewModel.instance(context, instance())
        }
        bind<SinatureRepository>() with singleton { SinatureRepository(instance(), instance()) }
        bind<SinatureLocalDataSource>() with singleton { SinatureLocalDataSource(instance()) }
        bind<SinatureRemoteDataSource>() with singleton { SinatureRemoteDataSource(instance()) }
    }
)
