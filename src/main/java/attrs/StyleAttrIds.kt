package attrs

/** Indices into a view's styleable array that the border styling reads (see BorderStyler). */
interface StyleAttrIds {
    fun fillColorAttr(): Int
    fun strokeWidthAttr(): Int
    fun offsetXAttr(): Int
    fun offsetYAttr(): Int
    fun borderColorAttr(): Int
    fun borderWidthAttr(): Int
    fun innerRadiusAttr(): Int
    fun innerColorAttr(): Int
    fun cornerRadiusAttr(): Int
    fun gradientStartColorAttr(): Int
    fun gradientCenterColorAttr(): Int
    fun gradientEndColorAttr(): Int
    fun gradientCountAttr(): Int
    fun gradientAngleAttr(): Int
    fun shadowColorAttr(): Int
    fun radiusAttr(): Int
    fun alphaAttr(): Int
    fun shadowRadiusAttr(): Int
}
