package sgb.lm.com.commonlib.base.repository

/**
 * 本地数据源: implemented by the classes that read and write a screen's data on the device.
 */
interface ILocalDataSource
