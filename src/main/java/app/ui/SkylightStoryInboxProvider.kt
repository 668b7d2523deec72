/*
 * Turns stored story, reveal and highlight data into inbox list items, and moves live-event and
 * on-this-day entries within caller-supplied lists. setData stores the three inputs. filterAwemes
 * then narrows awemes in place and records the kept authors in the host's priority map. buildItems
 * maps whatever the fields hold at call time into highlight items followed by story items.
 * adjustPriorities, addShootingEntrance and relocateOnThisDayItem edit a mutable list passed in by
 * the caller. Most services are resolved lazily on first use, and where a result is checked for
 * null the dependent step is skipped.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.story.UserStory
import com.ss.android.ugc.aweme.feed.model.story.UserStoryCurrentInfo
import com.ss.android.ugc.aweme.feed.model.story.highlights.HighlightSkylightUser
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.service.ISkylightMafService
import com.ss.android.ugc.aweme.service.ISocPubStatusRepoService
import com.ss.android.ugc.aweme.story.inbox.IStoryInboxService
import com.ss.android.ugc.aweme.story.inbox.SkylightHighlightsItem
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService

class SkylightStoryInboxProvider(val host: InboxLoaderContext) : InboxLoaderDelegate {

    /**
     * Replaced by filterAwemes with the kept subset, so items built afterwards reflect the filter.
     */
    var awemes = emptyList<Aweme>()
    /**
     * Null until setData runs; every lookup uses a safe call, so null simply means no reveal
     * match.
     */
    var revealAwemes: List<Aweme>? = null
    /**
     * Cleared by filterAwemes when the open-feed highlight gate is on.
     */
    var highlightUsers = emptyList<HighlightSkylightUser>()

    val socPubStatusRepoService by lazy {
        ServiceCenter.Companion.instance()
            .get(ISocPubStatusRepoService::class.java)
    }

    val storyInboxService by lazy {
        ServiceCenter.Companion.instance()
            .get(IStoryInboxService::class.java)
    }
    /**
     * Null when the host model is not a SkylightListViewModel; subscribeModel then does nothing.
     */
    val skylightViewModel = host.skylightModel() as? SkylightListViewModel
    /**
     * A plain Lazy rather than a delegate, so callers read value; it is resolved on the first
     * buildItems call.
     */
    val itemsReceiver = lazy {
        ServiceProvider.instance().get(
            BusinessAbilityHost::class.java, Skylight.Companion.getBID()
        )
    }
    val mafService by lazy {
        ServiceCenter.Companion.instance().get(ISkylightMafService::class.java)
    }

    val revealService by lazy() {
        ServiceCenter.Companion.instance().get(IStoryRevealService::class.java)
    }

    override fun buildItems(): List<DiffItem> {
        // Each author uid is recorded before a reveal placeholder overwrites the author below, so
        // the real uid is tracked.
        val uidTrackingList = mutableListOf<String>()
        val storyInboxItems = awemes.map { s ->
            uidTrackingList.add(s.getAuthorUid())
            val isType46 = AwemeTypeChecker.isType46Aweme(s)
            val isRevealStory = s.aid == "reveal_story"
            // Either check turns the item into a reveal placeholder. The shared Aweme's author is
            // replaced by a User whose uid is "reveal_story", and the item gets an empty
            // RevealInfo and no reveal aweme.
            if (isType46 || isRevealStory) {
                s.author = User().apply {
                    uid = "reveal_story"
                }
                StoryInboxItem(
                    storyCollection = s,
                    priority = host.priority(5),
                    isMe = false,
                    revealAweme = null,
                    concernUserAvatarChanged = false,
                    reRankSequence = host.reRankInfo().reRankSequence,
                    reRankType = host.reRankInfo().reRankType,
                    revealInfo = RevealInfo(null)
                )
            } else {
                // The first reveal aweme whose author uid equals this aweme's aid is attached; the
                // result is null when none matches.
                StoryInboxItem(
                    storyCollection = s,
                    priority = host.priority(5),
                    isMe = false,
                    revealAweme = revealAwemes?.firstOrNull { it.getAuthorUid() == s.aid },
                    concernUserAvatarChanged = true,
                    reRankSequence = host.reRankInfo().reRankSequence,
                    reRankType = host.reRankInfo().reRankType,
                    revealInfo = null
                )
            }
        }
        // A user yields no item when userId, highlights or userHighlights is null, or when either
        // list is empty.
        val highlightItems = highlightUsers.mapNotNull { item ->
            val userId = item.userId ?: return@mapNotNull null
            val highlights = item.highlights ?: return@mapNotNull null
            val userHighlights = item.userHighlights ?: return@mapNotNull null
            if (highlights.isEmpty() || userHighlights.isEmpty()) {
                return@mapNotNull null
            }

            // 以合集id为key，封面图URL为value，已有的不覆盖
            var storyHighlightFrameMap = ConfigMapHolder.CONFIG_MAP
            // Each highlight is matched to its user entry by comparing string forms.
            // TextUtils.equals treats two nulls as equal, so a null awemeId can match a null aid.
            for (aw in highlights) {
                val currentInfo =
                    userHighlights.find { TextUtils.equals(it.awemeId?.toString(), aw.aid) }
                val collectionId =
                    currentInfo?.storyHighlightInfo?.containerCollectionInfo?.collectionId
                val cover =
                    aw.video?.cover?.urlList?.firstOrNull()
                // The map is ConfigMapHolder.CONFIG_MAP itself, so writes persist beyond this call
                // and across users.
                if (collectionId != null) {
                    if (cover != null) {
                        if (storyHighlightFrameMap[collectionId] == null) {
                            storyHighlightFrameMap[collectionId] = cover
                        }
                    }
                }
                // Without a matching entry, viewed becomes false and storyHighlightInfo null. The
                // aweme is then cached through the aweme service when that SPI resolves.
                aw.story?.viewed = currentInfo?.isViewed ?: false
                aw.storyHighlightInfo = currentInfo?.storyHighlightInfo
                pluggableSpi(IAwemeService::class.java)?.cacheAweme(aw)
            }

            // Reports ids whose isViewed is not true (null counts as unviewed) and whose awemeId
            // is present.
            if (socPubStatusRepoService != null) {
                val awemeIds = mutableListOf<String>()
                userHighlights.forEach {
                    if (it.isViewed != true && it.awemeId != null) {
                        awemeIds.add(it.awemeId.toString())
                    }
                }
                socPubStatusRepoService!!.updateViewedStatus(userId.toString(), awemeIds)
            }

            // 计算是否全看完
            var haveSeenAll = userHighlights.all { it.isViewed == true }
            // 根据合集起始、末端，定位在合集中的顺序位置
            val firstId = highlights.first().aid
            val lastId = highlights.last().aid
            var firstIndex = -1
            var lastIndex = -1
            // Later matches overwrite earlier ones, so a duplicated id resolves to its last
            // position.
            for (indexH in 0 until userHighlights.size) {
                if (firstId == ListProtector.get(userHighlights, indexH).awemeId?.toString()) {
                    firstIndex = indexH
                }
                if (lastId == ListProtector.get(userHighlights, indexH).awemeId?.toString()) {
                    lastIndex = indexH
                }
            }

            // Example: 10 user entries, with the first and last highlights found at 3 and 6, gives
            // total 10, frontSize 3 and backSize 10-1-6=3. If lastId is missing, lastIndex is -1
            // and 4 highlights give total 4 and backSize 4-1+1=4.
            val adjustByEvent = if (firstIndex == -1 || lastIndex == -1) {
                highlights.size
            } else {
                userHighlights.size
            }
            // 往前，往后可观看的数量
            val frontSize = firstIndex // 下标从0，计数恰好相同
            val backSize = adjustByEvent - 1 - lastIndex
            // 创建合集封面的 item
            val aweme = Aweme().clone().apply {
                aid = "highlight" + userId
                story = null
                userStory = UserStory(
                    ArrayList(highlights),
                    adjustByEvent.toLong(),
                    frontSize.toLong(),
                    haveSeenAll,
                    frontSize.toLong(),
                    lastIndex.toLong(),
                    backSize != 0,
                    frontSize != 0,
                    0L,
                    false,
                    null,
                    null,
                    false,
                    item,
                    0L,
                    UserStoryCurrentInfo(null, null, 0),
                    false,
                    true,
                    UserStoryCurrentInfo(-1, null, 0),
                    frontSize,
                    false,
                    0L,
                    null,
                    false
                )
                awemeType = 40
                author = highlights.firstOrNull()?.author
                setIsTikTokStory(true)
            }

            // The priority slot depends on ExperimentHelper: priority(5) when it is enabled,
            // priority(9) otherwise.
            SkylightHighlightsItem(
                aweme, userHighlights, if (ExperimentHelper.isEnabled) {
                    host.priority(5)
                } else {
                    host.priority(9)
                })

        }

        // The receiver, if resolved, gets every tracked author uid as a Long. Highlight items come
        // before story items in the result.
        itemsReceiver.value?.updateItems(uidTrackingList.mapItems { it.toLong() })
        return highlightItems + storyInboxItems
    }

    override fun subscribeModel() {
        skylightViewModel?.apply {
            // Subscribes with a no-op callback; this only has an effect when the view model is
            // present.
            asyncSubscribe(SkylightRefreshStateProperty, SubscriptionConfigs.defaultConfig()) { _, _ -> }
        }
    }

    override fun filterAwemes() {
        // Example: with the load-more gate on, a null model or a thrown exception makes the inner
        // value false, so hasNewConcern becomes true. Otherwise hasNewConcern is true when any
        // author is not the current user under both checkers.
        if (FeatureFlagD.isEnabled && !ExperimentHelper.isEnabled) {
            val hasNewConcern = if (PreloadDisabledGate.isLoadMoreEnabled) {
                !runCatching {
                    (host.skylightModel() as? SkylightListViewModel)?.topListCombinePod()
                        ?.allMafStories() ?: false
                }.getOrDefault(false)
            } else {
                awemes.any { aweme ->
                    val uid = aweme.getAuthorUid()
                    !AwemeTypeChecker.isCurrentUser(uid) && !FollowStateChecker.isCurrentUser(aweme.author)
                }
            }
            host.updateStoryFlag(hasNewConcern)
        }
        // With this gate on, the highlights are dropped here and the keep check below also rejects
        // every aweme, so both lists end up empty.
        if (IronDisabledGate.isOpenFeedStoryHighlightEnabled) {
            highlightUsers = emptyList()
        }
        // MAF authors are excluded only when the service reports hasMafStories(3) or highlight
        // users remain.
        val shouldFilterMafUsers = mafService?.hasMafStories(3) == true
            || highlightUsers.size > 0

        // An aweme is kept only if the host can place priority(5) for its uid, it is not the
        // current user's, it is not story-blocked, the gate is off, and it is not an excluded MAF
        // author. Each kept uid is written to the priority map.
        awemes = awemes.filter { aw ->
            val uid = AwemeTypeChecker.authorUidOf(aw)
            val hasLowerPriority = !AwemeTypeChecker.isStoryBlocked(aw)
            val shouldNotFilterMaf =
                !(shouldFilterMafUsers && mafService?.isMafUser(aw.author) == true)
            val keep = host.canPlace(host.priority(5), uid)
                && !AwemeTypeChecker.isCurrentUser(uid)
                && hasLowerPriority && !IronDisabledGate.isOpenFeedStoryHighlightEnabled
                && shouldNotFilterMaf
            if (keep) {
                host.priorityMap()[uid] = host.priority(5)
            }
            keep
        }
    }

    override fun adjustPriorities(lastPriority: Int, currentItems: MutableList<DiffItem>) {
        // Cleared on every call, even when the feature is disabled, so afterwards it holds only
        // the event ids added by this call.
        ExitRecordStore.exitEventIds.clear()
        if (!LiveEventFrequencyConfigHolder.config.adjustPriorityFc.enable) return
        val skylightLoader = host.loaders()[SkylightSource.GENERAL] as ContactsLoaderBase?
        val items = skylightLoader?.itemsByType?.get(8)?.filterIsInstance<SkylightTemplateDataItem>()
        val filteredItems = items?.filter { item ->
            val data = item.data
            // Kept when bizType is 8, the event asks for adjustment, and no exit record suppresses
            // it. A record suppresses when adjustPriorityEnabled and the exit timestamp reaches
            // displayLimit; a null eventId never suppresses. The target uid must also not already
            // have an InboxLiveNoticeItem in currentItems.
            val liveData = data.customBizData?.event
            val targetUserUid = data.customBizData?.user?.uid
            val x = mutableListOf<String>()
            currentItems.forEach { item ->
                if (item is InboxLiveNoticeItem) {
                    item.user?.uid?.let { x.add(it) }
                }
            }
            val y = x.toSet()
            data.bizType == 8
                && liveData?.needAdjustPriority == true
                && liveData.eventId?.let {
                ExitRecordStore.adjustPriorityEnabled
                    && ExitRecordStore.getExitTimestamp(it) >= LiveEventFrequencyConfigHolder.config.adjustPriorityFc.displayLimit
            } != true
                && targetUserUid !in y
        }
        // take runs before the uid and canPlace checks, so a skipped candidate still uses one of
        // the count slots. Without a config entry, priority falls back to 3300 when lastPriority
        // is 4 and to 4250 otherwise.
        filteredItems?.take(LiveEventFrequencyConfigHolder.config.adjustPriorityFc.count)?.forEach { item ->
            val data = item.data
            val uid = data.customBizData?.user?.uid
            if (uid != null) {
                val targetPri = if (lastPriority == 4) {
                    LiveEventFrequencyConfigHolder.config.adjustPriorityFc.extraPriorityMap["after_muf_live"] ?: 3300
                } else {
                    LiveEventFrequencyConfigHolder.config.adjustPriorityFc.extraPriorityMap["default"] ?: 4250
                }
                if (host.canPlace(targetPri, uid)) {
                    val newData = data.copy(priority = targetPri)
                    host.priorityMap()[uid] = newData.priority
                    currentItems.add(SkylightTemplateDataItem(newData))
                    // A missing event id is recorded as an empty string.
                    ExitRecordStore.exitEventIds.add(data.customBizData?.event?.eventId ?: "")
                }
            }
        }
    }

    override fun addShootingEntrance(items: MutableList<DiffItem>, updateChannel: Boolean) {
        val isListEmpty = items.isEmpty()
        val storyService = StoryServiceHub
        val latestAweme = storyService.storyDownloader.latestAweme()
        // Builds the current user's entry from the latest downloaded aweme; its priority is
        // replaced before insertion.
        val currentStory = StoryInboxItem(
            storyCollection = latestAweme,
            priority = Int.MAX_VALUE,
            isMe = true,
            revealAweme = null,
            concernUserAvatarChanged = true,
            reRankSequence = 0,
            reRankType = -1,
            revealInfo = null
        )

        val canShowCreate = !AwemeTypeChecker.isStoryBlocked(currentStory.storyCollection)

        // The service is told whether the list is non-empty or creation is allowed.
        val showCreate =
            storyInboxService.shouldShowShootingEntrance(updateChannel, !isListEmpty || canShowCreate)
        // The entry is added only when the service approves, an uploaded story exists or the
        // latest aweme is not blocked, and a story cell can be shown. Its priority is fixed at
        // 1500, and the reveal aweme is matched on aid.
        if (showCreate && (storyService.storyUploader.hasUploadedStory() || canShowCreate)) {
            if (storyInboxService.canShowStoryCell()) {
                items.add(
                    currentStory.copy(
                        storyCollection = currentStory.storyCollection,
                        priority = kotlin.run {
                            return@run 1500
                        },
                        revealAweme = revealAwemes?.firstOrNull { aw -> aw.getAuthorUid() == currentStory.storyCollection.aid },
                        isMe = true
                    )
                )
            }
        }
    }

    override fun setData(
        awemes: List<Aweme>,
        revealAwemes: List<Aweme>,
        storyHighlightUsers: List<HighlightSkylightUser>
    ) {
        this.awemes = awemes
        this.revealAwemes = revealAwemes
        this.highlightUsers = storyHighlightUsers
        // The reveal service refresh is skipped when the service is absent.
        revealService?.refresh()
    }

    override fun relocateOnThisDayItem(
        loadParams: InboxLoadParams, currentItems: MutableList<DiffItem>,
        revertItems: MutableList<DiffItem>
    ) {
        // Returns without changes when the service is missing or inactive, or when no insert index
        // is found.
        val service = StoryServiceHub.inboxService.onThisDayService ?: return
        if (!service.isActive()) {
            return
        }
        val insertIndex = service.findInsertIndex(revertItems) ?: return
        // The item goes right after insertIndex; for example, index 2 places it at position 3 of
        // revertItems.
        val relocatePri = insertIndex + 1
        val skylightLoader = host.loaders()[SkylightSource.GENERAL] as ContactsLoaderBase?
        val oldItems = skylightLoader?.items
        if (MapUtils.isNonEmpty(oldItems) && oldItems != null) {
            val onThisDayItem = oldItems.firstOrNull { it is OnThisDayItem } ?: return
            // Any exception, such as a failed ArrayList cast or an index out of range, is
            // swallowed, and removals done before the failure stay applied.
            runCatching {
                (currentItems as ArrayList<DiffItem>).remove(onThisDayItem)
                oldItems.remove(onThisDayItem)
                val storyInboxItem = revertItems.elementAt(insertIndex) as? StoryInboxItem
                if (onThisDayItem is OnThisDayItem) {
                    // Copies the priority of the StoryInboxItem at insertIndex, or uses
                    // loadParams.priority(5) when that element is not one.
                    onThisDayItem.priority = storyInboxItem?.priority ?: loadParams.priority(5)
                }
                revertItems.add(relocatePri, onThisDayItem)
            }
        }
    }
}
