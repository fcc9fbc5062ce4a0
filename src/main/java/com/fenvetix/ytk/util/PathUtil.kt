package com.fenvetix.ytk.util

/**
 * 填充链接中的占位符: 链接里的 <KEY> 换成 params[KEY] (如 "temporaryToken=…")
 */
object PathUtil {
    @JvmStatic
    fun parse(url: String, params: Map<String, String>?): String {
        var result = url
        params?.forEach { (key, value) -> result = result.replace("<$key>", value) }
        return result
    }
}
