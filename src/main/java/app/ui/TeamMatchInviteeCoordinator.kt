/*
 * Drives the invitee side of a team match invite: it shows either a LinkDialog or a
 * TeamPairInviteeCohostRoomFragment, starts the view model's countdown, and turns the view model's
 * accept and reject results into the caller's callbacks. checkMatchCondition and isMatchAllowed
 * are the entry points. They store the current message, battle id and host-invite flag, which
 * showMatchTips, setEnterFrom and the tracking calls read later. The BattleIsInTeamPairing value
 * in the data channel is shared pairing state: setTeamPairFlag writes it, and isMatchAllowed
 * observes it to cancel. After clear() sets destroyed, the handle* methods do nothing, so late
 * view model results are dropped.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import com.bytedance.android.live.liveinteract.match.business.event.BattleIsInTeamPairing
import com.bytedance.android.live.liveinteract.matchv2.connection.teampair.view.invitee.TeamPairInviteeCohostRoomFragment
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairConfigSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.ss.android.ugc.tiktok.lite.R

/**
 * Every widget, view model and data channel access goes through a safe call, so with a null widget
 * the coordinator only stores state and calls global services.
 */
class TeamMatchInviteeCoordinator(
    val widget: MatchBaseWidget?
) : MatchInviteCallback {

    val dataChannel = widget?.provideDataChannel()
    var destroyed = false
    val viewModel = widget?.getViewModel(TeamMatchInviteeViewModel::class.java)
    var dialog: LinkDialog? = null
    /**
     * Id returned by FragmentNavigator for the shown cohost fragment; 0 means no fragment is
     * tracked.
     */
    var dialogId = 0L
    var isHostInvite = false
    /**
     * Latest invite message from either entry point; showMatchTips takes the reject channel id
     * from it before falling back to the service's channel.
     */
    var pendingMessage: LinkMicBattleMessage? = null
    var battleId = 0L
    var disposable: Disposable? = null

    /**
     * Passed to LinkMicTextResolver when the dialog text is built in checkMatchCondition.
     */
    val isFirstInstance: Boolean

    companion object {
        var sInstance: TeamMatchInviteeCoordinator? = null
    }

    init {
        // Only the first coordinator ever created counts as the first instance
        InviteeSettingsHolder.showCount.run {
            isFirstInstance = value < 1
            if (isFirstInstance) {
                value++
            }
        }
    }

    override fun setMatchingVisible(visible: Boolean) {
        // Runs only once the widget has a view. The countdown is hidden whatever visible is, while
        // both views' enabled state follows it.
        widget?.takeIf { it.view != null }?.apply {
            val btnCancel: View? = findViewById(R.id.cc0)
            val countdown = findViewById(R.id.cby) as RematchCountdownView?
            countdown?.let { ViewUtils.setVisibility(it, View.GONE) }
            btnCancel?.isEnabled = visible
            countdown?.isEnabled = visible
        }
    }

    /**
     * Setting destroyed first makes every handle* method return early, so view model results that
     * arrive after clearing never reach the caller's callbacks. The dialog reference is dropped
     * without calling dismiss.
     */
    override fun clear() {
        destroyed = true
        viewModel?.cancelCountdown()
        dialog = null
        dialogId = 0L
        LiveUtils.disposeSafely(disposable)
        disposable = null
        sInstance = null
    }

    /**
     * Looks in the view model's live user list first and falls back to the multi-host service; if
     * neither knows the id, a null userInfo is passed on.
     */
    fun getBadgeTextForUser(userId: Long): String? {
        val user = viewModel?.userListLive?.value
            ?.firstOrNull { it.userId == userId }
            ?: LiveInteractServices.getMultiHostService().findUserById(userId)
        return MatchBadgeResources.getBadgeText(user?.userInfo)
    }

    override fun showBattleInvite(message: LinkMicBattleMessage) {
        viewModel?.setInviteStatus(message.actionByUserId, true)
    }

    /**
     * Does nothing while team pairing is active. Otherwise it rejects the stored battle with
     * HOSTS_LIST_CHANGED, passing 1 as the last argument for a host invite and 0 otherwise.
     */
    override fun showMatchTips() {
        val isInTeamPair = dataChannel?.get(BattleIsInTeamPairing::class.java)
            ?.isInTeamPair
            ?: false
        if (isInTeamPair) return

        if (isHostInvite) {
            viewModel?.rejectInvite(
                BattleEndReason.HOSTS_LIST_CHANGED,
                battleId,
                pendingMessage?.battleSetting?.run { channelId }
                    ?: run { LiveInteractServices.getMultiHostService().channelId },
                1
            )
        } else {
            viewModel?.rejectInvite(
                BattleEndReason.HOSTS_LIST_CHANGED,
                battleId,
                pendingMessage?.battleSetting?.run { channelId }
                    ?: run { LiveInteractServices.getMultiHostService().channelId },
                0
            )
        }
    }

    /**
     * The cohost fragment is closed only if it is still showing, and its id is reset. Tracking
     * runs before dismiss() because afterwards the dialog would no longer be visible.
     */
    override fun setEnterFrom(enterFrom: String?) {
        if (ColorTracker.isShowing(dialogId)) {
            FragmentNavigator.dismissById(dialogId)
            dialogId = 0L
        }
        if (LiveUtils.isTrue(dialog?.isVisible)) {
            MatchTracker.trackInviteShown(enterFrom, isHostInvite)
        }
        dialog?.dismiss()
    }

    /**
     * A reject message shows a fixed toast and clears the pairing flag with needDelay true. Any
     * other message shows a formatted toast naming the acting user.
     */
    override fun onInviteCancelled(message: LinkMicBattleMessage) {
        if (BattleMessageUtils.isRejectedMessage(message)) {
            ToastUtils.showMessageRes(R.string.xs1)
            setTeamPairFlag(false, true)
        } else {
            ToastUtils.showMessage(
                ResourceUtils.getStringFormatted(
                    R.string.ovw,
                    getBadgeTextForUser(message.actionByUserId)
                )
            )
        }
        MatchTracker.trackInviteCancelled(message, isHostInvite)
    }

    /**
     * needDelay is stored as isInviter. The early return compares only isInTeamPair: with a stored
     * value of (true, inviter false), a call of (true, true) writes nothing. With no stored value,
     * the call always writes.
     */
    fun setTeamPairFlag(flag: Boolean, needDelay: Boolean) {
        LinkLogger.info(
            "TeamMatchInviteeCoordinator",
            "setTeamPairFlag $flag"
        )
        val current = dataChannel?.get(BattleIsInTeamPairing::class.java)
        if (current != null && current.isInTeamPair == flag) return
        dataChannel?.put(
            BattleIsInTeamPairing::class.java,
            TeamPairFlagData(
                isInTeamPair = flag,
                isInviter = needDelay
            )
        )
    }

    override fun updateBattleStatus(message: LinkMicBattleMessage, isAccepted: Boolean) {
        // Pairing is cleared with needDelay true, the same as for a reject in onInviteCancelled.
        setTeamPairFlag(false, true)
        val userName = getBadgeTextForUser(message.actionByUserId)
        ToastUtils.showMessage(
            ResourceUtils.getStringFormatted(
                R.string.ovv,
                userName
            )
        )
        MatchTracker.trackInviteUpdated(message, isHostInvite)
    }

    /**
     * Returns true at once when a team-match invitee dialog is already visible, and dismisses a
     * visible dialog of any other type. It returns false only when refreshAfterReceive is set and
     * either team side resolves to no users.
     */
    override fun checkMatchCondition(
        trackInviteSource: InviteSource,
        message: LinkMicBattleMessage,
        refreshAfterReceive: Boolean,
        forceShowDialog: Boolean,
        isHostInvite: Boolean,
        onClick: () -> Unit,
        onBattle: () -> Unit,
        onCancel: () -> Unit,
        onTimeout: () -> Unit,
        onReject: () -> Unit
    ): Boolean {
        val dialog = dialog
        if (dialog != null && dialog.isVisible) {
            if (dialog.dialogType == LinkDialogType.TYPE_TEAM_MATCH_INVITEE) return true
            dialog.dismiss()
        }

        val userList = LiveInteractServices.getMultiHostService().teamUsers

        // These are stored before any early return, so later showMatchTips and tracking calls use
        // this message even when the method returns false.
        pendingMessage = message
        this.isHostInvite = isHostInvite
        battleId = message.battleId

        if (refreshAfterReceive) {
            viewModel?.bindChannel(dataChannel)
            viewModel?.onCleared()
            viewModel?.setBattleUserList(userList)
            val room = LiveUtils.getRoom(dataChannel)
            val ownerUserId = room?.owner?.id
            val mineList = mutableListOf<MatchUser>()
            val theirsList = mutableListOf<MatchUser>()
            // The team whose ids contain the room owner goes to mineList, and every other team
            // goes to theirsList. Ids the service can't find are skipped. With teams [A(owner), B]
            // and [C, D], mine is [A, B] and theirs is [C, D]. With no owner id, contains fails
            // for every team and mine stays empty.
            message.teamUsers?.forEach { teamInfo ->
                if (teamInfo.userIds.contains(ownerUserId)) {
                    teamInfo.userIds.forEach { userId ->
                        LiveInteractServices.getMultiHostService()
                            .findUserById(userId)?.let {
                                mineList.add(it)
                            }
                    }
                } else {
                    teamInfo.userIds.forEach { userId ->
                        LiveInteractServices.getMultiHostService()
                            .findUserById(userId)?.let {
                                theirsList.add(it)
                            }
                    }
                }
            }
            if (mineList.isEmpty() || theirsList.isEmpty()) {
                LinkLogger.warn("TeamMatchInviteeCoordinator", "invite message teamList empty")
                return false
            }
            viewModel?.updateGroupedInvitees(mineList, theirsList)
            viewModel?.setInviteStatus(message.actionByUserId, true)
            // Forcing the dialog also sends an accept right away.
            if (forceShowDialog) {
                viewModel?.acceptInvite(
                    1,
                    message.battleId,
                    message.battleSetting?.channelId,
                    isHostInvite
                )
            }
            val inviteTimeout = MatchTimeoutCalculator.getInviteTimeout(false)
            // When the countdown ends, the invite is rejected with TIMEOUT. The channel comes from
            // the message or else the service, and the last argument is 1 for a host invite and 0
            // otherwise.
            viewModel?.startInviteCountdown(dataChannel, inviteTimeout) {
                if (isHostInvite) {
                    viewModel?.rejectInvite(
                        BattleEndReason.TIMEOUT,
                        message.battleId,
                        message.battleSetting?.channelId
                            ?: LiveInteractServices.getMultiHostService().channelId,
                        1,
                    )
                } else {
                    viewModel?.rejectInvite(
                        BattleEndReason.TIMEOUT,
                        message.battleId,
                        message.battleSetting?.channelId
                            ?: LiveInteractServices.getMultiHostService().channelId,
                        0,
                    )
                }
            }
        }

        widget?.let { wg ->
            val inviteText = LinkMicTextResolver(
                wg,
                isFirstInstance,
                message.battleSetting?.run { giftModeMeta }
                    ?.run { giftModeDesc },
                { isHostInvite },
                battleId,
                isHostInvite,
                MatchTypeResolver.matchTypeOf(message.battleSetting?.battleType)
            )
            this.dialog = LinkDialog(wg).apply {
                dialogType = LinkDialogType.TYPE_TEAM_MATCH_INVITEE
                panelContent = inviteText
            }
            // The dialog is shown only when the channel holds a FragmentManagerEvent, but it is
            // stored in this.dialog either way.
            dataChannel?.get(FragmentManagerEvent::class.java)
                ?.let { fm ->
                    this.dialog?.show(
                        fm,
                        "TeamMatchInviteeCoordinator"
                    )
                }
            MatchTracker.trackInviteDialogShown(
                message,
                forceShowDialog,
                MatchTypeResolver.matchTypeOf(message.battleSetting.battleType)
            )

            LinkMicBattleUpdater.updateBattleState(
                this,
                MatchTypeResolver.matchTypeOf(message.battleSetting.battleType)
            )

            // One state value may carry several results, and each non-null field runs its own
            // handler. Here accept goes to onBattle, accept failure to onCancel, reject success to
            // onTimeout, and reject failure to onReject.
            viewModel?.inviteeState?.observe(wg) { state ->
                if (state.acceptResponse != null) {
                    handleAcceptSuccess { onBattle() }
                }
                state.onAcceptFailed?.let { error ->
                    handleAcceptFailed(error) { onCancel() }
                }
                state.rejectSuccess?.let { reason ->
                    handleRejectSuccess(reason) { onTimeout() }
                }
                state.onRejectFailed?.let { reason ->
                    handleRejectFailed(reason) { onReject() }
                }
            }
        }

        return true
    }

    /**
     * Stops the accept loading state and marks the room owner as not accepted. A non-blank server
     * prompt is shown with no retry. Error code 4004048 without a prompt shows a fixed toast and
     * allows retry. Any other server error gives no retry, and a non-server error shows a generic
     * toast with no retry. The callback runs before pairing is cleared.
     */
    fun handleAcceptFailed(
        onAcceptFailed: Throwable?,
        onFailed: (Boolean) -> Unit
    ) {
        if (destroyed) return
        LinkLogger.info("TeamMatchInviteeCoordinator", "handleAcceptRequestFailed")
        val viewModel = viewModel
        viewModel?.run {
            acceptLoading.value = false
            val ownerId = LiveUtils.getRoom(this.dataChannel)?.owner?.id ?: 0L
            setInviteStatus(ownerId, false)
        }
        val canRetry = when (onAcceptFailed) {
            is ApiServerException -> {
                if (!TextUtils.isEmpty(onAcceptFailed.prompt)) {
                    ToastUtils.showMessage(onAcceptFailed.prompt)
                    false
                } else if (onAcceptFailed.errorCode == 4004048) {
                    ToastUtils.showMessageRes(R.string.onz)
                    true
                } else {
                    false
                }
            }

            else -> {
                ToastUtils.showMessageRes(R.string.v_n)
                false
            }
        }
        onFailed(canRetry)
        setTeamPairFlag(false, false)
    }

    /**
     * Unlike the failure and reject handlers, this one leaves the pairing flag as it is.
     */
    fun handleAcceptSuccess(onSuccess: () -> Unit) {
        if (destroyed) return
        LinkLogger.info("TeamMatchInviteeCoordinator", "handleAcceptRequestSuccess")
        val viewModel = viewModel
        viewModel?.run {
            acceptLoading.value = false

            val ownerId = LiveUtils.getRoom(this.dataChannel)?.owner?.id ?: 0L
            setInviteStatus(ownerId, true)
        }
        onSuccess()
    }

    /**
     * Stops the reject loading state, passes the reason on, and then clears pairing.
     */
    fun handleRejectFailed(reason: BattleEndReason, onFailed: (BattleEndReason) -> Unit) {
        if (destroyed) return
        LinkLogger.info("TeamMatchInviteeCoordinator", "handleRejectRequestFailed")
        val viewModel = viewModel
        viewModel?.run {
            rejectLoading.value = false
        }
        onFailed(reason)
        setTeamPairFlag(false, false)
    }

    /**
     * Same order as handleRejectFailed: stop loading, call back with the reason, then clear
     * pairing.
     */
    fun handleRejectSuccess(reason: BattleEndReason, onSuccess: (BattleEndReason) -> Unit) {
        if (destroyed) return
        LinkLogger.info("TeamMatchInviteeCoordinator", "handleRejectRequestSuccess")
        val viewModel = viewModel
        viewModel?.run {
            rejectLoading.value = false
        }
        onSuccess(reason)
        setTeamPairFlag(false, false)
    }

    /**
     * Always returns true. Returning early when the cohost fragment is already showing, or when
     * the message action is 7, skips the countdown, the panel and the observers.
     */
    override fun isMatchAllowed(
        shouldShowDialog: Boolean,
        message: LinkMicBattleMessage,
        onMatchAction: () -> Unit,
        onTimeout: () -> Unit,
        onBattleEnd: () -> Unit,
        onMatchCancel: () -> Unit
    ): Boolean {
        LinkLogger.info(
            "TeamMatchInviteeCoordinator",
            "teamPairInviteePanelTag already show, return, $dialogId, ${ColorTracker.isShowing(dialogId)}"
        )
        pendingMessage = message
        if (dialogId != 0L && ColorTracker.isShowing(dialogId)) return true

        if (message.action == 7) {
            LinkLogger.info(
                "TeamMatchInviteeCoordinator",
                "receive accept message, should not open again"
            )
            return true
        }

        val userList = LiveInteractServices.getMultiHostService().teamUsers
        viewModel?.setBattleUserList(userList)
        // This countdown uses the configured invitee waiting time instead of
        // MatchTimeoutCalculator. Pairing is then set to (true, inviter false), which the observer
        // on the pairing value ignores.
        if (shouldShowDialog) {
            viewModel?.bindChannel(dataChannel)
            viewModel?.onCleared()
            viewModel?.startInviteCountdown(
                dataChannel,
                LiveMatchTeamPairConfigSetting.value.inviteeWaitingTime
            ) {
                if (isHostInvite) {
                    viewModel?.rejectInvite(
                        BattleEndReason.TIMEOUT,
                        message.battleId,
                        message.battleSetting?.channelId
                            ?: LiveInteractServices.getMultiHostService().channelId,
                        1,
                    )
                } else {
                    viewModel?.rejectInvite(
                        BattleEndReason.TIMEOUT,
                        message.battleId,
                        message.battleSetting?.channelId
                            ?: LiveInteractServices.getMultiHostService().channelId,
                        0,
                    )
                }
            }
            setTeamPairFlag(true, false)
        }
        // Stays 0 when there is no data channel or fragment manager, so dialogId is reset to 0
        // below.
        var shownDialogId = 0L
        dataChannel?.let { dc ->
            dc.get(FragmentManagerEvent::class.java)
                ?.let { fm ->
                    val fragment =
                        fm.findFragmentByTag(
                            "match_team_pair_invitee_cohost_dialog"
                        )
                    // A fragment found under the tag that is neither added nor visible is shown
                    // again by class. Otherwise a new instance is built with this channel, view
                    // model and message.
                    if (fragment is TeamPairInviteeCohostRoomFragment
                        && !fragment.isVisible
                        && !fragment.isAdded
                    ) {
                        shownDialogId = FragmentNavigator.showFragmentByClass(
                            fm,
                            TeamPairInviteeCohostRoomFragment::class.java,
                            "match_team_pair_invitee_cohost_dialog",
                            null,
                            null
                        )
                    } else {
                        val newFragment = TeamPairInviteeCohostRoomFragment().apply {
                            dataChannel = dc
                            viewModel = this@TeamMatchInviteeCoordinator.viewModel
                            battleMessage = message
                        }
                        shownDialogId = FragmentNavigator.showFragmentInstance(
                            fm,
                            newFragment,
                            "match_team_pair_invitee_cohost_dialog",
                            null,
                            0
                        )
                    }
                }
        }
        dialogId = shownDialogId
        LinkMicBattleUpdater.updateBattleState(
            this,
            MatchTypeResolver.matchTypeOf(message.battleSetting.battleType)
        )
        widget?.let { wg ->
            viewModel?.inviteeState?.observe(wg) { state ->
                if (state.acceptResponse != null) {
                    handleAcceptSuccess { onMatchAction() }
                }
                state.onAcceptFailed?.let { error ->
                    handleAcceptFailed(error) { onTimeout() }
                }
                state.rejectSuccess?.let { reason ->
                    handleRejectSuccess(reason) { onBattleEnd() }
                }
                state.onRejectFailed?.let { reason ->
                    handleRejectFailed(reason) { onMatchCancel() }
                }
            }
            // A confirmed invite also calls onTimeout, but not after clear().
            viewModel?.inviteConfirmed?.observe(wg) { confirmed ->
                if (confirmed == true && !destroyed) {
                    onTimeout()
                }
            }
            // Any pairing value other than (in pair, not inviter) cancels. For example, the
            // (false, false) that handleRejectSuccess writes after a true flag reaches this
            // observer and calls onMatchCancel after onBattleEnd.
            dataChannel?.observe(wg, BattleIsInTeamPairing::class.java) {
                if (it.isInTeamPair && it.isInviter.not()) return@observe
                onMatchCancel()
            }
        }
        return true
    }
}
