/*
 * Drives the audience side of a take-the-stage competition by turning SEI frames, settlement
 * messages and info results into either a count-up for the current performer or a single final
 * countdown. onRoundStateChange parses the "match_info" SEI payload and compares it with the state
 * saved in competitionInfo.animationStep. On a change it calls startCountUpOnSwitchTurn, or
 * startFinalCountdown together with startFinalCallUi. The flag animationStep.rematch latches when
 * the final countdown starts and then blocks further count-ups and countdowns until onClear resets
 * it. atmosphereDurationEnabled latches the final-call UI event in the same way.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent
import com.bytedance.android.live.liveinteract.competition.model.CompetitionSEIModel.EnlargedInfo
import com.bytedance.android.live.liveinteract.competition.states.event.CompetitionStateTransitCountdownEvent
import com.bytedance.android.live.liveinteract.competition.takestage.event.TakeStageSwitchTurnEvent
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class TakeStagePlayingCoordinatorAudience(widget: MatchBaseWidget, resolver: MatchStatusSource) : TakeStagePlayCoordinator(widget, resolver), MatchActionSink {

    /**
     * The one option dialog opened by sendAction. sendAction replaces it, and onEnd dismisses it.
     */
    var playingDialog: LinkDialog? = null

    override fun onClear() {
        super.onClear()
        // Runs onEnd first so an open dialog is dismissed. Both latches are then cleared so a
        // later round can start a final countdown and final-call UI again.
        onEnd()
        competitionInfo.animationStep.rematch = false
        competitionInfo.animationStep.atmosphereDurationEnabled = false
    }

    override fun onCompetitionEnd(
        infoResult: CompetitionInfoResult?,
        extraMsg: CompetitionMessage2?,
        trigger: GuideTrigger
    ) {
    }

    override fun onMessage(msg: CompetitionMessage2) {
        // Only settlement-start messages are handled here; every other message type is ignored.
        if (msg is TakeStageSettlementStartMessage) {
            TakeStageMessageDispatcher.handleMessage(
                message = msg,
                competitionInfo = competitionInfo,
                resolver = statusSource.status,
                dataChannel = dataChannel
            )
            // Set before the countdown starts. sendAction reads it to hide the refuse option once
            // the final call has begun.
            competitionInfo.animationStep.finalCall = true
            // 统计：观众端第二阶段起跳点
            AudienceTakeStageMonitor().reportFinalCallStart("settlement_start_message")
            // startFinalCountdown returns early once rematch is set, so repeated settlement
            // messages start only one countdown.
            startFinalCountdown(
                msg.countTimeConfig.getCountdownSeconds(),
                "CompetitionSettlementStartMessage"
            )
            onEnd()
        }
    }

    override fun onEnd() {
        super.onEnd()
        Logger26.d(
            TAG,
            "dismiss and coordinator = $this"
        )
        playingDialog?.dismiss()
    }

    override fun onRosterUpdate(prev: List<MatchUser>, cur: List<MatchUser>) {
        Logger26.e(
            TAG,
            "onHostsListChanged" +
                    ", isInFinalCallFromServerForAudience = ${competitionInfo.animationStep.rematch}" +
                    ", isInFinalCallFromLocal=${competitionInfo.animationStep.atmosphereDurationEnabled}"
        )
        // The last SEI frame is parsed again unless both final-call latches are already true. In
        // that case only the perform sequence is refreshed with uid 0.
        if (!competitionInfo.animationStep.rematch || !competitionInfo.animationStep.atmosphereDurationEnabled) {
            onRoundStateChange(competitionInfo.lastSei)
        } else {
            competitionInfo.animationStep.updatePerformSequenceForAudience(0L)
        }
    }

    /**
     * Invalid frames are dropped without touching the saved state.
     */
    override fun onRoundStateChange(sei: SeiFrameInfo?) {
        if (!SeiValidator.isValid(sei)) {
            Logger26.e(
                TAG,
                "updateAudienceInfoFromSEI" +
                        ", sei isCompetitionSEIValid is false, sei=$sei"
            )
            return
        }
        // Saved before parsing so onRosterUpdate can replay it when the host list changes.
        competitionInfo.lastSei = sei
        val matchInfo = sei?.seiStruct?.appData?.businessExtraInfo?.get("match_info")
        val matchType = matchInfo?.get("match_type")
        CompetitionUtils.setMatchType(matchType)
        CompetitionUtils.parseLongSafe(matchInfo?.get("competition_id"))
        val enlargedInfosJson = matchInfo?.get("enlarged_infos")
        // A Gson parse failure is logged and yields null, which is handled the same as a missing
        // enlarged entry.
        val enlargedInfoList: List<*>? = try {
            JsonHelper.instance.fromJson(enlargedInfosJson, object : TypeToken<List<EnlargedInfo>>() {}.type) as List<*>?
        } catch (e: Exception) {
            Logger26.e("EnlargedInfo_getListFromGsonString", e.message)
            null
        }
        // Only the first entry is used, and an empty list gives null through getOrNull.
        val enlargedInfo = enlargedInfoList?.getOrNull(0) as EnlargedInfo?
        if (enlargedInfo == null) {
            Logger26.e(
                TAG,
                "updateAudienceInfoFromSEI" +
                        ", sei enlargedInfo == null"
            )
            // Zeroing these makes the next valid enlarged entry count as a change in the
            // comparisons below.
            competitionInfo.animationStep.apply {
                sessionId = 0L
                lastUpdateTime = 0L
            }
            competitionInfo.animationStep.anchorUserId = 0L
            competitionInfo.animationStep.updatePerformSequenceForAudience(0L)
            val isServerFlag = competitionInfo.animationStep.rematch
            val isLocalFlag = competitionInfo.animationStep.atmosphereDurationEnabled
            val curIsCohostNormalLayout = CoHostLayoutChecker.isCohostNormalLayout()
            Logger26.e(
                TAG,
                "updateAudienceInfoFromSEI" +
                        ", enlargedInfo == null" +
                        ", isInFinalCallFromServerForAudience = $isServerFlag" +
                        ", isInFinalCallFromLocal=$isLocalFlag" +
                        ", currentIsCohostNormalLayout=$curIsCohostNormalLayout"
            )
            // Falls back to the final call when the server flag is set or the layout is the cohost
            // normal one. The countdown call does nothing if it is already latched, but
            // startFinalCallUi still runs once.
            if (isServerFlag || curIsCohostNormalLayout) {
                val source = "${"updateAudienceInfoFromSEI"}_enlargedInfo_is_null"
                startFinalCountdown(competitionInfo.battleTask.getCountdownSeconds(), source)
                if (curIsCohostNormalLayout) {
                    AudienceTakeStageMonitor().reportFinalCallStart("seiFallback")
                }
                startFinalCallUi(source)
            }
            return
        }
        val finalSeiTs = sei?.seiStruct?.ts ?: TimeUtils5.now()
        // Integer division truncates; a ts of 125400 gives a sessionId of 125. When the frame has
        // no ts, the current time is used instead.
        val sessionId: Long = (finalSeiTs / 1000)
        // An unknown linkmic id yields uid 0, which sends a changed frame into the abnormal branch
        // below.
        val enlargedUid = getMultiHostService().findUser(enlargedInfo.enlargedLinkmicId)?.uid ?: 0L
        val enlargedStartTs = CompetitionUtils.parseLongSafe(enlargedInfo.enlargedStartTs)
        val enlargedEndTs = enlargedInfo.enlargedPlannedEndTs
        competitionInfo.battleTask.endTs = enlargedEndTs

        var isPerformUidChanged = competitionInfo.animationStep.anchorUserId != enlargedUid
        competitionInfo.animationStep.anchorUserId = enlargedUid
        var isStartTimeChanged = competitionInfo.animationStep.lastUpdateTime != enlargedStartTs
        competitionInfo.animationStep.sessionId = sessionId
        competitionInfo.animationStep.lastUpdateTime = enlargedStartTs
        // The current team uids are compared with the list saved from the previous frame and then
        // stored, so a change is reported only once.
        val hostUids = ArrayList(competitionInfo.teams.map { it.uid })
        val isHostListChanged = !HostsListComparator.isEqual(elements1 = hostUids,
            elements2 = competitionInfo.animationStep.pendingUserIds)
        competitionInfo.animationStep.pendingUserIds = hostUids
        val currentIsCohostNormalLayout = CoHostLayoutChecker.isCohostNormalLayout()
        Logger26.d(
            TAG,
            "updateAudienceInfoFromSEI" +
                    ", enlargedInfo != null" +
                    ", isPerformUidChanged=$isPerformUidChanged" +
                    ", enlargedUid=$enlargedUid" +
                    ", enlargedStartTs=$enlargedStartTs" +
                    ", isPerformUidChanged=$isPerformUidChanged" +
                    ", isStartTimeChanged=$isStartTimeChanged" +
                    ", isHostListChanged=$isHostListChanged" +
                    ", isInFinalCallFromServerForAudience = ${competitionInfo.animationStep.rematch}" +
                    ", isInFinalCallFromLocal=${competitionInfo.animationStep.atmosphereDurationEnabled}" +
                    ", currentIsCohostNormalLayout=$currentIsCohostNormalLayout"
        )
        // When the performer, start time and hosts are all unchanged, nothing happens, so
        // identical repeated frames are ignored.
        if (isPerformUidChanged || isStartTimeChanged || isHostListChanged) {
            // A normal turn switch needs both a known performer uid and a positive start time.
            if (enlargedUid > 0L && enlargedStartTs > 0L) {
                //切人，刷新 performSequence
                competitionInfo.animationStep.updatePerformSequenceForAudience(enlargedUid)
                startCountUpOnSwitchTurn(enlargedUid, source = "case_normal")
            } else {
                //异常情况，兜底direct 刷新
                competitionInfo.animationStep.updatePerformSequenceForAudience(enlargedUid)
                val isServerFlag = competitionInfo.animationStep.rematch
                if (isServerFlag || currentIsCohostNormalLayout) {
                    val source = "${"updateAudienceInfoFromSEI"}_enlargedInfo_change"
                    // As in the null-entry path, the final countdown takes priority over a
                    // count-up when either condition holds.
                    startFinalCountdown(competitionInfo.battleTask.getCountdownSeconds(), source)
                    if (currentIsCohostNormalLayout) {
                        AudienceTakeStageMonitor().reportFinalCallStart("seiFallback")
                    }
                    startFinalCallUi(source)
                } else {
                    startCountUpOnSwitchTurn(enlargedUid, source = "case_abnormal_fallback")
                }
            }
        }
    }

    /**
     * Latches rematch, stops the local timers, clears every count-up and countdown registry, and
     * then posts one countdown event carrying the source and the seconds.
     */
    fun startFinalCountdown(countdownSeconds: Long, source: String) {
        Logger26.i(
            TAG,
            "startCountDownOnFinalCall" +
                    ", source=$source" +
                    ", countdownSeconds = $countdownSeconds" +
                    ", isInFinalCallFromServerForAudience=${competitionInfo.animationStep.rematch}"
        )
        // This early return makes the method idempotent; only the first caller's seconds and
        // source reach the event.
        if (competitionInfo.animationStep.rematch) {
            return
        }
        competitionInfo.animationStep.rematch = true
        TakeStageTimers.stopwatchOne.reset()
        TakeStageTimers.stopwatchOne.reset()
        TakeStageTimers.secondary.stop()
        CountUpRegistry.clearCountUp("startCountDownOnFinalCall")
        CountdownStateManager.clearCountDown("startCountDownOnFinalCall")
        dataChannel?.put(
            CompetitionStateTransitCountdownEvent::class.java,
            CompetitionCountdownPayload(source, countdownSeconds)
        )
    }

    fun startCountUpOnSwitchTurn(enlargedUid: Long, source: String) {
        // Once the final countdown has started, performer switches no longer restart the count-up.
        if (competitionInfo.animationStep.rematch) {
            Logger26.e(
                TAG,
                "startCountTimeOnSwitchTurn" +
                        ", return by isInTakeStageFinalCall = true, source=$source" +
                        ", enlargedUid=$enlargedUid"
            )
            return
        }
        Logger26.d(
            TAG,
            "startCountTimeOnSwitchTurn" +
                    ", , source=$source" +
                    ", enlargedUid=$enlargedUid"
        )
        // A performer change is reported only when there was a previous performer. When skipNotify
        // is set, one report is suppressed and the flag is cleared.
        if (competitionInfo.firstTagType.performerUid > 0L) {
            if (!competitionInfo.firstTagType.skipNotify) {
                val monitor: MonitorEvent = AudienceTakeStageMonitor()
                val previousUid: Long = competitionInfo.firstTagType.performerUid
                MonitorEvent.putParam(monitor.params, "previous_performer_uid", previousUid, true)
                val currentUid: Long = enlargedUid
                MonitorEvent.putParam(monitor.params, "current_performer_uid", currentUid, true)
                monitor.send("performer_change")
            } else {
                competitionInfo.firstTagType.skipNotify = false
            }
        }
        competitionInfo.firstTagType.performerUid = enlargedUid
        // Other components receive the updated perform sequence before the count-up is rebuilt.
        dataChannel?.put(
            TakeStageSwitchTurnEvent::class.java,
            SwitchTurnEvent(
                competitionInfo.animationStep.performSequence, true
            )
        )
        // Existing timers are cleared first, so only the task added below keeps ticking.
        CountUpRegistry.clearCountUp("startCountTimeOnSwitchTurn")
        CountdownStateManager.clearCountDown("startCountTimeOnSwitchTurn")
        val bizType = CompetitionBizType.TAKE_THE_STAGE
        val countSource = CountSource.PLAYING
        // Falls back to the owner's uid when the perform sequence is empty.
        val uid = competitionInfo.animationStep.performSequence.getOrNull(0)
            ?: CompetitionUtils.getOwnerUserId()
        val animationStep = competitionInfo.animationStep
        // seconds already played by the current performer
        val currentDuration = animationStep.sessionId - animationStep.lastUpdateTime
        Logger26.d(
            "CompetitionCountUpManager",
            "addCountUp, bizType=$bizType" +
                    ", source=$countSource" +
                    ", uid=$uid" +
                    ", currentDuration=$currentDuration"
        )
        // The task is keyed by uid, so a second switch to the same performer replaces its task.
        // The Long.MAX_VALUE bound means it never reaches an end.
        CountUpRegistry.countUpMap.put(
            uid,
            CountTimeTask(
                CountDirection.COUNT_UP, bizType, countSource, uid, TimeUnit.SECONDS,
                currentDuration, Long.MAX_VALUE, true, null, null
            )
        )
        // The shared tick callback is scheduled under a key built from the count source.
        CompetitionTicker.instance.schedule("addCountUp_$countSource", CountUpRegistry.tickCallback)
        // Dismisses any open option dialog because the turn has changed.
        onEnd()
    }

    override fun onCompetitionStateChanged(infoResult: CompetitionInfoResult?, extraMsg: CompetitionMessage2?, trigger: GuideTrigger) {
        // Only the START_FINAL_CALL status acts here; the countdown latch still keeps it to one
        // start.
        if (infoResult?.bizStatus == CompetitionStatus.START_FINAL_CALL) {
            // 统计：观众端第二阶段起跳点（从 infoResult 进入加时）
            AudienceTakeStageMonitor().reportFinalCallStart("infoResp")
            startFinalCountdown(infoResult.countTimeConfig.getCountdownSeconds(), "handleAudienceInfoResult")
        }
    }

    fun startFinalCallUi(source: String) {
        Logger26.i(
            TAG,
            "startFinalCallUIForAudience" +
                    ", source=$source" +
                    ",  isInFinalCallFromLocal=${competitionInfo.animationStep.atmosphereDurationEnabled}"
        )
        // The empty SwitchTurnEvent is posted once per latch. onClear resets the latch.
        if (!competitionInfo.animationStep.atmosphereDurationEnabled) {
            competitionInfo.animationStep.atmosphereDurationEnabled = true
            dataChannel?.put(TakeStageSwitchTurnEvent::class.java, SwitchTurnEvent())
        }
    }

    override fun onReady() {
    }

    override fun onReset() {
        // The cross-room state change is posted only when getSharePlayType returns false.
        if (!InteractUtils.getSharePlayType()) {
            dataChannel?.put(
                LinkCrossRoomStateChangeEvent::class.java,
                CrossRoomStateChange(8, "TakeStagePlayingCoordinatorAudience , onForceTerminated")
            )
        }
    }

    override fun sendAction(uid: Long, interactId: String, callback: ((CompetitionResult2, Long) -> Unit)) {
        // Without a lifecycle owner no dialog can be created, so the call returns.
        val lifecycleOwner = lifecycleOwner ?: return
        if (playingDialog?.isVisible?.isTrue == true) {
            // A visible manage-anchor dialog is kept. Any other visible dialog is dismissed and
            // replaced.
            if (playingDialog?.dialogType == LinkDialogType.TAKE_THE_STAGE_PLAYING_MANAGE_ANCHOR) {
                Logger26.e(
                    TAG,
                    "playingManageDialog is showing, no need create again"
                )
                return
            }
            playingDialog?.dismiss()
        }
        // The option dialog opens only while the competition is not active. Its callback ignores
        // the result.
        if (competitionInfo.isActive.isFalse) {
            val inTheFinalCall = competitionInfo.animationStep.finalCall.isTrue
            val targetUid = competitionInfo.animationStep.performSequence.getOrNull(0)
                ?: CompetitionUtils.getOwnerUserId()
            // The dialog targets the first performer in the sequence, or the owner if the sequence
            // is empty.
            playingDialog = LinkDialogFactory.createMatchOptionDialog(
                lifecycleOwner = lifecycleOwner,
                targetUid = targetUid,
                showRefuseOption = !inTheFinalCall,
                callback = { _, _ -> }
            )
            playingDialog?.show(dataChannel?.get(DialogHostFragment::class.java), "LinkDialog")
        }
    }

    override fun sendSeatRequest(
        seatIndex: Int, hostUid: Long, doSuccess: ((Any?) -> Unit), doFail: ((Any?) -> Unit)
    ) {
    }

    companion object {
        private const val TAG = "TakeStagePlayingCoordinatorAudience"
    }
}
