/*
 * Animator listener that restyles top tab layouts around a tab indicator animation. At start it
 * walks each tab of the start layout with a callback carrying the start theme, start tab view,
 * offset and a device-type flag. At end it sets the end indicator color, walks the end layout's
 * tabs with the selected theme and end tab view, then passes that theme to the transformer.
 */
package app.ui

import android.animation.Animator
import com.ss.android.ugc.aweme.homepage.ui.view.tab.TabAnimationTransformerV2
import kotlin.jvm.internal.AwS14S0211000_25
import kotlin.jvm.internal.AwS236S0300000_25

class TabIndicatorAnimatorListener(
    @JvmField val tabLayout: TopTabLayout,
    @JvmField val endIndicatorColor: Int,
    @JvmField val selectedTabView: TabItemView4?,
    @JvmField val selectedTabStyle: TabTheme,
    @JvmField val transformer: TabAnimationTransformerV2,
    @JvmField val endTabView: TabItemView4?,
    @JvmField val startTabLayout: TopTabLayout,
    @JvmField val startTheme: TabTheme,
    @JvmField val startTabView: TabItemView4?,
    @JvmField val startOffset: Int
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        tabLayout.setSelectedTabIndicatorColor(endIndicatorColor)

        tabLayout.forEachTab(AwS236S0300000_25(selectedTabStyle, endTabView, tabLayout, 4))

        // The tag is passed on only when it is a String; any other tag or a null view gives null.
        val searchQuery = selectedTabView?.tab?.tag as? String

        // Both branches pass the same theme and query; only the last argument differs, true for
        // LIGHT and false for every other theme.
        if (selectedTabStyle == TabTheme.LIGHT) {
            transformer.applyTheme(selectedTabStyle, searchQuery, true)
        } else {
            transformer.applyTheme(selectedTabStyle, searchQuery, false)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        val isDeviceTablet = DeviceUtils6.getDeviceType() == 2 || DeviceUtils6.getDeviceType() == 3
        startTabLayout.forEachTab(AwS14S0211000_25(isDeviceTablet, startTheme, startTabView, startOffset, 0))
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
