/*
 * Returns a blurred mutable ARGB_8888 copy of the source using a box blur: a horizontal pass into
 * tmp, then a vertical pass back into pixels.
 */
package com.fenvetix.ytk.util

import android.content.Context
import android.graphics.Bitmap

/**
 * 图片模糊(横竖两遍均值模糊)
 */
object Blurs {
    @JvmStatic
    fun fastBlur(context: Context?, source: Bitmap, radius: Int): Bitmap {
        val bitmap = source.copy(Bitmap.Config.ARGB_8888, true)
        // A radius below 1 returns the unblurred copy, and the source bitmap is never changed.
        if (radius < 1) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        blurPass(pixels, tmp, w, h, radius, 1, w)
        // The second pass swaps the roles: len is the height, step w moves down a column, and
        // lineStep 1 moves to the next column.
        blurPass(tmp, pixels, h, w, radius, w, 1)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    // 沿一个方向求半径内的平均值; step为同一行内相邻像素的间隔, lineStep为行与行的间隔
    private fun blurPass(src: IntArray, dst: IntArray, len: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
        for (line in 0 until lines) {
            val base = line * lineStep
            for (i in 0 until len) {
                var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
                // The window is clipped at the edges, so fewer pixels are averaged there. For
                // example, r=2 at i=0 averages k=0..2, giving n=3.
                for (k in maxOf(0, i - r)..minOf(len - 1, i + r)) {
                    val p = src[base + k * step]
                    a += p ushr 24; red += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
                    n++
                }
                // Alpha, red, green and blue are each averaged separately with truncating integer
                // division, then repacked.
                dst[base + i * step] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
