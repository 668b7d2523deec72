/*
 * Keeps each co-host window's rank, score and colour up to date during a take-the-stage
 * competition. Score messages, status changes, perform-list changes and window events each store
 * the latest scores or sequences and then call updateWindow. updateWindow walks the link-mic
 * sequence or the perform sequence, depending on isLinkMicPhase. For each rival it finds the
 * window through matchWidget and pushes rank, score and colour into it. It then queues a debounced
 * per-window task on the main-thread handler. Windows can only be found after attachWidget has set
 * matchWidget, and registerEvents runs once per cycle until resetState clears isInitialized.
 */
package app.ui

import android.os.Looper
import android.util.Log

import com.bytedance.android.live.liveinteract.api.event.MatchCutShortAniEndEvent
import com.bytedance.android.live.liveinteract.multihost.event.CoHostWindowViewWindowInfoChangeEvent
import com.bytedance.android.live.liveinteract.multihost.event.MultiCoHostWindowViewStateChangeEvent
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageFinalCallAnimEnableSetting
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class TakeTheStageWindowComponent(
    autoFinalCall: Boolean,
    dataChannel: DataChannel,
    statusProvider: () -> CompetitionStatus,
    rivalUsers: List<BattleRivalUser>
) : AbstractTakeStageBar(autoFinalCall, dataChannel, statusProvider, rivalUsers) {

    /**
     * Built on the main looper, so refreshTask and every WindowUpdateTask run on the main thread.
     */
    val handler = BPEAHandler(Looper.getMainLooper())
    var isInitialized = false
    var linkMicSequence: List<BattleRivalUser>? = null
    var performSequence: List<BattleRivalUser>? = null
    var stageAnimator: StageAnimator? = null
    var matchWidget: MatchBaseWidget? = null
    /**
     * Holds window hashCodes rather than the views themselves, and is emptied in resetState.
     */
    val performedWindows = mutableSetOf<Int>()
    var competitionScores = emptyList<TeamScoreInfo>()
    /**
     * Lets updateContainerOffset call setScale only when the lowered state actually flips, not on
     * every repeat request.
     */
    var containerOffsetLowered = false
    /**
     * Keeps one reusable task per window, keyed by the window's hashCode, so that rescheduling
     * replaces the pending post instead of stacking a new one.
     */
    val windowTasks = mutableMapOf<Int, WindowUpdateTask>()
    /**
     * Fixed at true, so updateWindow takes the scheduleWindowUpdate branches and getPerformerColor
     * colours by perform-sequence time.
     */
    val isMultiHost = true
    /**
     * Retry posted by updateWindow when a rival's window could not be found.
     */
    val refreshTask = Runnable {
        updateWindow("refreshTask")
    }

    override fun getLogTag(): String = "TakeTheStageWindowComponent"

    companion object {
        @JvmStatic
        fun getRankAndScore(uid: Long, teamInfos: List<TeamScoreInfo>): Pair<Long, Long> {
            val rivals = ServiceLocator.getMultiHostService().getRivalUsers(true)
            val rankAndScoreMap = mutableMapOf<Long, Pair<Long, Long>>()
            teamInfos.forEach { teamInfo ->
                val rivalUser = rivals.firstOrNull { rival ->
                    teamInfo.members.any { it.uid == rival.uid }
                }
                if (rivalUser != null) {
                    rankAndScoreMap[rivalUser.uid] = Pair(teamInfo.rank, teamInfo.score)
                }
            }
            return rankAndScoreMap.get(uid) ?: Pair(0L, 0L)
        }
    }

    /**
     * Final call is blocked whenever it is not automatic.
     */
    override fun isFinalCallBlocked() = autoFinalCall.not()

    override fun onCompetitionMessage(msg: CompetitionSession) {
        super.onCompetitionMessage(msg)
        if (msg is CompetitionScoreChangeMessage) {
            // Replaces the score list wholesale rather than merging it.
            competitionScores = msg.teamScores
            TeamInfoLogger.logTeamInfo("CompetitionScoreChangeMessage", competitionScores)
            updateWindow("CompetitionScoreChangeMessage")
        }
    }

    override fun onPerformListChanged(
        curPerformerLinkMicIndex: Int,
        newPerformerLinkMicIndex: Int,
        curLinkMicSequence: List<BattleRivalUser>,
        curPerformSequence: List<BattleRivalUser>,
        newLinkMicSequence: List<BattleRivalUser>,
        newPerformSequence: List<BattleRivalUser>
    ) {
        // Logs a stack trace at error level on every call, so the log shows who changed the list.
        logError("onPerformListChanged stack: ${Log.getStackTraceString(Throwable())}")
        // Outside START the new sequences are only logged and not stored, so the windows keep
        // their previous order.
        if (statusProvider() != CompetitionStatus.START) {
            logError(
                "onPerformListChanged, curLinkMicSequence=$curLinkMicSequence, curPerformSequence=$curPerformSequence, " +
                    "curPerformerLinkMicIndex=$curPerformerLinkMicIndex, newLinkMicSequence=$newLinkMicSequence, " +
                    "newPerformSequence=$newPerformSequence, newPerformerLinkMicIndex=$newPerformerLinkMicIndex",
            )
            return
        }
        performSequence = newPerformSequence
        linkMicSequence = newLinkMicSequence
        logInfo("onPerformListChanged")
        updateWindow("onPerformListChanged")

    }

    override fun onTakeTheStageStart() {
        super.onTakeTheStageStart()
        registerEvents()
        // Clears quickPairStatus only in the automatic final-call mode.
        if (autoFinalCall) LinkMicRuntimeState.quickPairStatus = ""
        // Raises the container back up; this does nothing unless it was lowered earlier in
        // automatic mode.
        updateContainerOffset(false)
        dataChannel?.notifyEvent(MatchCutShortAniEndEvent::class.java)
    }

    override fun onStatusChanged(curStatus: CompetitionStatus, model: CompetitionModel?) {
        super.onStatusChanged(curStatus, model)
        // Depends on enum declaration order: every status from START to DRAW inclusive refreshes
        // scores. A null model gives an empty list, so every window shows rank 0 and score 0.
        if (curStatus.ordinal >= CompetitionStatus.START.ordinal && curStatus.ordinal <= CompetitionStatus.DRAW.ordinal) {
            competitionScores = model?.competitions ?: emptyList()
            TeamInfoLogger.logTeamInfo("onStatusChange. curStatus=${curStatus.statusName}", competitionScores)
            updateWindow("onStatusChange. curStatus=${curStatus.statusName}")
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Sequences are nulled after the observer is removed, so a later updateWindow has nothing
        // to iterate.
        matchWidget?.let { dataChannel?.removeObserver(it) }
        performSequence = null
        linkMicSequence = null
    }

    override fun onSettleResult(resultData: MatchResult5, timestamp: Long) {
        super.onSettleResult(resultData, timestamp)
        // Safe to call after onTakeTheStageStart, because registerEvents returns early once
        // isInitialized is set.
        registerEvents()
    }

    override fun onFinalCallStart(isAnim: Boolean) {
        super.onFinalCallStart(isAnim)
        // Moves the animator to 5 dp below the layout's base offset before the container is
        // lowered.
        stageAnimator?.reset(UIUtils.dip2Px(5) + TakeTheStageLayout.getBaseOffset(), "onFinalCallStart")
        updateContainerOffset(true)
        updateWindow("onFinalCallStart. anim=$isAnim")
        // The toast appears only in manual mode and not during PUNISH.
        if (!autoFinalCall && statusProvider() != CompetitionStatus.PUNISH) {
            ToastUtils.showShortToast(R.string.us2)
        }
    }

    override fun attachWidget(widget: MatchBaseWidget) {
        super.attachWidget(widget)
        matchWidget = widget
    }

    fun updateContainerOffset(isLower: Boolean) {
        // In manual mode neither the scale nor containerOffsetLowered ever changes.
        if (autoFinalCall.not()) return
        if (isLower) {
            if (containerOffsetLowered) return
            containerOffsetLowered = true
            logInfo("updateContainerOffsetY down to 40")
            // Lowers the room view by 40 and clears quickPairStatus; the early return above keeps
            // this to a single call until the offset is reset.
            ServiceLocator.getMultiHostService().linkSession?.linkRoomState?.setScale(
                40f,
                1,
                LiveCoHostTakeTheStageFinalCallAnimEnableSetting.isEnable(),
            )
            LinkMicRuntimeState.quickPairStatus = ""
        } else {
            if (containerOffsetLowered.not()) return
            containerOffsetLowered = false
            logInfo("updateContainerOffsetY set to 0")
            ServiceLocator.getMultiHostService().linkSession?.linkRoomState?.setScale(
                0f,
                0,
                true,
            )
        }
    }

    fun registerEvents() {
        // Guards against observing the same events twice; resetState clears the flag.
        if (isInitialized) {
            logError("init return")
            return
        }
        isInitialized = true
        if (isMultiHost) {
            stageAnimator = StageAnimator(dataChannel)
            dataChannel?.observeEvent(CoHostWindowViewWindowInfoChangeEvent::class.java, this) {
                updateWindow("CoHostWindowViewWindowInfoChangeEvent")
            }
        }
        dataChannel?.observeEvent(MultiCoHostWindowViewStateChangeEvent::class.java, this) {
            updateWindow("MultiCoHostWindowViewStateChangeEvent")
        }
    }

    /**
     * 调用前打印栈
     * 更新每个performer窗口的分数、排名和颜色
     */
    fun updateWindow(caller: String) {
        logError("updateWindow (show) stack: ${Log.getStackTraceString(Throwable())}")
        var hadError = false
        // After the final call windows follow link-mic order, and before it they follow perform
        // order, as the log prefixes state.
        if (isLinkMicPhase) {
            linkMicSequence?.forEachIndexed { linkMicIndex, rivalUser ->
                val performerWindow = matchWidget?.coHostWindowManager?.findTakeStageWindowView(rivalUser.linkMicId)
                val performerName = rivalUser.displayInfo?.displayName.orEmpty()
                // A missing window skips only this rival; the rest are still updated, and hadError
                // triggers a retry below.
                if (performerWindow == null) {
                    logError("after finalCall, updateWindow cannot find window of $performerName, caller=$caller")
                    hadError = true
                    return@forEachIndexed
                }
                val rankAndScore = getRankAndScore(rivalUser.uid, competitionScores)
                val color = getPerformerColor(linkMicIndex, rivalUser.uid)
                logInfo(
                    "after finalCall, updateWindow $performerName, linkedMicIndex:$linkMicIndex, rank:${rankAndScore.first}, " +
                        "score:${rankAndScore.second}, color:$color, caller=$caller",
                )
                performerWindow.showTakeTheStageScoreRank(
                    color,
                    rankAndScore.first,
                    rankAndScore.second,
                    isMultiHost,
                )
                performerWindow.showTakeTheStageBottomShadowLayout(false, false)
                if (isMultiHost.not()) {
                    performerWindow.showAnchorInfo(0, true)
                } else {
                    // Passes the sequence size, not this rival's position, as the task index.
                    scheduleWindowUpdate(
                        performerWindow,
                        linkMicSequence?.size ?: 0,
                        true,
                        false,
                        performerName,
                    )
                }
                performedWindows.add(performerWindow.hashCode())
            }
        } else {
            performSequence?.forEachIndexed { performIndex, rivalUser ->
                val performerWindow = matchWidget?.coHostWindowManager?.findTakeStageWindowView(rivalUser.linkMicId)
                val performerName = rivalUser.displayInfo?.displayName.orEmpty()
                if (performerWindow == null) {
                    logError("before finalCall, updateWindow cannot find window of $performerName, caller=$caller")
                    hadError = true
                    return@forEachIndexed
                }
                val rankAndScore = getRankAndScore(rivalUser.uid, competitionScores)
                // Colour comes from the rival's position in the link-mic sequence even while
                // iterating perform order.
                val colorId = ListUtils.indexOfPerformerItem(linkMicSequence, rivalUser)
                val color = getPerformerColor(colorId, rivalUser.uid)

                logInfo("before finalCall, updateWindow $performerName, performIndex:$performIndex, rank:${rankAndScore.first}, " +
                        "score:${rankAndScore.second}, color:$color, caller=$caller",)
                // Shadow is shown only in manual mode, for a non-first performer who is the room
                // owner.
                performerWindow.showTakeTheStageBottomShadowLayout(
                    autoFinalCall.not() && performIndex != 0 && CohostUtils.getOwnerUserId() == rivalUser.uid,
                    isMultiHost,
                )
                var showFinalCall = false
                if (isMultiHost.not() && performIndex == 0) {
                    showFinalCall = model?.takeStageModel?.isFinalCallPending().isTrue()
                }
                // isMultiHost.not().not() equals isMultiHost. With two performers, index 1 gives
                // true; with three performers, index 1 gives false; index 0 always gives false.
                val drawAnimEnable = if (isMultiHost.not().not()) {
                    val performerSize = performSequence?.size ?: 0
                    performIndex > 0 && performerSize == 2
                } else {
                    performIndex > 0
                }
                performerWindow.showTakeTheStagePerformerInfo(
                    rankAndScore.first,
                    rankAndScore.second,
                    performIndex,
                    showFinalCall,
                    isMultiHost,
                    color,
                    isMultiHost,
                    drawAnimEnable,
                    isMultiHost,
                )
                if (isMultiHost.not()) {
                    performerWindow.showAnchorInfo(0, true)
                } else {
                    scheduleWindowUpdate(
                        performerWindow,
                        performSequence?.size ?: 0,
                        false,
                        drawAnimEnable,
                        performerName,
                    )
                }
                performedWindows.add(performerWindow.hashCode())
            }
        }
        // The pending retry is always cancelled and re-posted 80 ms later only on failure, so
        // repeated failing calls keep a single retry in flight.
        handler.removeCallbacks(refreshTask)
        if (hadError) {
            ViewUtils.postDelayed(50 + 30L, handler, refreshTask)
        }
    }

    fun getPerformerColor(linkMicIndex: Int, uid: Long): Int {
        if (isMultiHost) {
            // Colour is indexed by the performer's perform-sequence time, or 0 when the model or
            // the entry is absent.
            val time = model?.takeStageModel?.getPerformSequenceTime(uid) ?: 0L
            return TakeTheStageUtils.getStageColor(time.toInt())
        }
        return TakeTheStageUtils.getStageColor(linkMicIndex)
    }

    fun scheduleWindowUpdate(windowView: CoHostWindowView, index: Int, animate: Boolean, finalCall: Boolean, caller: String) {
        val viewId = windowView.hashCode()
        val task = windowTasks[viewId] ?: WindowUpdateTask(windowView)
        // Cancels the pending post tagged with this window's id before reposting with the same
        // token. Several updates within 80 ms therefore collapse into one run that uses the last
        // parameters.
        handler.removeCallbacks(task, viewId)
        task.index = index
        task.animate = animate
        task.finalCall = finalCall
        task.caller = caller
        windowTasks[viewId] = task
        WeakThreadProxy.postDelayedWeak(handler, task, viewId, 80L)
    }

    /**
     * Tasks are cancelled before windowTasks is cleared so that none fires later. Windows are
     * reset while linkMicSequence is still set, and isInitialized is cleared so the next start
     * registers events again.
     */
    override fun resetState() {
        super.resetState()
        stageAnimator?.reset(0, "commonReset")
        updateContainerOffset(false)
        handler.removeCallbacks(refreshTask)
        windowTasks.values.forEach { handler.removeCallbacks(it) }
        windowTasks.clear()
        linkMicSequence?.forEach {
            val windowView = matchWidget?.coHostWindowManager?.findTakeStageWindowView(it.linkMicId)
            windowView?.resetTakeStageView()
        }
        performedWindows.clear()
        isInitialized = false
    }
}
