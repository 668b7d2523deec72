/*
 * Extends the base dot indicator so dots show at different sizes without changing their layout
 * slots. Every dot view is sized to the largest of three dp sizes, and each dot then gets inner
 * padding that shrinks its image to the regular, secondary or smallest boundary size. The size for
 * each dot comes from its place relative to the visible window and the selected page, read through
 * the base indicator* properties. The presenter is kept in its own field, and the sizes are
 * applied again after setCount, after applyLayout and after a presenter change, all only when
 * dotScalingEnabled is set.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.ss.android.ugc.tiktok.lite.R

/** Dot indicator with size control support for scaled/overflow dot rendering. */
class ScaledDotIndicator(context: Context, attrs: AttributeSet) :
    BaseDotIndicator(context, attrs, 0) {

    /**
     * applyLayout and updateDotSizes do nothing until this is set.
     */
    @JvmField
    var dotScalingEnabled: Boolean = false

    /**
     * Backing store for the overridden layoutManager, so the base class reads and replaces the
     * presenter through this field.
     */
    @JvmField
    var scaledLayoutManager: DotIndicatorPresenter = CallbackDotIndicator(this)
    var useDarkColor: Boolean = true

    var paddingVerticalOut: Float = 10f
        set(value) {
            // Padding is recomputed only when the value actually changes.
            val previous = field
            field = value
            if (value != previous) {
                updatePadding()
            }
        }

    var regularDotSizeDp: Float = 6f
    var boundarySmallDotSizeDp: Float = 6f
    var boundarySecondaryDotSizeDp: Float = 6f
    var dotSpacingDp: Float = 6f

    private fun regularSizePx(): Float = ViewUtils.dpToPx(regularDotSizeDp)

    private fun boundarySmallSizePx(): Float = ViewUtils.dpToPx(boundarySmallDotSizeDp)

    private fun boundarySecondarySizePx(): Float = ViewUtils.dpToPx(boundarySecondaryDotSizeDp)

    /**
     * Dot views use this largest size, so smaller dots are shown through padding and not by
     * resizing the view.
     */
    private fun maxDotSizePx(): Int = maxOf(regularSizePx(), boundarySmallSizePx(), boundarySecondarySizePx()).toInt()

    private fun boundaryState(position: Int, left: Int, right: Int, lastPos: Int): DotSize {
        // Outside slide mode the two outermost visible dots on each side shrink whenever more
        // pages lie past that edge. Example: 10 pages, window 3..7: dots 3 and 7 are small, 4 and
        // 6 secondary, and 5 regular.
        if (layoutManager !is SlideIndicator) {
            return when {
                left > 0 && position == left -> DotSize.BOUNDARY_SMALL
                left > 0 && position == left + 1 -> DotSize.BOUNDARY_SECONDARY
                right < lastPos && position == right - 1 -> DotSize.BOUNDARY_SECONDARY
                right < lastPos && position == right -> DotSize.BOUNDARY_SMALL
                else -> DotSize.REGULAR
            }
        }

        // In slide mode a window at either end of the list keeps that side's edge dots full size;
        // otherwise the outer two shrink as in the other branch.
        return when {
            left == 0 && position <= 1 -> DotSize.REGULAR
            left != 0 && position == left -> DotSize.BOUNDARY_SMALL
            left != 0 && position == left + 1 -> DotSize.BOUNDARY_SECONDARY
            right == lastPos && position >= right - 1 -> DotSize.REGULAR
            right == lastPos -> DotSize.REGULAR
            position == right - 1 -> DotSize.BOUNDARY_SECONDARY
            position == right -> DotSize.BOUNDARY_SMALL
            else -> DotSize.REGULAR
        }
    }

    private fun stateForDot(position: Int, left: Int, right: Int, lastPos: Int): DotSize {
        // The selected dot is always full size, and all dots stay full size when every page fits
        // in the window.
        if (position == indicatorRealPos) return DotSize.REGULAR
        if (indicatorTotalCount <= layoutManager.maxDots()) return DotSize.REGULAR
        return boundaryState(position, left, right, lastPos)
    }

    init {
        if (LevelConfig5018.isTablet()) {
            applyLayout()
        }
    }

    override fun updatePadding() {
        // Replaces the base padding and margin rules: the vertical padding is paddingVerticalOut
        // and the horizontal padding is fixed at 66dp.
        val vPxi = DisplayUtils.dpToPxSystem(paddingVerticalOut).toInt()
        val hPx = DisplayUtils.dpToPxSystem(66.0f).toInt()
        setPadding(hPx, vPxi, hPx, vPxi)
    }

    override fun createDotView(position: Int): ImageView {
        val dot = super.createDotView(position)
        if (LevelConfig5018.isTablet()) {
            dot.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return dot
    }

    fun applyLayout() {
        if (!dotScalingEnabled) return

        // Later dot views from createDotView also use this size and margin.
        dotSize = maxDotSizePx()
        margin = DensityUtils9.dpToPxInt(dotSpacingDp.toDouble())

        if (indicatorTotalCount > 1) {
            layoutParams.width = layoutManager.getCurrentPosition()
            layoutParams.height = if (tabletCarousel) LinearLayout.LayoutParams.WRAP_CONTENT else paddingTop + dotSize + paddingBottom

            // Resizes the dots that already exist, since their params were set when they were
            // created.
            for (i in 0 until indicatorTotalCount) {
                val dot = dotAt(i) ?: continue
                val params = dot.layoutParams as LinearLayout.LayoutParams
                params.height = dotSize
                params.width = dotSize
                ViewUtils5.updateLayoutParams(dot, params)
            }

            requestLayout()
        }

        updateDotSizes()
    }

    fun updateDotSizes() {
        if (!dotScalingEnabled) return

        val total = indicatorTotalCount
        if (total <= 1) return

        // Padding is worked out in dp against the largest size and then converted with the screen
        // density.
        val maxSizeDp = maxOf(regularDotSizeDp, boundarySmallDotSizeDp, boundarySecondaryDotSizeDp)
        val density = context?.resources?.displayMetrics?.density ?: 3f

        for (i in 0 until total) {
            val dot = dotAt(i) ?: continue

            // Any scale on a dot is reset so that its size comes only from the padding.
            ViewUtils5.setViewScaleX(dot, 1.0f)
            ViewUtils5.setViewScaleY(dot, 1.0f)

            val padding = run {
                val state = stateForDot(i, indicatorLeftBoundPos, indicatorRightBoundPos, indicatorLastRealPos)
                val sizeDp = when (state) {
                    DotSize.BOUNDARY_SMALL -> boundarySmallDotSizeDp
                    DotSize.BOUNDARY_SECONDARY -> boundarySecondaryDotSizeDp
                    DotSize.REGULAR -> regularDotSizeDp
                }
                // Example: largest 6dp, dot 4dp, density 3 gives (6 - 4) / 2 * 3 = 3px on each
                // side; the largest size gets no padding.
                DimensionUtils2.toPxInt((maxSizeDp - sizeDp) / 2 * density).coerceAtLeast(0)
            }

            dot.setPadding(padding, padding, padding, padding)
        }
    }

    override fun setCount(count: Int) {
        super.setCount(count)
        // The base call rebuilds the dots at one size, so the boundary sizes are applied
        // afterwards.
        if (count > 1 && dotScalingEnabled) {
            updateDotSizes()
        }
    }

    /**
     * Redirects every base-class use of layoutManager to scaledLayoutManager.
     */
    override var layoutManager: DotIndicatorPresenter
        get() = scaledLayoutManager
        set(value) { scaledLayoutManager = value }

    internal override fun setLayoutManager(qc: DotAnimator) {
        if (layoutManager.animatorType() == qc) return

        // The progress bar type has no case of its own here and gets the default callback
        // presenter.
        layoutManager = when (qc) {
            DotAnimator.DEFAULT -> CallbackDotIndicator(this)
            DotAnimator.SLIDE -> CallbackSlideIndicator(this)
            else -> CallbackDotIndicator(this)
        }

        // Sizes are recomputed because boundaryState uses different rules for the slide presenter.
        updateDotSizes()
    }

    fun getNoStrokeDotBg(): Int {
        // The choice between the two drawables depends only on useDarkColor.
        return if (useDarkColor) R.drawable.d1v else R.drawable.bce
    }

}
