/*
 * Derives sprite-strip geometry from scroll width, margins, seconds per screen and screenshot
 * spacing. pixelsPerSecond divides the width between the margins by those seconds and passes it
 * through normalize; totalWidth is the pixels per screenshot interval, and scaledWidth scales that
 * by ratio.second over ratio.first. clampedOffset picks the initial scroll position. Equality and
 * hashing cover the ten constructor values, which determine all the derived ones.
 */
package app.ui

/**
 * sprite 配置
 * @param scrollWidth 可滚动区域总长度
 * @param imageSize 总截图数量
 * @param screenWidthTotalSeconds 屏幕所满秒数
 * @param screenshotIntervalTime 截图间隔时间
 * @param ratio 单张截图的宽高比
 * @param leftMargin 左边自带间距
 * @param rightMargin 右边间距
 */
class SpriteImageHandleConfig(
    val scrollWidth: Int,
    val imageSize: Int,
    val screenWidthTotalSeconds: Int,
    val screenshotIntervalTime: Int,
    val ratio: Pair<Int, Int>,
    val leftMargin: Int,
    val rightMargin: Int,
    val initialTimeWithSeconds: Int,
    val layoutDirection: Int,
    val videoLength: Long, // 视频时长
) {
    // 初始化每秒全部秒所耗费的像素
    val pixelsPerSecond = ((scrollWidth - leftMargin.toFloat() - rightMargin) / screenWidthTotalSeconds).normalize()

    // 初始化每张截图间隔时间所耗费的像素
    val totalWidth = screenshotIntervalTime * pixelsPerSecond

    // 初始化每张截图的高度
    val scaledWidth = totalWidth / ratio.first * ratio.second

    // 初始状态滑动的位置
    val clampedOffset = run {
        // Truncates pixelsPerSecond before multiplying, so with 10.5 px/s, 30 s and leftMargin 16
        // this is 300 + 16 = 316.
        val offset1 = (pixelsPerSecond.toInt() * screenWidthTotalSeconds + leftMargin)
        // Here the truncation comes after adding the margin, with videoLength taken as seconds: 20
        // s at 10.5 px/s gives 210 + 16 = 226.
        val offset2 = ((videoLength) * pixelsPerSecond + leftMargin).toInt()
        // Keeps the smaller offset, so a video shorter than one screen stops at its own end; in
        // the example, 226 is chosen over 316.
        if (offset2 <= offset1) {
            offset2
        } else {
            offset1
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpriteImageHandleConfig) return false
        if (scrollWidth != other.scrollWidth) return false
        if (imageSize != other.imageSize) return false
        if (screenWidthTotalSeconds != other.screenWidthTotalSeconds) return false
        if (screenshotIntervalTime != other.screenshotIntervalTime) return false
        if (ratio != other.ratio) return false
        if (leftMargin != other.leftMargin) return false
        if (rightMargin != other.rightMargin) return false
        if (initialTimeWithSeconds != other.initialTimeWithSeconds) return false
        if (layoutDirection != other.layoutDirection) return false
        if (videoLength != other.videoLength) return false
        return true
    }

    override fun hashCode(): Int {
        var result = scrollWidth
        result = 31 * result + imageSize
        result = 31 * result + screenWidthTotalSeconds
        result = 31 * result + screenshotIntervalTime
        result = 31 * result + ratio.hashCode()
        result = 31 * result + leftMargin
        result = 31 * result + rightMargin
        result = 31 * result + initialTimeWithSeconds
        result = 31 * result + layoutDirection
        result = 31 * result + videoLength.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpriteImageHandleConfig(scrollWidth=$scrollWidth, imageSize=$imageSize, screenWidthTotalSeconds=$screenWidthTotalSeconds, screenshotIntervalTime=$screenshotIntervalTime, ratio=$ratio, leftMargin=$leftMargin, rightMargin=$rightMargin, initialTimeWithSeconds=$initialTimeWithSeconds, layoutDirection=$layoutDirection, videoLength=$videoLength)"
    }

}
