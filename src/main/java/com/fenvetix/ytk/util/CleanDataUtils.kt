/*
 * Reports and clears the app's internal and external cache directories. The size is summed
 * recursively and formatted in KB, MB or GB with two decimals, and clearing deletes everything
 * inside both directories.
 */
package com.fenvetix.ytk.util

import android.content.Context
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 应用缓存大小与清理(内部和外部缓存目录)
 */
object CleanDataUtils {
    @JvmStatic
    fun getTotalCacheSize(context: Context?): String {
        var size = folderSize(context!!.cacheDir)
        context.externalCacheDir?.let { size += folderSize(it) }
        return formatSize(size)
    }

    @JvmStatic
    fun clearAllCache(context: Context?) {
        deleteDir(context!!.cacheDir)
        context.externalCacheDir?.let { deleteDir(it) }
    }

    private fun folderSize(file: File): Long {
        if (!file.exists()) return 0
        if (file.isFile) return file.length()
        // A directory that cannot be listed (listFiles returns null) counts as 0 bytes.
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0
    }

    private fun deleteDir(dir: File) {
        // Subdirectories are emptied before they are deleted, because the delete call removes only
        // empty directories. The cache directories themselves are kept.
        dir.listFiles()?.forEach { if (it.isDirectory) deleteDir(it); it.delete() }
    }

    private fun formatSize(size: Long): String {
        val kb = size / 1024.0
        val mb = kb / 1024
        // For example, 1,572,864 bytes is 1536 KB, which is 1.5 MB, and gives "1.50MB", while
        // anything under 1 MB is shown in KB, such as "512.00KB".
        if (mb < 1) return BigDecimal(kb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB"
        val gb = mb / 1024
        if (gb < 1) return BigDecimal(mb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB"
        return BigDecimal(gb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB"
    }
}
