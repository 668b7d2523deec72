/*
 * Handles an incoming take-the-stage invitation on the invitee side. handleEvent stores the invite
 * and the caller's callbacks, checks the invited team ids against the current battle team, primes
 * the stage view model and its timeout, and then opens an invitee LinkDialog. The host answers
 * through accept or reject. Both send a competition reply built from the stored competitionId and
 * the live channel id, and register the subscription with the message dispatcher. Later reject and
 * withdraw messages only raise toasts and tracking, onSource closes the dialog, and onDestroy
 * clears the view model flags and the shared instance.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.api.CompetitionApi
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon
import com.bytedance.android.live.liveinteract.competition.model.CompetitionReplyParams
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageInviteTimeoutSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LivePlazaPanelSimplifiedInfo
import com.bytedance.android.livesdk.livesetting.linkmic.match.LivePlazaPanelSimplifiedTimeout
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Serves as both presenter and TakeStageView. stageViewModel is looked up once at construction,
 * and handleEvent needs it to be non-null.
 */
class TakeStageInviteeCoordinator(widget: MatchBaseWidget, ry: CompetitionWidgetCallback): CompetitionCoordinatorBase(widget, ry),
    CompetitionStatePresenter, TakeStageView {

    companion object {
        /**
         * Shared slot that this class only ever clears, in onDestroy.
         */
        var instance: TakeStageInviteeCoordinator? = null
    }

    val dataChannel: DataChannel? = widget.provideDataChannel()
    val stageViewModel = widget.getViewModel5(TakeStagePresenter::class.java)
    var started = false
    /**
     * Taken from each invite and sent in every reply. It stays 0 until the first handleEvent.
     */
    var competitionId: Long = 0
    var inviteInfo: CompetitionInviteMessage? = null
    /**
     * Set true by handleEvent and never reset here. isInviteActive reports it.
     */
    var inviteActive: Boolean = false
    var linkDialog: LinkDialog? = null
    // The tip is shown for the first three invitations only; each one shown is counted.
    val showTip = if (CohostPrefs.showTipCount.get() < 3) {
        CohostPrefs.showTipCount.set(CohostPrefs.showTipCount.get() + 1)
        true
    } else {
        false
    }
    /**
     * These four callbacks are replaced on every handleEvent. onDismiss is also what the view
     * model timeout invokes.
     */
    var onDismiss: () -> Unit = {}
    var onResult: (Boolean) -> Unit = {}
    var onReply: (TakeStageAction) -> Unit = {}
    var onAction: (TakeStageAction) -> Unit = {}

    override fun onDestroy() {
        super.onDestroy()
        started = true
        // The static presenter reset runs only when a view model was found. The busy and pending
        // flags are then cleared either way.
        if (stageViewModel != null) {
            BaseStagePresenter.reset()
        }
        stageViewModel?.busyState?.setValue(false)
        stageViewModel?.pendingState?.setValue(false)
        instance = null
    }

    override fun handleEvent(
        data: CompetitionInviteMessage,
        popups: Boolean,
        locked: Boolean,
        resume: Boolean,
        action1: () -> Unit,
        action2: (Boolean) -> Unit,
        action3: (TakeStageAction) -> Unit,
        action4: (TakeStageAction) -> Unit
    ): Boolean {
        inviteInfo = data
        competitionId = data.common.competitionId
        onDismiss = action1
        onResult = action2
        onReply = action3
        onAction = action4
        inviteActive = true
        // A visible invitee dialog means an invite is already on screen. The new data and
        // callbacks are kept and true is returned without a second dialog. A visible dialog of any
        // other type is dismissed first.
        if (linkDialog?.isVisible == true) {
            if (linkDialog?.dialogType == LinkDialogType.TAKE_THE_STAGE_INVITEE) {
                return true
            } else {
                linkDialog?.dismiss()
            }
        }
        // Compares the user ids of the current battle team with the invited team ids. On a
        // mismatch the invite is rejected with HOSTS_LIST_CHANGED, a toast is shown and false is
        // returned, so no dialog opens.
        val rivalList = ServiceLocator7.getMultiHostService().battleTeamResult
        val inviteList = data.teams?.map { it.teamId }
        if (!ArrayUtils2.equal(
                rivalList.map { it.userId },
                inviteList
            )
        ) {
            reject(TakeStageAction.HOSTS_LIST_CHANGED)
            ToastUtils.showToast(R.string.vt8)
            return false
        }
        // Wires the data channel into the view model and makes this object its view, so the view
        // model can call accept and reject back.
        stageViewModel!!.run {
            channel = dataChannel
            view = this@TakeStageInviteeCoordinator
            // Only a popup invite resets and reloads the view model. It sets the rival list, the
            // inviter uid, the lock flag taken from resume, and lastUpdateTime from the first
            // perform anchor's userId, or 0 when there is none.
            if (popups) {
                onCleared()
                rivalList0.setValue(rivalList)
                updateUid(data.inviteUid, true)
                this.locked = resume
                val bizExtra = data.getBizExtra()
                lastUpdateTime = bizExtra?.performAnchors?.getOrNull(0)?.userId ?: 0L
                // When locked, the view is marked busy and accepts at once. The view is this
                // object, so accept(1) runs here and is tracked under the "invite_each_other"
                // scene.
                if (locked) {
                    busyState.value = true
                    view?.accept(1)
                }
                // The timeout length comes from the simplified plaza panel setting when that is
                // enabled, otherwise from the co-host invite timeout setting.
                startTimeout(dataChannel,
                    if (LivePlazaPanelSimplifiedInfo.isEnable()) LivePlazaPanelSimplifiedTimeout.timeout()
                    else LiveCoHostTakeTheStageInviteTimeoutSetting.getValue()
                ,
                    { this@TakeStageInviteeCoordinator.onDismiss() }
                )
            }
        }
        // openTime lets the panel-show report carry how long building and showing the dialog took.
        val openTime = TimeUtils3.now()
        linkDialog = LinkDialog(widget).apply {
            dialogType = LinkDialogType.TAKE_THE_STAGE_INVITEE
            widgetAction = MatchWidgetAction(
                widget,
                showTip,
                { this@TakeStageInviteeCoordinator.linkDialog = null }
            )
            show(dataChannel?.get(DialogHostFragment::class.java), "TakeStageInviteeCoordinator")
        }
        CompetitionFinishTracker().reportReceivePanelShow(popups, getCompetitionInfo().comboInfoMap.rematchFlag, getCompetitionType(), TimeUtils3.now()-openTime)

        inviteInfo?.let {
            EventReporter8.logConnectedPopupShow(
                it.common.competitionId,
                it.inviteUid,
                it.inviteType.isRematch(),
                EventReporter8.getTakeStageSubMatchType(),
                "take_stage"
            )
        }
        return true
    }

    override fun onStart() {
        stageViewModel?.dispatchAction(TakeStageAction.HOSTS_GUEST_CHANGED)
        ToastUtils.showToast(R.string.uw4)
    }

    override fun onReady() {
    }

    override fun onEnd() {
    }

    override fun onEnd2() {
        stageViewModel?.dispatchAction(TakeStageAction.HOSTS_LIST_CHANGED)
    }

    /**
     * replyType only chooses the tracking scene: 0 gives "normal" and any other value gives
     * "invite_each_other". The request always sends replyType 1.
     */
    override fun accept(replyType: Int) {
        TakeStageReportHelper.reportStageResult(this, true)
        val channelId = ServiceLocator7.getMultiHostService().channelId
        // A zero channel id stops before any tracking or request, although the accepted stage
        // result has already been reported above.
        if (channelId == 0L) {
            Logger20.error("TakeStageInviteeCoordinator", "Accept api error channel id is empty")
            return
        }
        val competitionTracker = CompetitionFinishTracker()
        competitionTracker.trackScene(if (replyType == 0) "normal" else "invite_each_other", "scene", true)
        competitionTracker.reportRematchCount()
        competitionTracker.logEvent("accept_request")
        // Stamps the current time into the combo info busy field.
        getCompetitionInfo().comboInfoMap.busy = TimeUtils3.now()


        val tracker = CompetitionFinishTracker()
        // The reply is bound to the widget's lifecycle through the binder. Success or failure only
        // feeds the decision-latency report.
        val disposable = (ServiceLocator4.getService(CompetitionApi::class.java) as CompetitionApi)
            .competitionReply(CompetitionReplyParams().apply {
                this.bizCommon = CompetitionCommon().apply {
                    this.type = BizType.TAKE_THE_STAGE.type
                    this.channelId = channelId
                    this.competitionId = this@TakeStageInviteeCoordinator.competitionId
                }
                this.replyType = 1
            })
            .map(ResponseMapper2())
            .compose(WidgetBinders.createBinder(widget))
            .subscribe({
                tracker.reportDecisionLatency(true, null)
            },{
                tracker.reportDecisionLatency(false, it)
            })
        getMessageDispatcher().add(disposable)
    }

    /**
     * Here replyType is a reason that is mapped to a tracking name. The request itself always
     * sends replyType 2.
     */
    override fun reject(replyType: TakeStageAction) {
        TakeStageReportHelper.reportStageResult(this, false)
        val channelId = ServiceLocator7.getMultiHostService().channelId
        // As in accept, a missing channel id aborts after the negative stage result has been
        // reported.
        if (channelId == 0L) {
            Logger20.error("TakeStageInviteeCoordinator", "Reject api error channel id is empty")
            return
        }

        val competitionTracker = CompetitionFinishTracker()
        competitionTracker.reportRejectRequest(CoHostEndReasonText.toTrackingName(replyType), getCompetitionType())

        val tracker = CompetitionFinishTracker()
        val disposable = (ServiceLocator4.getService(CompetitionApi::class.java) as CompetitionApi)
            .competitionReply(CompetitionReplyParams().apply {
                this.bizCommon = CompetitionCommon().apply {
                    this.type = BizType.TAKE_THE_STAGE.type
                    this.channelId = channelId
                    this.competitionId = this@TakeStageInviteeCoordinator.competitionId
                }
                this.replyType = 2
            })
            .map(ResponseMapper2())
            .compose(WidgetBinders.createBinder(widget))
            .subscribe({
                tracker.reportDecisionLatency(true, null)
            },{
                tracker.reportDecisionLatency(false, it)
            })
        getMessageDispatcher().add(disposable)
        }

    override fun showStage(data: ReconnectedSession) {
        stageViewModel?.updateUid(data.replierUid, true)
    }

    /**
     * The rejecter's name comes from the rival list. The stage result is reported as failed only
     * when multiple is false.
     */
    override fun showCountdown(data: RejectMessage, multiple: Boolean) {
        ToastUtils.showToast(ResourceUtils4.getStringFormatted(R.string.uv9, getUserName(data.replierUid)))
        CompetitionFinishTracker().reportRejectMessage(data)
        if (!multiple) {
            TakeStageReportHelper.reportStageResult(this, false)
        }
    }

    override fun onMessage2(message: CompetitionSession?) {
        // Only withdraw messages are handled; every other session type is ignored.
        if (message is WithdrawMessage) {
            ToastUtils.showToast(ResourceUtils4.getStringFormatted(R.string.uv_, getUserName(message.replierUid)))
            CompetitionFinishTracker().run {
                trackMessage(message)
                logEvent("cancel_message")
            }
        }
    }

    override fun onSource(source: String) {
        // The dismiss is tracked only when the dialog is visible, but it is dismissed and released
        // in every case.
        if (linkDialog?.isVisible.isTrue()) {
            CompetitionFinishTracker().reportReceivePanelDismiss(getCompetitionType(), source)
        }
        linkDialog?.dismiss()
        linkDialog = null
    }

    override fun isInviteActive() = inviteActive

    fun getUserName(id: Long): String {
        // Looks the id up in the view model's rival list. When there is no match, a null display
        // info is passed to the badge lookup.
        return MatchBadgeResources.getBadgeText(stageViewModel?.rivalList?.value?.firstOrNull { it.userId == id }?.displayInfo)
    }
}
