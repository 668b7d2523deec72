/*
 * Highlights the tab under the container's horizontal pivot and vibrates while the bottom tab
 * panel is in use. onPanelOpened must run first: it sets panelState to true, seeds lastIndex from
 * the host's current index and clears needsRefresh. Each updateTabColors pass recolors every
 * TabItemView and vibrates once when the tab under the pivot changes. That also sets needsRefresh,
 * so showHint stays silent until the panel opens again.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.als.g0
import com.ss.android.ugc.aweme.shortvideo.widget.TabHost
import com.ss.android.ugc.tiktok.lite.R
import app.tabs.TabItemView
import kotlin.jvm.internal.AwS548S0100000_21

class TabIndicatorPresenter2(
    val context: Context,
    val tabHost: TabHost,
    val panelState: g0<Boolean>
) : SplitShootActions {

    val tabContainerLazy = LazyFactory2.createLazy(AwS548S0100000_21(this, 441))
    var needsRefresh = false
    var lastIndex = -1

    /**
     * Vibrate unless a tab change of the current swipe already vibrated.
     */
    override fun showHint() {
        if (!needsRefresh) {
            VibrationHelper(context).vibrate(40, 20)
        }
    }

    /**
     * Track panel open state and record the current tab index.
     */
    override fun onPanelOpened() {
        panelState.LJII(true)
        lastIndex = tabHost.currentIndex
        needsRefresh = false
    }

    /**
     * Update tab text colors based on pivot position and vibrate on tab change.
     */
    override fun updateTabColors() {
        var currentIdx = lastIndex
        for (i in 0 until (tabContainerLazy.value as ViewGroup).childCount) {
            val child = (tabContainerLazy.value as ViewGroup).getChildAt(i)
            if (child is TabItemView) {
                val tabView = child

                // A tab counts as under the pivot when the pivot lies within half its measured
                // width of its center. For example, a tab 200 wide centered at 500 matches pivots
                // from 400 to 600. If several tabs match, all get the selected color and the last
                // one sets currentIdx.
                if (Math.abs((tabContainerLazy.value as View).pivotX - ActionBarLayoutUtils.getBounds(tabView).centerX()) <= (tabView.measuredWidth / 2).toFloat()) {
                    currentIdx = i

                    val selectedColor = if (ConfigHashtag.lazyValue.value as Boolean) {
                        tabHost.getSelectedColor()
                    } else {
                        ThemeAttrResolver2.resolveColor(R.attr.e5, tabView.context) ?: -16777216
                    }
                    tabView.setTextColor(selectedColor)
                } else {
                    val unselectedColor = if (ConfigHashtag.lazyValue.value as Boolean) {
                        tabHost.getUnselectedColor()
                    } else {
                        ThemeAttrResolver2.resolveColor(R.attr.he, tabView.context) ?: -1
                    }
                    tabView.setTextColor(unselectedColor)
                }
            }
        }

        // If no tab matched, currentIdx keeps lastIndex, so there is no vibration and needsRefresh
        // stays unchanged.
        if (lastIndex != currentIdx) {
            lastIndex = currentIdx
            VibrationHelper(context).vibrate(40, 20)
            needsRefresh = true
        }
    }

    /**
     * Track panel close state.
     */
    override fun onPanelClosed() {
        panelState.LJII(false)
    }
}
