/*
 * Accumulates text in one SpannableStringBuilder and attaches each style to the range from where
 * the latest append began to the current end of the text. Callers chain append, then the style
 * calls for that piece, then create, which puts the text into the view when there is one and
 * returns the builder either way.
 */
package com.dreamlin.utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.dreamlin.base.ui.BaseApplication

/**
 * Builds styled text for a TextView piece by piece: each style call applies to the piece appended last;
 * [create] puts the text into the view.
 */
class SpanUtils private constructor(private val textView: TextView?) {
    private val builder = SpannableStringBuilder()
    /**
     * Where the range of the next style call begins. For example, after append("ab") and then
     * append("cd"), pieceStart is 2, so a style covers indexes 2 to 4.
     */
    private var pieceStart = 0
    private var clickable = false

    fun append(text: CharSequence?): SpanUtils {
        pieceStart = builder.length
        builder.append(text)
        return this
    }

    /** Appends a drawable, aligned as [ImageSpan]'s vertical alignment [align] says. */
    fun appendImage(@DrawableRes resId: Int, align: Int): SpanUtils {
        // The space is the character the ImageSpan draws over; without it the image would have no
        // text to cover.
        append(" ")
        return span(ImageSpan(textView?.context ?: BaseApplication.instance, resId, align))
    }

    fun setForegroundColor(color: Int) = span(ForegroundColorSpan(color))

    fun setBold() = span(StyleSpan(Typeface.BOLD))

    fun setFontSize(size: Int, isDp: Boolean) = span(AbsoluteSizeSpan(size, isDp))

    fun setClickSpan(color: Int, underline: Boolean, action: (View?) -> Unit): SpanUtils {
        clickable = true
        return span(object : ClickableSpan() {
            override fun onClick(widget: View) = action(widget)

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        })
    }

    fun create(): SpannableStringBuilder {
        textView?.text = builder
        // LinkMovementMethod makes ClickableSpans react to taps, and the transparent highlight
        // hides the tint a tap would otherwise leave.
        if (clickable) {
            textView?.movementMethod = LinkMovementMethod.getInstance()
            textView?.highlightColor = Color.TRANSPARENT
        }
        return builder
    }

    private fun span(what: Any): SpanUtils {
        // The EXCLUSIVE_EXCLUSIVE flag keeps the style from spreading to text appended after it.
        builder.setSpan(what, pieceStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    companion object {
        fun with(textView: TextView?) = SpanUtils(textView)
    }
}
