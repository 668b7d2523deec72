/*
 * Handles the START phase of a competition. Entering it ends any running coordinator work, applies
 * the incoming session message, starts the coordinator and sends start tracking events. Leaving it
 * reports an event and notifies the engine's data channel. Later timer, round end and biz type
 * events from the engine are forwarded to the coordinator with the current competition id. A
 * state-transit countdown is also registered with CountdownStateManager.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.ies.sdk.datachannel.BaseDataChannel

class StarterStartState(
    engine: CompetitionContext,
    status: CompetitionStatus,
    message: CompetitionSession?,
    val params: CompetitionStateParams?,
) : BaseState<CompetitionApi2>(
    engine, status, message
) {

    /**
     * Parent cleanup runs first; the data channel call is skipped when the engine has none.
     */
    override fun onStateWillLeave(fromSource: GuideTrigger) {
        super.onStateWillLeave(fromSource)
        reportStatusEvent("stateWillLeave")
        val dataChannel: BaseDataChannel? = engine.dataChannel
        if (dataChannel != null) {
            dataChannel.VF2(this)
        }
    }

    override fun onStateEnter(fromSource: GuideTrigger) {
        super.onStateEnter(fromSource)
        // Any previous coordinator work is ended before the message data is applied and the
        // coordinator started again.
        coordinator?.onEnd()
        val message = currentMessage
        // Data update, biz type, log id and coordinator start happen only when a message exists;
        // the biz type is read from competitionInfo after updateDataByMessage has run.
        if (message != null) {
            updateDataByMessage(message)
            hostAppContext.connectionManager().setBizType(BizType.getProtoType(competitionInfo.bizType).getType())
            val managerUi = liveMatchHelper.competitionUi()
            if (managerUi != null) {
                managerUi.setLogId(EventReporter.getSubMatchType(false))
            }
            if (this.coordinator != null) {
                coordinator?.onStateStart(params, message, fromSource)
            }
        }
        // Unlike onStateStart, this runs even without a message and may receive null.
        coordinator?.onStateEnterDone(params, this.currentMessage, fromSource)
        // 首先上报一波连接成功埋点
        val message2 = currentMessage
        if (message2 != null) {
            // Only restart and reconnected messages report connection success, each as a pair of
            // events that differ in name and in the boolean flag.
            val rematch = competitionInfo.trackingModel.isRematch
            // 重新链接和恢复链接时，需要上报连接成功
            if (message2 is CompetitionRestartState) {
                EventReporter.startConnection("livesdk_connection_success", true, rematch)
                EventReporter.startConnection("livesdk_connection_success_rec", false, rematch)
            }
            // 重新链接和恢复链接时，需要上报连接成功
            if (message2 is ReconnectedSession) {
                EventReporter.startConnection("livesdk_connection_success", true, rematch)
                EventReporter.startConnection("livesdk_connection_success_rec", false, rematch)
            }
        }
        // 这里上报游戏进行埋点
        EventCollector.report("match_in_progress")
        val finishTracker = CompetitionFinishTracker()
        val inviter = competitionInfo.trackingModel.isInviter
        val duration = competitionInfo.trackingModel.linkDuration()
        // The last-accept flag is sent as 1 or 0; the link duration goes under an inviter or
        // invitee key depending on which side this user is.
        val lastAccept = if (competitionInfo.trackingModel.isLastAccept) 1 else 0
        if (inviter) {
            finishTracker.params.putParam("inviter_link_duration", duration, true)
        } else {
            finishTracker.params.putParam("invitee_link_duration", duration, true)
        }
        finishTracker.addParam(lastAccept, "is_last_accept", true)
        // message_type is added only for open and accept triggers; other sources leave it out.
        when (fromSource) {
            GuideTrigger.OPEN_MESSAGE -> finishTracker.addParam("open_msg", "message_type", true)
            GuideTrigger.ACCEPT_MESSAGE -> finishTracker.addParam("accept_msg", "message_type", true)
            else -> {}
        }
        finishTracker.reportRematchCount()
        finishTracker.trackEvent("battle_start")
    }

    /**
     * Reached from the engine's ActionStateTime; the current competition id is inserted between
     * the event type and the time.
     */
    override fun onCustomEvent(int: Int, long: Long) {
        coordinator?.onTimerTick(
            int,
            competitionInfo.currentCompetitionId,
            long
        )
    }

    override fun getHandleableStatuses(): Set<CompetitionStatus> {
        return setOf(CompetitionStatus.START)
    }

    /**
     * Reached from the engine's ActionRoundEnd.
     */
    override fun onDefaultTick() {
        notifyPlaying()
    }

    fun notifyPlaying() {
        val currentId = competitionInfo.currentCompetitionId
        // Both callbacks ignore the request result.
        coordinator?.sendSeatRequest(1, currentId,
            { error, bool ->
            }, { code, text ->
            }
        )
    }

    override fun onBizTypeChanged(bizType: BizType, fromSource: String) {
        super.onBizTypeChanged(bizType, fromSource)
        if (engine.getEnteredStatus() != CompetitionStatus.START) {
            engine.getEnteredStatus()
        }
        // Sends the current competition id with the trigger source; the callback ignores the
        // result.
        val id = competitionInfo.currentCompetitionId
        coordinator?.sendAction(id, fromSource) { error, bool ->
        }
    }

    override fun onCompetitionState(message: CompetitionSession) {
        super.onCompetitionState(message)
    }

    override fun onForceTerminated(surrenderUserId: Long) {
        super.onForceTerminated(surrenderUserId)
        reportStatusEvent("onForceTerminated")
    }

    override fun onHostsListChanged(
        anchors: List<BattleRivalUser>,
        guests: List<BattleRivalUser>,
        message: CustomLinkMessage
    ) {
        super.onHostsListChanged(anchors, guests, message)
    }

    override fun onStateTransitCountdownStart(message: CompetitionCountdownPayload) {
        super.onStateTransitCountdownStart(message)
        Logger.info(
            "CompetitionStatePlayingAnchor",
            "onStateTransitCountdownStart"
                + ", source=" + message.source
                + ", countdownSeconds = " + message.countdownSeconds
        )
        reportStatusEvent("onStateTransitCountdownStart")
        // Registers a PLAYING-source countdown owned by the current user, using the seconds from
        // the message; its listener does nothing on tick or finish.
        CountdownStateManager.addCountDown(
            competitionInfo.bizType,
            SourceType.PLAYING,
            CompetitionUtils.getOwnerUserId(),
            0L,
            message.countdownSeconds,
            true,
            arrayOf<String>(
                LiveCustomMessageDefine.MESSAGE_BATTLE_START_PLAYNG,
                LiveCustomMessageDefine.MESSAGE_PERSPECTIVE_INFO
            ),
            object : CountDownListener {
                override fun onCountDownFinish() {
                }

                override fun onCountDownTick(millis: Long) {
                }

            }
        )
    }
}
