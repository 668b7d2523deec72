/*
 * Describes the team entry for the mode chooser. It is shown only when more than two users are
 * linked, and it becomes 1VN at exactly three and 2V2 otherwise. A persisted counter records how
 * often it was shown.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class TeamModeItem(
    private val available: Boolean,
    private val alwaysShown: Boolean,
    private val hidden: Boolean,
    val onSelected: (MatchType) -> Unit
) : MatchEntryState {
    override fun matchType(): MatchType {
        val players = ServiceLocator.getMultiHostService().getLinkedUsers(true).size
        // For example, three linked users give MATCH_TYPE_1VN and four give MATCH_TYPE_2V2; the
        // count is read again at click time.
        return if (players == 3) MatchType.MATCH_TYPE_1VN else MatchType.MATCH_TYPE_2V2
    }

    override fun shouldShow(): Boolean {
        val players = ServiceLocator.getMultiHostService().getLinkedUsers(true).size
        // Needs at least three linked users and availability, and alwaysShown overrides hidden.
        return available && players > 2 && (alwaysShown || !hidden)
    }

    override fun isBlocked(): Boolean {
        val players = ServiceLocator.getMultiHostService().getLinkedUsers(true).size
        // For whole counts, players >= 3 is the same threshold as players > 2 in shouldShow.
        return players >= 3 && available
    }

    // True while the mode has been shown fewer than three times
    override fun hasReachedLimit(): Boolean {
        return CapsuleCounter.teamCount.get() < 3
    }

    override fun recordShown() {
        val counter = CapsuleCounter.teamCount
        // Each call raises the persisted count by one; hasReachedLimit compares it with three.
        counter.set(counter.get() + 1)
    }

    override fun buildOption(): MatchModeOptionItem {
        return MatchModeOptionItem(
            title = DisplayUtils.getString(R.string.vt3),
            description = DisplayUtils.getString(R.string.uut),
            iconAssets = "ttlive_icon_competition_choose_mode_team.png",
            shortestEntryText = DisplayUtils.getString(R.string.vt7),
            matchType = matchType(),
            onClick = {
                onSelected(matchType())
            }
        )
    }
}
