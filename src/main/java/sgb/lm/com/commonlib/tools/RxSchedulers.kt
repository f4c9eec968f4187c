package sgb.lm.com.commonlib.tools

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @描述： rx 调度
 */
object RxSchedulers {

    /**
     * io 线程
     */
    val io = Schedulers.io()

    /**
     * 数据库操作单个线程的调度器
     */
    val database = Schedulers.single()

    /**
     * ui线程
     */
    val ui = AndroidSchedulers.mainThread()



}
