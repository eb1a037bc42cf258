/*
 * Adds no behavior to AppCompatTextView; its one constructor takes the context-and-attributes pair
 * used when a layout is inflated.
 */
package com.norritro.hhfg.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

@SuppressLint("AppCompatCustomView")
class IconFontTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

}
