/*
 * Each getter converts a fixed dp value with dpToPx on every call; @JvmStatic lets Java call them
 * as static methods.
 */
package unnamed

/**
 * 温度计的尺寸：水银柱半径、每10个刻度的水银高度、水银泡距背景图底部的距离
 */
object ViewDimens {

    @JvmStatic
    fun getMercuryRadius(): Float = 14f.dpToPx()

    @JvmStatic
    fun getMercuryHeight(): Float = 40f.dpToPx()

    @JvmStatic
    fun getBulbBottomOffset(): Float = 30f.dpToPx()
}
