/*
 * Uses the same double-checked locking as the two-argument holder, for a one-argument creator, and
 * has no way to clear the instance.
 */
package sgb.lm.com.commonlib.tools

/**
 * 带一个参数 的单例实现
 */
 open class SingletonHolderSingleArg<out T, in A>(creator: (A) -> T) {
    private val creator: (A) -> T = creator

    @Volatile
    private var instance: T? = null

    /**
     * 获取或创建单例 实例对象
     */
    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        // Re-reading under the lock keeps two threads that both saw null from each running
        // creator.
        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator(arg)

                instance = created
                created
            }
        }
    }

}
