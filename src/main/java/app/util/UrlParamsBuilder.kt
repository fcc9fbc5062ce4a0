/*
 * Returns the entries joined by & with no leading ?, each value URL-encoded as UTF-8.
 */
package app.util

import android.os.Bundle
import java.net.URLEncoder

/**
 * 把页面参数拼成查询串, 链接里已有的参数不重复
 */
object UrlParamsBuilder {
    @JvmStatic
    fun buildQueryParams(url: String, args: Bundle): String {
        val existing = UrlParser.parseQueryParams(url)
        val parts = ArrayList<String>()
        for (key in args.keySet()) {
            // Null values and keys already in url are skipped; e.g. {a=1, b=x y} with ?a=0 gives
            // b=x+y.
            val value = args.get(key) ?: continue
            if (existing.containsKey(key)) continue
            parts.add(key + "=" + URLEncoder.encode(value.toString(), "UTF-8"))
        }
        return parts.joinToString("&")
    }
}
