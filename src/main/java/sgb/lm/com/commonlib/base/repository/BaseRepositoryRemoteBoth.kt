package sgb.lm.com.commonlib.base.repository

/**
 * Repository backed by two remote data sources.
 */
open class BaseRepositoryRemoteBoth<R : IRemoteDataSource, S : IRemoteDataSource>(
        val remoteDataSource: R,
        val secondRemoteDataSource: S
)
