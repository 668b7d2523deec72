/*
 * Resizes animationView to a 40-unit height through dpToPx and a width matching result.LJIIIZ's
 * proportions, each plus padding, then refreshes the given tabLayout.
 */
package app.ui

import android.view.ViewGroup

class TabSizeAndRefreshListener(
    private val sizer: TemplateTabFragment,
    private val animationView: _154m,
    private val tabLayout: AutoCutTabLayout
) : ResultListener<_155I> {
    override fun onResult(result: _155I) {
        val itemSizeInPx = 40
        val drawableWidth = result.LJIIIZ.width()
        val drawableHeight = result.LJIIIZ.height()
        // A zero height makes the float quotient infinite or NaN, so toInt gives Int.MAX_VALUE or
        // 0.
        val itemWidth = (drawableWidth * 1f / drawableHeight * itemSizeInPx).toInt()
        val layoutParams = animationView.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = RoundingUtils.roundToInt(DimenUtils.dpToPx(itemWidth)) +
            animationView.paddingStart + animationView.paddingEnd
        layoutParams.height = RoundingUtils.roundToInt(DimenUtils.dpToPx(itemSizeInPx)) +
            animationView.paddingTop + animationView.paddingBottom
        LayoutParamsHelper.setLayoutParams(animationView, layoutParams)
        tabLayout.refreshTabs()
    }
}
