package sgb.lm.com.commonlib.base.app

import android.content.Context
import java.io.File
import java.net.URLEncoder

/**
 * 本地缓存: each key is one file under the app's cache directory ("ACache"), holding the string
 * put under it. Values survive restarts until removed or the cache directory is cleared.
 */
class ACache private constructor(private val cacheDir: File) {

    companion object {
        operator fun get(ctx: Context): ACache = ACache(File(ctx.cacheDir, "ACache"))
    }

    private fun file(key: String): File = File(cacheDir, URLEncoder.encode(key, "UTF-8"))

    /**
     * 保存 String 数据到缓存中
     */
    @Synchronized
    fun put(key: String, value: String?) {
        if (value == null) {
            remove(key)
            return
        }
        if (!cacheDir.exists()) cacheDir.mkdirs()
        file(key).writeText(value, Charsets.UTF_8)
    }

    /**
     * 读取 String 数据; null when nothing is stored under key.
     */
    @Synchronized
    fun getAsString(key: String): String? {
        val f = file(key)
        return if (f.exists()) f.readText(Charsets.UTF_8) else null
    }

    /**
     * 移除某个key
     */
    @Synchronized
    fun remove(key: String): Boolean = file(key).delete()
}
