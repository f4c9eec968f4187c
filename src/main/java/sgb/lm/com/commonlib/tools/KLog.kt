package sgb.lm.com.commonlib.tools

import android.util.Log

/**
 * 日志工具: writes through android.util.Log. With one argument the tag is "KLog"; with more, the
 * first argument is the tag and the rest are joined as the message.
 */
object KLog {

    private const val TAG = "KLog"

    @JvmStatic
    fun e(vararg msg: Any?) {
        val (tag, text) = split(msg)
        Log.e(tag, text)
    }

    @JvmStatic
    fun i(vararg msg: Any?) {
        val (tag, text) = split(msg)
        Log.i(tag, text)
    }

    @JvmStatic
    fun w(vararg msg: Any?) {
        val (tag, text) = split(msg)
        Log.w(tag, text)
    }

    private fun split(msg: Array<out Any?>): Pair<String, String> {
        if (msg.size < 2) {
            val only = msg.firstOrNull()
            return TAG to if (only is Throwable) Log.getStackTraceString(only) else only.toString()
        }
        return msg[0].toString() to msg.drop(1).joinToString(" ") {
            if (it is Throwable) Log.getStackTraceString(it) else it.toString()
        }
    }
}
