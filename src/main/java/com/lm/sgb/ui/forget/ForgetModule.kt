/*
 * Kodein module that wires the password-recovery chain, so a remote data source built from an
 * injected service feeds one shared repository, which in turn feeds the view model.
 */
package com.lm.sgb.ui.forget

import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.Kodein
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.scoped
import org.kodein.di.generic.singleton

const val FORGET_MODULE_TAG = "FORGET_MODULE_TAG"
val forgetKodeinModule = Kodein.Module(FORGET_MODULE_TAG) {

    // The view model is a singleton per AppCompatActivity lifecycle scope, built from the scope's
    // activity context and the shared repository.
    bind<ForgetViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        val repo = instance<ForgetRepository>()
        ForgetViewModel.instance(this.context, repo)
    }

    bind<ForgetRemoteDataSource>() with singleton {
        ForgetRemoteDataSource(instance())
    }

    bind<ForgetRepository>() with singleton {
        val remote = instance<ForgetRemoteDataSource>()
        ForgetRepository(remote)
    }

}
