/*
 * Builds UiTextView from layout attributes and inspects what it produces. The text gets exactly
 * one CharacterStyle span; styleOf applies it to a TextPaint subclass that records the shadow
 * settings instead of drawing them. The background is a BorderDrawable, drawn onto a Canvas that
 * records the shader, style, colour and width of each rounded rectangle. The second test checks
 * that replacing the text still leaves one span, and that the stroke colour and the on and off
 * switch change it.
 */
package com.norritro.hhfg.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import app.view.drawable.BorderDrawable
import com.norritro.hhfg.R
import com.norritro.hhfg.widget.textview.UiTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UiTextViewTest {
    private val attrs = Robolectric.buildAttributeSet()
        .addAttribute(android.R.attr.text, "Go")
        .addAttribute(R.attr.ui_text_gradient, "true")
        .addAttribute(R.attr.ui_text_gradient_start, "#FFFF0000")
        .addAttribute(R.attr.ui_text_gradient_end, "#FF0000FF")
        .addAttribute(R.attr.ui_text_outline, "true")
        .addAttribute(R.attr.ui_text_shadow_color, "#FF00FF00")
        .addAttribute(R.attr.ui_text_outline_width, "3px")
        .addAttribute(R.attr.ui_gradient_start_color, "#FF111111")
        .addAttribute(R.attr.ui_gradient_end_color, "#FF222222")
        .addAttribute(R.attr.ui_border_width, "2px")
        .addAttribute(R.attr.ui_border_color, "#FF333333")
        .build()

    /** Applies the text's one style to a paint that notes the shadow it gets. */
    private class Styled : TextPaint() {
        var shadowColor = 0
        var shadowRadius = 0f
        // Recording without calling the superclass keeps the values readable after the span has
        // styled the paint.
        override fun setShadowLayer(radius: Float, dx: Float, dy: Float, color: Int) {
            shadowRadius = radius
            shadowColor = color
        }
    }

    private fun styleOf(view: UiTextView): Styled {
        val spans = (view.text as Spanned).getSpans(0, view.text.length, CharacterStyle::class.java)
        // More than one span would mean the text had been styled more than once.
        assertEquals(1, spans.size)
        return Styled().also { spans[0].updateDrawState(it) }
    }

    @Test
    fun layoutAttributesStyleTheTextAndAGradientBackgroundWithoutFillColour() {
        val view = UiTextView(RuntimeEnvironment.getApplication(), attrs)
        val paint = styleOf(view)
        assertNotNull(paint.shader)
        // The outline is drawn as a shadow in the shadow colour, with a radius equal to the 3px
        // outline width.
        assertEquals(Color.GREEN, paint.shadowColor)
        assertEquals(3f, paint.shadowRadius)

        val background = view.background as BorderDrawable
        background.setBounds(0, 0, 100, 40)
        val drawn = mutableListOf<List<Any?>>()
        background.draw(object : Canvas() {
            override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
                drawn += listOf(paint.shader, paint.style, paint.color, paint.strokeWidth)
            }
        })
        // The second rounded rectangle is filled by a gradient shader.
        assertNotNull(drawn[1][0])
        // The third rectangle is the border: no shader, a stroke, 0xFF333333 and 2px wide.
        assertEquals(listOf(null, Paint.Style.STROKE, 0xFF333333.toInt(), 2f), drawn[2])
    }

    @Test
    fun newTextIsStyledOnceAndTheStrokeCanBeTurnedOff() {
        val view = UiTextView(RuntimeEnvironment.getApplication(), attrs)
        view.text = "Again"
        view.setStrokeColor(Color.RED)
        assertEquals(Color.RED, styleOf(view).shadowColor)
        // With the stroke turned off, the span still exists but sets no shadow radius.
        view.setStrokeEnble(false)
        assertEquals(0f, styleOf(view).shadowRadius)
    }
}
