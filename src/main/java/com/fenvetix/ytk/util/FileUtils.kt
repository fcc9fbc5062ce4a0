/*
 * Gives the fixed internal file paths for the ID and bank-card photos, and decodes an image scaled
 * down by a power of two.
 */
package com.fenvetix.ytk.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * 拍照文件位置与图片读取
 */
object FileUtils {
    // 身份证照片
    @JvmStatic
    fun getSaveFile(context: Context?): File = File(context!!.filesDir, "pic.jpg")

    // 银行卡照片
    @JvmStatic
    fun getSaveFileBank(context: Context?): File = File(context!!.filesDir, "bank.jpg")

    /**
     * 按比例缩小读取, 长边不超过1280; 文件不存在或无法解码时为null
     */
    @JvmStatic
    fun getimage(path: String?): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var sample = 1
        // The sample size doubles until the long side divided by it is at most 1280. For example,
        // 4000px goes through 4000, 2000 and 1000, giving a sample of 4.
        while (maxOf(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        return BitmapFactory.decodeFile(path, options)
    }
}
