package sgb.lm.com.commonlib.tools

import android.content.Context
import android.net.ConnectivityManager

/**
 * 网络状态工具
 */
object NetworkTools {

    /**
     * true when the device has a connected network. A null context counts as offline.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
