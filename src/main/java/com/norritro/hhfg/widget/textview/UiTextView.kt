/*
 * Text view whose border and text styling come from UiTextView XML attributes. Both are read
 * through a BorderStyler and a TextStyler that share one TextStyleConfig of font asset paths. When
 * the text styler reports a gradient or shadow, every text passes through buildStyledText;
 * otherwise styling is applied once directly.
 */
package com.norritro.hhfg.widget.textview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.view.border.BorderStyler
import codec.StringDecoder
import com.norritro.hhfg.R
import app.style.settings.TextStyleConfig
import app.widget.text.TextStyler

class UiTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context!!, attrs, defStyleAttr) {

    var textColorBuilder: TextStyler? = null
        private set
    lateinit var shapeBuilder: BorderStyler
        private set

    private val attrConfig : TextStyleConfig

    init {
        // The config must exist before initAttrs, since both stylers receive it.
        attrConfig = TextStyleConfig().apply {
            setFontAssets(mapOf(
                0 to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                1 to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                2 to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                3 to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                4 to StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ))
            setDefaultFontPath(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        initAttrs(context,attrs,defStyleAttr)
    }

    fun initAttrs(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        // If this returns early, shapeBuilder stays uninitialized and textColorBuilder stays null.
        context ?: return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiTextView)
        shapeBuilder = BorderStyler(this,typedArray,attrConfig)
        textColorBuilder = TextStyler(this,typedArray,attrConfig)
        // The typed array is recycled only after both stylers have been built from it.
        typedArray.recycle()

        shapeBuilder.applyStyle()
        // Text from XML is set by the superclass constructor while textColorBuilder is still null.
        // It is therefore reassigned to route it through the overridden setText.
        if (textColorBuilder?.hasGradient() == true || textColorBuilder?.hasShadow() == true){
            // Re-apply the current text so it gets styled
            text = text
        } else {
            textColorBuilder?.apply()
        }

    }

    /**
     * Without a gradient or shadow, the color is ignored.
     */
    fun setStrokeColor(color:Int){
        if (textColorBuilder?.hasGradient() == true || textColorBuilder?.hasShadow() == true){
            textColorBuilder?.also {
                it.setShadowColor(color)
            }?.apply()
        }
    }

    fun setStrokeEnble(enble:Boolean){
        if (textColorBuilder?.hasGradient() == true || textColorBuilder?.hasShadow() == true){
            textColorBuilder?.also {
                it.setOutlineEnabled(enble)
            }?.apply()
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (textColorBuilder?.hasGradient() == true || textColorBuilder?.hasShadow() == true){
            super.setText(textColorBuilder!!.buildStyledText(text), type)
        }else{
            super.setText(text, type)
        }

    }
    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        // The superclass call comes first, so the plain color still applies when no styler exists.
        textColorBuilder ?: return
        textColorBuilder!!.setTextColor(color)
    }
}
