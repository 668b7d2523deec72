/*
 * Runs the inviting host's side of a take-the-stage competition, from choosing who performs to
 * sending, filtering and cancelling invites. setupPlayingView stores the caller's callbacks, then
 * either reuses an open dialog, preselects a first performer through the view model, or shows a
 * selection dialog. When the view model reports the loaded list to onInviterListLoaded, the
 * coordinator checks for changed invited hosts, orders the anchors, sends the initiate request and
 * records lastInviteTime. canHandle then accepts only invite messages that arrive within three
 * seconds of that request. Failures go through onInviteError, which does nothing once onRelease
 * has run.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.api.CompetitionApi
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInitiateInfo
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInitiateParams
import com.bytedance.android.live.liveinteract.competition.model.CompetitionReplyParams
import com.bytedance.android.live.liveinteract.competition.model.CompetitionUserBase
import com.bytedance.android.live.liveinteract.matchv2.connection.matchstate.RematchButtonUpdateEvent
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchTakeStageOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LivePlazaPanelSimplifiedInfo
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList

/**
 * Until setupPlayingView runs, every callback is a no-op, so events arriving earlier trigger
 * nothing in the caller.
 */
internal class TakeStageInviterCoordinator(
    widget: MatchBaseWidget,
    callback: CompetitionWidgetCallback
) : CompetitionCoordinatorBase(widget, callback), CompetitionStateView.Inviter, InviterViewListener {

    /**
     * dismissDialogs clears both references, so the next setupPlayingView builds a fresh selection
     * dialog instead of reshowing an old one.
     */
    private var inviterWaitingDialog: LinkDialog? = null
    private var inviterSelectDialog: LinkDialog? = null

    /**
     * Time of the last invite request, used to filter messages that arrive shortly after it
     */
    private var lastInviteTime: Long? = null

    /**
     * Fetched once at construction; setupPlayingView sets its channel and listener, and
     * onInviterListLoaded is reached through that listener.
     */
    private val viewModel: TakeStageInviterViewModel? = widget.getViewModel(TakeStageInviterViewModel::class.java)

    private var isRematch = false
    /**
     * Read at construction and again in setupPlayingView; isActive returns its negation, and it
     * also selects version 2 and per-anchor defaultOrder in the initiate request.
     */
    private var isStyleV2 = TakeTheStageV2Utils.isEnabled()

    /**
     * Set only by onRelease; onInviteError returns early once it is true, so no toast or callback
     * fires after release.
     */
    private var released = false

    /**
     * Replaced together by each setupPlayingView call, including calls that return early because a
     * dialog already exists.
     */
    private var inviteCallback: (Long, List<CompetitionTeamBase>?) -> Unit = { _, _ -> }
    private var onInviteFinished: (Boolean, Boolean) -> Unit = { _, _ -> }
    private var onStateChanged: (ClickTarget) -> Unit = { }
    private var onDialogToggle: (Boolean) -> Unit = { }
    private var onDismissed: () -> Unit = { }
    private var onCancelled: () -> Unit = { }
    private var onDeclined: (CoHostEndReason) -> Unit = { }

    override fun canHandle(message: CompetitionInviteMessage): Boolean {
        // A null lastInviteTime counts as 0, so before any invite the difference is huge and
        // nothing is handled. Invite sent at t: a message at t+2500 passes, one at t+3500 is
        // rejected.
        val now = System.currentTimeMillis()
        // Only handle messages received within 3s after the invite request
        if (now - (lastInviteTime ?: 0L) > 3000) {
            return false
        }
        // Candidate user ids are compared with the message's team ids; either list may be null
        // when it reaches the comparator.
        val candidates = viewModel?.candidates?.value?.map { it.userId }
        val teams = message.teams?.map { it.teamId }

        return HostsListComparator.isSameList(teams, candidates)
    }

    override fun canShow(message: CompetitionInviteMessage): Boolean {
        // With the opt setting on, accept only when the first perform anchor of the message matches the local one
        if (LiveMatchTakeStageOptSetting.INSTANCE.isEnableOptInvitationLogic()) {
            // A missing biz extra or an empty anchor list yields 0L, so the message is shown only
            // if the local first performer is also 0.
            val performUidFromMsg = CompetitionBizExtraUtils.getTakeTheStageBizExtra(message)?.performAnchors?.getOrNull(0)?.userId ?: 0L
            val performUidFromLocal1 = viewModel!!.firstPerformerId
            Logger.e(TAG, "shouldAutoAccept, firstPerformFromMsg=$performUidFromMsg, firstPerformFromLocal=${performUidFromLocal1}")
            return performUidFromMsg == performUidFromLocal1
        }
        return true
    }

    override fun isActive(): Boolean {
        return !isStyleV2
    }

    override fun setupPlayingView(
        isInitialOpen: Boolean,
        isRematch: Boolean,
        title: String?,
        inviteCallback: (Long, List<CompetitionTeamBase>?) -> Unit,
        onInviteFinished: (Boolean, Boolean) -> Unit,
        onStateChanged: (ClickTarget) -> Unit,
        onDialogToggle: (Boolean) -> Unit,
        onDeclined: (CoHostEndReason) -> Unit,
        onDismissed: () -> Unit,
        onCancelled: () -> Unit
    ) {
        // Stored before any early return, so later invite requests and error reports use the flag
        // from the most recent call.
        this.isRematch = isRematch

        this.inviteCallback = inviteCallback
        this.onInviteFinished = onInviteFinished
        this.onStateChanged = onStateChanged
        this.onDialogToggle = onDialogToggle
        this.onDeclined = onDeclined
        this.onDismissed = onDismissed
        this.onCancelled = onCancelled

        // Update the dialog display info when the waiting dialog already exists
        if (inviterWaitingDialog != null) {
            // Only the reuse path publishes isInitialOpen to the data channel.
            widget.dataChannel?.put(ChannelPropertyKey.ShowInviterDialog::class.java, isInitialOpen)

            if (inviterWaitingDialog?.isVisible == false) {
                inviterWaitingDialog?.show(widget.dataChannel?.get(FragmentManagerState::class.java), "TakeStageInviterCoordinator")
            }

            Logger.i(TAG, "presentInvitationView, inviterWaitingDialog is already create")
            return
        }

        if (inviterSelectDialog != null) {
            if (inviterSelectDialog?.isVisible == false) {
                inviterSelectDialog?.show(widget.dataChannel?.get(FragmentManagerState::class.java), "TakeStageInviterCoordinator")
            }

            Logger.i(TAG, "presentInvitationView, inviterSelectDialog is already create")
            return
        }

        viewModel?.apply {
            channel = widget.dataChannel
            listener = this@TakeStageInviterCoordinator
        }
        // Refreshed here so a setting change between calls affects both the branch below and later
        // requests.
        isStyleV2 = TakeTheStageV2Utils.isEnabled()

        // Preselection is tried for an initial rematch open or in the V2 style; setSelectedInvitee
        // then replaces showing the dialog.
        if ((isInitialOpen && isRematch) || isStyleV2) {
            val firstPerformAnchorInUid = competitionInfo.competitionState.initialPerformUid
            val linkedHosts = LiveInteractServices.getMultiHostService().getLinkedUsers(true)
            val isInitialPerformUidIn = linkedHosts.map { it.userId }.contains(firstPerformAnchorInUid)

            Logger.i(
                TAG,
                "presentInvitationView, isRematch=true, isInitialOpen=$isInitialOpen, " +
                    "isStyleV2=$isStyleV2, bizTTSInitialPerformUid=${PkTimerState.initialPerformUid} " +
                    ",isInitialPerformAnchorIn=$isInitialPerformUidIn"
            )

            // Example: V2 style and not a rematch, so the condition is true and the first id in
            // performanceOrder (or the owner if none) is selected. Initial open, rematch and
            // initial performer 42 still linked: the else branch selects 42. If that uid is 0 or
            // less, control falls through to the dialog.
            if (!isInitialOpen || !isRematch || !isInitialPerformUidIn) {
                val first = (competitionInfo.pendingAction as? TakeTheStageConfig)?.performanceOrder?.firstOrNull()
                viewModel!!.setSelectedInvitee(first ?: competitionInfo.ownerUserId)
                return
            } else if (firstPerformAnchorInUid > 0) {
                viewModel!!.setSelectedInvitee(firstPerformAnchorInUid)
                return
            }
        }

        // present inviterDialog, if needed.
        val selectDialog = LinkDialog(widget).apply {
            dialogType = DialogType.TAKE_THE_STAGE_INVITER_SELECT
            textAction = MatchWidgetTextAction(
                widget = widget,
                tip = title,
                clickAction = { dismissDialogs() },
                rematchButton = isRematch
            )
        }
        DialogUtils.showDialogOnChannel(widget.dataChannel, selectDialog, "tag_competition_inviter_prepare_dialog")
        // Kept so a later setupPlayingView reshows this dialog instead of creating another.
        inviterSelectDialog = selectDialog
    }

    override fun onExit() {
        viewModel?.reportClick(ClickTarget.MIC_ROOM_START)
    }

    override fun onRelease() {
        super.onRelease()
        released = true
        if (viewModel != null) {
            // Runs only when a view model was obtained.
            TakeTheStageViewModel.release()
        }
        viewModel?.isLoading?.value = false
    }

    override fun onReady() {
        if (competitionInfo.bizType == CompetitionType.TAKE_THE_STAGE) {
            // Each linked host's competition list is set to contain only that host.
            competitionInfo.linkedHostList.forEach { host ->
                competitionInfo.updater.updateCompetitionsFor(host.userId, listOf(host.userId))
            }
        }
    }

    override fun dismissDialogs() {
        inviterSelectDialog?.dismiss()
        inviterWaitingDialog?.dismiss()
        inviterSelectDialog = null
        inviterWaitingDialog = null
        // Fires even when neither dialog existed.
        onCancelled.invoke()
    }

    override fun onInviterListLoaded(list: List<MatchUser>) {
        val rematch = isRematch
        val roomOwner = widget.dataChannel.room?.ownerUserId ?: 0L
        // Logs an invite for each linked host except the room owner, before any check that might
        // abort the request.
        LiveInteractServices.getMultiHostService().getLinkedUsers(true).forEach {
            if (it.userId != roomOwner) {
                PkTrackingUtil.instance.logConnectionInvite(it.userId, PkTrackingUtil.getTakeStageSubMatchType(), "take_stage", rematch)
            }
        }

        // InviteHostChange
        val linkHosts = LiveInteractServices.getMultiHostService().invitedUsers
        // If any invited host reports a change, the request is not sent and the error path reports
        // "hosts_changed".
        if (linkHosts.any { it.hasChanged() }) {
            Logger.e(TAG, "Invite Request Error, HostsChangedException")
            onInviteError(HostsChangedException())
            return
        }

        // Request start
        val channelId = competitionInfo.channelId
        // With no channel the method returns without sending a request or calling any callback.
        if (channelId == 0L) {
            Logger.e(TAG, "Invite Request Error: channelId is empty")
            return
        }

        // initiate_type: 6 for a PK rematch, 1 for a rematch, 0 otherwise
        val initiateType = when {
            // The PK rematch check comes first, so it wins even when isRematch is also true.
            LiveInteractServices.getLiveMatchHelper().battleConfig.mainScore == PkGuideType.PK_REMATCH.value -> 6
            isRematch -> 1
            else -> 0
        }
        val initiator = widget.dataChannel.room?.ownerUserId ?: 0L

        /**InviteReporting*/ lastInviteTime = System.currentTimeMillis()
        AnchorTakeStageMonitor().reportInviteRequest(bizType, isRematch)
        competitionInfo.trackingModel.startTime = ClockUtils.now()

        // TeamInfo
        val tracking = AnchorTakeStageMonitor()
        val version = if (isStyleV2) 2L else 0L
        val triggerFlow = (competitionInfo.pendingAction as? TakeTheStageConfig)?.triggerSource ?: 0
        val print = System.currentTimeMillis()
        // Copied so sorting does not reorder the caller's list.
        val linkedUsers = ArrayList(list)
        (competitionInfo.takeStageModel.model.pendingAction as? TakeTheStageConfig)?.performanceOrder?.let { order ->
            linkedUsers.sortWith(Comparator { a, b ->
                order.indexOf(a.userId).compareTo(order.indexOf(b.userId))
            })
        }

        // Request
        val api = ApiServiceFactory.getInstance().create(CompetitionApi::class.java)
        val params = CompetitionInitiateParams()
        params.channelId = channelId
        params.competitionType = CompetitionType.TAKE_THE_STAGE.type
        val initiateInfo = CompetitionInitiateInfo()
        val initiatorBase = CompetitionUserBase()
        initiatorBase.userId = initiator
        initiatorBase.role = 1
        initiateInfo.initiator = initiatorBase
        initiateInfo.initiateType = initiateType
        val biz = CompetitionInitiateInfo.TakeTheStageBiz()
        biz.anchors = ArrayList(linkedUsers.map { item ->
            CompetitionInitiateInfo.TakeTheStageBiz.AnchorInfo().apply {
                userId = item.userId
                if (isStyleV2) {
                    // defaultOrder is the anchor's position after sorting; indexOf returns the
                    // first match if a user appears twice.
                    defaultOrder = linkedUsers.indexOf(item)
                }
            }
        })
        biz.takeTheStageVersion = version
        initiateInfo.takeTheStageBiz = biz
        params.initiateInfo = initiateInfo
        // The negated flag is passed, so rematch and first-round invites can get different
        // durations.
        params.durationSec = CoHostStageDuration.getDuration(!isRematch)
        params.triggerSource = triggerFlow

        val subscribe = api.competitionInitiate(params)
            .compose(ResponseCheckTransformer())
            .autoDispose(AutoDisposeUtils.bind(widget))
            .subscribe({ response ->
                tracking.reportInviteTeamInfo(response.clientMsgId)
                // The second flag tells the caller whether the server returned a non-zero client
                // message id.
                onInviteFinished.invoke(true, response.clientMsgId != 0L)
                viewModel?.isLoading?.value = false
            }, { e ->
                tracking.reportInviteFailed(e, System.currentTimeMillis() - print)
                onInviteError(e)
            })
        disposables.add(subscribe)
    }

    override fun showCountdown(message: RejectMessage?) {
        // The replier is looked up among the current candidates to get its badge text, used only
        // in the non-simplified toast.
        val text = MatchBadgeResources.getBadgeText(viewModel?.candidates?.value?.find { it.userId == message?.replierUid }?.userInfo)
        if (LivePlazaPanelSimplifiedInfo.isEnable) {
            ToastUtils.showToastText(DisplayUtils.getStringResource(R.string.uuv))
        } else {
            ToastUtils.showToastText(DisplayUtils.getStringResource(R.string.vsc).replace("{username}", text))
        }

        message?.let { AnchorTakeStageMonitor().reportRejectSucceed(it) }
        // Posted after every rejection so the rematch button is updated.
        widget.dataChannel?.post(
            RematchButtonUpdateEvent::class.java,
            RematchButtonUpdateEventInfo(true)
        )
        if (LivePlazaPanelSimplifiedInfo.isEnable) {
            // The decline callback runs only in the simplified panel mode.
            onDeclined.invoke(CoHostEndReason.DECLINE_BUTTON)
        }
    }

    override fun onScoreUpdate(competitionId: Long, clickTarget: ClickTarget) {
        // Score updates are handled as a cancellation with the given click target.
        cancelCompetition(competitionId, clickTarget)
    }

    override fun setLoading(loading: Boolean) {
        viewModel?.reportClick(ClickTarget.HOSTS_LIST_CHANGED)

        if (loading) {
            // The toast appears only when loading starts; the click report is sent either way.
            ToastUtils.showToast(R.string.vt8)
        }
    }

    override fun showMessage(message: WithdrawMessage?) {
        MatchBadgeResources.getBadgeText(viewModel?.candidates?.value?.find { it.userId == message?.replierUid }?.userInfo)
        message?.let {
            AnchorTakeStageMonitor().apply {
                reportWithdraw(it)
                reportAcceptMessage("cancel_message")
            }
        }
    }

    override fun showStage(message: CompetitionAcceptMessage) {
        // Marks the accepting replier as the selected invitee.
        viewModel?.selectInvitee(message.replierUid, true)
    }

    override fun onInviteSuccess() {
        viewModel?.reportClick(ClickTarget.HOSTS_LIST_CHANGED)
        ToastUtils.showToast(R.string.uw4)
    }

    override fun cancelCompetition(competitionId: Long, clickTarget: ClickTarget) {
        val channelId = competitionInfo.channelId
        if (channelId == 0L) {
            Logger.e(TAG, "requestCancelApi, error, channelId = 0")
        }

        // Cancel
        AnchorTakeStageMonitor().reportCancelRequest(ClickTarget.toTrackingName(clickTarget), bizType)
        val tracking = AnchorTakeStageMonitor()
        val api = ApiServiceFactory.getInstance().create(CompetitionApi::class.java)
        val params = CompetitionReplyParams()
        val common = CompetitionCommon()
        common.type = CompetitionType.TAKE_THE_STAGE.type
        common.channelId = channelId
        common.competitionId = competitionId
        params.bizCommon = common
        params.replyType = 3
        val subscribe = api.competitionReply(params)
            .compose(ResponseCheckTransformer())
            .subscribe({
                tracking.reportCancelResult(true)
                // Only a successful reply notifies the caller; a failure is logged and the state
                // stays unchanged.
                onStateChanged.invoke(clickTarget)
            }, { ex ->
                tracking.reportCancelResult(false)
                Logger.e(TAG, "requestCancelApi, onError: $ex")
            })
        // Unlike the initiate request, this subscription is not bound to the widget's lifecycle,
        // only added to disposables.
        disposables.add(subscribe)
    }

    fun onInviteError(e: Throwable) {
        if (released) return
        viewModel?.isLoading?.value = false

        // Hosts-changed errors get their own toast and reason; all others go to the shared error
        // handler and are reported as "others".
        val finishReason = when (e) {
            is HostsChangedException -> {
                ToastUtils.showToast(R.string.usn)
                "hosts_changed"
            }
            else -> {
                ErrorMessageHandler.handleError(MatchType.MATCH_TYPE_TAKE_THE_STAGE, widget.context, e)
                "others"
            }
        }
        AnchorTakeStageMonitor().reportInvitePanelShowFailed(finishReason, isRematch, bizType)
        // Every unreleased error reports a finished invite with both flags true.
        onInviteFinished.invoke(true, true)
    }
}

/**
 * File-private, shared by every log call in this file.
 */
private const val TAG = "TakeStageInviterCoordinator"
