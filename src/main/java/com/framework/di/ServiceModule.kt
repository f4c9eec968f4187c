/*
 * Registers lazily built singletons: an API service created by Retrofit, and a ServiceManager
 * whose constructor argument is pulled from the same container.
 */
package com.framework.di

import com.framework.http.service.ApiService
import com.framework.http.service.ServiceManager
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import retrofit2.Retrofit

/**
 * 模块说明:
 * - ApiService
 * - ServiceManager
 */
private val SERVICE_MODULE_TAG = "serviceModule"

val serviceModule = Kodein.Module(name = SERVICE_MODULE_TAG) {
    // Requires a Retrofit binding wherever this module is imported.
    bind<ApiService>() with singleton { instance<Retrofit>().create(ApiService::class.java) }
    // The argument type is inferred from ServiceManager's constructor.
    bind<ServiceManager>() with singleton { ServiceManager(instance()) }
}
