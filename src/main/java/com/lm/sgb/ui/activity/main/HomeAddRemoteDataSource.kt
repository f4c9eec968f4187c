/*
 * Remote data source that keeps a ServiceManager and adds no methods.
 */
package com.lm.sgb.ui.activity.main

import com.framework.http.service.ServiceManager
import sgb.lm.com.commonlib.base.repository.IRemoteDataSource

class HomeAddRemoteDataSource(private val serviceManager: ServiceManager) : IRemoteDataSource {


}
