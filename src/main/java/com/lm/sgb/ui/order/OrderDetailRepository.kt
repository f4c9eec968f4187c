/*
 * Combines the order detail remote and local data sources through BaseRepositoryBoth and adds no
 * members of its own.
 */
package com.lm.sgb.ui.order

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth

class OrderDetailRepository(
    remoteDataSource: OrderDetailRemoteDataSource,
    localDataSource: OrderDetailLocalDataSource
) : BaseRepositoryBoth<OrderDetailRemoteDataSource, OrderDetailLocalDataSource>(remoteDataSource, localDataSource)
