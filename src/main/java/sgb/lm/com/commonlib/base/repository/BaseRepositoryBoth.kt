package sgb.lm.com.commonlib.base.repository

/**
 * Repository backed by one remote and one local data source.
 */
open class BaseRepositoryBoth<R : IRemoteDataSource, L : ILocalDataSource>(
        val remoteDataSource: R,
        val localDataSource: L
)
