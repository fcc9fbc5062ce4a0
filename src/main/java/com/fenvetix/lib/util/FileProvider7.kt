/*
 * Returns a content Uri; the manifest must declare the matching provider with a path covering the
 * file, or getUriForFile throws IllegalArgumentException.
 */
package com.fenvetix.lib.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * 文件Uri(7.0以上用FileProvider, 授权名 包名.fileprovider)
 */
object FileProvider7 {
    @JvmStatic
    fun getUriForFile(context: Context?, file: File?): Uri =
        FileProvider.getUriForFile(context!!, context.packageName + ".fileprovider", file!!)
}
