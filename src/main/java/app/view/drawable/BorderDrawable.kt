/*
 * Paints a backdrop round rect that carries the shadow, then the fill colour or gradient on the
 * same rect, then an optional border. The setters only store values and do not invalidate, so a
 * change made after applyTo shows only when the view next redraws.
 */
package app.view.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

/**
 * A view's styled background: a rounded shape inset by the paddings, over a backdrop colour, filled with a colour
 * or a gradient (at an angle, repeated `count` times), casting a shadow and rimmed by a border.
 */
class BorderDrawable : Drawable() {
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val rect = RectF()
    /**
     * Insets in the order left, top, right, bottom, subtracted from the bounds before drawing;
     * large paddings can leave the rect empty.
     */
    private val paddings = FloatArray(4)
    private var fillColor = Color.TRANSPARENT
    private var backdropColor = Color.TRANSPARENT
    private var gradientColors: IntArray? = null
    private var gradientAngle = 0
    private var gradientCount = 1
    private var shadowColor = Color.TRANSPARENT
    private var shadowRadius = 0
    private var cornerRadius = 0
    private var borderWidth = 0
    private var borderColor = Color.TRANSPARENT
    private var borderRadius = 0
    /**
     * -1 means no intrinsic size, so the view sizes the drawable by its own bounds.
     */
    private var width = -1
    private var height = -1
    /**
     * The alpha from setAlpha, 0 to 255, is multiplied into each colour by faded rather than set
     * on the paints.
     */
    private var drawAlpha = 255

    fun setGradientColor(color: Int) { backdropColor = color }

    fun setShadowColor(color: Int) { shadowColor = color }

    fun setWidth(width: Int) { this.width = width }

    fun setHeight(height: Int) { this.height = height }

    fun setPaddings(left: Float, top: Float, right: Float, bottom: Float) {
        paddings[0] = left; paddings[1] = top; paddings[2] = right; paddings[3] = bottom
    }

    fun setGradientAngle(angle: Int) { gradientAngle = angle }

    fun setGradientCount(count: Int) { gradientCount = count }

    fun setGradientStartEnd(start: Int, end: Int) { gradientColors = intArrayOf(start, end) }

    fun setGradientStartCenterEnd(start: Int, center: Int, end: Int) { gradientColors = intArrayOf(start, center, end) }

    fun setFillStyle(color: Int) { fillColor = color }

    fun setCornerRadius(radius: Int) { cornerRadius = radius }

    fun setBorderWidth(width: Int) { borderWidth = width }

    fun setBorderColor(color: Int) { borderColor = color }

    fun setBorderRadius(radius: Int) { borderRadius = radius }

    fun setShadowRadius(radius: Int) { shadowRadius = radius }

    fun applyTo(view: View) { view.background = this }

    override fun draw(canvas: Canvas) {
        val b = bounds
        rect.set(b.left + paddings[0], b.top + paddings[1], b.right - paddings[2], b.bottom - paddings[3])
        val radius = cornerRadius.toFloat()
        // The paint is shared between passes, so the gradient left by the previous draw must be
        // cleared or it would tint the backdrop.
        fillPaint.shader = null
        fillPaint.color = faded(backdropColor)
        // Only the backdrop pass casts the shadow; the layer is cleared before the fill so the
        // shadow is not drawn twice.
        if (shadowRadius > 0) fillPaint.setShadowLayer(shadowRadius.toFloat(), 0f, 0f, shadowColor)
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
        fillPaint.clearShadowLayer()
        // With a shader set, the paint colour supplies only the alpha, so opaque black passes the
        // faded alpha through unchanged.
        fillPaint.color = faded(if (gradientColors == null) fillColor else Color.BLACK)
        fillPaint.shader = gradientColors?.let { gradient(it) }
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
        if (borderWidth > 0) {
            borderPaint.strokeWidth = borderWidth.toFloat()
            borderPaint.color = faded(borderColor)
            // The rim uses the corner radius unless its own radius is above zero; the stroke is
            // centred on the rect edge, so half the border width falls outside it.
            val rim = (if (borderRadius > 0) borderRadius else cornerRadius).toFloat()
            canvas.drawRoundRect(rect, rim, rim, borderPaint)
        }
    }

    /** 0° runs left to right, 90° bottom to top; the colours repeat (mirrored) `count` times along the way. */
    private fun gradient(colors: IntArray): Shader {
        val angle = Math.toRadians(gradientAngle.toDouble())
        // Example: angle 0 and count 2 on a 200-wide rect give dx 100, so the gradient runs from
        // the left edge to the centre and MIRROR reflects it back over the right half.
        val count = gradientCount.coerceAtLeast(1)
        val dx = (cos(angle) * rect.width() / 2).toFloat()
        // Canvas y grows downward, so sin is negated to make 90 degrees run bottom to top.
        val dy = (-sin(angle) * rect.height() / 2).toFloat()
        val x0 = rect.centerX() - dx
        val y0 = rect.centerY() - dy
        return LinearGradient(x0, y0, x0 + 2 * dx / count, y0 + 2 * dy / count, colors, null,
            if (count > 1) Shader.TileMode.MIRROR else Shader.TileMode.CLAMP)
    }

    override fun getIntrinsicWidth() = width

    override fun getIntrinsicHeight() = height

    /**
     * Example: a colour with alpha 200 at drawAlpha 128 gets 200 * 128 / 255 = 100, by integer
     * division.
     */
    private fun faded(color: Int) = Color.argb(Color.alpha(color) * drawAlpha / 255, Color.red(color), Color.green(color), Color.blue(color))

    override fun setAlpha(alpha: Int) { drawAlpha = alpha }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        borderPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
