package sgb.lm.com.commonlib.base.repository

/**
 * 远程数据源: implemented by the classes that fetch a screen's data from the server.
 */
interface IRemoteDataSource
