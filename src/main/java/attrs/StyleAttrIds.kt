package attrs

/** Indices into a view's styleable array that the border styling reads (see BorderStyler). */
interface StyleAttrIds {
    fun paddingAttr(): Int
    fun paddingRightAttr(): Int
    fun paddingLeftAttr(): Int
    fun paddingTopAttr(): Int
    fun borderColorAttr(): Int
    fun borderRadiusAttr(): Int
    fun shadowRadiusAttr(): Int
    fun borderWidthAttr(): Int
    fun fillColorAttr(): Int
    fun gradientStartColorAttr(): Int
    fun gradientEndColorAttr(): Int
    fun gradientCenterColorAttr(): Int
    fun gradientAngleAttr(): Int
    fun gradientCountAttr(): Int
    fun gradientColorAttr(): Int
    fun paddingBottomAttr(): Int
    fun shadowColorAttr(): Int
    fun cornerRadiusAttr(): Int
}
