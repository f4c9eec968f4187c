/*
 * Repository that hands the Sinature remote and local data sources to BaseRepositoryBoth and adds
 * no members.
 */
package com.lm.sgb.ui.main.mine.signature

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth

class SinatureRepository(remoteDataSource: SinatureRemoteDataSource, localDataSource: SinatureLocalDataSource) :
    BaseRepositoryBoth<SinatureRemoteDataSource, SinatureLocalDataSource>(remoteDataSource, localDataSource) {


}
