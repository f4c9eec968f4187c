package com.framework.utils

import sgb.lm.com.commonlib.tools.KLog

/**
 * 崩溃处理: while installed, an uncaught exception is logged and then handed to the handler that
 * was in place before; unInstall puts that handler back.
 */
object MyCrashHandler : Thread.UncaughtExceptionHandler {

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private var installed = false

    @JvmStatic
    @Synchronized
    fun install() {
        if (installed) return
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
        installed = true
    }

    @JvmStatic
    @Synchronized
    fun unInstall() {
        if (!installed) return
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
        defaultHandler = null
        installed = false
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        KLog.e("MyCrashHandler", "thread ${t.name} crashed", e)
        defaultHandler?.uncaughtException(t, e)
    }
}
