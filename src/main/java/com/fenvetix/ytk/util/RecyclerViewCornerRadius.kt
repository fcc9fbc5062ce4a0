/*
 * An item decoration that clips the RecyclerView's canvas to a rounded rectangle the size of the
 * whole view in onDraw, before the items are drawn. The corner radii are in pixels and set through
 * setCornerRadius.
 */
package com.fenvetix.ytk.util

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView

/**
 * 把RecyclerView的内容裁成圆角(px)
 */
class RecyclerViewCornerRadius(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
    private val rect = RectF()
    private val path = Path()
    private var radii = FloatArray(8)

    fun setCornerRadius(topLeft: Int, topRight: Int, bottomLeft: Int, bottomRight: Int) {
        // Path expects x/y pairs in the order top-left, top-right, bottom-right, bottom-left, so
        // the bottom arguments are swapped into that order. invalidate then redraws with the new
        // corners.
        radii = floatArrayOf(
            topLeft.toFloat(), topLeft.toFloat(), topRight.toFloat(), topRight.toFloat(),
            bottomRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat(), bottomLeft.toFloat()
        )
        recyclerView.invalidate()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        rect.set(0f, 0f, parent.width.toFloat(), parent.height.toFloat())
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        c.clipPath(path)
    }
}
