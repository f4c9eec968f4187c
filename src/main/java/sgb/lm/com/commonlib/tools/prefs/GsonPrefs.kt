/*
 * Provides property delegates that keep a value as a Gson JSON string in SharedPreferences. The
 * key is the one given, or else the property name. A read returns the default, or an empty list,
 * when the key is absent. Writes use apply, so they are saved asynchronously.
 */
package sgb.lm.com.commonlib.tools.prefs

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * gson 代理属性
 */
inline fun <reified T> SharedPreferences.gson(defaultValue: T, key: String? =
        null) = object : ReadWriteProperty<Any, T> {

    private val gson: Gson = Gson()

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val res = getString(key ?: property.name, null) ?: return defaultValue

        // The value is parsed with the class of T, so any type arguments of T are not passed to
        // Gson.
        return gson.fromJson(res, T::class.java)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        edit().putString(key ?: property.name, gson.toJson(value)).apply()
    }
}

inline fun <reified T> SharedPreferences.gsonList(key: String? = null) = object : ReadWriteProperty<Any, List<T>> {

    private val gson: Gson = Gson()

    override fun getValue(thisRef: Any, property: KProperty<*>): List<T> {
        val res = getString(key ?: property.name, null) ?: return emptyList()

        // The anonymous TypeToken captures List<T> with the reified T, so Gson gets the element
        // type.
        return gson.fromJson(res, object : TypeToken<List<T>>() {}.type)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: List<T>) {
        edit().putString(key ?: property.name, gson.toJson(value)).apply()
    }
}
