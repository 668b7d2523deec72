/*
 * Derives a story tab position code from either a stored setting or the tab config, and the three
 * helpers below each recompute it by comparing that code. With grouping on, the code is 0 when
 * neither story tab is enabled. It is 1 when the live tab appears on the right side, or in the
 * registry when the JSON is flagged illegal. Otherwise it is 5 when the left side leads with the
 * live tab and 4 when it does not.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.Candidate

object StoryTabPosition {

    @JvmStatic
    fun getStoryTabPosition(): Int {
        if (!TabGroupUtils.isGroupEnabled()) {
            // With grouping off, the value comes straight from the primary provider's stored
            // setting, so none of the codes below apply.
            return UserCache.getPrimaryProvider().getIntValue(31744, 0, 2, "tt_story_tabicon_corner_position", true)
        }

        if (!FollowStatusManager.isTabEnabled(TabKey.STORY) &&
            !FollowStatusManager.isTabEnabled(TabKey.STORY_CAMERA)) {
            return 0
        }

        val liveTab = TabKey.TOP_LIVE
        val tabConfig = TabConfigManager.getTabConfig()
        // Only an explicit true routes to the static TabKeyRegistry; null is treated like legal
        // JSON.
        if (tabConfig.isJsonIllegal == true) {
            for (tab in TabKeyRegistry.tabTypes) {
                if (tab.key == liveTab.key) {
                    // The candidate is discarded; only the match decides the result
                    Candidate(tab.key, null, null, null)
                    return 1
                }
            }
        } else {
            val candidates = tabConfig.rightEntrance?.candidates
            if (candidates != null) {
                for (candidate in candidates) {
                    // Any right candidate qualifies, matching by either entranceKey or itemKey,
                    // not just the first one.
                    if (candidate.entranceKey == liveTab.key ||
                        candidate.itemKey == liveTab.key) {
                        return 1
                    }
                }
            }
        }

        val leftLiveTab = TabKey.TOP_LIVE
        val config = TabConfigManager.getTabConfig()
        if (config.isJsonIllegal != true) {
            // Missing left candidates give 4; only the first candidate is compared.
            val candidates = config.leftEntrance?.candidates ?: return 4
            val firstCandidate = ListUtils.firstCandidate(candidates)
            if (firstCandidate != null &&
                (firstCandidate.entranceKey == leftLiveTab.key ||
                        firstCandidate.itemKey == leftLiveTab.key)) {
                return 5
            }
            return 4
        }
        // With illegal JSON, the live key being present anywhere in the registry map gives 5.
        if (TabKeyRegistry.tabKeyMap.keys.any { it == leftLiveTab.key }) {
            return 5
        }
        return 4
    }

    /**
     * True for any positive code, including positive values taken from the stored setting.
     */
    @JvmStatic
    fun hasStoryTabPosition(): Boolean = getStoryTabPosition() > 0

    @JvmStatic
    fun isStoryTabAtEnd(): Boolean =
        getStoryTabPosition() == 4 || getStoryTabPosition() == 5

    @JvmStatic
    fun isStoryCameraPosition(): Boolean = getStoryTabPosition() == 5
}
