/*
 * Wraps a text in a SpannableString and adds foreground colour spans over index ranges, chained
 * from create to build.
 */
package app.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Colours parts of a text. */
class SpanBuilder private constructor(text: String) {
    private val spannable = SpannableString(text)

    /**
     * start and end are character indices, end exclusive; a range beyond the text's length makes
     * setSpan throw.
     */
    fun applySpan(color: Int, start: Int, end: Int): SpanBuilder {
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun build(): SpannableString = spannable

    companion object {
        fun create(text: String) = SpanBuilder(text)
    }
}
