/*
 * Supplies fixed index values that BorderStyler and TextStyler pass to TypedArray getters,
 * implementing both TextAttrIds and StyleAttrIds so one instance can serve both stylers. It also
 * holds a settable default font path and a font-id-to-asset-path map, which TextStyler reads when
 * it resolves a font id. Each index must match the position of its attribute in the TypedArray the
 * stylers are given, so changing one value changes which attribute is read.
 */
package app.style.settings

import attrs.StyleAttrIds

/**
 * 样式属性索引配置实现
 * 
 * 提供文本与边框样式使用的属性索引，并保存字体资源映射和默认字体路径
 */
class TextStyleConfig : TextAttrIds, StyleAttrIds {
    
    /**
     * The values are not in declaration order (for example, the bottom padding index 2 sits
     * between the right index 1 and the left index 3), so check the attribute array order rather
     * than this list.
     */
    override fun paddingAttr(): Int = 0
    override fun paddingRightAttr(): Int = 1
    override fun paddingLeftAttr(): Int = 3
    override fun paddingTopAttr(): Int = 4
    override fun borderColorAttr(): Int = 5
    override fun borderRadiusAttr(): Int = 6
    override fun shadowRadiusAttr(): Int = 7
    override fun borderWidthAttr(): Int = 8
    override fun fillColorAttr(): Int = 9
    override fun gradientStartColorAttr(): Int = 13
    override fun gradientEndColorAttr(): Int = 11
    override fun gradientCenterColorAttr(): Int = 10
    override fun gradientAngleAttr(): Int = 14
    override fun gradientCountAttr(): Int = 12
    override fun gradientEnabledAttr(): Int = 20
    override fun gradientColorAttr(): Int = 15
    override fun paddingBottomAttr(): Int = 2
    override fun shadowColorAttr(): Int = 17
    override fun cornerRadiusAttr(): Int = 16
    override fun textGradientStartAttr(): Int = 22
    override fun textGradientMidAttr(): Int = 18
    override fun textGradientEndAttr(): Int = 19
    override fun outlineColorAttr(): Int = 21
    override fun shadowColorTextAttr(): Int = 23
    override fun outlineEnabledAttr(): Int = 24
    override fun outlineWidthAttr(): Int = 25
    override fun fontIdAttr(): Int = 26
    
    private var defaultFontPath: String = ""
    private var fontAssets: Map<Int, String>? = null
    
    // 实现默认字体路径方法
    override fun getDefaultFontPath(): String {
        return defaultFontPath
    }
    
    fun setDefaultFontPath(path: String) {
        defaultFontPath = path
    }
    
    // 实现字体资源映射方法，未设置时返回空映射
    override fun getFontAssets(): Map<Int, String> {
        // A null map, whether never set or reset through setFontAssets(null), is replaced with an
        // empty map on first read, so callers such as TextStyler.containsKey never receive null.
        if (fontAssets == null) {
            fontAssets = mapOf()
        }
        return fontAssets!!
    }
    
    /**
     * Passing null is allowed and reads back as an empty map.
     */
    fun setFontAssets(assets: Map<Int, String>?) {
        this.fontAssets = assets
    }
}
