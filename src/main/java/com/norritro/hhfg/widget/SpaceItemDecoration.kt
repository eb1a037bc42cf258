/*
 * Gives every RecyclerView item the same four margins, each passed through dp() and truncated to
 * an int. The left margin is then cleared for items whose layout position is a multiple of
 * spanCount. With spanCount 3, positions 0, 3 and 6 get no left margin.
 */
package com.norritro.hhfg.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dreamlin.extension.view.dp

class SpaceItemDecoration() : RecyclerView.ItemDecoration() {

    var leftSpace = 0
    var rightSpace = 0
    var topSpace = 0
    var bottomSpace = 0
    /**
     * With the default of 1, every position % 1 is 0, so no item gets a left margin. A value of 0
     * makes the modulo throw ArithmeticException.
     */
    var spanCount = 1
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = leftSpace.dp().toInt()
        outRect.top = topSpace.dp().toInt()
        outRect.right = rightSpace.dp().toInt()
        outRect.bottom = bottomSpace.dp().toInt()
        // first item of each row gets no left spacing
        if (parent.getChildLayoutPosition(view) % spanCount == 0) {
            outRect.left = 0
        }
    }
}
