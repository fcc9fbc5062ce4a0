/*
 * Keeps one JSON string in a private preferences file; each save replaces the previous one, and
 * null removes it.
 */
package support.cache

import android.content.Context
import app.util.AppContext
import com.google.gson.Gson

/**
 * 持久保存一份缓存数据(JSON), 传null即清除
 */
object CacheStore {
    /**
     * This name is used both as the preferences file and as the entry key within it.
     */
    private const val KEY = "cache_store"

    @JvmStatic
    fun save(data: Any?) {
        val prefs = AppContext.getAppContext().getSharedPreferences(KEY, Context.MODE_PRIVATE)
        if (data == null) {
            prefs.edit().remove(KEY).apply()
        } else {
            // apply() writes in the background, so a read right after save sees the new value in
            // memory before it reaches disk.
            prefs.edit().putString(KEY, Gson().toJson(data)).apply()
        }
    }
}
