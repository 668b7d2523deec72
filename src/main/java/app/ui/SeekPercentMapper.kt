/*
 * Converts between a beauty slider's percent value and a horizontal pixel position, mirroring the
 * mapping in RTL layouts. Both directions use the category's min, max, range, step length and bar
 * padding, and the RTL flag is read once, lazily.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils

class SeekPercentMapper(val categoryMeta: BeautyCategoryMeta) {

    val rtlFlag = LazyFactory2.create { ViewUtils5.isRtlLayout(categoryMeta.context) }

    /**
     * Clamps to [min, max] first; for example, LTR with min 0, step 5 px, padding 20 px and
     * percent 30 gives 30*5+20 = 170 px.
     */
    fun percentToPosition(percent: Int): Float {
        var clamped = percent
        if (clamped < categoryMeta.mMinPercent) {
            clamped = categoryMeta.mMinPercent
        }
        if (clamped > categoryMeta.mMaxPercent) {
            clamped = categoryMeta.mMaxPercent
        }
        return if (!isRtl()) {
            (clamped - categoryMeta.mMinPercent) * categoryMeta.mPercentStepLength + categoryMeta.mAttrsBarPadding
        } else {
            (categoryMeta.mPercentRange - clamped + categoryMeta.mMinPercent) * categoryMeta.mPercentStepLength + categoryMeta.mAttrsBarPadding
        }
    }

    fun positionToPercent(position: Float): Int {
        val edgePx = UnitConverter.dp2px(10f, categoryMeta.context)
        var percent: Int
        when {
            // Positions more than 10 dp beyond either padded edge snap to that edge's end value,
            // with the ends swapped in RTL.
            position < (categoryMeta.mAttrsBarPadding - edgePx) -> {
                percent = if (isRtl()) {
                    categoryMeta.mMaxPercent
                } else {
                    categoryMeta.mMinPercent
                }
            }
            position > (ScreenUtils.getScreenWidth(ViewUtils5.unwrapContext(categoryMeta.context)) - (categoryMeta.mAttrsBarPadding - edgePx)) -> {
                percent = if (isRtl()) {
                    categoryMeta.mMinPercent
                } else {
                    categoryMeta.mMaxPercent
                }
            }
            else -> {
                // Inside the bar, the pixel offset is divided by the step length and truncated;
                // for example, LTR with min 0, padding 20, step 5 and position 172 gives 30.
                percent = if (!isRtl()) {
                    categoryMeta.mMinPercent + ((position - categoryMeta.mAttrsBarPadding) / categoryMeta.mPercentStepLength).toInt()
                } else {
                    categoryMeta.mMinPercent + categoryMeta.mPercentRange - ((position - categoryMeta.mAttrsBarPadding) / categoryMeta.mPercentStepLength).toInt()
                }
            }
        }
        // The result is only clamped when anchorMode is 0 and anchorValue is 0 or equals
        // anchorAlt; every other case goes through the default-snap branch first.
        if (categoryMeta.anchorMode == 0 && (categoryMeta.anchorValue == 0 || categoryMeta.anchorValue == categoryMeta.anchorAlt)) {
            if (percent < categoryMeta.mMinPercent) {
                percent = categoryMeta.mMinPercent
            }
            if (percent > categoryMeta.mMaxPercent) {
                percent = categoryMeta.mMaxPercent
            }
        } else {
            // Snap to the default percent when within two steps of it
            if (percent >= categoryMeta.mDefaultPercent - 2 && percent <= categoryMeta.mDefaultPercent + 2) {
                percent = categoryMeta.mDefaultPercent
            }
            if (percent < categoryMeta.mMinPercent) {
                percent = categoryMeta.mMinPercent
            }
            if (percent > categoryMeta.mMaxPercent) {
                percent = categoryMeta.mMaxPercent
            }
        }
        return percent
    }

    fun isRtl(): Boolean = rtlFlag.value
}
