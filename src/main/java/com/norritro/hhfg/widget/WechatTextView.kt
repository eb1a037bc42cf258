/*
 * Text view that loads a typeface from an asset path when it is constructed. It stores the
 * typeface in the shared companion field and applies it to itself.
 */
package com.norritro.hhfg.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import codec.StringDecoder

class  WechatTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {
    companion object {
        // Last typeface loaded from the assets, shared by all instances
        @JvmField
        var typeface: Typeface? = null
    }

    init {
        // Every new instance loads the asset again and overwrites the shared field.
        WechatTextView.typeface = Typeface.createFromAsset(context.assets, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        this.typeface = WechatTextView.typeface
    }
}
