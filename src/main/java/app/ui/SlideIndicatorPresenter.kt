/*
 * Blends indicator and panel colors during carousel swipes. Four parallel lists hold color ints by
 * position. getColorsAt mixes the entries at an index and the next one by the swipe offset, and
 * applyColors sends the result's right and bottom to the color target's onSizeChanged and a
 * top-to-bottom gradient of left and top to the photo slide ability through bF1.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility
import com.ss.android.ugc.aweme.ad.feed.photomode.ICommercePhotoSlideAbility
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellBackgroundComponentAbility
import kotlin.jvm.internal.AwS543S0100000_16

class SlideIndicatorPresenter(
        val context: Context,
        val indicatorAbility: ISlideIndicatorAbility,
        val backgroundAbility: CellBackgroundComponentAbility) {
    var isEnabled: Boolean = false
    var isIndicatorVisible: Boolean = false
    var isAnimating: Boolean = false
    var currentIndex: Int = 0
    var slideOffset: Float = 0.0f
    var photoSlideAbility: ICommercePhotoSlideAbility? = null
    var colorTarget: FeedPanelAction? = null
    var lastOffset: Float = -1.0f

    /**
     * Each list holds whole color ints, not single channels, since interpolate splits them itself;
     * getColorsAt reads index and index+1 from all four lists, so each needs an entry after the
     * current one.
     */
    val redValues = ArrayList<Int>()
    val greenValues = ArrayList<Int>()
    val blueValues = ArrayList<Int>()
    val alphaValues = ArrayList<Int>()
    val colorsByIndex = HashMap<Int, PaddingInsets>()

    val lazyHost: LazyValue = LazyFactory2.create(AwS543S0100000_16(this, 332))

    /**
     * Safe calls skip whichever target is still null, so colors can be applied before either
     * target is assigned.
     */
    fun applyColors(newColors: PaddingInsets) {
        colorTarget?.onSizeChanged(newColors.right, newColors.bottom)
        photoSlideAbility?.bF1(
                GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(newColors.left, newColors.top)
                )
        )
    }

    /**
     * Offset is used as the blend fraction, so 0 gives the colors at index and 1 gives those at
     * index+1.
     */
    fun getColorsAt(offset: Float, index: Int): PaddingInsets {
        val nextIndex = index + 1
        val blue = interpolate(offset, (ListProtector.get(blueValues, index) as Number).toInt(),
                (ListProtector.get(blueValues, nextIndex) as Number).toInt())
        val alpha = interpolate(offset, (ListProtector.get(alphaValues, index) as Number).toInt(),
                (ListProtector.get(alphaValues, nextIndex) as Number).toInt())
        val red = interpolate(offset, (ListProtector.get(redValues, index) as Number).toInt(),
                (ListProtector.get(redValues, nextIndex) as Number).toInt())
        val green = interpolate(offset, (ListProtector.get(greenValues, index) as Number).toInt(),
                (ListProtector.get(greenValues, nextIndex) as Number).toInt())
        return PaddingInsets(blue, alpha, red, green)
    }

    companion object {
        // Blends two colors channel by channel; the result is always opaque
        @JvmStatic
        fun interpolate(fraction: Float, startColor: Int, endColor: Int): Int {
            val red = Color.red(startColor)
            // Each channel is mixed linearly and truncated toward zero. For example, fraction 0.25
            // from red 100 to red 200 gives 100 + 100 * 0.25 = 125; both input alphas are ignored.
            val mixedRed = (red + (Color.red(endColor) - red) * fraction).toInt()
            val green = Color.green(startColor)
            val mixedGreen = (green + (Color.green(endColor) - green) * fraction).toInt()
            val blue = Color.blue(startColor)
            return Color.argb(255, mixedRed, mixedGreen, (blue + fraction * (Color.blue(endColor) - blue)).toInt())
        }
    }
}
