/*
 * Empties the app's cache directories without removing them: first the internal one, then the
 * external one if the device has one.
 */
package support.cache

import app.util.AppContext
import java.io.File

/**
 * 应用缓存目录的管理
 */
class CacheManager private constructor() {

    companion object {
        private val instance = CacheManager()

        @JvmStatic
        fun getInstance() = instance
    }

    fun clear() {
        val context = AppContext.getAppContext()
        deleteChildren(context.cacheDir)
        context.externalCacheDir?.let { deleteChildren(it) }
    }

    private fun deleteChildren(dir: File) {
        // listFiles gives null for an unreadable directory, and then nothing is deleted. Each
        // child is removed with everything under it.
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
