/*
 * Property delegates that bind a Kotlin property to one SharedPreferences key. Each read goes to
 * the preferences, and each write stores the new value under that key.
 */
package sgb.lm.com.commonlib.tools.prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * String 代理属性: reads and writes key, giving defaultValue while nothing is stored.
 */
fun SharedPreferences.string(key: String, defaultValue: String = "") = object : ReadWriteProperty<Any, String> {

    // The elvis operator also covers a null coming back from getString, so callers always get a
    // String.
    override fun getValue(thisRef: Any, property: KProperty<*>): String = getString(key, defaultValue) ?: defaultValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        // apply updates the in-memory preferences at once, so the next read sees the value, and
        // writes to disk in the background.
        edit().putString(key, value).apply()
    }
}

/**
 * Boolean 代理属性
 */
fun SharedPreferences.boolean_(key: String, defaultValue: Boolean = false) = object : ReadWriteProperty<Any, Boolean> {

    // A key already stored with another type makes the typed getter throw instead of returning the
    // default.
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean = getBoolean(key, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        edit().putBoolean(key, value).apply()
    }
}

/**
 * Int 代理属性
 */
fun SharedPreferences.int_(key: String, defaultValue: Int = 0) = object : ReadWriteProperty<Any, Int> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Int = getInt(key, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        edit().putInt(key, value).apply()
    }
}
