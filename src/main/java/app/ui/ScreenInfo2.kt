/*
 * Holds screen, window, status bar, safe area, pixel ratio and font size values as a value object.
 * equals, hashCode and toString are written out by hand over the same fields in the same order,
 * plus one fixed field.
 */
package app.ui

/**
 * Screen, window and font metrics of the current display.
 */
class ScreenInfo2(
    val screenWidth: Int,
    val screenHeight: Int,
    val windowWidth: Int,
    val windowHeight: Int,
    val statusBarHeight: Int,
    val safeArea: ViewSafeArea,
    val pixelRatio: Float,
    val fontSizeSetting: Float,
) {
    /**
     * This field is fixed at -1 and is not a constructor parameter. It takes part in equals and
     * hashCode but never makes two instances differ.
     */
    val fullScreenWindowHeight: Int = -1

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScreenInfo2) {
            return false
        }
        if (screenWidth != other.screenWidth) {
            return false
        }
        if (screenHeight != other.screenHeight) {
            return false
        }
        if (windowWidth != other.windowWidth) {
            return false
        }
        if (windowHeight != other.windowHeight) {
            return false
        }
        if (statusBarHeight != other.statusBarHeight) {
            return false
        }
        if (safeArea != other.safeArea) {
            return false
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
        // the floatToIntBits values that hashCode uses.
        if (java.lang.Float.compare(pixelRatio, other.pixelRatio) != 0) {
            return false
        }
        if (java.lang.Float.compare(fontSizeSetting, other.fontSizeSetting) != 0) {
            return false
        }
        return fullScreenWindowHeight == other.fullScreenWindowHeight
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field. Int overflow wraps
        // silently.
        return (((((((screenWidth * 31 + screenHeight) * 31 + windowWidth) * 31 + windowHeight) * 31 + statusBarHeight) * 31 +
            safeArea.hashCode()) * 31 + java.lang.Float.floatToIntBits(pixelRatio)) * 31 +
            java.lang.Float.floatToIntBits(fontSizeSetting)) * 31 + fullScreenWindowHeight
    }

    override fun toString(): String {
        // The text starts with "ScreenInfo(" and is built in a builder taken from
        // StringBuilderPool.obtain. What release yields is returned.
        return StringBuilderPool.release(
            StringBuilderPool.obtain().append("ScreenInfo(screenWidth=").append(screenWidth).append(", screenHeight=")
                .append(screenHeight).append(", windowWidth=").append(windowWidth).append(", windowHeight=").append(windowHeight)
                .append(", statusBarHeight=").append(statusBarHeight).append(", safeArea=").append(safeArea).append(", pixelRatio=")
                .append(pixelRatio).append(", fontSizeSetting=").append(fontSizeSetting).append(", fullScreenWindowHeight=")
                .append(fullScreenWindowHeight).append(')')
        )
    }
}
