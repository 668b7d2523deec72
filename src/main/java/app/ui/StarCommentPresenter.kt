/*
 * Bridges the star-comment backend, the live message stream and a shared StarCommentViewModel for
 * one live-room fragment. Construction wires a view model, an anchor- or audience-side controller
 * and message listeners, then derives a numeric role that decides how the presenter keeps in sync.
 * Queue snapshots reach onQueueUpdated, and push messages reach onMessage. Both advance
 * currentQueueVersion and lastSyncTime and feed comments into the view model. The same version and
 * sync time are then sent back with every poll, purchase and delete request. Role changes made
 * through setRole start or stop handler message 1 and recompute whether the purchase entrance is
 * visible.
 */
package app.ui

import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import Y.CallbackConsumer
import Y.CallbackDispatcher6
import callbacks.RoomObserver
import callbacks.UserObserver
import com.bytedance.android.live.browser.IHybridStorageService
import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.live.liveinteract.api.VoiceChatLayoutChannel
import com.bytedance.android.livesdk.api.revenue.starcomment.DeleteStarCommentEvent
import com.bytedance.android.livesdk.api.revenue.starcomment.StarCommentEntranceVisibleEvent
import com.bytedance.android.livesdk.dataChannel.EnigmaStatus
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.StarCommentPurchasePageEvent
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.impl.revenue.starcomment.api.StarCommentApi
import com.bytedance.android.livesdk.impl.revenue.starcomment.datacenter.CancelStarCommentAdministratorEvent
import com.bytedance.android.livesdk.impl.revenue.starcomment.datacenter.StarCommentViewModel
import com.bytedance.android.livesdk.livesetting.starcomment.GameLiveStarCommentEnableSetting
import com.bytedance.android.livesdk.livesetting.starcomment.LSStarCommentProtectSetting
import com.bytedance.android.livesdk.livesetting.starcomment.LiveStarCommentEnableSetting
import com.bytedance.android.livesdk.model.message.MemberMessage
import com.bytedance.android.livesdk.model.message.RoomVerifyMessage
import com.bytedance.android.livesdk.model.message.StarCommentNotificationMessage
import com.bytedance.android.livesdk.model.message.StarCommentPushMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS588S0100000_26
import alrelin.api.star_comment.StarCommentDeleteResponse
import alrelin.api.star_comment.StarCommentQueue

/**
 * Acts as both the delete-policy object handed to the view model and the listener for
 * star-comment, member and room-verify messages. When the fragment is not yet added at
 * construction, nothing is registered and viewModel stays null.
 */
class StarCommentPresenter(
    val fragment: Fragment,
    val channel: DataChannel?,
) : CommentDeletePolicy, OnMessageListener {
    /**
     * Read once at construction and never refreshed; a channel without the anchor flag counts as a
     * non-anchor.
     */
    val isAnchor: Boolean = (this.channel?.get(UserIsAnchorChannel::class.java) as Boolean?) ?: false
    /**
     * Captured once; when it is null, no message listeners are added and onMessage is never called
     * by a manager.
     */
    val messageManager: IMessageManager? = this.channel?.get(MessageManagerKey::class.java) as IMessageManager?
    val userCache = UserCache()
    val starCommentIdMap = StarCommentIdMap()
    var commentStatus = StarCommentStatus.UNKNOWN
    /**
     * Runs on the main looper. Message 1 is posted by setRole and onMessage and cleared by
     * pollStarCommentQueue and by setRole when the role returns to 0.
     */
    val handler = BPEAHandler(Looper.getMainLooper(), StarCommentMessageCallback(this, 2))

    /**
     * Server start time of the comment currently on screen, set at the end of onQueueUpdated. It
     * is sent with polls, purchases and deletes, and push messages with the same version must
     * start at or after it.
     */
    @JvmField
    var lastSyncTime = 0L
    /**
     * Highest queue version accepted so far. Snapshots and pushes at or below it are ignored,
     * apart from the equal-version push case in onMessage.
     */
    var currentQueueVersion = 0
    var linkObservers: AnchorStarCommentController? = null
    var nonLinkObservers: AudienceStarCommentController? = null

    @JvmField
    var viewModel: StarCommentViewModel? = null
    var roomObserver: RoomObserver? = null
    var purchaseController: PurchaseController? = null
    var pendingPollCount = 0
    var pendingComment: StarCommentItem2? = null
    /**
     * Set to 5 whenever a push or a notification triggers handler message 1, and only while it is
     * at or below zero. This keeps repeated pushes from posting a new message each time.
     */
    var pollRetryLeft = 0
    /**
     * Set when a returning audience member is given role 3 because the room was still marked as
     * polling.
     */
    var queueEmptied = false

    /**
     * Values come only from setRole. The anchor path sets 1. Audience paths set 2 when admin
     * permission index 9 equals 1, 3 from the polling flag or isAdminRole, and 0 otherwise.
     */
    @JvmField
    var role: Int = 0

    companion object {
        /**
         * Last entrance visibility written to hybrid storage, shared by every presenter instance.
         * It starts at -1 so the first 1 or 0 always differs and gets written.
         */
        @JvmField
        var cancelableOnTouchOutside = -1
    }

    init {
        // Every registration below depends on the fragment being attached; requireFragmentManager
        // at the end would throw otherwise.
        if (fragment.isAdded) {
            NonDisplayingStateReporter.openTime = SystemClock.elapsedRealtime()
            // Publishes this presenter into the room channel so other components can look it up by
            // that key.
            this.channel?.put(PublicScreenViewHolder::class.java, this)
            val viewModel: StarCommentViewModel = ViewModelProviders.of(fragment).get(StarCommentViewModel::class.java)
            viewModel.channel = this.channel
            viewModel.presenter = this
            val dataChannel = this.channel
            if (dataChannel != null) {
                // A true flag under this key selects the anchor-side controller; anything else,
                // including null, selects the audience controller. With no channel, neither
                // controller is created.
                if (CommonHelper.isTrue(dataChannel.get(FlagTrueStateC::class.java) as Boolean?)) {
                    val anchorController = AnchorStarCommentController(viewModel, fragment, dataChannel)
                    // Only the anchor-side controller also follows cross-room link and multi-guest
                    // layout changes, each routed to it through a distinct callback code.
                    dataChannel.observe(fragment, LinkCrossRoomStateChangeEvent::class.java, AwS588S0100000_26(anchorController, 625))
                    dataChannel.observe(fragment, VoiceChatLayoutChannel::class.java, AwS588S0100000_26(anchorController, 626))
                    dataChannel.observe(fragment, MultiLiveRTCLayoutChannel::class.java, AwS588S0100000_26(anchorController, 627))
                    val currentComment = viewModel.currentComment
                    // currentComment is observed forever rather than through a lifecycle owner,
                    // while banner and queueState are bound to the controller's lifecycle and stop
                    // on their own.
                    currentComment.observeForever(anchorController.queueObserver)
                    viewModel.banner.observe(anchorController.lifecycleOwner, anchorController.bannerObserver)
                    viewModel.queueState.observe(anchorController.lifecycleOwner, anchorController.layoutObserver)
                    this.linkObservers = anchorController
                } else {
                    val audienceController = AudienceStarCommentController(viewModel, fragment, dataChannel)
                    val currentComment2 = viewModel.currentComment
                    currentComment2.observeForever(audienceController.queueObserver)
                    viewModel.banner.observe(audienceController.lifecycleOwner, audienceController.bannerObserver)
                    viewModel.queueState.observe(audienceController.lifecycleOwner, audienceController.layoutObserver)
                    this.nonLinkObservers = audienceController
                }
            }
            // A second permanent observer of currentComment, kept in roomObserver, which is
            // separate from the controller's queue observer.
            val commentObserver = RoomObserver(this, 53)
            viewModel.currentComment.observeForever(commentObserver)
            this.roomObserver = commentObserver
            this.viewModel = viewModel
            if (!this.isAnchor) {
                // Re-entering the same room keeps the polling flag of the previous visit.
                if ((this.getRoom()?.hashCode() ?: 0) == EmoteWithIndexConverter.emoteIndex && EmoteWithIndexConverter.isPollingStarComment) {
                    this.getRoom()?.pollingStarComment = true
                }
                // Remembers this room's hash for the next presenter. A missing room hashes to 0,
                // so two visits with no room also count as the same room.
                EmoteWithIndexConverter.emoteIndex = this.getRoom()?.hashCode() ?: 0
                val userAttr = UserService.getInstance().user().getCurrentUser().userAttr
                // Admin permission index 9 wins over the polling flag. A room still marked as
                // polling is consumed here: its flag is cleared and the role becomes 3, otherwise
                // the role is 0.
                val role = if (userAttr?.adminPermissions?.get(9) == 1) {
                    2
                } else {
                    if (this.getRoom()?.pollingStarComment == true) {
                        this.getRoom()?.pollingStarComment = false
                        queueEmptied = true
                        3
                    } else {
                        0
                    }
                }
                this.setRole(role)
                val userChangeCallback = AwS588S0100000_26(this, 473)
                val currentUser = LiveUserHolder.userLiveData.value
                // Watches the logged-in user through the fragment's lifecycle, starting from the
                // value held now, so account changes reach this presenter's callback.
                LiveUserHolder.userLiveData.observe(fragment, UserObserver(currentUser, userChangeCallback, 1))
            } else {
                this.setRole(1)
            }
            // Push, member and room-verify messages all arrive at onMessage, whatever the role.
            messageManager?.addMessageListener(MessageType2.STAR_COMMENT_PUSH_MESSAGE.intType, this)
            messageManager?.addMessageListener(MessageType2.MEMBER.intType, this)
            messageManager?.addMessageListener(MessageType2.ROOM_VERIFY.intType, this)
            // this.role has just been set by setRole. Only the anchor path yields 1, so only
            // anchors receive notification messages.
            if (role == 1) {
                messageManager?.addMessageListener(MessageType2.STAR_COMMENT_NOTIFICATION_MESSAGE.intType, this)
            }
            // Deletion requests come through the room channel, while purchase-page and status
            // events come through the global channel. All three are bound to the fragment's
            // lifecycle.
            this.channel?.observeEvent(DeleteStarCommentEvent::class.java, fragment, AwS588S0100000_26(this, 474))
            DataChannelGlobal.instance.observeWithOwner(fragment, fragment, StarCommentPurchasePageEvent::class.java, AwS588S0100000_26(this, 475))
            DataChannelGlobal.instance.observeWithOwner(fragment, fragment, EnigmaStatus::class.java, AwS588S0100000_26(this, 476))
            this.channel?.let { purchaseController = PurchaseController(this, it, fragment) }
            val room = this.getRoom()
            // Cached comments are kept only for one room. Entering a room that is not equal to the
            // cached one drops the cached list and resets the count to 0.
            if (RoomStarCommentCache.cachedRoom != room) {
                RoomStarCommentCache.cachedRoom = room
                RoomStarCommentCache.cachedComments = null
                RoomStarCommentCache.cachedCount = 0
            }
            // Registered non-recursively, so only this fragment manager's direct fragments are
            // reported.
            fragment.requireFragmentManager().registerFragmentLifecycleCallbacks(StarCommentFragmentLifecycleCallbacks(this), false)
        }
    }

    override fun getRole(): Int = this.role

    override fun getViewModel(): StarCommentViewModel? = this.viewModel

    /**
     * Returned to PurchaseController so a purchase carries the same sync point as polls.
     */
    override fun getLastSyncTime(): Long = this.lastSyncTime

    override fun getVersion(): Int = this.currentQueueVersion

    /**
     * Merges a server queue snapshot into the view model. It filters the items, updates
     * commentsById, announces comments that dropped out, and then either starts playback, switches
     * to a new head, or reschedules the items behind the current comment.
     */
    override fun onQueueUpdated(queue: StarCommentQueue, fullSync: Boolean) {
        val incomingVersion = queue.queueVersion
        // Stale or repeated snapshots are dropped. For example, with version 7 stored, snapshots
        // at 7 or lower do nothing and 8 is accepted.
        if (incomingVersion <= this.currentQueueVersion) return
        this.currentQueueVersion = incomingVersion
        // Only full syncs get this extra filter on the raw server list before parsing.
        if (fullSync) {
            CommonHelper.removeAll(queue.starCommentList, AwS588S0100000_26(this, 472))
        }
        val starCommentItems = ArrayList<StarCommentItem2>()
        for (item in queue.starCommentList) {
            val roomId = this.getRoom()?.id ?: 0L
            // Items with status 2, items with no payload, and payloads the converter rejects are
            // all left out.
            if (item.startCommentStatus != 2) {
                item.starComment?.let { commentInfo ->
                    val parsed = StarCommentConverter.toStarComment(commentInfo, roomId, "api")
                    if (parsed != null) {
                        starCommentItems.add(parsed)
                    }
                }
            }
        }
        // A full sync holding exactly one comment, which belongs to the current user, marks that
        // comment as the user's own waiting entry.
        if (fullSync && starCommentItems.size == 1 &&
            ListProtector.get(starCommentItems, 0).user.id == UserService.getInstance().user().currentUserId
        ) {
            ListProtector.get(starCommentItems, 0).itemStatus = StarCommentStatus.SELF_WAITING
        }
        // No view model means the constructor ran while the fragment was detached. The version is
        // still advanced, but nothing is shown.
        val viewModel = this.viewModel ?: return
        val endedComments = ArrayList<StarCommentItem2>()
        if (starCommentItems.isNotEmpty()) {
            // On the first non-empty snapshot the map is simply filled, so nothing can be reported
            // as ended.
            if (viewModel.commentsById.isEmpty()) {
                for (queueItem in starCommentItems) {
                    viewModel.commentsById[queueItem.commentId] = queueItem
                }
            } else {
                for (queueItem in starCommentItems) {
                    // Each item present in the new snapshot is flagged so the sweep below can tell
                    // it apart from entries that vanished.
                    viewModel.commentsById[queueItem.commentId] = queueItem.apply { touched = true }
                }
                // Entries missing from the new queue are dropped; those still running are reported as ended.
                val entries = viewModel.commentsById.entries.iterator()
                while (entries.hasNext()) {
                    val entry = entries.next()
                    if (entry.value.touched) {
                        entry.value.touched = false
                        continue
                    }
                    val comment = entry.value
                    // A vanished entry counts as ended only if it would still run past the start
                    // of the new head. For example, start 1000 and duration 5000 end at 6000,
                    // which is after a head starting at 4000, so it is reported. Every vanished
                    // entry is removed either way.
                    if (comment.startTimeMs + comment.durationMs > ListProtector.get(starCommentItems, 0).startTimeMs) {
                        endedComments.add(entry.value)
                    }
                    entries.remove()
                }
            }
        }
        // A second filter, keyed on the view model, runs after the map update. Items dropped here
        // were still recorded in commentsById.
        CommonHelper.removeAll(starCommentItems, AwS588S0100000_26(viewModel, 477))
        // Nothing is left to play. Only the first empty snapshot while a comment is showing clears
        // the screen, because hasPendingSync is set afterwards and blocks the next one.
        if (starCommentItems.isEmpty()) {
            // Stops pending messages 1 and 2 before tearing down the current comment, so neither
            // fires on the cleared state.
            if (!viewModel.hasPendingSync && viewModel.currentComment.value != null) {
                viewModel.handler.removeMessages(1)
                viewModel.handler.removeMessages(2)
                val current = viewModel.currentComment.value
                if (current != null) {
                    viewModel.removedIds.add(current.commentId)
                    viewModel.currentComment.value = current.apply { displayStart = 0L }
                    viewModel.commentList.value = viewModel.commentList.value?.apply { clear() }
                    if (current.user.id == UserService.getInstance().user().currentUserId) {
                        viewModel.banner.value = CommentMessageState(
                            UserService.getInstance().user().getCurrentUser().avatarThumb,
                            DisplayUtils3.getStringResource(R.string.uet),
                            CommentActionState.DELETED,
                        )
                        val presenter = viewModel.presenter
                        if (presenter != null && presenter.role == 3) {
                            presenter.setRole(0)
                        }
                        viewModel.channel?.let { StarCommentTracker.reportDeletion(it, current, "comment_area") }
                    } else if (viewModel.isCommentSwitchOff()) {
                        viewModel.banner.value = CommentMessageState(
                            null,
                            if (current.commentId == viewModel.selfCommentId) {
                                DisplayUtils3.getStringFormatted(R.string.pmp, UserNameFormatter.format(current.user))
                            } else {
                                DisplayUtils3.getStringFormatted(R.string.pmq, UserNameFormatter.format(current.user))
                            },
                            CommentActionState.DELETED,
                        )
                        viewModel.channel?.let {
                            StarCommentTracker.reportDeletionWithActor(
                                it,
                                current,
                                if (current.commentId == viewModel.selfCommentId) "myself" else "others",
                                "comment_area",
                            )
                        }
                    }
                    // Message 2 is re-posted to fire after 4 seconds, matching the 4000 ms banner
                    // lifetime used further down.
                    ViewUtils5.sendDelayed(viewModel.handler, viewModel.handler.obtainMessage(2), 4000L)
                }
                viewModel.hasPendingSync = true
                return
            }
            viewModel.hasPendingSync = true
            return
        }
        // Every ended comment is marked as removed. A banner is shown only if one of them belongs
        // to the current user, or if the comment switch is off.
        if (endedComments.isNotEmpty()) {
            for (s in endedComments) {
                viewModel.removedIds.add(s.commentId)
            }
            val firstEnded = endedComments.find { it.user.id == UserService.getInstance().user().currentUserId }
            if (firstEnded != null) {
                viewModel.banner.value = CommentMessageState(
                    UserService.getInstance().user().getCurrentUser().avatarThumb,
                    DisplayUtils3.getStringResource(R.string.uet),
                    CommentActionState.DELETED,
                )
                // The banner expires 4 seconds from now on the elapsed-time clock.
                viewModel.bannerExpireTime = SystemClock.elapsedRealtime() + 4000L
                viewModel.channel?.let {
                    StarCommentTracker.reportDeletion(
                        it,
                        ListProtector.get(endedComments, 0),
                        if (ListProtector.get(endedComments, 0).commentId != viewModel.currentComment.value?.commentId) "queue_list" else "comment_area",
                    )
                }
            } else if (viewModel.isCommentSwitchOff()) {
                val anyEnded = ListProtector.get(endedComments, 0)
                viewModel.banner.value = CommentMessageState(
                    null,
                    if (anyEnded.commentId == viewModel.selfCommentId) {
                        DisplayUtils3.getStringFormatted(R.string.pmp, UserNameFormatter.format(anyEnded.user))
                    } else {
                        DisplayUtils3.getStringFormatted(R.string.pmq, UserNameFormatter.format(anyEnded.user))
                    },
                    CommentActionState.DELETED,
                )
                viewModel.bannerExpireTime = SystemClock.elapsedRealtime() + 4000L
                viewModel.channel?.let {
                    StarCommentTracker.reportDeletionWithActor(
                        it,
                        ListProtector.get(endedComments, 0),
                        if (ListProtector.get(endedComments, 0).commentId == viewModel.selfCommentId) "myself" else "others",
                        if (ListProtector.get(endedComments, 0).commentId != viewModel.currentComment.value?.commentId) "queue_list" else "comment_area",
                    )
                }
            }
        }
        // A non-empty snapshot clears the pending-sync state, so the next empty one may clear the
        // screen again.
        viewModel.hasPendingSync = false
        val currentItem = viewModel.currentComment.value
        // With nothing on screen, the whole list becomes the queue and playback is advanced at
        // once. The sync time is not updated on this path.
        if (currentItem == null) {
            if (starCommentItems.isNotEmpty()) {
                viewModel.commentList.value = starCommentItems
                viewModel.tickCurrentComment()
            }
            return
        }
        // A different head means the shown comment is no longer first, so playback switches to the
        // new list.
        if (ListProtector.get(starCommentItems, 0).commentId != currentItem.commentId) {
            viewModel.playNext(starCommentItems, true)
            return
        }
        val rest = starCommentItems.subList(1, starCommentItems.size)
        // Items behind the unchanged head are chained after its end. For example, with baseTime
        // 10000, offset 200 and duration 30000, the first queued item is scheduled from 40200.
        StarCommentViewModel.assignStartTimes(currentItem.baseTime + currentItem.offset + currentItem.durationMs, rest)
        viewModel.commentList.value = rest
        viewModel.updateBanner()
        val firstStart = ListProtector.get(starCommentItems, 0).startTimeMs
        // The head takes the server start time, and that time becomes lastSyncTime for later
        // requests and push checks.
        currentItem.startTimeMs = firstStart
        viewModel.presenter?.lastSyncTime = firstStart
    }

    override fun purchaseComment(request: PurchaseRequest3) {
        // Does nothing until the constructor has created a PurchaseController, which needs a
        // channel and an attached fragment.
        val controller = this.purchaseController ?: return
        val room = controller.channel.get(RoomChannel::class.java) as Room?
        val roomId = room?.id.toString()
        val secUid = room?.owner?.secUid.toString()
        val vm = controller.presenter.getViewModel()
        // A sync time is sent only while a comment is showing; otherwise 0 is sent.
        val lastSyncTime = if (vm?.currentComment?.value == null) 0L else controller.presenter.getLastSyncTime()
        ServiceLocator12.getService(StarCommentApi::class.java)
            .purchaseCommentWithParameter(
                roomId,
                secUid,
                request.content,
                request.commentType,
                request.gearType,
                request.price,
                request.currency,
                controller.presenter.getVersion(),
                lastSyncTime,
                request.requestId,
                request.extra,
                request.source,
            )
            .compose(IoMainSchedulerTransformer())
            .compose(ErrorConsumers2.forFragment(controller.fragment))
            .subscribe(CallbackDispatcher6(controller, request, 41), CallbackDispatcher6(controller, request, 42))
    }

    /**
     * Builds the delete call with the same sync time, queue version and role as polling, plus the
     * caller's force flag.
     */
    fun deleteStarComment(args: CommentArgs, room: Room, force: Boolean): Observable4<ExtraBaseResponse<StarCommentDeleteResponse.Data>> {
        return ServiceLocator12.getService(StarCommentApi::class.java)
            .deleteStarCommentWithParameter(args.item.commentId, room.idStr, this.lastSyncTime, this.currentQueueVersion, this.role, force)
    }

    /**
     * Applies a role change and its side effects. The entrance state is computed from newRole
     * before the field is updated, so the whole block sees the old role in this.role.
     */
    fun setRole(newRole: Int) {
        if (newRole != this.role) {
            StringBuilderUtils.logDebug(StringBuilderUtils.newStringBuilder().append("role change -> ").append(RoleFormatter.format(newRole)))
        }
        // Leaving role 0 lowers the version by one when it is above 1, so that a snapshot at the
        // current version passes the check in onQueueUpdated. For example, 7 becomes 6 and a
        // version-7 queue is then accepted. Message 1 is then posted right away.
        if (this.role == 0) {
            if (newRole != 0) {
                if (this.currentQueueVersion > 1) {
                    this.currentQueueVersion -= 1
                }
                ViewUtils5.sendMessage(this.handler, this.handler.obtainMessage(1))
            }
        } else if (newRole == 0) {
            // Returning to role 0 drops any pending message 1.
            this.handler.removeMessages(1)
        }
        // Leaving role 2 for any other role notifies the channel.
        if (this.role == 2 && newRole != 2) {
            this.channel?.notifyEvent(CancelStarCommentAdministratorEvent::class.java)
        }
        this.updateEntranceVisible(shouldShowEntrance(newRole))
        this.role = newRole
    }

    /**
     * The entrance needs a live mode whose star-comment setting is on. The room must also be
     * qualified, have the entrance flag set and permission switch status 1, and the role must not
     * be 1. A missing room or an unmatched mode gives false.
     */
    fun shouldShowEntrance(role: Int): Boolean {
        val liveMode = this.channel?.get(LiveModeChannel::class.java)
        if ((liveMode == LiveMode.VIDEO && LiveStarCommentEnableSetting.getSettingValue())
            || (GameLiveStarCommentEnableSetting.getValue() && liveMode == LiveMode.SCREEN_RECORD)
            || (LSStarCommentProtectSetting.getSettingValue() && liveMode == LiveMode.LIVE_STUDIO)
        ) {
            return this.getRoom()?.starCommentConfig?.starCommentQualification == true
                && this.getRoom()?.showStarCommentEntrance == true
                && this.getRoom()?.roomAuthStatus?.starCommentPermissionSwitch?.status == 1
                && role != 1
        }
        return false
    }

    /**
     * Handles four message types. Push messages update caches and telemetry, are applied to the
     * queue in role 0, and may trigger handler message 1 in roles 1 and 2. The other types adjust
     * permissions and roles, or feed removals to the view model.
     */
    override fun onMessage(message: IMessage) {
        if (message !is StarCommentPushMessage) {
            if (message is StarCommentNotificationMessage) {
                // Only anchors react to action 1. Notifications with no operator, or with an
                // operator whose id is not 1, are turned into a queue-state update and a removal.
                if (this.role == 1 && message.starCommentAction == 1 && (message.operator == null || message.operator.id != 1L)) {
                    val roomId = this.getRoom()?.id ?: 0L
                    message.starCommentMessage?.let { info ->
                        val parsed = StarCommentConverter.toStarComment(info, roomId, "message")
                        parsed.action = 2
                        parsed.operator = message.operator
                        this.viewModel?.let { vm ->
                            if (vm.presenter?.role == 1) {
                                val currentState = vm.queueState.value
                                currentState?.update(parsed)
                                vm.queueState.value = currentState
                            }
                            // The removal is recorded whatever the view model's presenter role is;
                            // only the queueState update checks for role 1.
                            vm.removedIds.add(parsed.commentId)
                        }
                    }
                }
                // Action 2 triggers message 1 for roles 1 and 2, but only when pollRetryLeft is at
                // or below zero.
                if (message.starCommentAction == 2 && (this.role == 1 || this.role == 2) && this.pollRetryLeft <= 0) {
                    this.pollRetryLeft = 5
                    ViewUtils5.sendMessage(this.handler, this.handler.obtainMessage(1))
                }
            } else if (message is MemberMessage) {
                // Anchors ignore member messages. For others, only actions 5, 6 and 20 recompute
                // the role.
                if (this.role != 1) {
                    val action = message.action
                    if (action == 5 || action == 6 || action == 20) {
                        // Admin permission index 9 gives 2, then the view model's isAdminRole
                        // gives 3, otherwise 0. setRole applies the side effects for whatever the
                        // change is.
                        val role = if (message.adminPermissions?.get(9) == 1) {
                            2
                        } else if (this.viewModel?.isAdminRole == true) {
                            3
                        } else {
                            0
                        }
                        this.setRole(role)
                    }
                }
            } else if (message is RoomVerifyMessage) {
                when (message.verifyAction) {
                    40 -> {
                        // Action 40 re-enables the permission with no reason text, and for roles 1
                        // and 2 posts message 1 without the pollRetryLeft check.
                        this.updateCommentPermission(null, true)
                        if (this.role == 1 || this.role == 2) {
                            ViewUtils5.sendMessage(this.handler, this.handler.obtainMessage(1))
                        }
                    }
                    41 -> {
                        // Action 41 disables the permission with the message content as the
                        // reason. For roles 1 and 2 it only sets pollRetryLeft to 5, which holds
                        // back push-triggered posts.
                        this.updateCommentPermission(message.content, false)
                        if (this.role == 1 || this.role == 2) {
                            this.pollRetryLeft = 5
                        }
                    }
                }
            }
        } else {
            // Users and ids of both the current and the next comment are cached before any role
            // check, so every role fills these caches.
            message.current?.let { item ->
                item.user?.let { user -> userCache.put(user.id, user) }
            }
            message.next?.let { item ->
                item.user?.let { user -> userCache.put(user.id, user) }
            }
            message.current?.let { item ->
                starCommentIdMap.put(item.starCommentId, item.starCommentId)
            }
            message.next?.let { item ->
                starCommentIdMap.put(item.starCommentId, item.starCommentId)
            }
            this.channel?.let { dataChannel ->
                NonDisplayingStateReporter.pushCount += 1
                // receivedIds is shared, so each comment id is reported at most once, even across
                // presenters. The push counter still rises on every message.
                if (message.current != null && !NonDisplayingStateReporter.receivedIds.contains(message.current.starCommentId)) {
                    NonDisplayingStateReporter.receivedIds.add(message.current.starCommentId)
                    LiveEventFactory.createEvent("livesdk_push_message_receive").apply {
                        NonDisplayingStateReporter.attachChannel(this, dataChannel)
                        putValue(message.current.starCommentId, "msg_id")
                        putValue("current", "index")
                        putValue(if (message.current.user != null && message.current.user.id == UserService.getInstance().user().currentUserId) 1 else 0, "is_self")
                        putValue(message.current.startTimeMs, "server_start_time_ms")
                        putValue(System.currentTimeMillis(), "client_receive_time_ms")
                        putValue(TimeUtils5.currentNtpTime(), "client_receive_time_ntp_ms")
                        send()
                    }
                }
                if (message.next != null && !NonDisplayingStateReporter.receivedIds.contains(message.next.starCommentId)) {
                    NonDisplayingStateReporter.receivedIds.add(message.next.starCommentId)
                    LiveEventFactory.createEvent("livesdk_push_message_receive").apply {
                        NonDisplayingStateReporter.attachChannel(this, dataChannel)
                        putValue(message.next.starCommentId, "msg_id")
                        putValue("next", "index")
                        putValue(if (message.next.user != null && message.next.user.id == UserService.getInstance().user().currentUserId) 1 else 0, "is_self")
                        putValue(message.next.startTimeMs, "server_start_time_ms")
                        putValue(System.currentTimeMillis(), "client_receive_time_ms")
                        putValue(TimeUtils5.currentNtpTime(), "client_receive_time_ntp_ms")
                        send()
                    }
                }
            }
            // Only role 0 applies pushed comments directly; the other roles rely on the handler
            // path below.
            if (this.role == 0) {
                val roomId = this.getRoom()?.id ?: 0L
                val list = ArrayList<StarCommentItem2>()
                if (message.current != null) {
                    list.add(StarCommentConverter.toStarComment(message.current, roomId, "message"))
                }
                if (message.next != null) {
                    list.add(StarCommentConverter.toStarComment(message.next, roomId, "message"))
                }
                // Only apply pushes that are newer than, or as new as, the queue already shown.
                val messageQueueVersion = message.queueVersion
                if (messageQueueVersion > this.currentQueueVersion) {
                    this.currentQueueVersion = messageQueueVersion
                    this.viewModel?.onCommentsUpdated(list)
                } else if (messageQueueVersion == this.currentQueueVersion && list.isNotEmpty() && ListProtector.get(list, 0).startTimeMs >= this.lastSyncTime) {
                    this.viewModel?.onCommentsUpdated(list)
                }
            }
            // Roles 1 and 2 treat any push as a reason to post message 1, gated by pollRetryLeft
            // as above.
            if ((this.role == 1 || this.role == 2) && this.pollRetryLeft <= 0) {
                this.pollRetryLeft = 5
                ViewUtils5.sendMessage(this.handler, this.handler.obtainMessage(1))
            }
        }
    }

    /**
     * Read from the channel on every call, so room changes in the channel are seen at once.
     */
    fun getRoom(): Room? = this.channel?.get(RoomChannel::class.java) as Room?

    fun updateCommentPermission(offreason: String?, enabled: Boolean) {
        // Status 1 means enabled and 2 disabled. This is the same field shouldShowEntrance
        // compares with 1.
        this.getRoom()?.roomAuthStatus?.starCommentPermissionSwitch?.status = if (enabled) 1 else 2
        if (this.isAnchor) {
            // Only anchors store the reason; a null reason is stored as an empty string.
            this.getRoom()?.roomAuthStatus?.starCommentPermissionSwitch?.offreason = offreason ?: ""
        }
        this.updateEntranceVisible(this.shouldShowEntrance(this.role))
    }

    fun updateEntranceVisible(visible: Boolean) {
        // The event is posted on every call, while storage is written only when the shared value
        // changes and a context is available.
        this.channel?.post(StarCommentEntranceVisibleEvent::class.java, visible)
        val visibility = if (visible) 1 else 0
        if (visibility != cancelableOnTouchOutside) {
            cancelableOnTouchOutside = visibility
            val context = this.fragment.context
            if (context != null) {
                ServiceLocator26.getService(IHybridStorageService::class.java).putValue(
                    context,
                    cancelableOnTouchOutside,
                    "star_comment_entrance_visible",
                    null,
                )
            }
        }
    }

    /**
     * Logs a successful delete with the time elapsed since startTime, which must come from
     * SystemClock.elapsedRealtime. Nothing is logged without a channel.
     */
    fun reportDeleteSuccess(resp: ExtraBaseResponse<StarCommentDeleteResponse.Data>, item: CommentArgs, startTime: Long) {
        val channel = this.channel ?: return
        val cost = SystemClock.elapsedRealtime() - startTime
        val logId = resp.logId
        LiveEventFactory.createEvent("livesdk_star_comment_delete_request").apply {
            NonDisplayingStateReporter.attachChannel(this, channel)
            putValue(if (item.isFloating) 1 else 0, "is_floating")
            putValue(1, "is_successful")
            putValue(cost, "duration")
            putValue(item.item.commentId, "comment_id")
            putValue(item.position, "delete_position")
            // Gear type 10 is logged as "basic"; every other gear type is logged as "up_grade".
            putValue(if (item.item.gearType == 10) "basic" else "up_grade", "gear_type")
            putValue(logId, "log_id")
            send()
        }
    }

    /**
     * Same event as the success report, with the error attached, is_successful set to 0 and no log
     * id.
     */
    fun reportDeleteFailure(err: Throwable, item: CommentArgs, startTime: Long) {
        val channel = this.channel ?: return
        val cost = SystemClock.elapsedRealtime() - startTime
        LiveEventFactory.createEvent("livesdk_star_comment_delete_request").apply {
            NonDisplayingStateReporter.attachChannel(this, channel)
            NonDisplayingStateReporter.attachError(this, err)
            putValue(if (item.isFloating) 1 else 0, "is_floating")
            putValue(0, "is_successful")
            putValue(cost, "duration")
            putValue(item.item.commentId, "comment_id")
            putValue(item.position, "delete_position")
            putValue(if (item.item.gearType == 10) "basic" else "up_grade", "gear_type")
            send()
        }
    }

    fun pollStarCommentQueue() {
        // Clears any queued message 1 first, so a poll started directly is not followed by a
        // second one from the handler.
        this.handler.removeMessages(1)
        if (!this.fragment.isAdded) return
        val startTime = SystemClock.elapsedRealtime()
        NonDisplayingStateReporter.pollAttempts += 1
        NonDisplayingStateReporter.lastPollTime = SystemClock.elapsedRealtime()
        // Missing room or owner ids are sent as empty strings. The request times out after 5
        // seconds. Both outcomes go to callbacks carrying startTime and this presenter.
        ServiceLocator12.getService(StarCommentApi::class.java).getStarCommentQueueWithParameter(
            this.getRoom()?.idStr ?: "",
            this.getRoom()?.owner?.secUid ?: "",
            this.role,
            this.currentQueueVersion,
            this.lastSyncTime,
            "",
        ).compose(IoMainSchedulerTransformer())
            .compose(ErrorConsumers2.forFragment(this.fragment))
            .timeout(5L, TimeUnit.SECONDS)
            .subscribe(CallbackConsumer(startTime, this, 5), CallbackConsumer(startTime, this, 6))
    }
}
