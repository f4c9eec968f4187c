/*
 * Registers the Kodein bindings under HomeAdd_MODULE_TAG. The repository and both data sources are
 * singletons resolved by type. The view model is scoped to each Fragment's lifecycle.
 */
package com.lm.sgb.ui.activity.main

import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.scoped
import org.kodein.di.generic.singleton

const val HomeAdd_MODULE_TAG: String = "HomeAdd_MODULE_TAG"

val HomeAddKodeinModule = Kodein.Module(HomeAdd_MODULE_TAG) {
    // The scope context is the owning Fragment, so each fragment gets one cached view model
    // instance.
    bind() from scoped<Fragment>(AndroidLifecycleScope.multiItem).singleton {
        HomeAddViewModel.instance(this.context, instance())
    }
    bind() from singleton {
        HomeAddRepository(instance(), instance())
    }
    bind() from singleton {
        HomeAddLocalDataSource(instance())
    }
    bind() from singleton {
        HomeAddRemoteDataSource(instance())
    }
}
