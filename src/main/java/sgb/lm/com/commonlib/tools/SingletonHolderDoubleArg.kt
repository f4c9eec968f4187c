/*
 * Lazily builds one T from two arguments with double-checked locking: a lock-free read of the
 * volatile field, then a second check inside synchronized(this) before creator runs.
 */
package sgb.lm.com.commonlib.tools

/**
 * 双参数的单例写法
 */
open class SingletonHolderDoubleArg<out T, in A, in B>(creator: (A, B) -> T) {
    private val creator: (A, B) -> T = creator

    @Volatile
    private var instance: T? = null

    /**
     * 获取或创建单例 实例对象
     */
    fun getInstance(arg1: A, arg2: B): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                // The arguments matter only on the creating call, and clearInstance lets the next
                // call build again.
                val created = creator(arg1, arg2)

                instance = created
                created
            }
        }
    }

    /**
     * 清除 单例实例对象
     */
    fun clearInstance() {
        instance = null
    }

}
