/*
 * Drives the team rank sticker from entrance and rank update messages. onEntranceUpdate validates
 * the team bonus time window, keeps it in rankSettle and publishes it on
 * TeamRankStickerModelChannel. On the first accepted entrance it also posts timed tasks to a
 * main-looper handler for the window's start, end and reset times. onRankUpdate republishes the
 * stored window with a new ownScore, and requestRankSwitch runs or delays a switch task while the
 * window is open. The loading flag blocks switching and gates onRankLoaded, while isLoading
 * reports whether settings and room allow the feature.
 */
package app.ui

import Y.ARunnableS119S0100000_34
import Y.ARunnableS46S0110000_34
import android.os.Looper
import com.bytedance.android.live.rank.impl.sticker.team.TeamRankStickerModelChannel
import com.bytedance.android.livesdk.dataChannel.DeleteStickerChannel
import com.bytedance.android.livesdk.livesetting.gift.LiveAnchorGiftDisableSetting
import com.bytedance.android.livesdk.livesetting.rank.TeamRankStickerSetting
import com.bytedance.android.livesdk.model.message.RankUpdateMessage
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.android.livesdk.rank.model.RankEntranceV3Response
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class TeamRankStickerManager(val channel: DataChannel)
    : RankStickerCallbacks, EntranceUpdateListener {

    /**
     * Every delayed task is posted through this handler, which lets onDestroy cancel them all at
     * once.
     */
    val handler = BPEAHandler(Looper.getMainLooper())
    /**
     * Holds second timestamps compared against TimeUtils.nowSeconds(): currentScore is the bonus
     * start, currentRank is the bonus end, and resetTime and windowSize come from the entrance.
     */
    var rankSettle: RankSettleInfo? = null

    @JvmField
    var loading = false
    /**
     * Set on the first accepted team entrance so that the tasks are posted once; nothing in this
     * class clears it.
     */
    var scheduled = false

    override fun setLoading(z: Boolean) {
        loading = z
    }

    override fun isLoading(): Boolean {
        // Returns false unless the team sticker setting is on and the anchor gift-disable setting
        // is off.
        val debugOverride = TeamRankStickerSetting.getValue() && !LiveAnchorGiftDisableSetting.getValue()
        if (!debugOverride) return false

        val room = ViewUtils.getRoom(channel)
        // Parsed as (a room is present and not in capture mode) or stickers are present, so
        // existing stickers pass even without a room.
        return room != null && !RoomFeatureUtils.isCaptureMode(room) || StickerListConverter.hasStickers(channel)
    }

    override fun isEnabledState(): Boolean = loading

    override fun onCreate() {
        channel.register(TeamRankSource::class.java, this)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun onRankLoaded(result: RankResult) {
        // Only an anchor reacts, and only while loading is set; results other than the three
        // listed map to an empty reason.
        if (ViewUtils.isAnchor(channel) && loading) {
            val reason = when (result) {
                RankResult.ACTIVE -> "active"
                RankResult.PASSIVE -> "passive"
                RankResult.REPLACE -> "replace"
                else -> ""
            }
            RankStickerLogger.classRemoveType = reason
            channel.put(DeleteStickerChannel::class.java, 9)

            if (result == RankResult.ACTIVE) {
                ToastUtils.show(R.string.wxl)
            }
        }
    }

    override fun onSettled(msg: String) {}

    override fun onRefresh() {}

    override fun onDismiss() {}

    override fun onEntranceUpdate(groups: List<RankEntranceV3Response.EntranceGroup>) {

        // Check anchor and audience eligibility
        if (ViewUtils.isAnchor(channel) && !isLoading() || ViewUtils.isAudience(channel) && !isRoomEligible()) {
            // Anchors are filtered by isLoading and audiences by isRoomEligible; a channel that is
            // neither passes.
            return
        }

        for (group in groups) {
            for (entrance in group.data.entrances) {

                if (entrance.rankType == RankTypeV2.TEAM.type) {
                    val content = entrance.affiliatedContent ?: continue
                    val bonusTime = content.teamRankBonusTime ?: continue
                    if (!bonusTime.switch_) continue

                    val updated = RankSettleInfo(
                        ownScore = entrance.ownerRankIdx,
                        currentScore = content.teamRankBonusTime?.startTimestamp ?: 0L,
                        currentRank = content.teamRankBonusTime?.endTimestamp ?: 0L,
                        resetTime = entrance.resetTime,
                        windowSize = entrance.windowSize
                    )

                    // Rejects windows that are empty, unstarted, reversed or longer than
                    // windowSize. For example, start 1000, end 1300 and window 600 pass because
                    // 300 ≤ 600.
                    if (entrance.windowSize <= 0 || updated.currentScore <= 0 || updated.currentRank <= 0
                        || updated.currentScore >= updated.currentRank || entrance.windowSize < updated.currentRank - updated.currentScore
                    ) {
                        continue
                    }

                    // Publishes only on a change, as judged by RankSettleInfo's equals.
                    if (rankSettle != updated) {
                        rankSettle = updated
                        channel.put(TeamRankStickerModelChannel::class.java, updated)
                    }

                    // Later entrances still refresh rankSettle above but skip everything below.
                    if (scheduled) continue
                    scheduled = true

                    val info = rankSettle ?: continue
                    val now = TimeUtils.nowSeconds()

                    // An auto switch needs an idle anchor with no active rank data and one of the
                    // auto-show keys set. The window must also have started and end more than 10
                    // seconds from now, and the switch status must be on.
                    if (ViewUtils.isAnchor(channel) && !loading && !RankStickerUtils.hasActiveRankData(channel) && isDebugMode()) {
                        if (now < info.currentRank - 10
                            && info.currentScore <= now
                            && RankDataHolder.getRankSwitchStatus(channel) == RankSwitchStatus.RANK_SWITCH_STATUS_ON.value.toInt()
                        ) {
                            requestRankSwitch(true)
                        }
                    }

                    // info is the rankSettle object itself, so this shifts it in place without
                    // another put. It shifts once only: start 1000, end 1300 and window 600 at now
                    // 1400 give 1600 and 1900.
                    if (now >= info.currentRank) {
                        info.currentScore += info.windowSize
                        info.currentRank += info.windowSize
                    }

                    // resetTime likewise advances by at most one window per call.
                    if (now >= info.resetTime) {
                        info.resetTime += info.windowSize
                    }

                    // Before the start, this task fires at the start; inside the window, it fires
                    // one window after the start. For example, start 1600, window 600 and now 1650
                    // give a 550 s delay. After the end nothing is posted.
                    val rankCheckTask1 = ARunnableS119S0100000_34(this, 19)
                    rankSettle?.let {
                        if (now <= it.currentScore) {
                            ViewUtils2.postDelayed(
                                (it.currentScore - now) * 1000,
                                handler,
                                rankCheckTask1
                            )
                        } else if (now <= it.currentRank) {
                            ViewUtils2.postDelayed(
                                (it.currentScore - now + it.windowSize) * 1000,
                                handler,
                                rankCheckTask1
                            )
                        }
                    }

                    val rankCheckTask2 = ARunnableS119S0100000_34(this, 18)
                    rankSettle?.let {
                        // Posted for the window's end unless that has already passed.
                        if (now <= it.currentRank) {
                            ViewUtils2.postDelayed(
                                (it.currentRank - now) * 1000,
                                handler,
                                rankCheckTask2
                            )
                        }
                    }

                    val rankCheckTask3 = ARunnableS119S0100000_34(this, 17)
                    rankSettle?.let {
                        val diff = it.resetTime - now
                        if (diff >= 0) {
                            ViewUtils2.postDelayed(diff * 1000, handler, rankCheckTask3)
                        }
                    }
                }
            }
        }
    }

    override fun onRankUpdate(msg: RankUpdateMessage) {

        // Check anchor and audience eligibility
        if (ViewUtils.isAnchor(channel) && !isLoading() || ViewUtils.isAudience(channel) && !isRoomEligible()) {
            return
        }

        // Rank updates change nothing until an entrance has produced rankSettle.
        val info = rankSettle ?: return
        val currentUpdates = msg.updates ?: return

        for (update in currentUpdates) {
            if (update.rankType == RankTypeV2.TEAM.type) {
                // Only ownScore comes from the message; the timing fields are copied from the
                // stored window.
                val updated = RankSettleInfo(
                    ownScore = update.ownRank,
                    currentScore = info.currentScore,
                    currentRank = info.currentRank,
                    resetTime = info.resetTime,
                    windowSize = info.windowSize
                )

                if (rankSettle != updated) {
                    rankSettle = updated
                    channel.put(TeamRankStickerModelChannel::class.java, updated)
                }
            }
        }
    }

    override fun requestRankSwitch(force: Boolean): Boolean {
        // Requires an anchor, isLoading() true and the loading flag clear.
        if (!ViewUtils.isAnchor(channel) || !isLoading() || loading) return false

        val status = RankDataHolder.getRankSwitchStatus(channel)
        if (status == RankSwitchStatus.RANK_SWITCH_STATUS_ON.value.toInt()) {
            val info = rankSettle
            if (info == null) return false

            // Without force the window must be open, with start ≤ now < end.
            if (!force) {
                val now = TimeUtils.nowSeconds()
                if (info.currentScore > now || now >= info.currentRank) {
                    return false
                }
            }

            // checkSwitch decides whether to skip and whether to wait one second before running
            // the switch task.
            val (shouldSkip, useDelay) = RankStickerUtils.checkSwitch(channel, force, RankTypeV2.TEAM)
            if (shouldSkip) return false

            val switchRunnable: Runnable = ARunnableS46S0110000_34(this, force, 0)

            if (useDelay) {
                ViewUtils2.postDelayed(1000L, handler, switchRunnable)
            } else {
                switchRunnable.run()
            }
            // True means the task ran or was posted, not that any switch completed.
            return true
        }
        return false
    }

    /**
     * Audience gate: the gift-disable setting is off and a room exists that is not in capture
     * mode.
     */
    fun isRoomEligible(): Boolean {
        if (LiveAnchorGiftDisableSetting.getValue()) return false
        val room = ViewUtils.getRoom(channel)
        return room != null && !RoomFeatureUtils.isCaptureMode(room)
    }

    companion object {
        @JvmStatic
        fun isDebugMode(): Boolean {
            return RankCacheKeys.firstAutoShowKey.getValue() || RankCacheKeys.secondAutoShowKey.getValue()
        }
    }
}
