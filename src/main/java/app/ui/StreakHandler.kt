/*
 * Drives one streak badge view for a single scene and keeps it in step with the streak data of
 * whichever group id is currently bound. bind and onDismiss set or clear the binding state, and
 * bind renders cached data straight away. onStreakUpdated ignores other ids and posts rendering to
 * MainHandler. updateStreakView turns the data into a status and calls either showStreak or
 * hideView; both call the bound callback and, when the view animated or the bound id changed since
 * the last render, report to StreakTriggerDispatcher and StreakPanelTracker. On CHAT_PAGE, bind
 * and onStreakUpdated also keep copies of the data for the current user in a bounded queue held by
 * the shared repository, always under the repository lock.
 */
package app.ui

import android.content.Context
import android.view.View
import app.ui.click3.TrackingClickListener
import clickwrapper.ClickListenerWrapper
import com.ss.android.ugc.aweme.im.streak.api.StreakData

/**
 * StreakBadgeView 的控制器，绑定了 scene、处理 streak update、管理 StreakBadgeView 的状态
 */
class StreakHandler(
    private val context: Context,
    private val scene: StreakScene,
    private val viewInitializer: ((View) -> Unit)?,
) : DialogHost, StreakCallback, View.OnClickListener {

    @Volatile
    private var bondId: String? = null
    @Volatile
    private var callback: ((Boolean) -> Unit)? = null
    @Volatile
    private var displayMode: Int = 0
    @Volatile
    private var compact: Boolean = false
    /**
     * Holds the bound id as of the last render. showStreak and hideView compare it with bondId so
     * that the first render after a rebind is reported even when the view does not animate.
     */
    @Volatile
    private var lastBondId: String? = null

    /**
     * Stays null until ensureView runs. hideView copes with null and never creates the view.
     */
    @Volatile
    private var badgeView: StreakBadgeView? = null

    override fun getView(): StreakBadgeView = ensureView()

    // 确保只会创建一次 streak badge
    fun ensureView(): StreakBadgeView = synchronized(this) {
        var view = badgeView
        if (view == null) {
            view = StreakBadgeView(context)
            // Only chat-page badges handle clicks. The chain is TrackingClickListener, then an
            // optional ClickListenerWrapper, then this handler's onClick.
            if (scene == StreakScene.CHAT_PAGE) {
                val listener = if (ClickWrapSwitch.isEnabled) {
                    ClickListenerWrapper(this)
                } else this
                view.setOnClickListener(TrackingClickListener(listener).apply {
                    // This runs inside apply, so the injection happens before the tracking
                    // listener is attached to the view.
                    if (OfflineChecker.isOffline()) ViewInjector.injectViewListener(view)
                })
            }
            // The initializer runs once, while the lock is held and before the view is published
            // in badgeView.
            viewInitializer?.invoke(view)

            badgeView = view
        }
        view
    }

    /**
     * Registers in the shared handlers map under that map's lock. Unless lazy init is enabled the
     * view is built here; otherwise it is built on the first getView or showStreak call.
     */
    init {
        synchronized(StreakDataStore.handlers) {
            StreakDataStore.handlers.put(this, StreakDataStore.PRESENT)
        }
        if (!LazyInitSwitch.isLazyEnabled) ensureView()
    }

    /**
     * Maps the scene to the ChatSourceType that the panel tracker records.
     */
    fun getEntrySource() = when (scene) {
        StreakScene.CHAT_LIST -> ChatSourceType.INBOX
        StreakScene.SHARE_PANEL -> ChatSourceType.SHARE_PANEL
        StreakScene.NOTICE_IN_APP_PUSH, StreakScene.DM_IN_APP_PUSH -> ChatSourceType.INNER_PUSH
        StreakScene.CHAT_PAGE -> ChatSourceType.CHAT
    }

    // 解除当前绑定
    override fun onDismiss() {
        // Renders null before the fields are cleared. That path hides the badge, calls the old
        // callback with false, and sets lastBondId to the outgoing id, so the next bind counts as
        // a changed binding.
        updateStreakView(null, needUpdateIt = false)
        bondId = null
        callback = null
        displayMode = 0
    }

    override fun bind(mode: Int, groupId: String?, callback: ((Boolean) -> Unit)?, compact: Boolean) {
        bondId = groupId
        this.callback = callback
        displayMode = mode
        this.compact = compact
        val streakData = StreakDataStore.getStreakData(groupId)

        // Renders synchronously on the caller's thread, using whatever the store holds, which may
        // be null and so hides the badge.
        updateStreakView(streakData, needUpdateIt = false)
        // Keep a copy of the bound data in the repository queue for the current user
        if (scene == StreakScene.CHAT_PAGE) {
            val repo = StreakRepositoryHolder.provideRepository()
            synchronized(repo.lock) {
                // An entry matches only when both the conversation and the current user match. It
                // is removed and offered again so that the tail always holds the most recently
                // bound entry.
                val feedback = repo.queue.indexOfFirst {
                    it.conversationId == groupId && CurrentUserChecker.isCurrentUser(it.userId)
                }
                if (feedback != -1) {
                    val dataSync = repo.queue.removeAt(feedback)
                    dataSync.streakData = if (streakData != null) StreakData.copyOf(streakData) else null
                    // Move to tail for recency
                    repo.queue.offer(dataSync)
                } else {
                    // When the queue is full the head is dropped first. For example, with capacity
                    // 3 and queue A,B,C, binding D leaves B,C,D; binding B again then gives C,D,B.
                    if (repo.queue.size >= repo.capacity) {
                        repo.queue.poll() // evict LRU head
                    }
                    repo.queue.offer(
                        StreakUserFeedbackData(
                            streakData = if (streakData != null) StreakData.copyOf(streakData) else null,
                            conversationId = groupId,
                            userId = repo.service.getCurUserId() ?: ""
                        )
                    )
                }
            }
        }
    }

    /**
     * Converts the id with ConversationIdUtil.getSettingString, then follows the same path as
     * bind.
     */
    override fun bindConverted(mode: Int, userOrGroupId: String?, callback: ((Boolean) -> Unit)?, compact: Boolean) {
        bind(mode, ConversationIdUtil.getSettingString(userOrGroupId), callback, compact)
    }

    private fun updateStreakView(streak: StreakData?, needUpdateIt: Boolean) {
        // Null data, or a status of INVALID, hides the badge. ACTIVE shows it in orange,
        // SECONDARY_ACTIVE shows it in grey as pending, and EXPIRED hides it.
        val status = streak?.let { StreakUtils.getStreakStatus(it, false) } ?: StreakStatus.INVALID
        StreakLogger.logDebugInfo("StreakHandler: updateStreakView: update to status $status, scene=$scene, convId=${streak?.convId}, this=${hashCode()}")
        when (status) {
            StreakStatus.ACTIVE -> streak?.let { showStreak(it, isPendingStatus = false, needUpdateIt = needUpdateIt) }
            StreakStatus.SECONDARY_ACTIVE -> streak?.let {
                showStreak(
                    it, isPendingStatus = true, needUpdateIt = needUpdateIt
                )
            }

            StreakStatus.EXPIRED -> hideView(streak)
            StreakStatus.INVALID -> hideView(streak)
        }
        // Updated after rendering, so showStreak and hideView still see the previous value when
        // they compare.
        lastBondId = bondId
    }

    // Streak data updated
    override fun onStreakUpdated(data: StreakData?, groupId: String?) {
        // Updates for other groups are dropped; when both ids are null, the update still passes.
        if (bondId != groupId) return

        // 同步最新数据到队列中
        if (scene == StreakScene.CHAT_PAGE) {
            val repo = StreakRepositoryHolder.provideRepository()
            synchronized(repo.lock) {
                val feedback = repo.queue.firstOrNull {
                    it.conversationId == groupId && CurrentUserChecker.isCurrentUser(it.userId)
                }
                feedback?.let {
                    // Only an entry that is already queued is refreshed; this path never adds a
                    // new one.
                    it.streakData = StreakData.copyOf(data)
                }
            }
        }

        // Only data is captured here. displayMode, compact, callback and bondId are read when the
        // post runs, so a bind in between changes what gets drawn.
        MainHandler.post { updateStreakView(data, needUpdateIt = false) }
    }

    override fun onClick(v: View?) {
        if (ClickGuard.isFastClick(v)) return
        if (v == null) return
        val activity = ActivityResolver.findActivity(v.context)
        if (activity == null) return

        // A missing binding is sent as an empty id. The panel always opens in FULL mode with CHAT
        // as the extra source.
        StreakRouter.open(
            activity = activity,
            source = RouteSource.STREAK_BADGE,
            bondId = bondId ?: "",
            mode = PanelMode.FULL,
            params = RouteParams(sourceType = StreakBizType.STREAK.value, extra = ChatSourceType.CHAT)
        )
    }

    // Streak 展示到控件
    private fun showStreak(streak: StreakData, isPendingStatus: Boolean, needUpdateIt: Boolean) {
        // The view is created here if lazy init skipped it.
        ensureView().also { view ->
            val animQueue = StreakDataStore.animationBridge
            // Seconds to milliseconds, one past the boundary
            val enterTimestamp = StreakStatusHelper.getStatusTimestamp(
                streak
            ) * 1000 + 1
            // For example, a remindAt of 500 gives 500001.
            val evolutionTimestamp = streak.remindAt * 1000 + 1

            synchronized(animQueue.lock) {
                // Enqueueing happens under the bridge lock. Every show adds an entry tagged 1, and
                // group chats add a second entry tagged 2.
                animQueue.enqueueUnlock(enterTimestamp, 1, streak)
                // Group chats also get an entry for the remind time
                if (streak.convType == ChatTypeConstants.groupChatType) {
                    animQueue.enqueueUnlock(evolutionTimestamp, 2, streak)
                }
            }
            val newStyle = if (isPendingStatus) StreakViewState.GREY else StreakViewState.ORANGE
            // The returned flag says whether the style change animates. A displayMode of 2 selects
            // the multi-person layout, and the number animation is allowed only on CHAT_PAGE.
            val needAnimation = view.updateStyle(
                newStyle,
                StreakUtils.getLevel(streak),
                streak.streak,
                forMultiPerson = displayMode == 2,
                showNumberAnim = needUpdateIt && ArrayUtils.indexOf(
                    scene, arrayOf(
                        StreakScene.CHAT_PAGE
                    )
                ) >= 0,
                compact = compact
            )
            // The callback fires with true on every show, even when nothing changed.
            callback?.invoke(true)
            // Reporting is limited to animated changes or a new binding, so refreshes with the
            // same data are not reported again.
            if (needAnimation || lastBondId != bondId) {
                StreakTriggerDispatcher.onPanelResult(scene, bondId, streak, newStyle)
                val realConversationId = bondId ?: ""
                val source = getEntrySource()
                StreakPanelTracker.trackShown(
                    realConversationId,
                    streak,
                    isPendingStatus,
                    source, ArrayUtils.indexOf(
                        scene, arrayOf(
                            StreakScene.DM_IN_APP_PUSH, StreakScene.NOTICE_IN_APP_PUSH
                        )
                    ) >= 0
                )
            }
        }
    }

    // 从 active 变为 invalid 或者 expired 时隐藏
    private fun hideView(data: StreakData?) {
        // With no view yet, this counts as true, so the reporting block below still runs.
        val isVisible = badgeView?.isHidden ?: true
        // Number animation is requested only when there is data; with no view the result is false.
        val needAnimation = badgeView?.updateStyle(
            StreakViewState.GONE,
            needUpdateNumberAnim = data != null,
            compact = compact
        ) ?: false

        callback?.invoke(false)

        // Dismissal with null data always enters this block, but it notifies the dispatcher only
        // when there is data.
        if (data == null || needAnimation || isVisible || lastBondId != bondId) {
            data?.let { StreakTriggerDispatcher.onPanelResult(scene, bondId, it, StreakViewState.GONE) }
            // Syncs lastBondId here too, so that the later assignment in updateStreakView only
            // repeats it.
            if (needAnimation || lastBondId != bondId) {
                lastBondId = bondId
                val source = getEntrySource()
                StreakPanelTracker.clearSentRecord(source)
            }
        }
    }
}
