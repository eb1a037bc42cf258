package spans

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/** Fills the text with a top-to-bottom gradient over the line height; a visible outline colour rims the glyphs. */
class GradientSpan : CharacterStyle(), UpdateAppearance {
    private var colors: IntArray? = null
    private var positions: FloatArray? = null
    private var outlineColor = Color.TRANSPARENT

    fun setColors(colors: IntArray?) { this.colors = colors }

    fun setOutlineColor(color: Int) { outlineColor = color }

    fun setPositions(positions: FloatArray?) { this.positions = positions }

    override fun updateDrawState(tp: TextPaint) {
        val colors = colors ?: return
        tp.shader = LinearGradient(0f, 0f, 0f, tp.descent() - tp.ascent(), colors, positions, Shader.TileMode.CLAMP)
        if (Color.alpha(outlineColor) != 0) tp.setShadowLayer(1f, 0f, 0f, outlineColor)
    }
}

/** Casts a glow of the given colour and radius around the glyphs (the text's stroke). */
class ShadowSpan : CharacterStyle(), UpdateAppearance {
    private var shadowColor = Color.TRANSPARENT
    private var shadowRadius = 0

    fun setShadowColor(color: Int) { shadowColor = color }

    fun setShadowRadius(radius: Int) { shadowRadius = radius }

    override fun updateDrawState(tp: TextPaint) {
        tp.setShadowLayer(shadowRadius.toFloat(), 0f, 0f, shadowColor)
    }
}

/** Plain text colour. */
class ColorSpan : CharacterStyle(), UpdateAppearance {
    private var color = Color.BLACK

    fun setColor(color: Int) { this.color = color }

    override fun updateDrawState(tp: TextPaint) {
        tp.color = color
    }
}

/** A fill (gradient or colour) with a shadow over it; the shadow wins over a gradient's outline. */
class CombinedSpan(private val shadow: ShadowSpan, private val fill: CharacterStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint) {
        fill.updateDrawState(tp)
        shadow.updateDrawState(tp)
    }
}
