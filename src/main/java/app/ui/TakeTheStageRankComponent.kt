/*
 * Runs the take-the-stage seat ring and the rematch buttons laid over a match widget. bindWidget
 * looks up views from the widget root. Status changes and competition messages feed contributor
 * lists into ringHolder.updateSeats, with colours built by rankMapper from the competition model.
 * A settle result schedules a delayed win or lose runnable on the ring, and panel show and hide
 * choose between the normal and the draw rematch button. needsRefresh and animationPlayed limit
 * how often seats and ring colour are rebuilt within a round. resetState hides the views, restores
 * default colours and re-arms both flags for the next round.
 */
package app.ui

import app.callback.ClickListener
import app.callback.SeatRunnable
import app.callback.ViewRunnable
import android.animation.AnimatorSet
import android.view.View
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageAtmosphereAudienceSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS407S0200000_13
import kotlin.jvm.internal.AwS575S0100000_13

class TakeTheStageRankComponent(
    autoFinalCall: Boolean,
    dataChannel: DataChannel?,
    status: Function0<CompetitionStatus>,
    matchUsers: List<MatchUser>,
    val countDownCallback: TakeStageCountdownCallback?,
) : ResultPanelListener,
    AbstractTakeStageBar(autoFinalCall, dataChannel, status, matchUsers) {

    override fun getLogTag(): String = "TakeTheStageRankAndRestartComponent"

    /**
     * Stays true until updateTopThree runs. While it is true, onStatusChanged rebuilds the seats
     * on each status in the START to DRAW range.
     */
    var needsRefresh: Boolean = true
    var matchWidget: MatchBaseWidget? = null
    var titleView: View? = null
    var lottieView: StageAnimationView? = null
    val rankMapper = TakeTheStageColorMapper()
    var ringHolder: LottieCallbackHolder? = null

    /**
     * These three views are looked up only when autoFinalCall is true. Otherwise they stay null,
     * and every call on them does nothing.
     */
    var normalRematchButton: LoadingIconButton? = null
    var drawRematchButton: RematchCountdownView? = null
    var rematchTipView: RematchGuideButton? = null

    var animationPlayed: Boolean = false
    var rematchAnimator: AnimatorSet? = null
    var popupView: PopupView? = null

    /**
     * Does nothing here. Seat contents arrive through onStatusChanged and onCompetitionMessage
     * instead.
     */
    override fun onScoreUpdate(
        scoreA: Int,
        scoreB: Int,
        top3UserIds: List<Long>,
        deltas: List<Int>,
        avatarUrls: List<String>,
        names: List<String>,
    ) {
    }

    /**
     * super.bindWidget runs first, then views are fetched from the widget's root. A null root
     * leaves every view reference null.
     */
    override fun bindWidget(widget: MatchBaseWidget) {
        super.bindWidget(widget)
        val root = widget.rootView
        matchWidget = widget
        titleView = root?.findViewById(R.id.ly3)
        ringHolder = root?.findViewById(R.id.ly_)
        ringHolder?.setRingColor(SeatRingColorData.DEFAULT)
        ringHolder?.setContainerClickCallback(AwS407S0200000_13(this, root, 53))
        ringHolder?.setMVPAnimationStartCallback(
            AwS575S0100000_13(
                this, 533
            )
        )
        // The ring is told it is in multi mode when more than two users are connected, the same
        // threshold the list helpers use for is_multi.
        ringHolder?.setIsMulti(LiveInteractServices.getMultiHostService().getConnectedUsers(true).size > 2)
        lottieView = root?.findViewById(R.id.lya)
        // Both rematch buttons start gone and only become visible through showNormalRematchButton
        // or showDrawRematchButton.
        if (autoFinalCall) {
            normalRematchButton = root?.findViewById(R.id.cjz)
            setGone(normalRematchButton)
            normalRematchButton?.let {
                ViewUtils.setClickListener(it, ClickListener(this, 104))
            }
            drawRematchButton = root?.findViewById(R.id.cjx)
            setGone(drawRematchButton)
            drawRematchButton?.setButtonText(
                ResourceUtils.getStringResource(R.string.uui)
            )
            drawRematchButton?.setOnRematchClickListener(ClickListener(this, 103))
            rematchTipView = root?.findViewById(R.id.cjy)
        }
    }

    /**
     * The final call is blocked whenever the component was built without autoFinalCall.
     */
    override fun isFinalCallBlocked(): Boolean {
        return !autoFinalCall
    }

    /**
     * Showing the final call reveals the ring, posts a runnable to it and hides every rematch
     * control, so no rematch button stays on screen during it.
     */
    override fun logFinalCallStart(isMvp: Boolean) {
        super.logFinalCallStart(isMvp)
        setVisible(ringHolder)
        ringHolder?.let {
            HandlerHook.viewPost(it, ViewRunnable(this, 153))
        }
        setGone(normalRematchButton)
        setGone(drawRematchButton)
        rematchTipView?.setVisibility(false)
    }

    override fun onStatusChanged(
        status: CompetitionStatus,
        competitionModel: CompetitionModel?,
    ) {
        if (needsRefresh) {
            // CompetitionStatus is compared by its natural ordering, so every status from START
            // through DRAW inclusive qualifies.
            if (status >= CompetitionStatus.START && status <= CompetitionStatus.DRAW) {
                // animationPlayed is set on first use and cleared by resetState, so the ring colour
                // is applied once per round here.
                if (!animationPlayed) {
                    animationPlayed = true
                    val takeStageColorMeta =
                        rankMapper.buildColorMeta(competitionModel)
                    ringHolder?.let {
                        it.setRingColor(takeStageColorMeta)
                        it.refresh()
                        val stageCardLayout = it.layout
                        stageCardLayout?.let {
                            ViewUtils.setViewAlpha(stageCardLayout, 1f)
                        }
                    }
                }
                val competitions = competitionModel?.competitions
                // When the model has no team list, or an empty one, the seats are left untouched
                // and needsRefresh stays true.
                if (competitions != null && competitions.size > 0) {
                    updateTopThree(competitionModel, competitions)
                }
            }
        }
        super.onStatusChanged(status, competitionModel)
    }

    override fun onSettleResult(
        result: MatchResult,
        competitionId: Long,
    ) {
        super.onSettleResult(result, competitionId)
        val isWin = result == MatchResult.WIN
        ringHolder?.let {
            it.isWin = isWin
            var winSeat: SeatView? = null
            if (isWin) {
                winSeat = it.winSeat
            }
            // A winning seat gets its own delayed runnable; otherwise the fallback runnable is scheduled
            if (winSeat != null && !winSeat.isSelected) {
                // The earlier pending callback is removed before a new one is posted, so repeated
                // settle results leave at most one pending win runnable on the ring.
                HandlerHook.viewRemoveCallbacks(it, it.winRunnable)
                it.winRunnable = SeatRunnable(winSeat, it, 104)
                HandlerHook.viewPostDelay(it, it.winRunnable, SETTLE_DELAY)
            } else {
                HandlerHook.viewRemoveCallbacks(it, it.loseRunnable)
                it.loseRunnable = ViewRunnable(it, 324)
                HandlerHook.viewPostDelay(it, it.loseRunnable, SETTLE_DELAY)
            }
        }
        // The rematch event callback is set only in autoFinalCall mode, where the rematch buttons
        // exist.
        if (autoFinalCall) {
            ringHolder?.setRematchEventCallback(AwS407S0200000_13(this, result, 54))
        }
    }

    override fun onPanelShow() {
        showNormalRematchButton()
    }

    override fun onPanelHide() {
        showDrawRematchButton()
    }

    /**
     * matchWidget is cleared, but the view references stay set. Later calls still reach the same
     * views until bindWidget replaces them.
     */
    override fun resetState() {
        super.resetState()
        setGone(ringHolder)
        ringHolder?.setRingColor(SeatRingColorData.DEFAULT)
        ringHolder?.refresh()
        setGone(normalRematchButton)
        drawRematchButton?.clearState()
        setGone(drawRematchButton)
        rematchTipView?.onDestroy()
        rematchAnimator?.end()
        needsRefresh = true
        animationPlayed = false
        popupView?.close()
        popupView = null
        lottieView?.cancelAnimation()
        lottieView?.clearAnimation()
        lottieView?.removeAllAnimatorListeners()
        setGone(lottieView)
        matchWidget = null
    }

    /**
     * Picks the team whose members include the owner user and passes its contributors, with fresh
     * colours, to the ring. needsRefresh is cleared even when no team matches and null
     * contributors are passed.
     */
    fun updateTopThree(
        competitionModel: CompetitionModel?,
        list: List<TeamScoreInfo>,
    ) {
        val teamScoreInfoList = list.find { mscMessage ->
            mscMessage.members.any { userInfo ->
                userInfo.uid == CompetitionUtils.getOwnerUserId()
            }
        }
        val contributorList = teamScoreInfoList?.contributors
        val takeStageColorMeta = rankMapper.buildColorMeta(competitionModel)
        ringHolder?.updateSeats(
            contributorList,
            takeStageColorMeta
        )
        needsRefresh = false
    }

    /**
     * Subtracts 8 dp from the measured width of the ring's ltr view, or from 0 if that view is
     * missing. For example, 200 px at density 3 gives 200 - 24 = 176.
     */
    fun getRematchMaxWidth(): Int {
        val width = ringHolder?.findViewById<View>(R.id.ltr)?.measuredWidth ?: 0
        return width - ResourceUtils.dpToPx(8f).toInt()
    }

    /**
     * Without autoFinalCall no button is shown. When the atmosphere setting is on and the stage
     * has started, only the countdown callback is ticked.
     */
    fun showDrawRematchButton() {
        if (!autoFinalCall) {
            if (LiveCoHostTakeTheStageAtmosphereAudienceSetting.isEnable()) {
                val started = competitionModel?.takeStageModel?.isTakeStageStarted()
                if (isTrue(started)) {
                    competitionModel?.let { competitionModel ->
                        val competitionId = competitionModel.bizState.anchorUserId
                        // seconds is bizState.anchorUserId minus the current time in seconds. A
                        // value 30 ahead of now gives 30, and onTick then receives 30000.
                        val seconds = competitionId - TimeUtils.currentTimeSeconds()
                        countDownCallback?.onTick(seconds * 1000)
                    }
                }
            }
            return
        }
        // Nothing happens if the draw button or the rematch tip is already visible, so repeated
        // panel hides do not restart the countdown.
        if (drawRematchButton?.visibility == View.VISIBLE) {
            return
        }
        if (rematchTipView?.visibility == View.VISIBLE) {
            return
        }
        logInfo("showDrawRematchButton")
        drawRematchButton?.setCountDownListener(
            SecondaryRematchCountdownListener(
                this
            )
        )
        val started = competitionModel?.takeStageModel?.isTakeStageStarted()
        if (isTrue(started)) {
            // The button may span the screen width minus the space returned by getRematchMaxWidth.
            drawRematchButton?.setMaxWidth(ResourceUtils.getScreenWidth() - getRematchMaxWidth())
            competitionModel?.let { competitionModel ->
                val competitionId = competitionModel.bizState.anchorUserId
                val seconds = competitionId - TimeUtils.currentTimeSeconds()
                drawRematchButton?.let { rematchCountdownView ->
                    setGone(rematchCountdownView.countdownView)
                    setGone(rematchCountdownView.fallbackView)
                    rematchCountdownView.showRematchButton(seconds)
                }
                countDownCallback?.onTick(seconds * 1000)
            }
        } else {
            // When the stage has not started, the duration setting is read instead and handed to a
            // callback object, so the button appears through that path.
            DrawOncemoreDurationReader.readDurationSetting(
                AwS575S0100000_13(
                    this, 534
                )
            )
        }
        // The once-more exposure is logged on every pass that gets past the visibility checks,
        // whichever branch ran.
        PkTrackingUtil.logOnceMoreShow()
    }

    /**
     * Shows the normal rematch button only in autoFinalCall mode, and only when neither it nor the
     * rematch tip is already visible.
     */
    fun showNormalRematchButton() {
        if (!autoFinalCall) {
            return
        }
        if (normalRematchButton?.visibility == View.VISIBLE) {
            return
        }
        if (rematchTipView?.visibility == View.VISIBLE) {
            return
        }
        logInfo("showNormalRematchButton")
        setVisible(normalRematchButton)
        PkTrackingUtil.logOnceMoreShow()
    }

    /**
     * A score-change message rebuilds the seats through updateTopThree and clears needsRefresh.
     * Contributor data instead merges into the existing seats, one team at a time.
     */
    override fun onCompetitionMessage(message: CompetitionMessage?) {
        super.onCompetitionMessage(message)
        if (message is CompetitionScoreChangeMessage) {
            val teamScores = message.teamScores
            updateTopThree(competitionModel, teamScores)
        } else if (message is CompetitionContributorData) {
            val teamInfoList = message.teamInfos
            // updateSeats runs once per team, so with several teams the seats end up holding the
            // last team's merged list.
            for (teamInfo in teamInfoList) {
                val contributorList = arrayListOf<CompetitionContributor>()
                val seatList = ringHolder?.getSeatList()
                val contributorArray = ContributorMapper.toContributors(teamInfo)
                val contributorMap = contributorArray.associateBy { it.uid }
                // Seats keep their order; a seat's user is replaced by the matching contributor when present
                seatList?.forEachIndexed { index, seatView ->
                    val userInfo = seatView?.getUserInfo()
                    val takeStageUserInfo = if (userInfo != null && contributorMap.containsKey(userInfo.uid)) {
                        contributorMap[userInfo.uid]
                    } else {
                        userInfo
                    }
                    if (takeStageUserInfo != null) {
                        // Only the first three non-null seat users, in seat order, are kept.
                        if (contributorList.size < 3) {
                            contributorList.add(takeStageUserInfo)
                        }
                    }
                }
                val takeStageColorMeta =
                    rankMapper.buildColorMeta(competitionModel)
                ringHolder?.updateSeats(
                    contributorList,
                    takeStageColorMeta
                )
            }
        }
    }

    companion object {
        /**
         * The same delay is used for both the win runnable and the lose runnable posted in
         * onSettleResult.
         */
        private const val SETTLE_DELAY = 3800L
    }
}
