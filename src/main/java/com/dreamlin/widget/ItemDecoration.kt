/*
 * Reserves one pixel below each child through getItemOffsets. onDraw then paints that gap with the
 * paint whose color setDividerColor sets, from the list's left padding to its width minus its
 * right padding.
 */
package com.dreamlin.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A one-pixel divider under every item of a vertical list. */
class ItemDecoration : RecyclerView.ItemDecoration() {
    private val paint = Paint()

    fun setDividerColor(color: Int) {
        paint.color = color
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = 1
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The child's bottom is where its reserved pixel starts, so the rectangle from top to
            // top + 1 fills exactly that gap.
            val top = child.bottom.toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + 1, paint)
        }
    }
}
