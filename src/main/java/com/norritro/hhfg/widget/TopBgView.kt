/*
 * Draws the app icon stretched by one uniform factor so that its width matches the view's width,
 * anchored at the top-left corner. onSizeChanged decodes the bitmap and builds the matrix, and
 * onDraw relies on that having run first, because bitmap is lateinit.
 */
package com.norritro.hhfg.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.norritro.hhfg.R

open class TopBgView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : View(context, attributeSet, defStyle) {
    lateinit var bitmap: Bitmap
    val paint = Paint()
    val mMatrix = Matrix()
    var scale = 1f

    override fun onDraw(canvas: Canvas) {
        canvas.drawBitmap(bitmap, mMatrix, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The icon is decoded again on every size change.
        bitmap = BitmapFactory.decodeResource(
            resources,
            R.mipmap.app_icon,
            BitmapFactory.Options()
        )
        // Scale the image so that it fills the view's width
        scale = w.toFloat() / bitmap.width
        // Height scales by the same factor, so a 1080-px-wide view and a 216-px icon give scale 5.
        // A square icon then draws 1080 px tall, and may be cut off or leave a gap.
        mMatrix.setScale(scale, scale, 0f, 0f)
    }
}
