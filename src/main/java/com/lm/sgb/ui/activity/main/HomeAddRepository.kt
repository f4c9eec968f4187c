/*
 * Repository that passes its remote and local sources to BaseRepositoryBoth and adds nothing
 * further.
 */
package com.lm.sgb.ui.activity.main

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth

class HomeAddRepository(remoteDataSource: HomeAddRemoteDataSource, localDataSource: HomeAddLocalDataSource) :
    BaseRepositoryBoth<HomeAddRemoteDataSource, HomeAddLocalDataSource>(remoteDataSource, localDataSource)
