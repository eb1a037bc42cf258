/*
 * Reads border, shadow, corner, fill, padding and gradient values from a TypedArray once, in the
 * constructor, using indices from StyleAttrIds, and keeps them in fields. applyStyle later copies
 * these fields into a private BorderDrawable and attaches it to the view. The TypedArray is only
 * read during construction, so it must not be recycled before the object is built. A gradient
 * defined by start and end colors takes precedence over the fill color.
 */
package app.view.border

import android.content.res.TypedArray
import android.graphics.Color
import android.view.View
import app.view.drawable.BorderDrawable
import attrs.StyleAttrIds

/**
 * 边框样式设置器
 * 用于处理边框相关的样式设置
 */
class BorderStyler(
    private val borderView: View,
    private val typedArray: TypedArray,
    private val attrIds: StyleAttrIds
) {
    // 边框属性
    private var borderWidth = 0f
    private var borderColor = 0
    private var borderRadius = 0f
    
    // 阴影属性
    private var shadowRadius = 0f
    private var shadowColor = 0
    
    // 圆角属性
    private var cornerRadius = 0f
    
    // 填充样式
    private var fillStyle = 0
    
    // 内边距属性
    private var paddingLeft = 0f
    private var paddingTop = 0f
    private var paddingRight = 0f
    private var paddingBottom = 0f
    
    // 渐变属性
    private var gradientColor = 0
    private var gradientColors: IntArray? = null
    private var gradientAngle = 0
    private var gradientCount = 0
    
    // 边框样式
    private val borderDrawable = BorderDrawable()
    
    init {
        // 初始化边框属性
        borderWidth = typedArray.getDimension(attrIds.borderWidthAttr(), 0f)
        borderColor = typedArray.getColor(attrIds.borderColorAttr(), Color.TRANSPARENT)
        borderRadius = typedArray.getDimension(attrIds.borderRadiusAttr(), 0f)
        
        // 初始化阴影属性
        shadowRadius = typedArray.getDimension(attrIds.shadowRadiusAttr(), 0f)
        // Read with getInt rather than getColor, with 0 as the default.
        shadowColor = typedArray.getInt(attrIds.shadowColorAttr(), 0)
        
        // 初始化圆角属性
        cornerRadius = typedArray.getDimension(attrIds.cornerRadiusAttr(), 0f)
        
        // 初始化填充样式
        fillStyle = typedArray.getColor(attrIds.fillColorAttr(), styleNone)
        
        // 初始化内边距属性
        val defaultDimension = typedArray.getDimension(attrIds.paddingAttr(), 0f)
        // The drawable's gradient color is set here and set again in applyStyle from
        // gradientColor, which reads the same attribute with the same default.
        val defaultHexColor = typedArray.getColor(attrIds.gradientColorAttr(), Color.TRANSPARENT)
        
        borderDrawable.setGradientColor(defaultHexColor)
        // Each side falls back to the shared padding attribute. For example, padding=8 and
        // paddingLeft=2 gives left 2 and top, right and bottom 8.
        paddingLeft = typedArray.getDimension(attrIds.paddingLeftAttr(), defaultDimension)
        paddingTop = typedArray.getDimension(attrIds.paddingTopAttr(), defaultDimension)
        paddingRight = typedArray.getDimension(attrIds.paddingRightAttr(), defaultDimension)
        paddingBottom = typedArray.getDimension(attrIds.paddingBottomAttr(), defaultDimension)
        
        // 初始化渐变属性
        gradientColor = typedArray.getColor(attrIds.gradientColorAttr(), Color.TRANSPARENT)
        // A gradient needs both start and end colors. The center color is optional and gives a
        // three-color array. Without both ends, gradientColors stays null and the angle and count
        // stay 0.
        if (typedArray.hasValue(attrIds.gradientStartColorAttr()) && 
            typedArray.hasValue(attrIds.gradientEndColorAttr())) {
            gradientColors = if (typedArray.hasValue(attrIds.gradientCenterColorAttr())) {
                intArrayOf(
                    typedArray.getColor(attrIds.gradientStartColorAttr(), Color.TRANSPARENT),
                    typedArray.getColor(attrIds.gradientCenterColorAttr(), Color.TRANSPARENT),
                    typedArray.getColor(attrIds.gradientEndColorAttr(), Color.TRANSPARENT)
                )
            } else {
                intArrayOf(
                    typedArray.getColor(attrIds.gradientStartColorAttr(), Color.TRANSPARENT),
                    typedArray.getColor(attrIds.gradientEndColorAttr(), Color.TRANSPARENT)
                )
            }
            gradientAngle = typedArray.getInteger(attrIds.gradientAngleAttr(), 0)
            // The count is read as a float and truncated toward zero, so 2.7 becomes 2.
            gradientCount = typedArray.getFloat(attrIds.gradientCountAttr(), 0f).toInt()
        }
        
    }
    
    /**
     * 应用边框样式
     */
    fun applyStyle() {
        // 处理阴影
        borderDrawable.setShadowColor(shadowColor)
        borderDrawable.setWidth(-1)
        borderDrawable.setHeight(-1)
        borderDrawable.setPaddings(paddingLeft, paddingTop, paddingRight, paddingBottom)

        // The constructor only builds arrays of size 2 or 3, so one of the two branches below
        // always runs. When a gradient is present, setFillStyle is skipped entirely.
        if (gradientColors != null && gradientColors!!.isNotEmpty()) {
            borderDrawable.setGradientAngle(gradientAngle)
            borderDrawable.setGradientCount(gradientCount)
                if (gradientColors!!.size == 2) {
                borderDrawable.setGradientStartEnd(gradientColors!![0], gradientColors!![1])
                } else if (gradientColors!!.size == 3) {
                borderDrawable.setGradientStartCenterEnd(gradientColors!![0],
                    gradientColors!![1], gradientColors!![2])
                }
        } else {
            borderDrawable.setFillStyle(this.fillStyle)
        }
        //处理圆角
        borderDrawable.setCornerRadius(cornerRadius.toInt())
        // 处理边框
        borderDrawable.setBorderWidth(borderWidth.toInt())
        // The border radius and the shadow radius below are truncated to whole pixels as well, so
        // 3.9 becomes 3.
        borderDrawable.setBorderColor(borderColor)
        borderDrawable.setBorderRadius(borderRadius.toInt())
        borderDrawable.setShadowRadius(shadowRadius.toInt())
        borderDrawable.setGradientColor(gradientColor)
        // 设置到视图
        if (fillStyle != styleNone || gradientColors != null || borderWidth > 0f) {
            // The drawable is attached only when the fill attribute differs from styleNone, a
            // gradient exists, or the border width is positive. A style with only shadow, corner
            // or padding values leaves the view's background untouched.
            borderDrawable.applyTo(borderView)
        }
    }
    
    companion object {
        /**
         * Used as the fill default, so a fill color whose int value equals 1 is treated the same
         * as no fill.
         */
        const val styleNone = 1
    }
}
