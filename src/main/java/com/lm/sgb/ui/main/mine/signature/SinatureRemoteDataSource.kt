/*
 * Remote data source for SinatureRepository; keeps the injected ServiceManager and declares no
 * calls.
 */
package com.lm.sgb.ui.main.mine.signature

import com.framework.http.service.ServiceManager
import sgb.lm.com.commonlib.base.repository.IRemoteDataSource

class SinatureRemoteDataSource(private val serviceManager: ServiceManager) : IRemoteDataSource {



}
