package sgb.lm.com.commonlib.tools

import android.content.Context
import java.io.File
import java.math.BigDecimal

/**
 * 缓存清理: measures and clears the app's cache directories (internal and external).
 */
object DataCleanManager {

    /**
     * Total size of the cache directories, as text such as "0K", "12.5KB" or "3.21MB".
     */
    @JvmStatic
    fun getTotalCacheSize(context: Context): String {
        var size = folderSize(context.cacheDir)
        context.externalCacheDir?.let { size += folderSize(it) }
        return formatSize(size.toDouble())
    }

    /**
     * Deletes everything inside the cache directories; the directories themselves stay.
     */
    @JvmStatic
    fun clearAllCache(context: Context) {
        deleteContents(context.cacheDir)
        context.externalCacheDir?.let { deleteContents(it) }
    }

    private fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0
    }

    private fun deleteContents(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun formatSize(size: Double): String {
        val kb = size / 1024
        if (kb < 1) return "0K"
        val mb = kb / 1024
        if (mb < 1) return scaled(kb) + "KB"
        val gb = mb / 1024
        if (gb < 1) return scaled(mb) + "MB"
        return scaled(gb) + "GB"
    }

    private fun scaled(value: Double): String = BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
}
