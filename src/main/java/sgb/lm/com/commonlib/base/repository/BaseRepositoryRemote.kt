package sgb.lm.com.commonlib.base.repository

/**
 * Repository backed by a remote data source only.
 */
open class BaseRepositoryRemote<R : IRemoteDataSource>(
        val remoteDataSource: R
)
