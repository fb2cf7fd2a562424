/*
 * Reads and writes one private preferences file. It uses the caller's Context where one is given,
 * and otherwise the App instance, which must then exist. Lists are stored as JSON strings, so
 * putList and getList must be used as a pair.
 */
package com.belvitix.tsc.tools

import android.content.Context
import android.content.SharedPreferences
import com.belvitix.video.base.App
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * The app's one SharedPreferences store: typed values (the default's type picks the accessor) and lists as JSON.
 */
object SpUtil {
    private const val FILE_NAME = "share_data"

    private fun sp(context: Context? = null): SharedPreferences =
        (context ?: App.getInstance()!!).getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, default: T): T {
        val sp = sp()
        // If the key holds a value of another type, the typed getter throws ClassCastException. A
        // null or unlisted default reads the key as a string.
        return when (default) {
            is String -> sp.getString(key, default)
            is Int -> sp.getInt(key, default)
            is Boolean -> sp.getBoolean(key, default)
            is Long -> sp.getLong(key, default)
            is Float -> sp.getFloat(key, default)
            else -> sp.getString(key, null) ?: default
        } as T
    }

    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = sp().edit()
        // Any other type is saved as its toString(); a null value removes the key, as putString
        // with null does.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value?.toString())
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply()
    }

    /**
     * A missing key with a null default gives "" rather than null.
     */
    @JvmStatic
    fun getString(key: String, default: String?): String = sp().getString(key, default) ?: ""

    @JvmStatic
    fun putString(key: String, value: String?) = put(key, value)

    @JvmStatic
    fun getInt(key: String, default: Int): Int = sp().getInt(key, default)

    @JvmStatic
    fun putInt(key: String, value: Int) = put(key, value)

    @JvmStatic
    fun <T> putList(key: String, list: List<T>?) = put(key, Gson().toJson(list ?: emptyList<T>()))

    @JvmStatic
    fun <T> getList(key: String, cls: Class<T>): List<T> {
        val json = sp().getString(key, null) ?: return ArrayList()
        // A stored value that is not a JSON array makes asJsonArray throw IllegalStateException.
        return JsonParser.parseString(json).asJsonArray.map { Gson().fromJson(it, cls) }
    }

    @JvmStatic
    fun remove(context: Context?, key: String) = sp(context).edit().remove(key).apply()
}
