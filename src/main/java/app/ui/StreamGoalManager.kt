/*
 * Listens for stream goal server messages in a live room and turns goal progress into local chat
 * messages, finished-goal capsules, analytics events and goal-state updates. The init block
 * registers this object with the room's message manager, unregisters it on the widget's
 * ON_DESTROY, and keeps isActive in step with an orientation channel. onMessage works out the
 * overall fraction of a multi-layer goal from per-sub-goal shares cached in goalProgressCache. It
 * then routes crossings of 50%, 80% and completion to insertProgressMessage, insertGoalMessage,
 * showFinishedGoalCapsule or a contributors request. These methods share shownTypes, so each
 * milestone they record is announced at most once per manager.
 */
package app.ui

import Y.ActionConsumer3
import Y.CallbackDispatcher2
import app.lambda.GoalGiftFetchCallback
import android.os.SystemClock
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.live.room.VideoOrientationChangeChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.LiveStreamGoalServerMessage
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftClientForceInsertMigrateSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveGoalCapsuleUserServerSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGoalEnableSuspensionSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.TtliveGameObsLiveGoalAndGuessingAdaptSetting
import com.bytedance.android.livesdk.model.message.CapsuleMessage
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.wishlistv2.dialog.LiveStreamGoalMessageDialog
import com.bytedance.android.livesdk.wishlistv2.network.IStreamGoalApi
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

/**
 * 直播间目标消息管理类
 */
class StreamGoalManager(
    val widget: LiveRecyclableWidget?,
    val dataChannel: DataChannel?,
    var fragmentManager: FragmentManager?,
) : OnMessageListener {

    /**
     * Read fresh on every access, as decided by RoomDataChannelUtils.isAnchor for the current data
     * channel.
     */
    val isAnchorStream: Boolean
        get() = RoomDataChannelUtils.isAnchor(dataChannel)

    val isCaptureOrThirdParty: Boolean
        get() {
            val room = dataChannel?.get(RoomChannel::class.java) as? Room
            val streamType = room?.getStreamType()
            // A missing channel or room yields a null stream type; third-party streams count only
            // while the game OBS adapt setting is enabled.
            return LiveModeUtils.isScreenCapture(streamType) || LiveModeUtils.isScreenRecord(streamType) || (
                TtliveGameObsLiveGoalAndGuessingAdaptSetting.enable() && (streamType == LiveMode.THIRD_PARTY)
            )
        }

    /**
     * Only video-mode streams count here, recomputed from the room on every read.
     */
    val isSpecialStreamType: Boolean
        get() {
            val room = dataChannel?.get(RoomChannel::class.java) as? Room
            val streamType = room?.getStreamType()
            return LiveModeUtils.isVideo(streamType)
        }

    /**
     * 目标消息功能是否可用
     */
    val isGoalEnabled: Boolean
        get() = if (isAnchorStream) {
            // The anchor and viewer branches compute the same expression, so the result depends
            // only on the stream type: video, capture or record, or third-party with the setting
            // on.
            isSpecialStreamType || isCaptureOrThirdParty
        } else {
            isSpecialStreamType || isCaptureOrThirdParty
        }

    var goalMessageDialog: LiveStreamGoalMessageDialog? = null

    /**
     * Holds the subscriptions from fetchGoalInfo and from the 80% contributors request.
     */
    val requestHolder = DisposableBag()

    val messageManager: IMessageManager? =
        dataChannel?.get(MessageManagerChannel::class.java) as? IMessageManager
    /**
     * Maps the goal id concatenated with the sub-goal id to that sub-goal's last share of the
     * total target. For example, goal 7 and sub-goal 2 use key "72".
     */
    val goalProgressCache = hashMapOf<String, Double>()
    val goalMessageItems = arrayListOf<GoalMessageItem>()
    var isActive = true

    /**
     * Milestone keys already announced: 50 and 80 from insertProgressMessage, and 100 once the
     * finished message or capsule is handled; entries are never removed, so repeats are ignored
     * for the manager's lifetime.
     */
    val shownTypes = hashSetOf<Int>()

    /**
     * The listener stays registered until the widget is destroyed. isActive follows the orientation
     * channel and is read when choosing between chat message and capsule.
     */
    init {
        messageManager?.addMessageListener(MessageType2.STREAM_GOAL_SERVER_MESSAGE.intType, this)
        widget?.lifecycle?.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    messageManager?.removeMessageListener(this)
                }
            },
        )
        dataChannel?.observe(widget, VideoOrientationChangeChannel::class.java) {
            isActive = it
        }
    }

    /**
     * 自定义insert 完成后挂件跳转
     */
    fun showFinishedGoalCapsule(goalId: Long?) {
        if (!isGoalEnabled) {
            return
        }
        // 完成目标挂件onClick 托管到server
        if (LiveGoalCapsuleUserServerSetting.enable()) {
            return
        }

        // Key 100 is shared with insertGoalMessage, so whichever of the two runs first blocks the
        // other.
        if (shownTypes.contains(100)) {
            return
        }

        val room = dataChannel?.get(RoomChannel::class.java) as? Room
        val owner = room?.getOwner()

        // 观察埋点
        StreamGoalMessageLog.reportGoalFinished(
            room?.getStreamType()?.logStreamingType.orEmpty(),
            owner?.getId() ?: 0,
            room?.getId() ?: 0,
            UserService.getInstance().user().currentUserId,
            goalId ?: 0L,
            "all",
            "finished_goal",
            DisplayUtils3.getStringResource(R.string.o5b).orEmpty(),
        )
        // Created before branching and handed only to the capsule click task.
        val action = ElapsedTime()
        // Viewers get the chat message instead of a capsule; insertGoalMessage rechecks the same
        // guards and records key 100 itself.
        if (!isAnchorStream) {
            insertGoalMessage()
        } else {
            // takeIf drops the presenter when the room is missing, which is what makes room!!
            // below hold; nothing is inserted in that case, yet key 100 is still recorded.
            CapsuleMessagePresenter(
                capsuleMessage = buildCapsuleMessage(
                    DisplayUtils3.getStringResource(R.string.o5b),
                    DisplayUtils3.getStringResource(R.string.o5a),
                ),
                capsuleIconDrawableId = R.drawable.eyh,
                onClickListener = GoalActionTask(action, this, goalId, room),
            ).takeIf { room != null }?.let {
                ServiceLocator26.getService(IPublicScreenService::class.java).insertCapsule(room!!.getId(), it)
            }

        }
        shownTypes.add(100)

    }

    /**
     * 在聊天室插入目标完成消息
     */
    fun insertGoalMessage() {
        if (!isGoalEnabled) {
            return
        }
        // 完成目标content 托管到server
        if (LiveGoalCapsuleUserServerSetting.enable()) {
            return
        }

        if (shownTypes.contains(100)) {
            return
        }

        // An unresolved string resource yields empty message text rather than skipping the insert.
        val text = DisplayUtils3.getStringResource(R.string.o5b) ?: ""
        // The room id falls back to 0 when ZeroLongStateA is absent or not a Long.
        val roomId = dataChannel?.get(ZeroLongStateA::class.java) as? Long ?: 0
        val msg = ChatMessageFactory.createRoomMessage(roomId, text)
        // The id is "101", then the current millis, then a random 0 to 99. A 13-digit clock value
        // and random 45 give 3 + 13 + 2 = 18 digits, below the 19-digit Long limit.
        val uniqueId =
            StringBuffer("101").append(TimeUtils5.currentTimeMillis())
                .append(
                    Random(TimeUtils5.currentTimeMillis()).nextInt(100),
                )
        msg.baseMessage?.messageId =
            CastLongProtector.parseLong(uniqueId.toString())
        messageManager?.insertMessage(msg)
        shownTypes.add(100)
    }

    /**
     * 在聊天室插入达成进度消息
     */
    fun insertProgressMessage(progress: Int) {
        if (!isGoalEnabled) {
            return
        }

        // Each percentage is announced once; callers in this class pass only 50 and 80.
        if (shownTypes.contains(progress)) {
            return
        }

        // The percentage is passed as text, so 50 becomes "50%" in the R.string.o54 template.
        val text = DisplayUtils3.getStringFormatted(
            R.string.o54,
            "$progress%",
        )
        val roomId = dataChannel?.get(ZeroLongStateA::class.java) as? Long ?: 0
        val msg = ChatMessageFactory.createRoomMessage(roomId, text)
        val uniqueId =
            StringBuffer("101").append(TimeUtils5.currentTimeMillis())
                .append(
                    Random(TimeUtils5.currentTimeMillis()).nextInt(100),
                )
        msg.baseMessage?.messageId =
            CastLongProtector.parseLong(uniqueId.toString())
        messageManager?.insertMessage(msg)
        shownTypes.add(progress)
    }

    /**
     * call getGoalGiftInfo api to request goal gift info
     * @param goalId current goal id
     * @param session session string passed to the request
     * @param isAnchor the anchor role
     */
    fun fetchGoalInfo(goalId: Long, session: String, isAnchor: Boolean) {
        // Taken before the request and passed to both callbacks as the request start.
        val requestStartTime = SystemClock.uptimeMillis()
        val event = LiveEventFactory.createEvent("live_goal_fetch_request")
        event.setChannelGlobals()
        // is_anchor is logged as 1 or 0, while the API call below receives 1 for an anchor and 2
        // otherwise.
        event.putValue(if (isAnchor) 1 else 0, "is_anchor")
        event.send()

        // In subscribe, the callback built with 0 receives results and the one built with 1
        // receives errors, after IoMainSchedulerTransformer is applied.
        val disposable = ServiceLocator26.getService(IBroadcastService::class.java).getGoalGiftInfo(
            session,
            goalId,
            1,
            if (isAnchor) 1 else 2,
        )
            .compose(IoMainSchedulerTransformer())
            .subscribe(
                GoalGiftFetchCallback(requestStartTime, isAnchor, 0),
                GoalGiftFetchCallback(requestStartTime, isAnchor, 1),
            )

        requestHolder.add(disposable)
    }

    override fun onMessage(message: IMessage?) {
        if (message is LiveStreamGoalServerMessage) {
            // Messages with display text become a local chat message tagged "LiveGoal". Those
            // without it are forwarded as a JSON event. Both cases continue to the goal processing
            // below.
            if (message.baseMessage != null && message.baseMessage.displayText != null) {
                val result = TextFormatter4.format(message.baseMessage.displayText, "")
                // The text is formatted even when goals are disabled, but it is inserted only when
                // they are enabled.
                if (isGoalEnabled) {
                    val roomId = dataChannel?.get(ZeroLongStateA::class.java) as? Long ?: 0
                    val msg = ChatMessageFactory.createRoomMessage(roomId, result.toString())
                    val uniqueId =
                        StringBuffer("101").append(TimeUtils5.currentTimeMillis())
                            .append(Random(TimeUtils5.currentTimeMillis()).nextInt(100))
                    msg.baseMessage?.messageId = CastLongProtector.parseLong(uniqueId.toString())
                    msg.baseMessage.describe = "LiveGoal"
                    messageManager?.insertMessage(msg)
                }
            } else {
                EventSender2.dispatchEvent(
                    "live_stream_goal_indicator_message",
                    GsonProtectorUtils.toJson(OutreachGsonHolder.gson, message)
                        .let { JSONObject(it) },
                    System.currentTimeMillis(),
                    false,
                )
            }

            val goal = message.goal
            // Only type 1 (multi-layer) goals drive milestone messages; other types go straight to
            // the update dispatch.
            when (goal?.type) {
                // 多层目标
                1 -> run {
                    // Skips when sub-goals are null, empty, or none has a positive target.
                    if (goal.subGoals?.any { it.target > 0 } != true) return@run
                    val subGoals = message.goal.subGoals

                    // 多层目标的总目标值
                    val totalProgress = message.goal.subGoals.sumOf { it.target }.toDouble()
                    if (totalProgress == 0.0) return@run

                    var totalProgressCurr = 0.0
                    var totalProgressPrev = 0.0
                    var finished = true

                    // Each sub-goal swaps its cached share for the new one, so totalProgressPrev
                    // is the previous message's overall fraction and starts at 0 for new keys.
                    subGoals?.forEach { subGoal ->
                        val cacheKey = "${message.goal?.id}${subGoal.id}"
                        val lastProgress = goalProgressCache[cacheKey] ?: 0.0
                        totalProgressPrev += lastProgress
                        val currentProgress = subGoal.progress.toDouble() / totalProgress
                        goalProgressCache[cacheKey] = currentProgress
                        totalProgressCurr += currentProgress

                        // Finished only when every sub-goal's progress reaches its target.
                        if (finished && subGoal.progress < subGoal.target) {
                            finished = false
                        }
                    }

                    // Completion is tested first, so a jump from 0.4 to 1.0 gives 3 rather than 2.
                    // Otherwise, previous 0.45 and current 0.62 give 1, previous 0.62 and current
                    // 0.85 give 2, and staying between thresholds gives 0.
                    val delta = when {
                        finished && totalProgressPrev < 0.999 -> 3 // 完成且插入播报文案
                        totalProgressPrev < 0.7999 && totalProgressCurr >= 0.7999 -> 2 // 达成80% 且插入播报文案
                        totalProgressPrev < 0.4999 && totalProgressCurr >= 0.4999 -> 1 // 达成50% 且插入播报文案
                        else -> 0
                    }.also {
                        // Sent whenever all sub-goals are complete, including later messages that
                        // give delta 0 because the previous total was already near 1.
                        if (finished) {
                            GiftClientAiHelper.sendFeature("livesdk_stream_goal_finished")
                        }
                    }

                    when (delta) {
                        1 -> { // 达成50%
                            insertProgressMessage(50)
                        }

                        2 -> { // 达成80%
                            // An anchor on a video stream requests the goal's contributors instead
                            // of a chat message; results go to CallbackDispatcher2 and errors to
                            // ActionConsumer3.
                            if (isAnchorStream && isSpecialStreamType) {
                                // 获取目标贡献
                                val api = ServiceLocator12.getService(
                                    IStreamGoalApi::class.java,
                                )
                                requestHolder.add(
                                    api.getContributors(
                                        UserService.getInstance().user()
                                            .getUserToken(UserService.getInstance().user().currentUserId).orEmpty(),
                                        dataChannel?.get(ZeroLongStateA::class.java) as? Long
                                            ?: 0L,
                                        0L,
                                        1,
                                        10L,
                                        message.goal?.id ?: 0L,
                                    )
                                        .subscribeOn(IoScheduler2.scheduler())
                                        .observeOn(MainScheduler.scheduler())
                                        .subscribe(CallbackDispatcher2(this, message, 21), ActionConsumer3(this, 150)),
                                )
                            } else {
                                // 插入进度信息到直播间
                                insertProgressMessage(80)
                            }
                        }

                        3 -> { // 达成目标
                            // Anchors get the capsule only on video streams and the chat message
                            // otherwise.
                            if (isAnchorStream) {
                                if (isSpecialStreamType) {
                                    showFinishedGoalCapsule(message.goal?.id)
                                } else {
                                    insertGoalMessage()
                                }
                            } else {
                                // For viewers, showFinishedGoalCapsule itself falls back to
                                // insertGoalMessage. Either branch therefore ends in the chat
                                // message, and the capsule branch also sends the finished-goal
                                // log.
                                if (!isSpecialStreamType && (!isCaptureOrThirdParty || !isActive)) {
                                    insertGoalMessage()
                                } else {
                                    showFinishedGoalCapsule(message.goal?.id)
                                }
                            }
                        }

                        else -> Unit
                    }
                }

                else -> Unit
            }

            // 派发目标更新
            val goalListeners: CopyOnWriteArrayList<GoalUpdateListener> = LiveGoalUtils.goalListeners
            // Runs for every goal server message, whatever its goal type.
            LiveGoalUtils.onGoalUpdated(message.goal)

            // 清除目标缓存
            if (message.goal != null && message.goal.status == GoalStatus.DELETED.getCode()) {
                LiveGoalUtils.clearGoalState(true)
            }

            // 预请求礼物列表
            if (!isAnchorStream && LiveGiftClientForceInsertMigrateSettings.enablePreRequestFromLiveGoal()) {
                if (GiftConfig3.isGiftPreloadEnabled()) {
                    GiftManager.inst().getGiftRepository().requestGiftList(
                        103,
                        RoomDataChannelUtils.getRoom(dataChannel)?.getId() ?: 0L,
                        false,
                    )
                }
            }

            // 显示悬浮窗
            if (LiveGoalEnableSuspensionSetting.enable() && isAnchorStream && message.updateSource == 6) {
                EventSender2.dispatchEvent(
                    "live_stream_goal_suspension_message",
                    null,
                    System.currentTimeMillis(),
                    false,
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun buildCapsuleMessage(capsuleText: String?, buttonText: String?): CapsuleMessage {
            val capsuleMessage = CapsuleMessage()
            capsuleMessage.isLocalInsertMsg = true
            capsuleMessage.capsuleType = 2
            capsuleMessage.schema = null

            val desc = Text()
            desc.key = null
            desc.defaultPattern = capsuleText
            capsuleMessage.desc = desc

            val button = Text()
            button.key = null
            button.defaultPattern = buttonText
            capsuleMessage.buttonText = button
            return capsuleMessage
        }
    }
}
