package app.style.settings

/** Indices into a view's styleable array that the text styling reads (see TextStyler), and its fonts. */
interface TextAttrIds {
    fun gradientEnabledAttr(): Int
    fun textGradientStartAttr(): Int
    fun textGradientMidAttr(): Int
    fun textGradientEndAttr(): Int
    fun outlineColorAttr(): Int
    fun shadowColorTextAttr(): Int
    fun outlineEnabledAttr(): Int
    fun outlineWidthAttr(): Int
    fun fontIdAttr(): Int
    fun getDefaultFontPath(): String
    fun getFontAssets(): Map<Int, String>
}
