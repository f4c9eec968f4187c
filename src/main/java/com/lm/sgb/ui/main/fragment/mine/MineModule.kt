/*
 * Declares the Kodein module for the mine screen. The view model is built through
 * MineViewModel.instance and kept once per fragment lifecycle, while the repository and both data
 * sources are app-wide singletons resolved by type.
 */
package com.lm.sgb.ui.main.fragment.mine

import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.scoped
import org.kodein.di.generic.singleton

const val MINE_MODULE_TAG = "HOME_MODULE_TAG"
val mineKodeinModule = Kodein.Module(MINE_MODULE_TAG) {
    bind<MineViewModel>() with scoped<Fragment>(AndroidLifecycleScope).singleton { MineViewModel.instance(context, instance()) }
    bind<MineRepository>() with singleton { MineRepository(instance(), instance()) }
    bind<MineLocalDataSource>() with singleton { MineLocalDataSource(instance()) }
    bind<MineRemoteDataSource>() with singleton { MineRemoteDataSource(instance()) }
}
