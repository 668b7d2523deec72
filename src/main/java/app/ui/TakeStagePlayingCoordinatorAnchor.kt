/*
 * Drives the anchor side of a take-the-stage competition during the playing state, reacting to
 * roster changes, server messages and timer ticks. Switch-turn and state-change messages are
 * parsed into an ordered list of performer user ids stored in
 * competitionInfo.takeStageModel.performSequence. Its first entry is treated as the current
 * performer for layout, countdowns and manage dialogs. A settlement-start message sets the model's
 * finalCall flag, restores normal layout and starts a final-call countdown; while finalCall is
 * true, switch-turn messages are ignored. Settlement-start and switch-turn requests go through
 * CompetitionApi and are retried only for type 2, and linkDialog holds the single management
 * dialog that onEnd dismisses.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent
import com.bytedance.android.live.liveinteract.competition.api.CompetitionApi
import com.bytedance.android.live.liveinteract.competition.core.timer.CompetitionCountTimeEvent
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon
import com.bytedance.android.live.liveinteract.competition.model.CompetitionSettlementStartParams
import com.bytedance.android.live.liveinteract.competition.model.CompetitionSwitchTurnParams
import com.bytedance.android.live.liveinteract.competition.states.event.CompetitionStateTransitCountdownEvent
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.mt.protector.impl.collections.ListProtector

class TakeStagePlayingCoordinatorAnchor(
    widget: MatchBaseWidget,
    stateHolder: MatchStatusSource,
) : CompetitionCoordinatorBase(widget, stateHolder), MatchActionCallback {
    /**
     * Holds the last dialog shown by sendAction, which checks it so a visible playing-manage
     * dialog is not shown twice; onEnd dismisses it.
     */
    var linkDialog: LinkDialog? = null

    companion object {
        private const val TAG = "TakeStagePlayingCoordinatorAnchor"

        @JvmStatic
        fun getPerformUserIds(stateMessage: CompetitionMessage?): List<Long> {
            stateMessage ?: return emptyList()
            return mutableListOf<Long>().apply {
                val msg = TakeStageBizExtraParser.parse(stateMessage)
                msg?.performAnchors?.forEach {
                    add(it.userId)
                }
            }
        }
    }

    /**
     * Runs the base teardown first, then closes whatever dialog linkDialog still holds; both
     * message branches and onLeave call this before changing state.
     */
    override fun onEnd() {
        super.onEnd()
        Logger.i(
            TAG,
            "dismiss and coordinator = $this"
        )
        linkDialog?.dismiss()
    }

    override fun onRosterUpdate(
        newHosts: List<BattleRivalUser>,
        oldHosts: List<BattleRivalUser>
    ) {
        // Roster changes are applied only when finalCall.isFalse() holds, so during a final call
        // the performer sequence is never rebuilt from hosts.
        if (!competitionInfo.takeStageModel.finalCall.isFalse()) {
            return
        }
        if (ListEquality.equals(newHosts, oldHosts)) {
            return
        }
        val lastPerformUidListFromLocal = competitionInfo.takeStageModel.performSequence
        // With fewer than two hosts, neither the sequence nor the layout is changed.
        if (newHosts.size < 2) {
            return
        }
        // Only a roster smaller than the local sequence is handled. For example, local [A,B,C]
        // with hosts [A,B] is processed, while a roster of equal or larger size returns with
        // nothing done.
        if (newHosts.size < lastPerformUidListFromLocal.size) {
            val newUidList = ArrayList(newHosts.map { it.userId })
            Logger.w(
                TAG,
                "onHostsListChanged , newUidList.size=${newUidList.size}, lastPerformUidListFromLocal.size=${lastPerformUidListFromLocal.size}, newUidList=$newUidList, lastPerformUidListFromLocal=$lastPerformUidListFromLocal"
            )
            val lastPerformUid = lastPerformUidListFromLocal.getOrNull(0)
            // Index 0 is the current performer. With local [A,B,C] and hosts [B,C], A is gone, so
            // the sequence becomes [B,C] and the performance start time is reset to now.
            if (lastPerformUid == null || !newUidList.contains(lastPerformUid)) {
                Logger.i(TAG, "onHostsListChanged, onHostsListChanged, not newUidList.contains(lastPerformUid)")
                // Drop the current performer from the local sequence
                val newUidListFromServer = ArrayList(lastPerformUidListFromLocal)
                ListProtector.remove(newUidListFromServer, 0)
                competitionInfo.takeStageModel.setPerformAnchors(newUidListFromServer)
                competitionInfo.takeStageModel.performStartTime = TimeProvider.currentTimeMillis()

                // The layout is refreshed for the new first performer, passing false as the last
                // flag, as the message branch does when performers decrease.
                TakeStageLayoutUtil.switchLayoutToBigSmallStreamMode("onHostsListChanged", dataChannel, competitionInfo, false)
            } else {
                Logger.i(TAG, "onHostsListChanged, onHostsListChanged, newUidList.contains(lastPerformUid)")
                // If the current performer is still present, the layout is refreshed only when the
                // take-stage config is enabled.
                if (TakeStageConfigProvider.isEnabled()) {
                    TakeStageLayoutUtil.switchLayoutToBigSmallStreamMode("onHostsListChanged", dataChannel, competitionInfo, false)
                }
            }
        }
    }

    /**
     * Only settlement-start and switch-turn messages are handled; any other message type is
     * ignored.
     */
    override fun onMessage(stateMessage: CompetitionMessage) {
        when (stateMessage) {
            is CompetitionSettlementStartMessage -> {
                // A settlement for a battle other than the current one is dropped before any state
                // changes.
                if (stateMessage.session.battleId != competitionInfo.currentBattleId) {
                    Logger.e(
                        TAG,
                        "handleSettlementStartMessage, checkBattleIdSame = false"
                    )
                    return
                }
                // A message whose battle id already equals competitionInfo.battleId is logged as a
                // repeat and skipped.
                if (competitionInfo.battleId == stateMessage.session.battleId) {
                    Logger.w(TAG, "handleSettlementStartMessage: already in final call, no repeat ${stateMessage.session.battleId}")
                    return
                }
                // onEnd runs before the finalCall check, so an open dialog closes even if the
                // final call was already active.
                onEnd()
                if (competitionInfo.takeStageModel.finalCall.isTrue()) {
                    Logger.w(TAG, "handleSettlementStartMessage , isInFinalCallFromServer = true")
                    return
                }
                // finalCall is set to true both before and after the dispatcher runs, so it is
                // true when this branch continues, whatever the dispatcher does with the model.
                competitionInfo.takeStageModel.finalCall = true
                TakeStageMessageDispatcher.handleMessage(stateMessage, competitionInfo, stateHolder.status, dataChannel)
                competitionInfo.takeStageModel.finalCall = true
                TakeStageLayoutUtil.switchLayoutToNormalMode("settlement_start_msg", dataChannel, competitionInfo, ExitReason.TAKE_STAGE_FINAL_CALL)
                // The final-call countdown length comes from the initiator's timeout in seconds.
                startCountDownOnFinalCall(stateMessage.initiator.getTimeoutSeconds(), "handleSettlementStartMessage")
            }

            is TakeStageSwitchTurnMessage -> {
                // Once the final call has begun, turn switches are ignored.
                if (competitionInfo.takeStageModel.finalCall.isTrue()) {
                    Logger.w(TAG, "handleSwitchTurnMessage , isInFinalCallFromServer = true")
                    return
                }
                onEnd()

                TakeStageMessageDispatcher.handleMessage(stateMessage, competitionInfo, stateHolder.status, dataChannel)

                val performSequenceInfo = getPerformUserIds(stateMessage).toMutableList()
                // A sequence of zero or one id leaves the stored sequence unchanged. However,
                // lastPerformSize below still takes that small size.
                if (performSequenceInfo.size > 1) {
                    competitionInfo.takeStageModel.setPerformAnchors(performSequenceInfo)
                } else {
                    Logger.w(TAG, "handleSwitchTurnMessage: performSequenceInfo.size <= 1, size=${performSequenceInfo.size}")
                }

                val lastPerformSize = competitionInfo.takeStageModel.lastPerformSize
                // For example, with a last size of 3 and a new size of 2, this is true and the
                // layout switch gets false; with a new size of 3 it gets true.
                val isPerformerDecreaseCaused = performSequenceInfo.size < lastPerformSize

                // Stored as the baseline for the next switch-turn comparison.
                competitionInfo.takeStageModel.lastPerformSize = performSequenceInfo.size
                val bizExtra = TakeStageBizExtraParser.parse(stateMessage)
                bizExtra?.also {
                    // The switch is logged, with the user-click flag taken from the parsed switch
                    // reason.
                    TakeStageEventLogger.logSwitchSuccess(it.switchTurnReason.isUserClick, false)
                }

                TakeStageLayoutUtil.switchLayoutToBigSmallStreamMode("handleSwitchTurnMessage", dataChannel, competitionInfo, !isPerformerDecreaseCaused)
                // Restarts the playing countdown for whoever is now first in the sequence.
                startSwitchTurnCountTime()
            }
        }
    }

    /**
     * When the config is disabled, this posts ErrorEvent code 8 under
     * LinkCrossRoomStateChangeEvent; when it is enabled, nothing happens.
     */
    override fun onForceTerminated() {
        if (!TakeStageConfigProvider.isEnabled()) {
            dataChannel?.nU(LinkCrossRoomStateChangeEvent::class.java, ErrorEvent(8, "$TAG , onForceTerminated"))
        }
    }

    /**
     * After the base leave and onEnd, finalCall is cleared so a later playing state does not start
     * in final-call mode, and the layout returns to normal.
     */
    override fun onLeave() {
        super.onLeave()
        onEnd()
        competitionInfo.takeStageModel.finalCall = false
        TakeStageLayoutUtil.switchLayoutToNormalMode("playing_state_will_leave", dataChannel, competitionInfo, ExitReason.TAKE_STAGE_FINAL_CALL)
    }

    override fun sendAction(uid: Long, title: String?, callback: (ManageDialogAction, Long) -> Unit) {
        // Without a widget no dialog can be built, so the call does nothing.
        val widget = widget ?: return
        linkDialog?.let {
            // A visible playing-manage dialog is kept and the call returns; any other visible
            // dialog is dismissed and replaced.
            if (it.isVisible.isTrue()) {
                if (it.competitionDialogType == LinkDialogType.TAKE_THE_STAGE_PLAYING_MANAGE_ANCHOR) {
                    Logger.w(TAG, "playingManageDialog is showing, no need create again")
                    return
                } else {
                    it.dismiss()
                }
            }
        }
        // When stateParams.isFalse() holds, an option dialog targets the current performer and
        // hides the viewer setting item during the final call. Its item clicks do nothing, so
        // callback is never called on this path.
        if (competitionInfo.stateParams.isFalse()) {
            val isEndUIShowing = competitionInfo.takeStageModel.finalCall.isTrue()
            // If the sequence is empty, the dialog falls back to the user's own id.
            val targetUid = competitionInfo.takeStageModel.performSequence.getOrNull(0) ?: CompetitionUtils.selfUserId()
            linkDialog = LinkDialogFactory.createMatchOptionDialog(
                widget,
                matchId = targetUid,
                showViewerSettingItem = !isEndUIShowing,
                onItemClickCallback = { }
            ).also { it.show(dataChannel?.cd0(DialogHostFragment::class.java), "LinkDialog") }
        } else {
            val isSettlementUIShowing = competitionInfo.takeStageModel.finalCall.isTrue()
            val targetUid = competitionInfo.takeStageModel.performSequence.getOrNull(0) ?: CompetitionUtils.selfUserId()
            val performSequenceInfo = competitionInfo.takeStageModel.performSequenceInfo
            val dialogTitle = title.orEmpty()
            // Every action reports the uid passed to sendAction, not targetUid.
            val onAction: (ManageDialogAction) -> Unit = { action -> callback(action, uid) }
            val dialog: LinkDialog
            // During the final call, the settlement dialog gets only a title and the action
            // handler; otherwise the playing dialog also gets the target and the sequence info.
            if (isSettlementUIShowing) {
                dialog = LinkDialog(widget)
                val params = SettlementManageDialogParams()
                params.onAction = onAction
                params.title = dialogTitle
                dialog.competitionDialogType = LinkDialogType.TAKE_THE_STAGE_SETTLEMENT_MANAGE_ANCHOR
                dialog.dialogParams = params
            } else {
                dialog = LinkDialog(widget)
                val params = PlayingManageDialogParams()
                params.onAction = onAction
                params.targetUid = targetUid
                params.performSequenceInfo = performSequenceInfo
                params.title = dialogTitle
                dialog.competitionDialogType = LinkDialogType.TAKE_THE_STAGE_PLAYING_MANAGE_ANCHOR
                dialog.dialogParams = params
            }
            dialog.show(dataChannel?.cd0(DialogHostFragment::class.java), "LinkDialog")
            // Stored so the next sendAction can detect that this dialog is still visible, and so
            // onEnd can close it.
            linkDialog = dialog
        }
    }

    override fun onCompetitionStateChanged(
        stateParams: CompetitionStateParams,
        stateMessage: CompetitionMessage,
        trigger: GuideTrigger
    ) {
        // The sequence is replaced only when the message lists at least two performers.
        val performSequenceInfo = getPerformUserIds(stateMessage).toMutableList()
        if (performSequenceInfo.size <= 1) {
            Logger.w(TAG, "updateDataByOnStateDidEnter: performSequenceInfo.size <= 1, size=${performSequenceInfo.size}")
        } else {
            competitionInfo.takeStageModel.setPerformAnchors(performSequenceInfo)
            val currentPerformUid: Long = ListProtector.get(performSequenceInfo, 0)
            // A zero id at the head of the list is not written to TakeStageSession.
            if (currentPerformUid != 0L) {
                TakeStageSession.currentPerformerUid = currentPerformUid
            }
            val tracker = competitionInfo.performOrderTracker
            // The tracker keeps the sequence that was just stored as its last known order.
            tracker.lastPerformSequence = tracker.competitionInfo.takeStageModel.performSequence
        }
        // With the config enabled the baseline size is recorded here; with it disabled, onReady
        // records it instead.
        if (TakeStageConfigProvider.isEnabled()) {
            competitionInfo.takeStageModel.lastPerformSize = competitionInfo.takeStageModel.performSequence.size
            Logger.i(
                TAG,
                "updateDataByOnStateDidEnter, updateDataOnStateDidEnter, lastPerformSize = ${competitionInfo.takeStageModel.lastPerformSize}"
            )
        }
    }

    override fun onReady() {
        if (!TakeStageConfigProvider.isEnabled()) {
            competitionInfo.takeStageModel.lastPerformSize = competitionInfo.takeStageModel.performSequence.size
        }
    }

    /**
     * Sends a TAKE_THE_STAGE settlement-start request for the link session's channel. Type 2 is
     * retried up to 5 times, 1000 ms apart, while other types are not retried, and the outcome
     * goes to onSuccess or onError.
     */
    override fun sendSeatRequest(
        settlementStartType: Int,
        competitionId: Long,
        onSuccess: ((BaseResponseModel<EmptyResponse>?) -> Unit),
        onError: ((Throwable) -> Unit),
    ) {
        val channelId = ServiceLocator.getLinkSession().channelId
        // A "final_call_request" monitor event is sent before the request is built.
        CompetitionMonitorEvent().send("final_call_request")
        val monitor = CompetitionMonitorEvent()
        val api = ApiServiceProvider.get().create(CompetitionApi::class.java)
        val disposable = api.competitionSettlementStart(
            CompetitionSettlementStartParams().apply {
                bizCommon = CompetitionCommon().apply {
                    this.type = BizType.TAKE_THE_STAGE.type
                    this.channelId = channelId
                    this.competitionId = competitionId
                }
                this.settlementStartType = settlementStartType
            }
        ).LJJLIIIJJIZ(
            RetryCountPolicy(
                retryCount = when (settlementStartType) {
                    2 -> 5
                    else -> 0
                },
                retryIntervalInMillis = 1000
            )
        ).LJIIL(ResponseMapper2()).LIZIZ(LifecycleScopes.from(widget))
            .LIZIZ(
                { onSuccess(it) },
                { onError(it) }
            )
        // The request's disposable is passed to disposableBag along with the coordinator's other
        // requests.
        disposableBag.LIZIZ(disposable)
    }

    override fun onCompetitionEnd(
        stateParams: CompetitionStateParams,
        stateMessage: CompetitionMessage,
        trigger: GuideTrigger
    ) {
        val scene = "doOnStateDidEnterIfNeed"
        // The layout is switched to big-small mode before the countdown is set up for the current
        // performer.
        TakeStageLayoutUtil.switchLayoutToBigSmallStreamMode(scene, dataChannel, competitionInfo, false)
        val countScene = "startCountTimeOnStateDidEnterIfNeed"
        // Count timers under this scene are cleared first, so re-entering does not leave an
        // earlier timer running.
        CountUpRegistry.clearCountUp(countScene)
        CountdownStateManager.clearCountDown(countScene)
        val takeStageModel = competitionInfo.takeStageModel
        // Both ends are shifted back by playingExtraDuration. With now 100000, an extra duration
        // of 5000 and a planned end of 160000, the window runs from 95000 to 155000, the same
        // length as now to the planned end.
        CountdownStateManager.addCountDown(
            BizType.TAKE_THE_STAGE,
            SourceType.PLAYING,
            takeStageModel.performSequence.getOrNull(0) ?: CompetitionUtils.selfUserId(),
            TimeProvider.currentTimeMillis() - takeStageModel.competitionInfo.countTimeConfig.playingExtraDuration,
            competitionInfo.countTimeConfig.playingPlannedEndTime - competitionInfo.countTimeConfig.playingExtraDuration,
            true,
            null
        ) { }
        // The lambda given for CompetitionCountTimeEvent only logs each event.
        dataChannel?.ZF2(CompetitionCountTimeEvent::class.java, this) { event ->
            Logger.i(TAG, "showTimerCountDown(auto) onEvent: $event")
        }
    }

    override fun onTimerTick(timerType: Int, competitionId: Long, timerSpecificId: Long) {
        // timerSpecificId is passed as the next performer's uid and timerType as the switch type.
        requestSwitchTurn(competitionId, timerSpecificId, timerType)
    }

    fun requestSwitchTurn(
        competitionId: Long,
        nextPerformUid: Long,
        type: Int
    ) {
        // Sends a TAKE_THE_STAGE switch-turn request naming the next performer, and records a
        // "switch_turn_request" monitor event that carries select_uid.
        Logger.i(TAG, "requestSwitchTurn, nextPerformUid=$nextPerformUid")
        val channelId = ServiceLocator.getLinkSession().channelId
        val requestEvent: MonitorEvent = CompetitionMonitorEvent()
        MonitorEvent.putParam(requestEvent.params, "select_uid", nextPerformUid, true)
        requestEvent.send("switch_turn_request")
        val monitor = CompetitionMonitorEvent()
        val api = ApiServiceProvider.get().create(CompetitionApi::class.java)
        val disposable = api.switchTurn(
            CompetitionSwitchTurnParams().apply {
                bizCommon = CompetitionCommon().apply {
                    this.type = BizType.TAKE_THE_STAGE.type
                    this.channelId = channelId
                    this.competitionId = competitionId
                }
                nextPerformerUserId = nextPerformUid
                switchTurnType = type
            }
        ).LJJLIIIJJIZ(
            RetryCountPolicy(
                retryCount = when (type) {
                    // As in sendSeatRequest, only type 2 is retried: 5 times, 1000 ms apart.
                    2 -> 5
                    else -> 0
                },
                retryIntervalInMillis = 1000
            )
        ).LJIIL(ResponseMapper2())
            .LIZIZ(LifecycleScopes.from(widget)).LIZIZ(
                { Logger.i(TAG, "requestSwitchTurn success, nextPerformUid=$nextPerformUid") },
                { Logger.e(TAG, "requestSwitchTurn failed, nextPerformUid=$nextPerformUid") }
            )
        disposableBag.LIZIZ(disposable)
    }

    fun startCountDownOnFinalCall(timeoutSeconds: Long, source: String) {
        Logger.e(TAG, "startCountDownOnFinalCall, source=$source, countdownSeconds = $timeoutSeconds")
        // Posts a countdown payload carrying the caller's source tag and the timeout in seconds.
        dataChannel?.nU(
            CompetitionStateTransitCountdownEvent::class.java,
            CompetitionCountdownPayload(
                source = source,
                countdownSeconds = timeoutSeconds
            )
        )
    }

    /**
     * Builds the same countdown window as onCompetitionEnd under its own scene, targeting the
     * first performer, or the user's own id if the sequence is empty.
     */
    fun startSwitchTurnCountTime() {
        val scene = "startCountTimeOnSwitchTurn"
        CountUpRegistry.clearCountUp(scene)
        CountdownStateManager.clearCountDown(scene)
        val takeStageModel = competitionInfo.takeStageModel
        CountdownStateManager.addCountDown(
            BizType.TAKE_THE_STAGE,
            SourceType.PLAYING,
            takeStageModel.performSequence.getOrNull(0) ?: CompetitionUtils.selfUserId(),
            TimeProvider.currentTimeMillis() - takeStageModel.competitionInfo.countTimeConfig.playingExtraDuration,
            competitionInfo.countTimeConfig.playingPlannedEndTime - competitionInfo.countTimeConfig.playingExtraDuration,
            true,
            null
        ) { }
    }
}
