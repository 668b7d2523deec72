/*
 * Caches two screen measurements in a singleton: a horizontal offset derived from the screen width
 * and a small-screen flag. Each value is computed on first use and reused by every later call.
 */
package app.ui

import android.content.Context

object ScreenSizeUtils4 {
    var smallScreenCache: Int? = null
    var isSmallScreenCache: Boolean? = null

    fun getHalfScreenOffset(context: Context): Int {
        var smallScreenCache = smallScreenCache
        if (smallScreenCache == null) {
            // The offset is half of the screen width minus the converted 152 value; for example,
            // 1080 and 456 give (1080 - 456) / 2 = 312, using integer division.
            smallScreenCache = ((ScreenUtils10.screenWidth(context) - DimensionUtils2.toPixels(DpConverter2.dpToPx(152))) / 2).also {
                this.smallScreenCache = it
            }
        }

        return smallScreenCache ?: DimensionUtils2.toPixels(DpConverter2.dpToPx(150))
    }

    fun isSmallScreen(context: Context?): Boolean {
        var isSmall = isSmallScreenCache

        // With no cached flag and no context, nothing is computed and the method returns false; a
        // later call that has a context fills the cache.
        if (isSmall == null && context != null) {
            isSmall = DisplayUtils4.isSmallScreenDevice(context)
            isSmallScreenCache = isSmall
        }

        val tag = OptimizerHelper.blackDenseRegionValue

        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("isSmallScreen:")
                .append(isSmallScreenCache)
        )

        return isSmallScreenCache == true  // если null — false
    }
}
