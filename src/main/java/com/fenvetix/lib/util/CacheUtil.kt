/*
 * Stores values in one private SharedPreferences file behind a process-wide instance that init
 * must create before getInstance is used; writes pick the method by the value's runtime type, and
 * reads go by the type of the default given.
 */
package com.fenvetix.lib.util

import android.content.Context
import android.content.SharedPreferences

/**
 * 本地持久化的键值存储(SharedPreferences)
 */
class CacheUtil private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("cache_util", Context.MODE_PRIVATE)

    companion object {
        // getInstance before init throws NullPointerException; a later init replaces the instance.
        private var instance: CacheUtil? = null

        @JvmStatic
        fun init(context: Context) {
            instance = CacheUtil(context)
        }

        @JvmStatic
        fun getInstance(): CacheUtil = instance!!
    }

    fun getProperty(key: String): String = prefs.getString(key, "") ?: ""

    @Suppress("UNCHECKED_CAST")
    fun <T> getProperty(key: String, default: T): T {
        // A missing key gives the default; a key stored as another type makes the getter throw
        // ClassCastException.
        if (!prefs.contains(key)) return default
        return when (default) {
            is Boolean -> prefs.getBoolean(key, default)
            is Long -> prefs.getLong(key, default)
            is Int -> prefs.getInt(key, default)
            is Float -> prefs.getFloat(key, default)
            else -> prefs.getString(key, default as String?)
        } as T
    }

    fun setProperty(key: String, value: Any?) {
        val editor = prefs.edit()
        // null removes the key; types beyond the four primitives are stored via toString(), e.g. a
        // Double 1.5 as "1.5".
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply()
    }
}
