/*
 * Holds a ServiceManager and is the remote source handed to OrderDetailRepository.
 */
package com.lm.sgb.ui.order

import com.framework.http.service.ServiceManager
import sgb.lm.com.commonlib.base.repository.IRemoteDataSource

class OrderDetailRemoteDataSource(private val serviceManager: ServiceManager) : IRemoteDataSource
