/*
 * Sheet listener that, when the tab named exactly "For You" is selected, refreshes the tablet
 * playback speed component for its current Aweme; other tab names, or a null Aweme, do nothing.
 */
package app.ui

import com.ss.android.ugc.feed.platform.panel.speed.TabletPlaybackSpeedComponent

class TabletSpeedTabListener(
    val component: TabletPlaybackSpeedComponent
) : SheetStateListener {
    override fun onTabChanged(
        tabKey: String,
        tabName: String,
    ) {
        if (tabName == "For You") {
            component.getCurrentAweme()?.let {
                component.refreshPlaybackSpeed(it)
            }
        }
    }
}
