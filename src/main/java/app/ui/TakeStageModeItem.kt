/*
 * Describes the take-the-stage entry for the mode chooser. Visibility is decided by an exclusion
 * flag and the match source, and blocking by the V2 and duration-selection settings. When duration
 * selection is on, building the option resets the stored duration. It then fills the option from
 * the saved guest duration and keeps it updated from duration change events. Both the item click
 * and the duration click report the take-the-stage type.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.launcher.CompetitionModeChooseContract
import com.bytedance.android.live.liveinteract.competition.takestage.event.TakeStageSelectedDurationChangeEvent
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageDurationSelectionEnableSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R

class TakeStageModeItem(
    private val isExcluded: Boolean,
    private val channel: DataChannel,
    val view: CompetitionModeChooseContract.View,
    val items: ItemList,
    val onSelected: (MatchType) -> Unit,
    private val matchSource: String?,
) : MatchEntryState {
    override fun matchType(): MatchType {
        return MatchType.MATCH_TYPE_TAKE_THE_STAGE
    }

    override fun shouldShow(): Boolean {
        // Hidden when excluded, and also whenever the chooser was opened from the playbook_match
        // source.
        return !isExcluded && matchSource != "playbook_match"
    }

    override fun isBlocked(): Boolean {
        // Blocked only when V2 is on while duration selection is off.
        return TakeTheStageV2Utils.isV2Enabled() &&
                !LiveCoHostTakeTheStageDurationSelectionEnableSetting.isEnabled
    }

    // True while the mode has been shown fewer than three times
    override fun hasReachedLimit(): Boolean {
        // The count is persisted and increased only by recordShown.
        return CapsuleCounter.takeStageCount.get() < 3
    }

    override fun recordShown() {
        val counter = CapsuleCounter.takeStageCount
        counter.set(counter.get() + 1)
    }

    override fun buildOption(): MatchModeOptionItem {
        val isTakeStageDurationEnabled = LiveCoHostTakeTheStageDurationSelectionEnableSetting.isEnabled
        // Logs the entrance and resets the duration before the option reads the saved guest
        // duration, so the option starts from the reset value.
        if (isTakeStageDurationEnabled) {
            TakeStageTracking.logTimeSettingEntrance("show")
            CoHostStageDuration.resetDuration()
        }
        val option = MatchModeOptionItem(
            title = DisplayUtils.getString(R.string.utv),
            description = if (LiveCoHostTakeTheStageDurationSelectionEnableSetting.isEnabled) DisplayUtils.getString(R.string.xuf)
                else if (TakeTheStageV2Utils.isV2Enabled()) DisplayUtils.getString(R.string.wo3)
                else DisplayUtils.getString(R.string.uus),
            iconAssets = if (TakeTheStageV2Utils.isV2Enabled()) "ttlive_icon_competition_choose_mode_take_stage_v2.png" else "ttlive_icon_competition_choose_mode_take_stage.png",
            shortestEntryText = DisplayUtils.getString(R.string.wo4),
            matchType = MatchType.MATCH_TYPE_TAKE_THE_STAGE,
            isDurationEnabled = isTakeStageDurationEnabled,
            duration = if (isTakeStageDurationEnabled) MatchLocalSettings.GUEST_TIME_DURATION.get() else 0L,
            onDurationClick = {
                onSelected(MatchType.MATCH_TYPE_TAKE_THE_STAGE)
            },
            onClick = {
                onSelected(MatchType.MATCH_TYPE_TAKE_THE_STAGE)
            }
        )

        if (isTakeStageDurationEnabled) {
            // Each build registers a new observer against the view. The event value is scaled by
            // 1000, so 60 becomes 60000 on the option.
            DataChannelGlobal.instance.observeEvent(view, view, TakeStageSelectedDurationChangeEvent::class.java) { event ->
                option.duration = event.duration * 1000
            }
        }

        return option
    }
}
