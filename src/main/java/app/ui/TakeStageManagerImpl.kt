/*
 * Coordinates the take-the-stage competition UI for one match widget. Status changes arriving in
 * onEnterStatus build a fixed set of child components the first time a running status is reached,
 * attach them to the widget, and then pass status, message and termination events to each of them
 * in list order. The components list, currentStatus and userListManager are the state that every
 * entry point reads; endUiChange hides that state and onUnload clears it. The three status lambdas
 * handed to the components move the shared room-info status to start, finish or punish.
 */
package app.ui

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.android.live.liveinteract.api.event.TakeTheStageGiftPanelChannel
import com.bytedance.android.live.liveinteract.competition.takestage.event.TakeStageSwitchTurnEvent
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.tiktok.lite.R

class TakeStageManagerImpl(val widget: MatchBaseWidget) : CompetitionComponent {
    private val TAG = "Competition_TakeStageComponentManagerImpl"
    var model: CompetitionModel? = null
    var callback: CountdownCallback2? = null
    var interactListener: BattleEvent? = null

    val dataChannel = widget.provideDataChannel()

    /**
     * Initializers and init blocks run in declaration order, so this runs after dataChannel is
     * read and before anchor is computed; the handler it creates is not kept.
     */
    init {
        BPEAHandler(Looper.getMainLooper())
    }
    /**
     * Computed once at construction; onUnload sets it to false and nothing in this class
     * recomputes it, so components built after an unload receive false.
     */
    var anchor = AnchorUtils.isAnchor(dataChannel)

    /**
     * Compared by identity in onEnterStatus so that entering the same status twice in a row is
     * ignored.
     */
    var currentStatus = CompetitionStatus.NONE
    var scoreComponent: TakeTheStageRankComponent? = null
    val components = ArrayList<CompetitionListener>()

    val userListManager = TakeTheStageSequenceHelper()

    /**
     * A null argument throws at start!!; true maps to START and false to FINISH, and the raw flag
     * is also published on the data channel under CompetitionStartCallback.
     */
    val onStartCallback: Function1<Boolean?, Unit> = { start ->
        LinkInRoomInfoData.getInstance()
            .transformStatus(if (start!!) CompetitionStatus.START else CompetitionStatus.FINISH)
        getInstance().getDataChannel()?.put(CompetitionStartCallback::class.java, start)
    }

    /**
     * Ignores its argument; settle and punish both move the room status to PUNISH.
     */
    val onSettleCallback: Function1<Boolean?, Unit> = {
        LinkInRoomInfoData.getInstance()
            .transformStatus(CompetitionStatus.PUNISH)
    }

    val onPunishCallback: Function1<Boolean?, Unit> = {
        LinkInRoomInfoData.getInstance()
            .transformStatus(CompetitionStatus.PUNISH)
    }

    /**
     * True only between the lazy build in onEnterStatus and the clear in onUnload.
     */
    override fun hasComponents(): Boolean = components.size > 0

    override fun onUnload() {
        Logger26.i(TAG, "onUnload")
        // Removed first so no turn-switch events reach this object during teardown.
        dataChannel?.removeObserver(this)
        // Runs while the list is still filled, so every component is dismissed before it is
        // unloaded and the list is cleared.
        endUiChange()
        scoreComponent = null
        for (com in components) {
            com.onUnload()
        }
        components.clear()
        // Resetting to NONE means the next onEnterStatus for any running status is not treated as
        // a repeat.
        currentStatus = CompetitionStatus.NONE
        model = null
        anchor = false
    }

    /**
     * Messages that arrive before the components are built are dropped, because the list is empty.
     */
    override fun onMessage(message: CompetitionMessage2) {
        for (com in components) {
            com.onCompetitionMessage(message)
        }
    }

    override fun setRoomListener(callback: CountdownCallback2) {
        this.callback = callback
    }

    override fun setClickListener(listener: BattleEvent) {
        interactListener = listener
    }

    /**
     * Does nothing unless the multi-host link is Linked; even then a false argument changes
     * nothing, and only true restores the title, resets the gift tray and publishes an empty gift
     * panel state (false, 0, 0).
     */
    fun resetInteractUi(status: Boolean) {
        if (LiveInteractServices.getMultiHostService().getLinkStatus() != LinkStatus.Linked) {
            return
        }
        if (status) {
            val fragment = ViewTagHelper.findFragment(widget.rootView)
            if (fragment != null) {
                InteractTitleAbilityUtils.getTitleAbility(AbilityScope.of(fragment, null))?.initTitle()
            }
            TakeStageGiftTrayUtils.resetGiftTray(dataChannel)
            dataChannel?.put(
                TakeTheStageGiftPanelChannel::class.java, TakeTheStageGiftPanelData(false, 0, 0)
            )
        }
    }

    override fun onForceTerminated(matchId: Long, reason: AbnormalDisconnectReason?) {
        Logger26.i(TAG, "onForceTerminated ${matchId}")
        // Components are notified before endUiChange dismisses them; they stay in the list, so a
        // later running status reuses them instead of rebuilding.
        for (com in components) {
            com.onForceTerminated(matchId, reason)
        }
        endUiChange()
    }

    /**
     * Only logs; the result of getType is discarded.
     */
    override fun onLinkEvent(info: CompetitionInfoResult, result: BattleInfoScene) {
        result.getType()
        Logger26.w(TAG, "initConfigsWithInfoResp, info = " + info)
    }

    /**
     * Main state machine. Example: START then START again returns at the repeat check; START then
     * SETTLE keeps the existing components, refreshes the gift tray, forwards SETTLE to each
     * component and runs the SETTLE branch.
     */
    override fun onEnterStatus(status: CompetitionStatus, model: CompetitionModel) {
        Logger26.i(TAG, "onDidEnterStatus, previousStatus = " + currentStatus + " , enteredStatus = " + status)
        if (currentStatus === status) {
            Logger26.d(TAG, "already in " + currentStatus + " , not repeat enter")
            return
        }
        currentStatus = status
        this.model = model
        // Relies on enum order: every status declared from START through PUNISH counts as running.
        if (status >= CompetitionStatus.START && status <= CompetitionStatus.PUNISH) {
            //ensureComponentsLoaded
            if (components.size <= 0) {
                Logger26.i(TAG, "ensureComponentsLoaded currentStatus:" + currentStatus)
                val list = model.linkedHostListSortedByUid

                val rootView = widget.rootView
                // The returned view is ignored; a missing root view passes null.
                TakeStageViewUtils.findOrInflateView(if (rootView != null) rootView.findViewById<View>(R.id.ly3) else null)

                components.add(
                    TakeTheStageBarLeftComponent(
                        anchor, dataChannel, onStartCallback, list
                    )
                )
                components.add(
                    TakeTheStageLedComponent(
                        anchor, dataChannel, onStartCallback, list, onSettleCallback
                    )
                )
                components.add(
                    TakeTheStageV2BlackBottomComponent(
                        anchor, dataChannel, onStartCallback, list
                    )
                )
                components.add(
                    TakeTheStageSettleAnimationComponent(
                        anchor, dataChannel, onStartCallback, list, onPunishCallback
                    )
                )
                components.add(
                    TakeTheStageWindowComponent(
                        anchor, dataChannel, onStartCallback, list
                    )
                )

                // Kept in scoreComponent as well, and it is the only component given the room
                // callback; that callback is read here, so setRoomListener must be called before
                // the first running status for it to take effect.
                val com = TakeTheStageRankComponent(
                    anchor, dataChannel, onStartCallback, list, callback
                )
                scoreComponent = com
                components.add(com)
                components.add(
                    TakeTheStageGiftPanelComponent(dataChannel, anchor)
                )
                // Tracking is added only for the anchor, so viewers get one component fewer.
                if (anchor) {
                    components.add(
                        TakeTheStageTrackingComponent(
                            anchor, dataChannel, onStartCallback, list
                        )
                    )
                }
                // Attached only after every component is created, in the same order as the list.
                for (com in components) {
                    com.attach(widget)
                }
            } else {
                Logger26.i(
                    TAG,
                    "ensureComponentsLoaded, competitionComponents.size" + components.size + ", model = " + model
                )
            }

            TakeStageGiftTrayUtils.refreshGiftTray(dataChannel)
        }
        // this.model was just assigned, so every component receives the new status, FINISH and
        // NONE included, before the when block below dismisses anything.
        this.model?.let { model ->
            for (com in components) {
                com.onStatusChanged(currentStatus, model)
            }
        }

        when (status) {
            CompetitionStatus.START -> {
                Logger26.i(TAG, "onStartUIChange")
                MultiCoHostSheetHelper.dismissAllByTag("")
                if (anchor) {
                    // The same box is passed to both button listeners and to the switch
                    // dispatcher, so all three share one value.
                    val notShowAgain = ValueBox<Boolean>()
                    notShowAgain.element = CapsuleCounter.TAKE_STAGE_GIFT_GUIDE_NOT_SHOW_AGAIN.getValue()
                    if (notShowAgain.element == true) {
                        Logger26.w("TakeStageGiftUtil", "showSelfGiftCloseGuideIfNeed, return by notShowAgain=" + notShowAgain.element)
                    } else {
                        val drawer = widget.dataChannel?.get(GiftCountKey::class.java)
                        // The guide is shown only to an anchor who has not set the flag and whose
                        // GiftCountKey value equals 2.
                        if (drawer != null && drawer == 2) {

                            val context = widget.context

                            val dialogBuilder = DialogBuilder2(context)
                            // Not cancelable, so the dialog closes only through its buttons.
                            dialogBuilder.cancelable = false
                            dialogBuilder.setTitleRes(R.string.oqp)
                            dialogBuilder.setPositiveButtonRes(
                                R.string.oqt, MatchSwitchConfirmListener(notShowAgain, widget), false
                            )
                            dialogBuilder.setNegativeButtonRes(
                                R.string.oqs, MatchSwitchCancelListener(notShowAgain), false
                            )

                            val view = ImageView(context)
                            view.setImageResource(R.drawable.emf)
                            dialogBuilder.extraView = view
                            dialogBuilder.dialogWidthDp = 46
                            dialogBuilder.dialogHeightDp = 48

                            val inflate = ViewUtils2.inflate(
                                R.layout.g6g, ViewUtils2.layoutInflater(context), null
                            )
                            val switch = inflate.findViewById<CheckSwitchView>(R.id.de3)
                            val textView = inflate.findViewById<TextView>(R.id.yne)
                            textView.setText(R.string.us5)
                            switch.setText(R.string.oqr)
                            ViewUtils2.setCheckedChangeListener(
                                switch, CheckedChangeDispatcher(notShowAgain, 4)
                            )
                            dialogBuilder.customView = inflate
                            val build = dialogBuilder.build()
                            ViewUtils2.show(build)
                        }
                    }
                }
            }

            CompetitionStatus.SETTLE -> {
                Logger26.i(TAG, "onSettleStartUIChange")
                // Called with false, so the title, tray and gift panel stay as they are.
                resetInteractUi(false)
            }

            CompetitionStatus.PUNISH -> {
                Logger26.i(TAG, "onPunishUIChange")
                resetInteractUi(false)
            }

            CompetitionStatus.FINISH -> {
                // FINISH and NONE dismiss the components but keep them in the list, unlike
                // onUnload.
                endUiChange()
            }

            CompetitionStatus.NONE -> {
                endUiChange()
            }

            else -> {}
        }

        if (status >= CompetitionStatus.START && status <= CompetitionStatus.PUNISH) {
            // START resets the helper so each new round rebuilds its sequences; SETTLE and PUNISH
            // keep the current ones.
            if (status == CompetitionStatus.START) {
                userListManager.reset()
            }
            // Sequences are set up once, falling back to the linked hosts when no user list is given
            if (!userListManager.initialized) {
                for (com in components) {
                    userListManager.listeners.add(com)
                }
                val ilist = model.takeStageModel.getUserList()
                val sequence = if (ilist.isEmpty()) model.linkedHostListSortedByUid else ilist
                userListManager.setupSequences(
                    model.linkedHostListSortedByUid, sequence
                )
                // Registered with this as owner, which is what onUnload removes through
                // removeObserver(this).
                dataChannel?.observeEvent(
                    TakeStageSwitchTurnEvent::class.java,
                    this,
                    TakeStageSwitchTurnEventHandler(this)
                )
            }
        }
    }

    override fun onLinkMessage(
        linkedUserList: List<MatchUser>,
        hostUserIdList: List<MatchUser>,
        linkMessage: CustomLinkMessage
    ) {
        val list1 = ArrayList<Long>()
        linkedUserList.forEach { user -> list1.add(user.userId) }

        val service = LiveInteractServices.getMultiHostService()
        // Compares the service's current linked users with the helper's current perform sequence,
        // not with the users passed in.
        val userList = service.getLinkedUsers()
        val builder = StringBuilder("dispatchOnUserListChange latestLinkedUserList:")
        val list3 = userList.map { user -> user.userId }
        val builder1 = builder.append(list3).append(", oldList:")
        val list4 = userListManager.performSequence.map { user -> user.userId }

        Logger26.i(TAG, builder1.append(list4).toString())

        // Only a shrink that leaves at least two users updates the sequence. Example: with a
        // sequence of 4, 3 linked users update it, while 1, 4 or 5 do not; the gift tray is
        // refreshed in every case.
        if (userList.size > 1 && userList.size < userListManager.performSequence.size) {
            userListManager.updateLinkMicSequence(userList)
        }
        TakeStageGiftTrayUtils.refreshGiftTray(dataChannel)
    }

    override fun onSeiFrameInfo(seiFrame: SeiFrameInfo?) {
    }

    override fun onRoomInfo(roomId: Long, extra: String) {
    }

    /**
     * Hides the components without removing them, resets the sequence helper, and restores the
     * title, tray and panel only while linked.
     */
    fun endUiChange() {
        Logger26.i(TAG, "end UI Change")
        for (com in components) {
            com.dismiss()
        }
        userListManager.reset()
        resetInteractUi(true)
    }
}
