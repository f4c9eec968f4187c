/*
 * Declares the Kodein bindings for login: both data sources and the repository built from them are
 * singletons, and the view model is scoped to an activity.
 */
package com.lm.sgb.ui.login

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.scoped
import org.kodein.di.generic.singleton

const val LOGIN_MODULE_TAG = "LOGIN_MODULE_TAG"

val loginKodeinModule = Kodein.Module(LOGIN_MODULE_TAG) {
    bind<LoginViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope.multiItem).singleton {
        // The activity's view-model store keeps the instance, so the factory, given an injected
        // instance, only builds one when none exists yet.
        ViewModelProviders.of(context, LoginViewModelFactory.getInstance(instance())).get(LoginViewModel::class.java)
    }
    bind<ILoginRemoteDataSource>() with singleton {
        ILoginRemoteDataSource(instance())
    }
    bind<ILoginLocalDataSource>() with singleton {
        ILoginLocalDataSource(instance())
    }
    bind<LoginRepository>() with singleton {
        LoginRepository(instance(), instance())
    }
}
