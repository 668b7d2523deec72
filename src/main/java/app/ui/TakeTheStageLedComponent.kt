/*
 * Shows the take-the-stage competition in a hybrid container view and turns lifecycle callbacks
 * and competition messages into presenter stage updates. bindWidget finds the container, and
 * onUserListInit opens the hybrid view inside it. Later callbacks for start, performer change,
 * final call and settlement refresh the presenter's model and push a LedStage. Stage durations
 * come from the model's countTimeConfig in seconds and are sent in milliseconds. resetState clears
 * the presenter's records and flags, detaches its observers and cancels its timers, while onUnload
 * releases the views.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageV2UpdateGPSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

class TakeTheStageLedComponent constructor(
        resumed: Boolean,
        dataChannel: DataChannel,
        statusProvider: () -> CompetitionStatus,
        userList: List<MatchUser>,
        private val eventProvider: () -> BattleEvent?
) : AbstractTakeStageBar(resumed, dataChannel, statusProvider, userList) {
    private var container: ViewGroup? = null
    private var placeholderView: View? = null

    // 上屏区域
    private var hybridView: SparkView? = null
    private val presenter = TakeTheStageLedPresenter(dataChannel, eventProvider)
    /**
     * Holds the final-call countdown subscription. When it is null or disposed, a new countdown
     * may start.
     */
    private var countdownDisposable: Disposable? = null // 播报定时器

    override fun resetState() {
        super.resetState()
        container?.let {
            ViewUtils.setGone(it)
        }
        countdownDisposable?.dispose()
        countdownDisposable = null
        BizLogger.debug("TakeTheStageLedFEPresenter", "commonReset")
        // Records and flags are cleared first. FINISH is then pushed, and the stage field is set
        // straight to UNKNOWN with no further updateStage call.
        presenter.performerRecords.clear()
        presenter.stageRecords.clear()
        presenter.currentPerformer = null
        presenter.isFirstPerform = false
        presenter.isFinalCall = false
        presenter.competitionStarted = false
        presenter.updateStage(LedStage.FINISH, null)
        presenter.stage = LedStage.UNKNOWN
        presenter.panelVisible = false
        EventCenter.unregister("pop_up_take_the_stage_management_panel_event", presenter)
        presenter.dataChannel?.removeObserver(presenter)
        presenter.countdownTimer.cancel()
    }

    override fun getLogTag() = "TakeTheStageLedComponent"

    override fun onTakeTheStageStart() {
        super.onTakeTheStageStart()
        container?.let {
            ViewUtils.setVisible(it)
        }
        container?.let {
            // The relayout is posted so that it runs after the visibility change. The lambda reads
            // the field again, so it does nothing if onUnload has cleared the container in the
            // meantime.
            HandlerHook.viewPost(it) {
                this.container?.requestLayout()
            }
        }
        val model = matchModel
        BizLogger.info("TakeTheStageLedFEPresenter", "onTakeTheStageStart, model=$model")
        presenter.refreshModel(model)
        if (LiveCoHostTakeTheStageV2UpdateGPSetting.INSTANCE.isEnable()) {
            hybridView?.setGlobalProps(presenter.sendGlobalPropsSource(false))
        }
    }

    override fun onUnload() {
        super.onUnload()

        container?.let {
            UiHelper.hide(it)
        }
        // Clearing both fields means onUserListInit opens a new hybrid view once a container is
        // bound again.
        container = null
        hybridView?.let {
            it.recycle(true)
        }
        hybridView = null
    }

    override fun onCompetitionMessage(message: CompetitionSession) {
        super.onCompetitionMessage(message)
        if (message is CompetitionMessage) {
            val model = matchModel
            presenter.updateModel(model)
            // During the final call, each score update pushes FINAL_CALL again with no duration
            // and the SCORE_UPDATE reason.
            if (presenter.isFinalCall) {
                presenter.updateStage(LedStage.FINAL_CALL, model, event = UpdateReason.SCORE_UPDATE)
            }
        } else if (message is CompetitionRestartState) {
            BizLogger.info("TakeTheStageLedFEPresenter", "onCompetitionStartMessageReceive")
            // This flag later decides whether a non-anchor's first performer counts as a first
            // perform.
            presenter.competitionStarted = true
        }
    }

    override fun bindWidget(widget: MatchBaseWidget) {
        super.bindWidget(widget)
        val rootView = widget.rootView
        container = rootView?.findViewById(R.id.wfm) // 上屏区域
        placeholderView = rootView?.findViewById(R.id.ly3) // 占位
    }

    override fun onFinalCallStart(shouldAlarm: Boolean) {
        super.onFinalCallStart(shouldAlarm)
        var soundAlarm = shouldAlarm
        // A component that is not resumed still sounds the alarm when the competition status is
        // START. A resumed component keeps shouldAlarm as given.
        if (!resumed && !soundAlarm) {
            soundAlarm = statusProvider() == CompetitionStatus.START
        }
        val model = matchModel
        presenter.isFinalCall = true
        presenter.updateModel(model)
        val finalCallDuration = TakeTheStageLedPresenter.checkDuration(
                model?.countTimeConfig?.finalCallDuration ?: 0L, "onFinalCallStart") { "model=$model" }
        // The checked duration is in seconds, so a value of 30 becomes 30,000 ms here.
        presenter.updateStage(LedStage.FINAL_CALL, model, finalCallDuration * 1000L)

        var totalCountDown = matchModel?.countTimeConfig?.remainingPlayingTime ?: 0L
        logInfo("onFinalCallStart getTakeTheStageFinalCallDuration:$soundAlarm totalCountDown:$totalCountDown")
        if (soundAlarm && totalCountDown > 0) {
            // An existing live countdown is kept, so a repeated final-call start does not restart
            // it.
            if (countdownDisposable == null || countdownDisposable?.isDisposed == true) {
                // The stream emits one tick per second, totalCountDown times, and each tick lowers
                // the captured count. With 10 seconds left, the presenter receives 9, 8, and so on
                // down to 0.
                countdownDisposable = Observable.interval(1, TimeUnit.SECONDS).take(totalCountDown).observeOn(MainScheduler.io()).
                subscribe {
                    totalCountDown--
                    presenter.reportCountdownChange(matchModel, totalCountDown)
                }
            }
        } else {
            // When no alarm is due or no playing time remains, the ALARM stage is pushed instead
            // of starting a countdown.
            presenter.updateStage(LedStage.ALARM, matchModel)
        }
    }

    // 执行阶段
    override fun onPerformListChanged(stage1: Int, stage2: Int, list2: List<Any>,
                                      performListA: List<Any>, performListB: List<Any>,
                                      performingList: List<MatchUser>) {
        BizLogger.info("TakeTheStageLedComponent", "onPerformListChanged")
        var model = matchModel
        if (model == null) {
            // The fetched model is also cached into matchModel for later callbacks.
            model = MatchService.instance().getLiveMatch(false).also { matchModel = it }
            logInfo("latestModel fetched from service in onPerformListChanged: ${model != null}")
        }
        val performer = ListUtils.get(0, performingList)
        // This is computed before the new performer is stored, so it is true only for the first
        // performer after a reset.
        val isFirst = presenter.currentPerformer == null
        presenter.currentPerformer = performer
        // A null model is only logged. The duration then falls back to 0 through checkDuration.
        if (model == null) {
            BizLogger.warn("TakeTheStageLedFEPresenter", "switchPerformer error for model is null.")
        }
        BizLogger.info("TakeTheStageLedFEPresenter", "switchPerformer model :$model countTimeConfig:${model?.countTimeConfig}")
        val performDuration = TakeTheStageLedPresenter.checkDuration(
                model?.countTimeConfig?.performDuration ?: 0L, "innerSwitchPerformerToFE") { "performer switched" }
        // The first-perform flag is set only for the anchor, or after a restart message has set
        // competitionStarted.
        presenter.isFirstPerform = isFirst && (ViewUtils.isAnchor(presenter.dataChannel) || presenter.competitionStarted)
        presenter.updateStage(LedStage.PERFORMING, model, performDuration * 1000L)
    }

    override fun onUserListInit(list: List<MatchUser>) {
        container?.apply {
            // The view is opened at most once per container: there must be no hybrid view yet and
            // the container must be empty.
            if (hybridView == null && this.childCount == 0) {
                // 上屏区域为空时才初始化
                hybridView = ServiceManager.getService(IHybridContainerService::class.java).openContainer(context, "sample://roma_redirect/?spark_page=live_cohost_take_stage_led", null, true) {
                    presenter.updateGlobalProps(matchModel)
                }.also {
                    // A width and height of -1 both mean MATCH_PARENT, so the view fills the
                    // container.
                    addView(it, -1, -1)
                }
            }
        }
    }

    // 打榜结算
    override fun onSettleResult(result: MatchSettleResult, matchId: Long) {
        super.onSettleResult(result, matchId)
        container?.apply {
            ViewUtils.setVisible(this)
        }
        val model = matchModel
        // The result is stored on the presenter before the model refresh and the FINAL_RESULT
        // push.
        presenter.settleResult = result
        presenter.refreshModel(model)
        presenter.updateStage(LedStage.FINAL_RESULT, model)
    }
}
