/*
 * Builds list-row view holders ahead of time for the chat list and stores them in viewHolderCache
 * by view holder type. A call to preload must pass an experiment bit, a one-shot gate, the
 * cancelled flag, and login and activeness checks. It then builds holders for single chats, group
 * chats and the message request cell on the top activity. Per-type counts come from stored
 * counters when CHAT_PAGE_PRELOAD_USE_CACHE is 1; otherwise they come from the current
 * conversation list, capped by each type's cacheSize. Each early exit and the final outcome are
 * reported to PreloadFailureReporter together with the trigger source.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.NewSessionListSingleChatVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListGroupChatVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListGroupChatWithStoryVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListMessageRequestCellVH
import com.ss.android.ugc.aweme.im.strategy.resourceload.IDMResourceLoadService
import com.ss.android.ugc.aweme.im.userportrait.api.service.IMUserPortraitApi
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SessionListPreloader {
    val started = AtomicBoolean(false)
    val cancelled = AtomicBoolean(false)
    val completed = AtomicBoolean(false)

    /**
     * Keyed by view holder type number; each list holds the holders built for that type.
     */
    val viewHolderCache = ConcurrentHashMap<Int, CopyOnWriteArrayList<BaseViewHolder>>()

    /**
     * Assigned in preload only when a host activity is found, from that activity's
     * buildScreenConfig.
     */
    var loadingTask: IScreenConfig? = null

    var triggerSource: String? = null

    /**
     * Lazily created flag that makes preload one-shot: once preload sets it, further calls return
     * at once.
     */
    val preloadGate = LazyFactory.createLazy { AtomicBoolean(false) }

    fun preload(source: String) {
        // preloading is switched on by the 0x4 bit of the experiment flags
        if ((ImExperimentFlags.flags() and 4) == 0) return
        if (preloadGate.value.get()) return
        if (cancelled.get()) return

        // The gate is set before the login and activeness checks. A call that exits early for
        // not_login, activeness or no_conversation therefore still blocks every later call.
        preloadGate.value.set(true)
        triggerSource = source

        val uid = (ServiceProvider.accountService.get() as UserSession).curUserId
        if (uid.isNullOrEmpty()) {
            // 未登录
            PreloadFailureReporter.reportChatPreloadFailure(
                info = "not_login",
                triggerSource = source
            )
            return
        }

        val activenessStore = IMUserPortraitApi.api.keyValueStore
        // A prefetch count of 1 also requires high or medium activeness. Any nonzero count then
        // requires the user to have a position in the key-value store; otherwise no_conversation
        // is reported.
        if (CHAT_PAGE_PREFETCH_COUNT.value == 1 && !activenessStore.isHighOrMediumActive()) {
            PreloadFailureReporter.reportChatPreloadFailure(
                info = "not_high_or_medium_activeness",
                triggerSource = source
            )
            return
        }

        if (CHAT_PAGE_PREFETCH_COUNT.value != 0) {
            if (activenessStore.lookupPosition(uid) == -1) {
                PreloadFailureReporter.reportChatPreloadFailure(
                    info = "no_conversation",
                    triggerSource = source
                )
                return
            }
        }

        // In this branch, each type's count comes from the user's stored counters instead of the
        // live list, and it is not capped by cacheSize.
        if (CHAT_PAGE_PRELOAD_USE_CACHE.value == 1) {
            val unreadStore = IMUserPortraitApi.api.keyValueStore
            val vhTypeToPreloadCount = mutableMapOf<Int, Int>()

            // Counters are stored under mapped types: vhTypeFor(0) is 104, vhTypeFor(3) is 105 and
            // vhTypeFor(2) is 107. A ChatType gets a count only when its vhType equals one of
            // these.
            vhTypeToPreloadCount[vhTypeFor(0)] = unreadStore.getRedDotCount(uid)
            vhTypeToPreloadCount[vhTypeFor(3)] = unreadStore.getUnreadCount(uid)
            vhTypeToPreloadCount[vhTypeFor(2)] = unreadStore.getMentionCount(uid)

            val types = listOf(
                ChatType.SINGLE_CHAT,
                ChatType.GROUP_CHAT,
                ChatType.MESSAGE_REQUEST_CELL
            )

            types.forEach { type ->
                if (!viewHolderCache.contains(type.vhType)) {
                    viewHolderCache[type.vhType] = CopyOnWriteArrayList()
                }
            }

            // Only a top activity that is a HostActivity is used. Otherwise no holders are built
            // and no_activity is reported.
            val topHolder = ActivityStack.topHolder()
            val activity = (topHolder?.activity as? BaseActivity) as? HostActivity
            if (activity != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    suspend { activity }()
                }

                loadingTask = activity.buildScreenConfig()

                types.forEach { type ->
                    val count = vhTypeToPreloadCount[type.vhType] ?: return@forEach
                    if (count == -1) return@forEach
                    val list = mutableListOf<BaseViewHolder>()
                    for (index in 0 until count) {
                        // releaseView is called for the layout first, and only while the activity
                        // is not finishing; acquireView then supplies the view that the holder
                        // wraps.
                        if (!activity.isFinishing) ViewPreloader.releaseView(type.resId, activity)
                        val preloadView = ViewPreloader.acquireView(type.resId, activity)
                        // For group chats, the story variant is chosen per holder at build time
                        // when SessionListStoryExperiment is enabled.
                        val vh = when (type) {
                            ChatType.SINGLE_CHAT -> NewSessionListSingleChatVH(preloadView)

                            ChatType.GROUP_CHAT -> {
                                if (SessionListStoryExperiment.isEnabled()) {
                                    SessionListGroupChatWithStoryVH(preloadView)
                                } else {
                                    SessionListGroupChatVH(preloadView)
                                }
                            }

                            ChatType.MESSAGE_REQUEST_CELL -> SessionListMessageRequestCellVH(preloadView)
                        }

                        list.add(vh)
                        // Each holder is registered with the resource load service under
                        // vh_preload, keyed by its hash code string.
                        ServiceManager.get().getService(IDMResourceLoadService::class.java)
                            .addPreloadVH(
                                DimensionType.DIMENSION_DID,
                                true,
                            )
                            .portOfPreloadView("vh_preload", vh.hashCode().toString())
                    }
                    // The holders of one type are appended together after the loop, whereas the
                    // other branch appends each holder as it is built.
                    viewHolderCache[type.vhType]?.addAll(list)
                }
            } else {
                PreloadFailureReporter.reportChatPreloadFailure(
                    info = "no_activity",
                    triggerSource = source
                )
            }
        } else {
            val types = listOf(
                ChatType.SINGLE_CHAT,
                ChatType.GROUP_CHAT,
                ChatType.MESSAGE_REQUEST_CELL
            )

            types.forEach { type ->
                if (!viewHolderCache.contains(type.vhType)) {
                    viewHolderCache[type.vhType] = CopyOnWriteArrayList()
                }
            }

            // A missing list state yields an empty list, so every count is 0 and no holders are
            // built.
            val currentList = ListenerManager.currentState()?.getItems(true) ?: emptyList()
            val topHolder = ActivityStack.topHolder()
            val activity = (topHolder?.activity as? BaseActivity) as? HostActivity
            if (activity != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    suspend { topHolder }()
                }

                loadingTask = activity.buildScreenConfig()

                types.forEach { type ->
                    val count = currentList
                        .count { item ->
                            vhTypeOf(item.type) == type.vhType
                        }
                        .let {
                            // Caps the count at the type's cacheSize: with cacheSize 5, seven
                            // single chats build 5 holders and three build 3.
                            if (it >= type.cacheSize) type.cacheSize else it
                        }

                    for (index in 0 until count) {
                        if (!activity.isFinishing) ViewPreloader.releaseView(type.resId, activity)
                        val preloadView = ViewPreloader.acquireView(type.resId, activity)
                        val vh = when (type) {
                            ChatType.SINGLE_CHAT -> NewSessionListSingleChatVH(preloadView)

                            ChatType.GROUP_CHAT -> {
                                if (SessionListStoryExperiment.isEnabled()) {
                                    SessionListGroupChatWithStoryVH(preloadView)
                                } else {
                                    SessionListGroupChatVH(preloadView)
                                }
                            }

                            ChatType.MESSAGE_REQUEST_CELL -> SessionListMessageRequestCellVH(preloadView)
                        }
                        ServiceManager.get().getService(IDMResourceLoadService::class.java)
                            .addPreloadVH(DimensionType.DIMENSION_DID, true)
                            .portOfPreloadView("vh_preload", vh.hashCode().toString())

                        viewHolderCache[type.vhType]?.add(vh)
                    }
                }
            } else {
                PreloadFailureReporter.reportChatPreloadFailure(
                    info = "no_activity",
                    triggerSource = source
                )
            }
        }

        // Success is reported through the same reporter when any cached list holds a holder. This
        // includes holders added before this call and runs even after a no_activity report.
        if (viewHolderCache.entries.any {
                it.value.isNotEmpty()
            }) {
            PreloadFailureReporter.reportChatPreloadFailure(
                info = "success",
                triggerSource = source
            )
        }
    }

    // view holder type of a conversation item in the current list
    private fun vhTypeOf(type: ConversationTypeEnum?): Int {
        // These numbers are compared with ChatType.vhType in the live-list branch; unlisted and
        // null types fall back to 100.
        return when (type) {
            ConversationTypeEnum.SINGLE_CHAT -> 104
            ConversationTypeEnum.GROUP_CHAT -> 105
            ConversationTypeEnum.ARROW_SCENE -> 107
            else -> 100
        }
    }

    // view holder type for a conversation type value
    fun vhTypeFor(type: Int): Int {
        // Maps the stored counter indexes used in the cache branch; any index other than 0, 2 or 3
        // maps to 100.
        return when (type) {
            0 -> 104
            2 -> 107
            3 -> 105
            else -> 100
        }
    }

    /**
     * Returns true when the prefetch count is nonzero, when the cache flag is 1, or when
     * ChatPreloadExperiment returns 1, 2 or 3. A nonzero prefetch count alone is enough.
     */
    fun shouldPreload(): Boolean {
        return CHAT_PAGE_PREFETCH_COUNT.value == 1 ||
                CHAT_PAGE_PREFETCH_COUNT.value != 0 ||
                CHAT_PAGE_PRELOAD_USE_CACHE.value == 1 ||
                ChatPreloadExperiment.value() == 1 ||
                ChatPreloadExperiment.value() == 2 ||
                ChatPreloadExperiment.value() == 3 ||
                ChatPreloadExperiment.value() == 2 ||
                ChatPreloadExperiment.value() == 3
    }
}
