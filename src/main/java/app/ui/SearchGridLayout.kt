/*
 * Computes and caches pixel sizes for a grid of search cards. Spacing values are converted once
 * when the object loads, text height is measured once on demand, and card width is derived from
 * screen width, column count and that height. The caches are plain fields without locking, and
 * they are recomputed only while they hold zero.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.tux.input.TuxTextView

object SearchGridLayout {
    var cachedTextHeight: Int = 0
    var cachedCardWidth: Int = 0
    val newLayoutFlag: Lazy<Boolean> = LazyFactory2.createLazy(LazyFactory2.ABS)
    val tinySpacing: Int
    val paddingStart: Int = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(8))
    val paddingEnd: Int = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(8))
    val itemSpacing: Int = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(6))
    val iconSpacing: Int = DimensionUtils.dpToPxInt(8)
    val verticalSpacing: Int = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(6))
    /**
     * This is chosen once at object load, so a later change of the search feature state does not
     * alter it.
     */
    val extraTopSpacing: Int = if (isSearchFeatureOff()) {
        DimensionUtils.dpToPxInt(24)
    } else {
        DimensionUtils2.toPixelSize(DpConverter2.dpToPx(20))
    }

    init {
        tinySpacing = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(4))
    }

    fun isNewLayoutEnabled(): Boolean {
        return newLayoutFlag.value && !isSearchFeatureOn.holder.config.settings.isDisabled
    }

    /**
     * The result is cached after the first call, so later contexts are ignored. Example with a
     * 1080 px screen, 2 columns and 12 px spacing: (1080 - 36) / 2 = 522 by integer division, 522
     * / 0.625 = 835.2, and then the text height and item spacing are added and the sum is
     * truncated.
     */
    fun getCardWidth(context: Context?): Int {
        if (cachedCardWidth != 0) {
            return cachedCardWidth
        }
        val columns = resolveDimension(null)
        cachedCardWidth = if (isNewLayoutEnabled()) {
            (((ScreenUtils3.getScreenWidth(context) - tinySpacing * (columns + 1)) / columns) / 0.625 + getTextHeight() + itemSpacing).toInt()
        } else {
            (((ScreenUtils3.getScreenWidth(context) - paddingStart * (columns + 1)) / columns) / 0.625 + getTextHeight() + itemSpacing).toInt()
        }
        return cachedCardWidth
    }

    fun getItemWidth(context: Context?): Int {
        val columns = resolveDimension(null)
        return if (isNewLayoutEnabled()) {
            (ScreenUtils3.getScreenWidth(context) - tinySpacing * (columns + 1)) / resolveDimension(null)
        } else {
            (ScreenUtils3.getScreenWidth(context) - paddingStart * (columns + 1)) / resolveDimension(null)
        }
    }

    fun getTextHeight(): Int {
        if (cachedTextHeight == 0) {
            measureTextHeight()
        }
        return cachedTextHeight
    }

    fun measureTextHeight() {
        cachedTextHeight = try {
            val context = AppContextHolder20.getContext()
            val textView = TuxTextView(context, null, 6, 0)
            textView.setTuxFont(41)
            textView.setLines(2)
            // Width is fixed to the screen width (EXACTLY) and height is capped at the screen
            // height (AT_MOST).
            textView.measure(
                View.MeasureSpec.makeMeasureSpec(ScreenUtils5.getScreenWidth(), 1073741824),
                View.MeasureSpec.makeMeasureSpec(ScreenUtils5.getScreenHeight(), Integer.MIN_VALUE)
            )
            textView.measuredHeight
        } catch (e: Exception) {
            DimensionUtils2.toPixelSize(DpConverter2.dpToPx(38))
        }
        // The spacing is added in both outcomes, including the 38 dp fallback.
        cachedTextHeight += iconSpacing + verticalSpacing + extraTopSpacing
    }
}
