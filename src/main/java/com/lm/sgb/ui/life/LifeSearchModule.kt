/*
 * Declares the Kodein bindings for the life search screen: the activity-scoped view model needs
 * the repository, which needs the remote repository, and each is resolved through instance() when
 * first requested.
 */
package com.lm.sgb.ui.life

import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.Kodein
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.scoped
import org.kodein.di.generic.singleton

const val LIFE_SEARCH_MODULE_TAG = "LIFE_SEARCH_MODULE_TAG"

val lifeSearchModule = Kodein.Module(LIFE_SEARCH_MODULE_TAG) {

  // one view model per activity lifecycle
  bind<LifeViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
    // context is the activity whose lifecycle scopes this binding, and instance() resolves the
    // LifeRepository singleton bound below.
    LifeViewModel.instance(context, instance())
  }

  bind<LifeRepository>() with singleton {
    LifeRepository(
        remote = instance()
    )
  }

  // remote repository with data from the API
  bind<LifeRemoteRepository>() with singleton {
    LifeRemoteRepository(
        instance()
    )
  }
}
