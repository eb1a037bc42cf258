/*
 * Draws text with an optional outline read from XML attributes during construction. When
 * strokeEnabled is true, each draw renders the text twice: first as a round-jointed stroke in
 * strokeColor, then filled in the saved original color on top, so the outline shows only around
 * the glyph edges. strokeEnabled is public and can be changed after construction.
 */
package com.norritro.hhfg.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.norritro.hhfg.R

class DefaultTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    //是否开启描边
    var strokeEnabled = false

    //描边颜色
    private var strokeColor: Int = 0

    //描边色宽
    private var strokeWidth = 0f

    private var originalTextColor = 0

    init {
        initAttributes(context, attrs, defStyleAttr)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DefaultTextView)
        strokeEnabled = typedArray.getBoolean(
            R.styleable.DefaultTextView_stroke_enable,
            false
        )

        strokeColor = typedArray.getColor(
            R.styleable.DefaultTextView_stroke_color,
            Color.WHITE
        )

        // getDimension returns pixels, so a missing attribute gives a 1-pixel outline.
        strokeWidth = typedArray.getDimension(
            R.styleable.DefaultTextView_stroke_width,
            1f
        )
        includeFontPadding = false
        typedArray.recycle()
    }


    override fun onDraw(canvas: Canvas) {
        if (strokeEnabled) {
            // Saved before setTextColor swaps in the stroke color, so the fill pass can restore
            // the real text color.
            originalTextColor = currentTextColor
            paint.style = Paint.Style.STROKE //空心
            paint.strokeJoin = Paint.Join.ROUND //设置拐角的平滑
            paint.strokeMiter = 10f
            setTextColor(strokeColor) //图案边框颜色
            paint.strokeWidth = strokeWidth  //描边
            super.onDraw(canvas)    //调用基类的onDraw()方法进行原始内容的绘制
            paint.style = Paint.Style.FILL //实心
            // Reset so the fill pass paints exact glyph shapes without widening.
            paint.strokeWidth = 0f
            setTextColor(originalTextColor)
            super.onDraw(canvas)
        } else {
            super.onDraw(canvas)
        }
    }

}
