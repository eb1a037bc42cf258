/*
 * Rounds both views' corners by reading the radius attribute once, during construction, and
 * clipping the view to a rounded outline. The outline is built from the view's width and height
 * each time the framework asks for it, so the corners follow size changes while the radius stays
 * fixed.
 */
package com.dreamlin.widget.radius

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.norritro.hhfg.R

/** An image view with rounded corners (attribute `radius`). */
class RadiusImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    init {
        roundCorners(attrs)
    }
}

/** A relative layout with rounded corners (attribute `radius`). */
class RadiusRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    init {
        roundCorners(attrs)
    }
}

private fun View.roundCorners(attrs: AttributeSet?) {
    val array = context.obtainStyledAttributes(attrs, R.styleable.RadiusView)
    // Without the attribute the radius is 0, and the outline is a plain rectangle.
    val radius = array.getDimension(R.styleable.RadiusView_radius, 0f)
    array.recycle()
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
    clipToOutline = true
}
