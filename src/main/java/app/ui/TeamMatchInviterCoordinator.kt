/*
 * Runs the inviter side of team pairing for a match widget. As a MatchPanelCallback it is driven
 * by the match panel through startMatchFlow, createMatchPair, the accept and result handlers, and
 * the teardown methods. It takes the data channel and a TeamMatchInviterViewModel from the widget
 * once, at construction, and keeps invitation state in that view model. The panel's callbacks are
 * stored in fields. startMatchFlow shows or reuses the invite dialog and, for the host, sends the
 * multi-invite request. createMatchPair either toasts the teammate or opens the pairing panel,
 * whose id is kept so dismissAndClear can close it.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.QuickStartRequestEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleIsInTeamPairing
import com.bytedance.android.live.liveinteract.matchv2.connection.matchstate.RematchButtonUpdateEvent
import com.bytedance.android.live.liveinteract.multimatch.remote.api.MultiMatchApi
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairConfigSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode
import com.bytedance.android.livesdkapi.depend.model.live.match.TeamUser
import com.ss.android.ugc.tiktok.lite.R

/**
 * 队内匹配 - 邀请方
 */
class TeamMatchInviterCoordinator(
    private val widget: MatchBaseWidget?,
) : MatchPanelCallback {
    /**
     * Both are read once from the widget when the coordinator is built and are null when the
     * widget is null, so every use below goes through safe calls.
     */
    private val dataChannel = widget?.provideDataChannel()
    private val inviteViewModel = widget?.getViewModel(TeamMatchInviterViewModel::class.java)
    /**
     * Time the host last sent an invite, set in startMatchFlow. While it is null,
     * isInviteRejectable treats it as 0, so the elapsed time is far past the window and the check
     * returns false.
     */
    private var lastInviteTimeMs: Long? = null
    /**
     * Replaced by the panel's callbacks in startMatchFlow. The no-op defaults make any call before
     * that harmless.
     */
    private var onInviteCallback: ThreeArgCallback<Long, MatchType, List<TeamUser>?, Unit> =
        ThreeArgCallback { _, _, _ -> }
    private var onToggleCallback: (start: Boolean, pk: Boolean) -> Unit = { _, _ -> }
    private var onEventCallback: (reason: BattleCancelReason, toMyRoom: Boolean) -> Unit =
        { _, _ -> }
    private var onDismissCallback: (isInvitePair: Boolean) -> Unit = { }
    private var onClearCallback: () -> Unit = { }

    // 是否是离开直播间
    private var isLeaving = false
    /**
     * Starts as 1vN and is switched to 2V2 in startMatchFlow only when both invitee groups hold
     * exactly two hosts. Nothing here sets it back.
     */
    private var matchType = MatchType.MATCH_TYPE_1VN // 默认pk框类型
    /**
     * Id returned by showTeamPairInviter. Zero means no pairing panel is open, and both
     * dismissAndClear and the panel's dismiss lambda reset it to zero.
     */
    private var pairPanelId = 0L
    private var inviteDialog: DismissableDialog? = null
    private var isPairInvite: Boolean = false
    /**
     * Kept from startMatchFlow so that canStartMatch can compare its gift id with the one in an
     * incoming battle setting.
     */
    private var giftMode: GiftMode? = null

    // 设置匹配按钮和再来按钮的可用状态
    override fun setLinkMicEnabled(enabled: Boolean) {
        // Returns early when the widget or its view is gone, so the button lookups below only run
        // against a live view.
        if (widget?.view == null) return
        val matchButton = widget.findViewById<LoadingIconButton>(R.id.cc0)
        val rematchButton = widget.findViewById<RematchCountdownView>(R.id.cby)
        matchButton?.isEnabled = enabled
        rematchButton?.isEnabled = enabled
        // Enabling restores the match button style but does not bring back the rematch button that
        // the disabled branch hides.
        if (enabled) {
            matchButton?.applyStyle(R.style.a65)
        } else {
            matchButton?.applyStyle(R.style.a5g)
            rematchButton?.hideRematchButton()
        }
    }

    override fun onStateWillLeave() {
        logInfo(TAG, "onStateWillLeave")
        isLeaving = true
        // The countdown is cancelled first, so its expiry lambda, which leaves the host and
        // cancels the invitation, cannot run during teardown.
        inviteViewModel?.cancelCountdown()
        dismissAndClear()
        logDebug(TAG, "will clear invite viewModel")
        // Observers registered with the widget as owner in startMatchFlow are removed before the
        // view model is cleared.
        widget?.let {
            inviteViewModel?.inviteStateLiveData?.removeObservers(it)
        }
        inviteViewModel?.onCleared()
    }

    override fun dismissAndClear() {
        // The id is reset after dismissing, so a second call does not dismiss the same panel
        // again.
        if (pairPanelId != 0L) {
            FragmentNavigator3.dismissPanel(pairPanelId)
            pairPanelId = 0L
        }
        inviteDialog?.dismiss()
        // Invokes the clear callback stored by startMatchFlow, or the no-op default if no flow has
        // started.
        onClearCallback()
    }

    // 取消匹配发送的协议
    override fun dismissPanel() {
        // Sends only a cancellation with MIC_ROOM_START, using the pair flag saved by the last
        // startMatchFlow. No local UI is closed here.
        inviteViewModel?.cancelInvitation(BattleCancelReason.MIC_ROOM_START, isDoublePk = isPairInvite)
    }

    override fun showInvite(battleMsg: LinkMicBattleMessage) {
        // 更新邀请状态
        inviteViewModel?.setInviteStatus(battleMsg.actionByUserId, true)
    }

    // 主播列表变化时取消邀请
    override fun setInTeamPair(showToast: Boolean) {
        logDebug(TAG, "host list change, isInPair = ${dataChannel?.cd0(BattleIsInTeamPairing::class.java)}")
        // When the pairing flag says a pair is in progress, the method returns without cancelling
        // or showing the toast.
        val pairFlagData = dataChannel?.cd0(BattleIsInTeamPairing::class.java)
        // 正在组队中时不取消邀请
        if (pairFlagData != null && pairFlagData.isInPair) {
            return
        }
        // Host列表变更触发取消
        inviteViewModel?.cancelInvitation(
            reason = BattleCancelReason.HOSTS_LIST_CHANGED,
            isDoublePk = isPairInvite,
        )

        // The toast follows the cancel request and is shown only when the caller asks for it.
        if (showToast) {
            ToastUtils.showToast(R.string.vt8)
        }
    }

    override fun isInviteRejectable(message: LinkMicBattleMessage): Boolean {
        val nowTs = System.currentTimeMillis()
        // Only messages within 3000 ms of the host's own invite are checked. For example, an
        // invite at time t and a message at t+2500 go on to the id comparison, while a message at
        // t+3500 returns false.
        if (nowTs - (lastInviteTimeMs ?: 0L) > REJECT_INVITE_WINDOW_TIME_MS) return false
        val inviteHostIds =
            inviteViewModel?.groupedInviteesLive?.value?.get(true)?.map { it.userId }
        val responseAHostID =
            message.teamUsers?.firstOrNull { it.teamId == TEAM_A }?.userIds
        val responseBHostID =
            message.teamUsers?.firstOrNull { it.teamId == TEAM_B }?.userIds

        logDebug(TAG, "message teamUser = ${message.teamUsers}")
        logInfo(
            TAG,
            "isMeanwhile , inviteHostIds = $inviteHostIds and responseIds = $responseAHostID"
        )
        // The invite counts as rejectable when either team A's or team B's id list matches the
        // invited ids, as containsSameElements compares them.
        return responseAHostID.containsSameElements(inviteHostIds) ||
                responseBHostID.containsSameElements(inviteHostIds)
    }

    // ---------- 以下是match panel中跟进各个状态的回调做的事情，关联viewModel --------------------------------------------------

    // 初始化邀请方的配置
    override fun startMatchFlow(
        inviteSource: InviteSource,
        isHost: Boolean,
        isPairInvite: Boolean,
        isHostResetRequest: Boolean,
        matchTitle: String?,
        giftMode: GiftMode?,
        onMatchTypeSelected: (MatchType) -> Unit,
        onInvite: ThreeArgCallback<Long, MatchType, List<TeamUser>?, Unit>,
        onToggle: (start: Boolean, pk: Boolean) -> Unit,
        onEvent: (reason: BattleCancelReason, toMyRoom: Boolean) -> Unit,
        onDismiss: (isInvitePair: Boolean) -> Unit,
        onCountDown: (time: Long) -> Unit,
        onCancel: () -> Unit,
        onClear: () -> Unit,
    ) {
        // Flags and callbacks are stored before any early return below, so the later methods see
        // this flow's values even when no invite is sent.
        this.isPairInvite = isPairInvite
        this.giftMode = giftMode
        // 保存panel传入的回调
        onInviteCallback = onInvite
        onToggleCallback = onToggle
        onEventCallback = onEvent
        onDismissCallback = onDismiss
        onClearCallback = onClear
        // Clears the invite state to an all-null InviteState at the start of each flow.
        inviteViewModel?.inviteState?.value = InviteState(null, null, null, null)
        if (widget != null) {
            // 优先复用已存在的dialog
            val fragmentManager =
                dataChannel?.cd0(FragmentManagerState::class.java)
            // A dialog already attached under the same tag is reused. A fragment of another type
            // fails the safe cast and counts as none, so a new dialog is created.
            val existingDialog =
                fragmentManager?.findFragmentByTag("TeamMatchInviteDialog")
            inviteDialog = existingDialog as? DismissableDialog
            logInfo(
                TAG,
                "inviteDialog  = $inviteDialog"
            )
            // 没有可复用的dialog时新建并弹出
            if (inviteDialog == null) {
                val dialog = LinkDialogFactory.createTeamPairInviteDialog(
                    widget,
                    widget,
                    matchTitle,
                    giftMode,
                    false,
                    ThreeArgCallback { _, _, _ -> },
                    isPairInvite,
                    false,
                )
                inviteDialog = dialog
                dialog.show(
                    dataChannel?.cd0(FragmentManagerState::class.java),
                    "TeamMatchInviteDialog"
                )
            }
            // The listener is set on both reused and new dialogs, so closing the dialog always
            // reaches this flow's onClear.
            inviteDialog?.setOnDismissListener {
                onClear()
            }

            val teamMembers = inviteViewModel?.groupedInviteesLive?.value?.get(true)
            val teamRival = inviteViewModel?.groupedInviteesLive?.value?.get(false)

            // 邀请的任一方为空时不处理
            if (teamMembers.isNullOrEmpty() || teamRival.isNullOrEmpty()) return
            // Two hosts on each side select 2V2. For example, groups of sizes 2 and 3 keep the 1vN
            // default.
            if (teamMembers.size == 2 && teamRival.size == 2) {
                matchType = MatchType.MATCH_TYPE_2V2
            }

            if (isHost) {
                // 记录发起邀请的时间，用于判断是否与对方同时发起
                lastInviteTimeMs = System.currentTimeMillis()
                val viewModel = inviteViewModel
                if (viewModel != null) {
                    val giftId = giftMode?.giftId ?: 0L
                    val currentMatchType = matchType
                    // View model flags and responses are reset before the request so results from
                    // an earlier invite do not carry over.
                    viewModel.isInviteFinished = false
                    viewModel.isInviting.value = true
                    viewModel.inviteSuccess.value = false
                    viewModel.inviteResponses.value = HashMap()
                    // The invitee list is refreshed from the linked users, and the groups are read
                    // again afterwards. The request therefore uses the refreshed groups, not
                    // teamMembers and teamRival.
                    viewModel.updateInviteeList(LiveInteractServices.getMultiHostService().getLinkedUsers())
                    val selectedHosts = viewModel.groupedInviteesLive.value?.get(true)
                    val rivalHosts = viewModel.groupedInviteesLive.value?.get(false)
                    val battleUsers = LiveInteractServices.getMultiHostService().getBattleUsers()
                    // 已有主播处于忙碌状态时不发起邀请
                    if (battleUsers.any { it.isBusy() }) {
                        viewModel.inviteState.value =
                            InviteState(null, null, null, null).copy(failure = InviteFailure())
                        viewModel.isInviting.value = false
                    } else {
                        viewModel.isDoublePkInvite = isPairInvite
                        val channelId = LiveInteractServices.getMultiHostService().getChannelId()
                        // A channel id of 0 stops the flow with only a log line and inviting
                        // turned off.
                        if (channelId == 0L) {
                            logInfo("TeamMatchInviterInviteeViewModel", "Invite Request Error: channelId is empty")
                            viewModel.isInviting.value = false
                        } else if (!selectedHosts.isNullOrEmpty() && !rivalHosts.isNullOrEmpty()) {
                            // The invite type is 6 when the match scene equals PK_REMATCH,
                            // otherwise 1 for a pair invite, otherwise 0. The scene check wins
                            // even when isPairInvite is true.
                            val inviteType =
                                if (LiveInteractServices.getBattleService().getMatchState().getScene() ==
                                    MatchScene.PK_REMATCH.value
                                ) {
                                    6
                                } else if (isPairInvite) {
                                    1
                                } else {
                                    0
                                }
                            val ownerId = RoomUtils.getRoom(viewModel.dataChannel)?.owner?.id ?: 0L
                            // The room owner is dropped from the selected ids, but the rival ids
                            // are not filtered. For example, selected hosts 10, 20 and 30 with
                            // owner 10 give inviteeIds "20,30".
                            val inviteeIds = selectedHosts
                                .filter { it.userId != ownerId }
                                .map { it.userId }
                                .joinToString(",")
                            val rivalIds = rivalHosts.map { it.userId }.joinToString(",")
                            val roomOwnerId = RoomUtils.getRoom(viewModel.dataChannel)?.owner?.id ?: 0L
                            val invitees = LiveInteractServices.getMultiHostService().getInvitees(true)
                            MatchSceneHolder.updateScene(
                                LiveInteractServices.getBattleService().getMatchState().getScene()
                            )
                            val inviteScene: String? = null
                            val isTeamPairing = inviteScene == "2v2_pairing"
                            val requestSource = viewModel.getRequestSource(isTeamPairing)
                            // One invite report is sent per invitee from getInvitees(true),
                            // skipping the room owner.
                            for (invitee in invitees) {
                                var targetId = invitee.userId
                                if (targetId != roomOwnerId) {
                                    if (isTeamPairing) {
                                        targetId = 0L
                                    }
                                    BattleReporter.reportInvite(
                                        targetId,
                                        viewModel.groupedInviteesLive.value?.get(true),
                                        viewModel.groupedInviteesLive.value?.get(false),
                                        true,
                                        isPairInvite,
                                        requestSource,
                                        null,
                                        LiveInteractServices.getBattleService().getLinkState().getLinkType(),
                                    )
                                }
                            }
                            MatchTracker.trackInviteType(inviteType)
                            System.currentTimeMillis()
                            val gameplayOption = MatchGiftHelper.getGiftCount()
                            // Success and error are both passed on to the view model, along with
                            // the invite type and owner id, to update the invite state.
                            LiveClient.get().createService(MultiMatchApi::class.java)
                                .multiInvitePb(
                                    channelId,
                                    inviteType,
                                    inviteeIds,
                                    rivalIds,
                                    MatchInviteParams.buildGiftModeExtra(gameplayOption, giftId),
                                    currentMatchType.type,
                                    gameplayOption,
                                )
                                .compose(RxSchedulerTransformer())
                                .subscribe(
                                    { response ->
                                        viewModel.onInviteSuccess(response, inviteType, ownerId, isPairInvite)
                                    },
                                    { error ->
                                        viewModel.onInviteError(error, inviteType, ownerId)
                                    },
                                )
                        } else {
                            // When either refreshed group is empty, no request is made and
                            // inviting is turned off.
                            viewModel.isInviting.value = false
                        }
                    }
                }
            }

            // The observer only logs. It is registered each time a flow gets this far, with the
            // widget as lifecycle owner.
            inviteViewModel?.inviteStateLiveData?.observe(widget) { stateWrapper ->
                logDebug(TAG, "inviteStateWrapper = $stateWrapper ")
            }
        }
    }

    // 邀请方UI处理
    override fun handleInviteAccepted(
        battleMsg: LinkMicBattleMessage?,
        isHost: Boolean,
    ) {
        // The display name comes from the invitee whose id matches actionByUserId. A null message
        // or no match leaves userInfo null for getBadgeText.
        val userInfo: UserInfo4? =
            inviteViewModel?.inviteeUsersLive?.value
                ?.find { battleMsg != null && it.userId == battleMsg.actionByUserId }?.userInfo
        val realUserName = getBadgeText(userInfo)

        // Invite-battle messages get one accepted text and every other case gets the other. Only
        // non-null messages are tracked.
        if (battleMsg != null && BattleMessageUtils.isInviteBattle(battleMsg)) {
            val userString = getStringFormatted(R.string.xs5, realUserName)
            ToastUtils.showToast(userString)
        } else {
            val userString = getStringFormatted(R.string.ovw, realUserName)
            ToastUtils.showToast(userString)
        }
        if (battleMsg != null) {
            MatchTracker.trackMessage(battleMsg, isHost)
        }
    }

    // 创建临时match pair
    override fun createMatchPair(
        stopMatch: () -> Unit,
        dismissPopupWindow: () -> Unit,
        leaveHost: () -> Unit,
        goIntoRival: () -> Unit,
        cancelInvitation: () -> Unit,
        handleInviterReady: (Any?) -> Unit,
        inviteSource: InviteSource,
        battleMsg: LinkMicBattleMessage?,
    ): Pair<Boolean, Boolean> {
        var isRichFull = false

        // Gives the view model this coordinator's data channel only when it has none yet.
        inviteViewModel?.let {
            if (it.dataChannel == null) {
                it.dataChannel = dataChannel
            }
        }

        val needCountdown: Boolean
        val showInviterPanel: Boolean
        // Three cases are handled. Inviter team-pair clicks count down and show the panel. A match
        // icon click while pairing shows the panel without a countdown. An invite-battle message
        // counts down and only toasts. Anything else returns early with (false, true).
        if (inviteSource == InviteSource.INVITER_CLICK_TEAM_PAIR ||
            inviteSource == InviteSource.INVITER_SUGGESTED_TEAM_PAIR
        ) {
            logDebug(TAG, "INVITER_CLICK_TEAM_PAIR")
            inviteViewModel?.startTeamPairing("2v2_pairing", null, false)
            if (inviteViewModel != null) {
                // The punish time's elapsed value is stamped with the current time when pairing
                // starts.
                LiveInteractServices.getLiveMatchService().getPunishTime(false)?.elapsedTime =
                    TimeUtils5.currentTime()
            }
            needCountdown = true
            showInviterPanel = true
        } else if (inviteSource == InviteSource.MATCH_ICON_CLICK &&
            dataChannel?.cd0(BattleIsInTeamPairing::class.java)?.isInPair == true
        ) {
            logDebug(TAG, "MATCH_ICON_CLICK")
            // More than two battle users marks the panel as full, which makes the panel's action
            // call stopMatch instead of goIntoRival.
            if (LiveInteractServices.getMultiHostService().getBattleUsers().size > 2) {
                isRichFull = true
            }
            needCountdown = false
            showInviterPanel = true
        } else if (battleMsg != null && BattleMessageUtils.isInviteBattle(battleMsg)) {
            logDebug(TAG, "BATTLE_INVITE_TYPE_TEAM_PAIR_INVITER")
            needCountdown = true
            showInviterPanel = false
        } else {
            return Pair(false, true)
        }

        // When every host user is in battle, the groups are rebuilt with all battle users on one
        // side and an empty rival list.
        val isMaxStatus = LiveInteractServices.getMultiHostService().getBattleUsers().size ==
                LiveInteractServices.getMultiHostService().getHostUsers().size

        if (isMaxStatus) {
            inviteViewModel?.let {
                it.inviteeGroupsUpdate(ArrayList(LiveInteractServices.getMultiHostService().getBattleUsers()), ArrayList())
            }
        }

        inviteViewModel?.let {
            it.updateInviteeList(ArrayList(LiveInteractServices.getMultiHostService().getBattleUsers()))
        }

        // The wait time comes from the team-pair config. If the countdown expires, the host is
        // left before the invitation is cancelled.
        if (needCountdown) {
            inviteViewModel?.startCountdown(
                dataChannel,
                LiveMatchTeamPairConfigSetting.getValue().inviterWaitingTime,
            ) {
                leaveHost()
                cancelInvitation()
            }
            dataChannel?.nU(
                BattleIsInTeamPairing::class.java,
                TeamPairFlagData(
                    true,
                    false
                )
            )
        }

        // 被邀请组队时提示队友，否则弹出组队邀请面板
        if (!showInviterPanel) {
            // The teammate is looked up by the message's actionByUserId. A missing message gives
            // id 0, which is logged when it matches no invitee.
            val invitees = LiveInteractServices.getMultiHostService().getInvitees(true)
            val actionByUserId = battleMsg?.actionByUserId ?: 0L
            val user = invitees.firstOrNull { it.userId == actionByUserId }
            if (user != null) {
                val realUserName = getBadgeText(user.userInfo)
                val message = getStringFormatted(R.string.xs4, realUserName)
                ToastUtils.showToast(message)
            } else {
                logInfo(TAG, "can not find team mate id=$actionByUserId")
            }
        } else {
            // The returned id is stored so dismissAndClear can close the panel, and the first
            // lambda resets it when the panel goes away.
            pairPanelId = LinkDialogFactory.showTeamPairInviter(
                null,
                inviteViewModel,
                dataChannel,
                {
                    pairPanelId = 0L
                },
                {
                    if (isRichFull) {
                        stopMatch()
                    } else {
                        goIntoRival()
                    }
                },
                isRichFull,
            )
            logDebug(TAG, "teamPairInviterPanel ${ViewUtils5.hashLong(pairPanelId)}")
        }

        // The lambda closes the popup window whenever the received pairing flag is null or not in
        // a pair.
        dataChannel?.XF2(
            widget,
            BattleIsInTeamPairing::class.java
        ) { pairFlagData ->
            if (pairFlagData?.isInPair != true) {
                dismissPopupWindow()
            }
        }

        dataChannel?.XF2(
            widget,
            QuickStartRequestEvent::class.java
        ) { handleInviterReady(it) }
        // Reached only when one of the three cases above applied.
        return Pair(true, false)
    }

    // 判断是否可以开始匹配
    override fun canStartMatch(battleMessage: LinkMicBattleMessage): Boolean {
        // Returns true only when the setting and its gift meta are present, the gift ids match,
        // and the local gift count equals gameplayOption. A null local giftMode counts as id 0, so
        // it matches a meta gift id of 0.
        val battleSetting = battleMessage.battleSetting
        if (battleSetting != null) {
            val giftModeMeta = battleSetting.giftModeMeta
            val giftSame = giftModeMeta != null && (giftMode?.giftId ?: 0L) == giftModeMeta.giftId
            val hasGiftCount =
                MatchGiftHelper.getGiftCount() == battleSetting.gameplayOption

            if (giftSame && hasGiftCount) return true
        }

        return false
    }

    override fun onMatchResultCallback(
        battleMessage: LinkMicBattleMessage?,
        isInviter: Boolean,
        callBack: (Boolean) -> Unit,
    ) {
        val userInfo =
            inviteViewModel?.inviteeUsersLive?.value
                ?.find { battleMessage != null && it.userId == battleMessage.actionByUserId }?.userInfo
        val realUserName = getBadgeText(userInfo)

        dataChannel?.Py0(
            RematchButtonUpdateEvent::class.java,
            RematchButtonUpdateEventInfo(true)
        )

        // The result toast uses the name of the invitee matching actionByUserId, resolved the same
        // way as in handleInviteAccepted.
        ToastUtils.showToast(getStringFormatted(R.string.ovu, realUserName))

        // Three or more invitees mean 1vN, and the callback gets false. For example, two invitees
        // give true.
        val isVs1N = LiveInteractServices.getMultiHostService().getInvitees(true).size >= 3

        callBack.invoke(!isVs1N)

        if (battleMessage != null) {
            MatchTracker.trackResult(battleMessage, isInviter)
        }
    }

    private companion object {
        private const val TAG = "TeamMatchInviterCoordinator"

        /**
         * Team ids looked for in the message's teamUsers in isInviteRejectable.
         */
        private const val TEAM_A = 1L
        private const val TEAM_B = 2L
        /**
         * Window after the host's own invite during which an incoming message can be rejectable: 3
         * × 1000 = 3000 ms.
         */
        private const val REJECT_INVITE_WINDOW_TIME_MS = (3 * 1000).toLong()
    }
}
