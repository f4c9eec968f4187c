/*
 * Kodein module that builds the register screen's view model from a repository backed by two
 * remote data sources, each created once.
 */
package com.lm.sgb.ui.register

import androidx.appcompat.app.AppCompatActivity
import com.lm.sgb.ui.forget.ForgetRemoteDataSource
import org.kodein.di.Kodein
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.scoped
import org.kodein.di.generic.singleton

/**
 * 注册模块
 */
const val REGISTER_MODULE_TAG = "REGISTER_MODULE_TAG"
val registerKodeinModule = Kodein.Module(REGISTER_MODULE_TAG) {
	// Kept once per activity lifecycle scope, so each AppCompatActivity gets its own view model,
	// built with that activity as context.
	bind<RegisterViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton { RegisterViewModel.instance(context, instance()) }
	bind<ForgetRemoteDataSource>() with singleton { ForgetRemoteDataSource(instance()) }
	bind<RegisterRemoteDataSource>() with singleton { RegisterRemoteDataSource(instance()) }
	// Both instance() calls are resolved by the constructor's parameter types.
	bind<RegisterRepository>() with singleton { RegisterRepository(instance(), instance()) }
}
