/*
 * Reads text gradient, outline, shadow and font settings from a TypedArray in the constructor and
 * applies the font immediately. apply() later sets a single text color and rewraps the view's
 * current text in a SpannableString that carries the gradient and shadow spans. The setters return
 * this for chaining and only affect a later apply() or buildStyledText call. A gradient needs the
 * enabled flag plus start and end colors. A shadow needs outline enabled, a nonzero shadow color
 * and a positive width.
 */
package app.widget.text

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.widget.TextView
import app.style.settings.TextAttrIds
import spans.ColorSpan
import spans.CombinedSpan
import spans.GradientSpan
import spans.ShadowSpan

/**
 * 文本样式设置器
 * 
 * 用于处理文本相关的所有样式设置，包括文本颜色、渐变、阴影效果等
 */
class TextStyler(
    private val textView: TextView,
    private val typedArray: TypedArray,
    private val styleAttrIds: TextAttrIds
) {
    // 文本颜色属性
    private var textColor: Int = textView.textColors.defaultColor
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so textColor and
     * this flag are ready before the init block uses them. The flag is false unless the attribute
     * is present and true.
     */
    private var gradientEnabled: Boolean = typedArray.hasValue(styleAttrIds.gradientEnabledAttr()) && 
                                          typedArray.getBoolean(styleAttrIds.gradientEnabledAttr(), false)
    private var gradientColors: IntArray? = null
    
    // 纯文本样式属性
    private var outlineColor: Int = Color.TRANSPARENT
    private var outlineEnabled: Boolean = false
    private var shadowColor: Int = 0
    private var shadowRadius: Int = 0
    
    init {
        // 初始化文本渐变属性
        if (typedArray.hasValue(styleAttrIds.textGradientStartAttr()) && 
            typedArray.hasValue(styleAttrIds.textGradientEndAttr()) && gradientEnabled) {
            // Any color that cannot be read falls back to the view's default text color captured
            // in textColor.
            gradientColors = if (typedArray.hasValue(styleAttrIds.textGradientMidAttr())) {
                intArrayOf(
                    typedArray.getColor(styleAttrIds.textGradientStartAttr(), textColor),
                    typedArray.getColor(styleAttrIds.textGradientMidAttr(), textColor),
                    typedArray.getColor(styleAttrIds.textGradientEndAttr(), textColor)
                )
            } else {
                intArrayOf(
                    typedArray.getColor(styleAttrIds.textGradientStartAttr(), textColor),
                    typedArray.getColor(styleAttrIds.textGradientEndAttr(), textColor)
                )
            }
        }
        
        // 初始化描边效果
        outlineColor = typedArray.getColor(styleAttrIds.outlineColorAttr(), 1)
        // The shadow values below are read only when outline is enabled. shadowRadius has no
        // setter, so a shadow can never appear without the outline width attribute.
        outlineEnabled = typedArray.hasValue(styleAttrIds.outlineEnabledAttr()) && 
                         typedArray.getBoolean(styleAttrIds.outlineEnabledAttr(), false)
        
        // 初始化阴影效果
        if (outlineEnabled) {
            if (typedArray.hasValue(styleAttrIds.shadowColorTextAttr())) {
                shadowColor = typedArray.getColor(styleAttrIds.shadowColorTextAttr(), Color.TRANSPARENT)
            }
            if (typedArray.hasValue(styleAttrIds.outlineWidthAttr())) {
                // The width is converted to whole pixels and becomes the shadow radius.
                shadowRadius = typedArray.getDimensionPixelSize(styleAttrIds.outlineWidthAttr(), 0)
            }
        }
        
        // 初始化字体：优先使用映射中的字体，否则在未指定 -1 时使用默认字体
        if (typedArray.hasValue(styleAttrIds.fontIdAttr())) {
            // A mapped id loads its asset. Any other id except -1 loads the default font path. An
            // id of -1 with no mapping leaves the typeface unchanged. For example, with map {2:
            // path}, id 2 uses that path, id 5 uses the default, and id -1 changes nothing.
            val fontId = typedArray.getInteger(styleAttrIds.fontIdAttr(), 0)
            val fontAssets = styleAttrIds.getFontAssets()
            if (fontAssets.containsKey(fontId)) {
                val typeface = Typeface.createFromAsset(textView.context.assets,
                    fontAssets[fontId]!!)
                textView.typeface = typeface
            } else if(fontId != -1) {
                textView.typeface = Typeface.createFromAsset(textView.context.assets,
                    styleAttrIds.getDefaultFontPath())
            }
        }
    }
    
    /**
     * 应用所有文本样式
     */
    fun apply() {
        // 创建ColorStateList
        val textColorList = buildColorStateList()
        // valueOf gives the same color for every state, which replaces any state-dependent colors
        // the view had.
        textView.setTextColor(textColorList)
        
        // 应用SpannableString（样式关闭时清掉旧的）
        textView.text = buildStyledText(textView.text)
    }

    fun setTextColor(color: Int): TextStyler {
        textColor = color
        return this
    }

    /**
     * Enabling outline here does not re-read the shadow attributes, so hasShadow still needs a
     * width read during construction.
     */
    fun setOutlineEnabled(enabled: Boolean): TextStyler {
        outlineEnabled = enabled
        return this
    }

    fun setShadowColor(color: Int): TextStyler {
        shadowColor = color
        return this
    }

    /**
     * 是否有渐变效果
     */
    fun hasGradient(): Boolean {
        return gradientColors != null && gradientColors!!.isNotEmpty() && gradientEnabled
    }
    
    /**
     * 是否有阴影效果
     */
    fun hasShadow(): Boolean {
        return shadowColor != 0 && shadowRadius > 0 && outlineEnabled
    }
    
    /**
     * 构建ColorStateList
     */
    fun buildColorStateList(): ColorStateList {
        return ColorStateList.valueOf(textColor)
    }

    /**
     * 构建带有渐变或阴影的文本
     */
    fun buildStyledText(text: CharSequence?): SpannableString {
        // Copying the current text also copies its spans, which is why spans from an earlier pass
        // are removed next.
        val spannable = SpannableString(text)
        // 去掉上次加的样式，不叠加
        spannable.getSpans(0, spannable.length, CombinedSpan::class.java).forEach(spannable::removeSpan)
        spannable.getSpans(0, spannable.length, GradientSpan::class.java).forEach(spannable::removeSpan)
        
        // 应用渐变效果
        val gradientSpan: GradientSpan? = if (hasGradient()) {
            GradientSpan().apply {
                setColors(gradientColors)
                // The outline color travels only with the gradient span. In the shadow-only path
                // it is not used.
                setOutlineColor(outlineColor)
                setPositions(null)
            }
        } else null
        
        // 应用阴影效果
        val shadowSpan: ShadowSpan? = if (hasShadow()) {
            ShadowSpan().apply {
                setShadowColor(shadowColor)
                setShadowRadius(shadowRadius)
            }
        } else null
        
        // 组合效果
        if (gradientSpan != null && shadowSpan != null) {
            // 使用组合Span应用两种效果
            val combinedSpan = CombinedSpan(shadowSpan, gradientSpan)
            // The span covers the whole text. With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted
            // at either edge is not covered.
            spannable.setSpan(combinedSpan, 0, spannable.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (gradientSpan != null) {
            spannable.setSpan(gradientSpan, 0, spannable.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (shadowSpan != null) {
            // 如果只有阴影，也使用颜色Span
            val combinedSpan = CombinedSpan(shadowSpan, ColorSpan().apply {
                setColor(textColor)
            })
            spannable.setSpan(combinedSpan, 0, spannable.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        
        // If neither effect applies, the result has no CombinedSpan or GradientSpan. For example,
        // after setOutlineEnabled(false) with no gradient, apply() leaves plain text.
        return spannable
    }
}
