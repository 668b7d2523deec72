/*
 * Coordinates the take-the-stage competition. It sends leave and finish requests to CompetitionApi
 * with the TAKE_THE_STAGE biz type, reporting each one to AnchorTakeStageMonitor, and posts one
 * cut-short event per match key from a 1 or 0 result code. Both requests first write rivalUserIds
 * into the shared competitionInfo.session, so the reported rival ids are the values just stored
 * there. The state-change and end callbacks are empty, and the gift-guide notice is built like the
 * catch-beans audience one but with a different string resource.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.liveinteract.api.event.MatchCutShortEvent
import com.bytedance.android.live.liveinteract.competition.api.CompetitionApi
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon
import com.bytedance.android.live.liveinteract.competition.model.CompetitionFinishParams
import com.bytedance.android.live.liveinteract.competition.model.CompetitionLeaveParams
import com.bytedance.android.live.liveinteract.competition.model.CompetitionUserBase
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.model.message.LinkMicBattleNoticeMessage
import com.bytedance.android.livesdk.model.message.battle.BattleNoticeAnchorGiftGuide
import com.bytedance.android.livesdk.model.message.battle.BattleNoticeText
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.message.CommonMessageData
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import Y.CallbackDispatcher
import Y.LinkmicConsumer
import kotlin.jvm.internal.AwS372S0200000_13
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.jvm.internal.AwS14S0300100_13

open class TakeStagePlayCoordinator(
    widget: MatchBaseWidget,
    statusSource: MatchStatusSource,
) : CompetitionCoordinatorBase(widget, statusSource), ResultListener3 {

    /**
     * Captured once at construction; the ?. calls on it skip their work when the widget supplied
     * null.
     */
    val dataChannel: DataChannel? = widget.provideDataChannel()
    var hasShown = false

    /**
     * Vertical center of the ltv view including its top margin, or -1 when the view is absent.
     */
    private val centerY: Int
        get() {
            val ltv: View? = widget.findViewById(R.id.ltv)
            ltv ?: return -1

            val marginTop = (ltv.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            return marginTop + (ltv.height / 2)
        }


    override fun onEnd() {
        Logger.i(TAG, "dismiss and coordinator = $this")
    }

    override fun postMatchCutShortEvent(result: Int) {
        Logger.d(TAG, "post MatchCutShortEvent")
        // One-shot guard keyed by competitionInfo.abInfos: when it reports pending, nothing is
        // posted and the cache is left untouched.
        if (CompetitionModelStatic.isRoomCompetitionPending(
                competitionInfo.abInfos
            )
        ) {
            Logger.i(TAG, "post MatchCutShortEvent, had showed, return")
            return
        }
        // Marked before the result is checked, so a result other than 1 or 0 still writes the mark
        // while posting nothing.
        CompetitionModelStatic.roomStateCache.put(
            competitionInfo.abInfos, true
        )

        when (result) {
            // Result 1 posts isWin true and 0 posts isWin false, both with match type 0, the
            // current centerY and a consecutive gift count of 12.
            1 -> {
                widget.dataChannel?.Py0(
                    MatchCutShortEvent::class.java,
                    CutShortData(centerY, isWin = true, matchType = 0, consecutiveGiftCount = 12)
                )
            }
            0 -> {
                widget.dataChannel?.Py0(
                    MatchCutShortEvent::class.java,
                    CutShortData(centerY, isWin = false, matchType = 0, consecutiveGiftCount = 12)
                )
            }
        }
    }

    /**
     * Empty: state changes produce no events for this coordinator.
     */
    override fun onCompetitionStateChanged(
        competitionInfoResult: CompetitionInfoResult?,
        competitionMessage: CompetitionMessage2?,
        messageSource: InviteSource?
    ) {
    }


    override fun insertGiftGuideMessage() {
        val battleNoticeAnchorGiftGuide = BattleNoticeAnchorGiftGuide()
        battleNoticeAnchorGiftGuide.content = BattleNoticeText().apply {
            text = DisplayUtils3.getStringResource(R.string.onp)
        }
        LinkMicBattleNoticeMessage().apply {
            baseMessage = CommonMessageData().apply {
                roomId = (dataChannel.getRoom())?.id ?: 0
                showMsg = true
            }
            // Notice type 3 with showMsg set, inserted through the IMessageManager from the data
            // channel; if the channel or the manager is absent, the message is dropped.
            noticeType = 3
            anchorGiftGuide = battleNoticeAnchorGiftGuide
            LL = true
        }.run {
            (dataChannel?.cd0(
                MessageManagerKey::class.java
            ) as IMessageManager?)?.insertMessage(this)
        }
    }

    override fun leaveCompetition(
        competitionId: Long,
        channelId: Long,
        guestId: Long,
        rivalRoomIds: String,
        onSuccess: AwS14S0300100_13,
        onError: AwS575S0100000_13
    ) {
        val isBackground = ServiceLocator26.get(IHostAppContext::class.java).isAppBackground
        val sessionId = LinkMicRuntimeState.getSessionId()
        // apply mutates competitionInfo.session in place, so result is that same session object
        // and the new rival ids stay stored on it after this call.
        val result = competitionInfo.session.apply {
            rivalUserIds = rivalRoomIds
        }

        // Reports the leave request with the session's room id, the new rival ids and the match
        // type; a separate monitor instance is handed to the response callbacks.
        AnchorTakeStageMonitor().reportLeaveLinkmicRequest(
            result.getRoomId(),
            result.rivalUserIds,
            competitionInfo.getMatchTypeValue
        )

        val monitor =
            AnchorTakeStageMonitor()

        ServiceLocator12.get()
            .getService(CompetitionApi::class.java)
            .competitionLeave(
                CompetitionLeaveParams().apply {
                    // bizCommon identifies the competition by type, channel and id; leaveUser
                    // names the guest with role 1.
                    bizCommon = CompetitionCommon().apply {
                        type = BizType3.TAKE_THE_STAGE.getType()
                        this.channelId = channelId
                        this.competitionId = competitionId
                    }
                    leaveUser = CompetitionUserBase().apply {
                        userId = guestId
                        role = 1
                    }
                }
            )
            .transform(ResponseMapper2())
            .subscribe(
                CallbackDispatcher(this, monitor, onSuccess, 11),
                LinkmicConsumer(onError, monitor, 37)
            ).run {
                // The subscription is kept in messageDispatcher, whereas finishCompetition binds
                // its request to the widget lifecycle instead.
                messageDispatcher.add(this)
            }
    }

    override fun onCompetitionEnd(
        competitionInfoResult: CompetitionInfoResult?,
        competitionMessage: CompetitionMessage2?,
        messageSource: InviteSource?
    ) {
        // DO NOTHING
    }

    override fun finishCompetition(
        competitionId: Long,
        onSuccess: AwS372S0200000_13,
        onError: AwS575S0100000_13
    ) {
        // The channel id comes from the multi-host service, not from the caller.
        val channelId = ServiceLocator7.getMultiHostService().getChannelId()
        // Overwriting rivalUserIds with the literal disconnect_pk before reporting makes the
        // punish-finish report carry that value, and the change persists on the shared session.
        competitionInfo.session.rivalUserIds = "disconnect_pk"
        AnchorTakeStageMonitor().reportPunishFinishRequest(
            competitionInfo.session.guestId,
            competitionInfo.session.rivalUserIds,
            true
        )
        val monitor = AnchorTakeStageMonitor()


        ServiceLocator12.get()
            .getService(CompetitionApi::class.java)
            .competitionFinish(
                CompetitionFinishParams().apply {
                    bizCommon = CompetitionCommon().apply {
                        type = BizType3.TAKE_THE_STAGE.getType()
                        this.channelId = channelId
                        this.competitionId = competitionId
                    }
                }
            )
            .transform(ResponseMapper2())
            .takeUntil(LifecycleBinder5.bindLifecycle(widget))
            .subscribe(
                LinkmicConsumer(monitor, onSuccess, 38),
                CallbackDispatcher(onError, monitor, this, 12)
            )
    }

    companion object {
        private const val TAG = "TakeStagePlayBaseCoordinator"
    }
}
