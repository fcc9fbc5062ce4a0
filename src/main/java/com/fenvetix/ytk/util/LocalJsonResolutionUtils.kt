/*
 * Reads an asset as UTF-8 text and maps JSON to a class with a new Gson. A missing asset makes
 * open throw.
 */
package com.fenvetix.ytk.util

import android.content.Context
import com.google.gson.Gson

/**
 * 读取assets里的json文件并解析
 */
object LocalJsonResolutionUtils {
    @JvmStatic
    fun getJson(context: Context?, fileName: String): String =
        context!!.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }

    @JvmStatic
    fun <T> JsonToObject(json: String, type: Class<T>): T = Gson().fromJson(json, type)
}
