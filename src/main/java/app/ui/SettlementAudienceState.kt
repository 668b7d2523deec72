/*
 * Runs the audience side of a competition's settlement phase. It turns settlement inputs into the
 * next state: pushed messages, the settlement data the state was built with, the last message
 * replayed on entry, and a battle-info request with a retry budget. Every path that has team
 * scores meets in dealResult. That method checks the room and the engine status, holds the scores
 * back while the coordinator reports the game still running and no countdown has started, then
 * picks the draw, finish-by-audience or punish transition. onStateTransitCountdownStart replays
 * held-back scores, and onStateWillLeave cancels queued retries and any request still in flight.
 */
package app.ui

import X._0shS
import com.bytedance.android.live.liveinteract.competition.api.CompetitionApi
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInfoParams
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchAudienceCheckBattleInfoSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamResult

/**
 * settlementData is the result handed in when the state is created; it is read only in
 * onStateEnter and passed on to the coordinator.
 */
class SettlementAudienceState(
    session: CompetitionSession,
    status: CompetitionStatus,
    message: CompetitionMessage2,
    private val settlementData: CompetitionInfoResult?
) : CompetitionStatePlayingBase<GameEventSink>(session, status, message) {
    /**
     * The four pending fields hold the latest dealResult call that was deferred. A later deferral
     * overwrites them, so only the newest scores are replayed.
     */
    private var pendingTeamScores: List<TeamScoreInfo>? = null
    private var pendingPhase: CompetitionStatus? = null
    private var pendingTag: String? = null
    private var pendingSource: InviteSource? = null
    /**
     * Becomes true once a countdown starts, and is never reset here; after that, dealResult no
     * longer defers.
     */
    private var settleSent = false
    /**
     * The in-flight battle-info request; requestBattleInfo skips a new request while this is not
     * disposed.
     */
    private var requestSubscription: _0shS? = null
    /**
     * Requests left in the current retry budget, refilled from the setting when a request chain
     * starts.
     */
    private var retryCount = 0

    /**
     * Only SETTLE is listed for this state.
     */
    override val allowedStatuses: Set<CompetitionStatus>
        get() = setOf(
            CompetitionStatus.SETTLE,
        )

    /**
     * The three message types handled here return early; any other message falls through to the
     * base handler.
     */
    override fun onCompetitionState(message: CompetitionMessage2) {
        when (message) {
            // 重新开始游戏
            is CompetitionRestartState -> {
                val isRematch = (message.inviteType == InitiateType.REMATCH)
                PkTrackingUtil.instance.logWatchDuration(
                    competitionInfo.currentCompetitionId,
                    engine.roomInfo,
                )
                EventTracker19.reset()
                // 如果是再来一局，同时更新状态
                if (isRematch) {
                    AnimationStateStore.updateState(1, false)
                }

                // The countdown flag on the open-message state is true only for a rematch invite.
                AnimationStateStore.updateMessageState("open_message", true, isCountDownMessage = isRematch)
                EventTracker20.onResultMessageReceived("match_open_message")
                updateDataByMessage(message)
                transitToStart(
                    source = InviteSource.OPEN_MESSAGE_IN_PUNISH,
                    message = message,
                )
                return
            }

            // settlement_msg
            is CompetitionSettlementEndMessage -> {
                // A CUTSHORT settlement goes through handleCutShortMessage and never reaches
                // dealResult here.
                if (message.reason == SettleType.CUTSHORT) {
                    // 提前中断，按照 CutShortMessage 的逻辑处理
                    handleCutShortMessage(message)
                } else {
                    updateDataByMessage(message)
                    // Set before dealResult so the pending-punish flag matches this message's
                    // reason.
                    competitionInfo.isPunishPending = message.reason.isCutshort
                    dealResult(
                        tag = "finish_msg",
                        source = InviteSource.RESULT_FROM_FINISH_MESSAGE,
                        teamScores = message.teamScores,
                        status = CompetitionStatus.SETTLE,
                    )
                }
                return
            }

            // match_cutshort，观众侧提前中断
            is CompetitionFinishMessage -> {
                // 如果触发matchCutShort，使用其中的结果作为当前PK结果
                postCutShortResult(message)
                return
            }

            else -> Unit
        }
        // Reached only by messages that none of the branches above returned from.
        super.onCompetitionState(message)
    }

    override fun onSeiFrame(seiFrameInfo: SeiFrameInfo) {
        super.onSeiFrame(seiFrameInfo)
        // The base class handles the frame first, then the coordinator sees the same frame.
        coordinator?.onRoundStateChange(seiFrameInfo)
    }

    override fun onStateEnter(inviteSource: InviteSource) {
        super.onStateEnter(inviteSource)
        // When the countdown runs out there is no local data to use, so a request starts with a
        // fresh retry budget.
        if (inviteSource == InviteSource.TIME_OVER_SETTLEMENT) {
            // 倒计时结束，发起请求
            requestBattleInfo(true)
        } else {
            settlementData?.let {
                updateDataByInfo(
                    it,
                )

                // Settlement data without team scores cannot settle anything, so the scores are
                // fetched instead.
                if (it.teamScores.isEmpty()) {
                    // 没有结果就开始拉取
                    requestBattleInfo(true)
                    Logger.info(TAG, "handleInfoResult, teamScores.isEmpty, start audienceSyncInfo")
                } else {
                    dealResult(
                        tag = "room_enter_battle_info",
                        source = inviteSource,
                        teamScores = it.teamScores,
                        status = it.bizStatus,
                    )
                }
            }

            // A message that arrived before this state took over is replayed with the same
            // handling as in onCompetitionState.
            lastMessage?.let { latest ->
                if (latest is CompetitionSettlementEndMessage) {
                    updateDataByMessage(
                        latest,
                    )
                    competitionInfo.isPunishPending = latest.reason.isCutshort
                    dealResult(
                        tag = "finish_msg",
                        source = InviteSource.RESULT_FROM_FINISH_MESSAGE,
                        teamScores = latest.teamScores,
                        status = CompetitionStatus.SETTLE,
                    )
                }
                if (latest is CompetitionFinishMessage) {
                    // 如果触发matchCutShort，使用其中的结果作为当前PK结果
                    postCutShortResult(
                        latest,
                    )
                }
            }

            // Connection tracking is skipped only for the audience settle-finish source.
            if (inviteSource != InviteSource.SETTLE_FINISH_MESSAGE_AUDIENCE) {
                PkTrackingUtil.instance.logConnectionTransform(
                    bFromPunish = false,
                )
            }
        }

        // Runs for every inviteSource, including the countdown-over path, and gets settlementData
        // even when it is null.
        coordinator?.onResult(
            settlementData = settlementData,
            latestMessage = lastMessage,
            inviteSource = inviteSource,
        )
    }

    override fun onClickRematch(
        bizType: BizType3,
        from: String,
    ) {
        super.onClickRematch(bizType, from)
        val curCompetitionId = competitionInfo.currentCompetitionId
        // The callback passed to the coordinator is empty, so nothing here depends on the player
        // event's outcome.
        coordinator?.onPlayerEvent(curCompetitionId, from) {
        }
    }

    override fun onStateWillLeave(inviteSource: InviteSource) {
        super.onStateWillLeave(inviteSource)
        // Clearing all handler callbacks also drops any requestBattleInfo retry queued with
        // postDelayed, so no retry fires after leaving.
        mainHandler.removeCallbacksAndMessages(null)
        requestSubscription?.safeDispose()
        requestSubscription = null

        StopwatchHolder.stopwatchTwo.reset()
    }

    override fun onStateTransitCountdownStart(payload: CompetitionStartMessageEvent) {
        super.onStateTransitCountdownStart(payload)
        // Set before the pending replay below, so that replayed dealResult call is not deferred
        // again.
        settleSent = true
        // The countdown uses payload.countdown with endTime 0, and its tick and finish callbacks
        // only log.
        CountDownManager2.addCountDown(
            bizType = competitionInfo.bizType,
            from = SourceType3.SETTLEMENT,
            ownerUserId = CohostUtils2.getOwnerUserId(),
            endTime = 0,
            countDown = payload.countdown,
            offMicDelay = false,
            onCountDown = { count, remain, from ->
            },
            onFinish = { endResult, from ->
                Logger.debug(TAG, "quitPunishmentShutDown")
            },
        )
        // The field is cleared before dealResult runs. Missing tag, source or phase fall back to
        // the finish-message defaults.
        pendingTeamScores?.let { scores ->
            pendingTeamScores = null
            dealResult(
                tag = pendingTag ?: "finish_msg",
                source = pendingSource ?: InviteSource.RESULT_FROM_FINISH_MESSAGE,
                teamScores = scores,
                status = pendingPhase ?: CompetitionStatus.SETTLE,
            )
        }
    }

    /**
     * Fetches battle info and retries through mainHandler while the budget lasts. Example: with a
     * setting of 3, the first call leaves retryCount at 2, and failures lead to calls at 1 and
     * then 0. The third failure takes the final-attempt branch.
     */
    private fun requestBattleInfo(bResetRetryCount: Boolean) {
        if (bResetRetryCount) {
            retryCount = LiveMatchAudienceCheckBattleInfoSetting.finishRetryCount
        }
        // No competition id means nothing to ask for. This returns before the budget is spent.
        if (competitionInfo.currentCompetitionId <= 0) {
            return
        }
        // A request is already in flight; this return also blocks overlapping retries.
        if (requestSubscription?.isDisposed == false) {
            return
        }
        // The budget is spent before the request is sent, so a count of 0 after this marks the
        // last attempt.
        retryCount--
        val curChannelId = competitionInfo.channelId
        val curCompetitionId = competitionInfo.currentCompetitionId
        RequestMonitor().apply {
            appendParam("audience_result", "scene", true)
            logEvent("battle_info_request")
        }
        val resultMonitor = RequestMonitor()
        requestSubscription =
            ServiceLocator12.instance
                .getService(CompetitionApi::class.java)
                .competitionInfo(
                    CompetitionInfoParams().apply {
                        bizCommon = CompetitionCommon().apply {
                            type = competitionInfo.bizType.type
                            channelId = curChannelId
                            competitionId = curCompetitionId
                        }
                        roomId = engine.roomInfo?.id ?: 0L
                        needMvp = false
                    },
                )
                .LJIIL(SchedulerTransformer())
                .LJJLJ(
                    { result ->
                        if (result == null || result.baseResponse?.statusCode != 0) {
                            if (retryCount > 0) {
                                // 还有重试次数就延迟重试
                                mainHandler.postDelayed({
                                    requestBattleInfo(false)
                                }, LiveMatchAudienceCheckBattleInfoSetting.finishRetryInterval)
                                Logger.warn(TAG, "requestBattleInfo, retryCount = $retryCount")
                            } else {
                                Logger.warn(TAG, "requestBattleInfo, code=${result?.baseResponse?.statusCode}, msg=${result?.baseResponse?.statusMessage}")
                                // On the last failure, any data the response still carries is
                                // applied rather than discarded.
                                result?.checkData()?.let {
                                    // 强制走一下结果回调
                                    updateDataByInfo(
                                        competitionData = it,
                                    )
                                    if (it.teamScores.isNotEmpty()) {
                                        dealResult(
                                            tag = "battle_info",
                                            source = InviteSource.ISPUNISH2_REQUEST,
                                            teamScores = it.teamScores,
                                            status = it.bizStatus,
                                        )
                                    } else if (it.statusCode == 0) {
                                        // 拿到statusCode是0的result说明战报已经拉取完成，走timeout流程
                                        dealResult(
                                            tag = "finish_msg",
                                            source = InviteSource.RESULT_FROM_TIMEOUT_MESSAGE,
                                            teamScores = it.teamScores,
                                            status = it.bizStatus,
                                        )
                                    }
                                } ?: dealResult(
                                    tag = "battle_info",
                                    source = InviteSource.ISPUNISH2_REQUEST,
                                    // 兜底不应该从这里走
                                    teamScores = emptyList(),
                                    status = CompetitionStatus.PUNISH,
                                )
                            }
                        } else {
                            // The data is stored first in both branches below.
                            result.checkData()?.let {
                                updateDataByInfo(
                                    competitionData = it,
                                )
                                // While retries remain, handleInfoResult gets the data. On the
                                // last attempt it goes straight to dealResult.
                                if (retryCount > 0) {
                                    handleInfoResult(
                                        competitionData = it,
                                        inviteSource = InviteSource.ISPUNISH2_REQUEST,
                                    )
                                } else {
                                    dealResult(
                                        tag = InviteSource.ISPUNISH2_REQUEST.sourceTag,
                                        source = InviteSource.ISPUNISH2_REQUEST,
                                        teamScores = it.teamScores,
                                        status = it.bizStatus,
                                    )
                                }
                            }
                        }
                    },
                    { error ->
                        Logger.error(TAG, error)
                        // Network or stream errors use the same budget as failed responses.
                        if (retryCount > 0) {
                            mainHandler.postDelayed({
                                requestBattleInfo(false)
                            }, LiveMatchAudienceCheckBattleInfoSetting.finishRetryInterval)
                        } else {
                            dealResult(
                                tag = InviteSource.ISPUNISH2_REQUEST.sourceTag,
                                source = InviteSource.ISPUNISH2_REQUEST,
                                teamScores = emptyList(),
                                status = CompetitionStatus.PUNISH,
                            )
                        }
                    },
                )
    }

    /**
     * The single exit for settlement results. In order, it checks the room, the engine status and
     * the scores, then may defer, and only then picks a transition.
     */
    private fun dealResult(
        tag: String,
        source: InviteSource,
        teamScores: List<TeamScoreInfo>,
        status: CompetitionStatus,
    ) {
        if (!Room.isValid(engine.roomInfo)) {
            Logger.warn(TAG, "dealResult, room is not valid, return")
            return
        }

        // Once the engine is at PUNISH or beyond, the result has already been applied, so later
        // duplicate calls stop here.
        if (engine.getCurrentStatus() >= CompetitionStatus.PUNISH) {
            Logger.warn(
                TAG,
                "dealResult, isEnd=true, status = ${engine.getCurrentStatus()}",
            )
            return
        }

        // Empty scores only log and return, so callers that pass emptyList() cause no transition.
        if (teamScores.isEmpty()) {
            Logger.warn(
                TAG,
                "dealResult, teamScores isEmpty ",
            )
            return
        }

        // 倒计时未归零，暂不抛出
        if (coordinator?.isGameRunning() == true && !settleSent) {
            pendingTeamScores = teamScores
            pendingPhase = status
            pendingTag = tag
            pendingSource = source
            return
        }
        // The tag overrides the source. "finish_msg" maps to RESULT_FROM_FINISH_MESSAGE even when
        // RESULT_FROM_TIMEOUT_MESSAGE was passed, and "battle_info" maps to
        // RESULT_FROM_BATTLE_INFO. Other tags, such as "room_enter_battle_info", keep the given
        // source.
        var finalSource = source
        if (tag == "finish_msg") {
            finalSource = InviteSource.RESULT_FROM_FINISH_MESSAGE
        } else if (tag == "battle_info") {
            finalSource = InviteSource.RESULT_FROM_BATTLE_INFO
        }

        // A draw takes priority over the status. A START status means the match ended early, and
        // anything else leads to punish.
        if (competitionInfo.result == MatchResult5.DRAW) {
            // 平局走特殊逻辑
            transitToDraw(finalSource)
        } else if (status == CompetitionStatus.START) {
            // 提前中断走特殊逻辑
            transitToFinishByAudience(finalSource)
        } else {
            transitToPunish(finalSource)
        }
    }

    /**
     * Reports the cut-short result to the coordinator when a message exists, then moves to
     * finish-by-audience even when the message is null.
     */
    private fun postCutShortResult(finishMessage: CompetitionFinishMessage?) {
        if (finishMessage != null) {
            val teamResultMap = LinkedHashMap<Long, BattleTeamResult>()
            val userTeam = competitionInfo.ownerTeamId
            var teamId = userTeam
            // 没有 ownerTeamId 时，按主播所在的队伍取 teamId
            if (userTeam == 0L) {
                for (teamResult in teamResultMap.values) {
                    val ownerUser = teamResult.teamUsers?.firstOrNull {
                        it.userId == engine.roomInfo?.owner?.id
                    }
                    if (ownerUser != null) {
                        teamId = teamResult.teamId ?: 1L
                    }
                }
            }
            val currentResult =
                teamResultMap[teamId]
            Logger.warn(TAG, "post MatchCutShortEvent currentResult = $currentResult")
            coordinator?.onCutShortResult(
                matchResult = currentResult?.result ?: 2,
            )
        }
        // Set on both the null and non-null paths before the transition.
        competitionInfo.isPunishPending = true
        transitToFinishByAudience(
            source = InviteSource.RESULT_FROM_CUT_SHORT_MESSAGE,
            message = finishMessage,
        )
    }

    companion object {
        /**
         * Log tag shared by every Logger call in this class.
         */
        private const val TAG = "CompetitionStateSettlementAudience"
    }
}
