/*
 * Builds and caches the ordered contact list for an in-app share panel. Candidate items come from
 * three places: the persisted sort list, recent usage rows, and the loaded conversations.
 * buildShareList merges these into JSON for a remote sort call. loadSortedContacts then turns the
 * stored items into IMContact objects through a fixed chain: loadLocalContacts reads items,
 * fetchItems fills fetchedUsers and conversationCache and sets filteredItems, and filterData
 * combines them. All state lives on this singleton and is shared across calls; isFirstLoad decides
 * whether a later call reuses that state or reloads it. onConfigChanged clears the cached state so
 * the next load starts over.
 */
package app.ui

import android.util.Log
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.common.model.SharePanelItemInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.tako.ITakoService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object ShareSortedListManager : ForwardStatusListener {
    /**
     * Runs once when the object is first touched. It registers this object for config changes and
     * attaches a listener to the conversation store before any method body runs.
     */
    init {
        val listener = ShareSdkListener()
        ConfigInitializer.initialize()
        ConfigRegistry.register(this)
        ConversationManager2.getStore(ImBizType.TIKTOK_SOCIAL_IM).addListener(listener)
    }
    /**
     * Items from the last multi-share, persisted under a per-user key. They are loaded lazily and
     * reused while the list is non-empty.
     */
    var lastShareItems: List<SharePanelItemInfo>? = null
    /**
     * Used by loadContacts to run loadLocalContacts under a string key.
     */
    val singleFlight = LazyFactory2.createLazy(ConcurrentCacheInitializer())
    /**
     * True until fetchContactInfo completes once, and set back to true by onConfigChanged. While
     * false and forceRefresh is off, loadSortedContacts skips fetching and only refilters.
     */
    var isFirstLoad = true
    /**
     * In-memory copy of the persisted sort list. loadSortedItems returns it as is whenever it is
     * non-empty.
     */
    var sortedItemCache: MutableList<SharePanelItemInfo> = ArrayList()
    /**
     * Users resolved by the last fetch, read by filterData. It is replaced wholesale on each fetch
     * rather than appended to.
     */
    var fetchedUsers: MutableList<IMUser>? = ArrayList()
    /**
     * Group conversations keyed by conversation id. fetchGroups clears and refills it, and
     * filterData and cacheGroup read or add to it.
     */
    var conversationCache: ConcurrentHashMap<String, Conversation3> =
        ConcurrentHashMap<String, Conversation3>()
    /**
     * Stacked items read from the share store. They are loaded once and kept while non-empty.
     */
    var stackedItems: List<SharePanelItemInfo>? = null
    /**
     * Synthetic item built from the tako preload state in buildShareList. It is slotted into
     * whichever list matches its itemType.
     */
    var takoItemInfo: SharePanelItemInfo? = null
    /**
     * Items that survived fetchItems, in stored order. filterData walks this list to build the
     * contact list.
     */
    var filteredItems: List<SharePanelItemInfo>? = null
    var shareContacts: List<IMContact>? = null
    /**
     * Wall-clock start of the last buildShareList call in milliseconds. onConfigChanged resets it
     * to 0.
     */
    var fetchStartMillis: Long = 0

    /**
     * Marked volatile because triggerColdBootSort checks and sets it without a lock, and may do so
     * from other threads.
     */
    @Volatile
    @JvmField
    var coldBootHandled: Boolean = false
    /**
     * Uids of items whose itemType is MAF. fetchItems replaces the whole list on each run, and
     * applyShareInfo reads it to set the flag.
     */
    var mafUids: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()
    val reverseExperimentEnabled = LazyFactory2.createLazy(ReverseExperimentProvider())
    /**
     * Uids whose item carries a true enable_quick_share_button_reverse_experiment flag. It is only
     * written when reverseExperimentEnabled is on.
     */
    var reverseExperimentUids: List<String>? = null

    val userFetcher = LazyFactory2.createLazy(ImContactLoader())

    val conversationStore = ConversationPreloadRepository()

    /**
     * Active filter. loadSortedContacts can swap it temporarily, and onConfigChanged resets it to
     * FilterConfig4(0, false).
     */
    var filterConfig = FilterConfig4(0, false)

    // Config that was active before a caller-supplied one; restored after filtering.
    var pendingFilterConfig: FilterConfig4? = null

    /**
     * Writes share metadata onto a contact in place. The base info is copied from the contact's
     * existing info, or ContactInfo2(0) when there is none, and is marked SERVER-sourced with a
     * DEFAULT sort reason. The MAF flag is true when the contact's resolved id is in mafUids. The
     * contact's shareRelationType always becomes the item's sortReason, whatever the item type.
     */
    fun applyShareInfo(
        contact: IMContact,
        itemInfo: SharePanelItemInfo,
        index: Int,
        mafUids: List<String>,
        stacked: Boolean,
    ) {
        // A contact without info starts from a fresh ContactInfo2(0), so the copy below never
        // works on null.
        val existingInfo = contact.info ?: ContactInfo2(0)
        val shareInfoLocal = ContactInfo2.copyWith(
            existingInfo,
            ContactSource4.SERVER,
            mafUids.contains(ContactIdResolver.resolveId(contact)),
            sortReason = ShareRelationTag.DEFAULT,
            isStacked = stacked,
        )
        val itemType = itemInfo.itemType
        val recentShareType = SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RECENTSHARE.value
        // For a recent-share item the contact also gets a confirmed share time and a 1-based rank.
        // For example, index 3 gives recentShareRank 4 and sets recentTop5Contact, while index 5
        // leaves recentTop5Contact unset.
        if (itemType != null && itemType == recentShareType) {
            contact.type = 1
            contact.recentContact = 1
            if (index < 5) {
                contact.recentTop5Contact = 1
            }
            val sortTimestamp = itemInfo.timestamp
            // With no timestamp on the item, EmptyContactTime is used instead of a
            // ShareConfirmedResult.
            val confirmedResult = if (sortTimestamp != null) ShareConfirmedResult(sortTimestamp) else EmptyContactTime
            contact.info = ContactInfo2.copyWith(
                shareInfoLocal,
                confirmedShareTime = confirmedResult,
                recentShareRank = RecentShare(index + 1)
            )
        } else {
            val recentChatType = SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RECENTCHAT.value
            // Recent-chat items get the same recent and top-5 marks but no rank or share time. Any
            // other item type gets only the base info.
            if (itemType != null && itemType == recentChatType) {
                contact.type = 1
                contact.recentContact = 1
                if (index < 5) {
                    contact.recentTop5Contact = 1
                }
            }
            contact.info = shareInfoLocal
        }
        contact.shareRelationType = itemInfo.sortReason
    }

    /**
     * Reads lastShareItems from the share store under "internal_share_last_share_" plus the
     * current uid. It reads only when the field is empty.
     */
    fun loadLastShareItems() {
        if (isNotEmptyList(lastShareItems)) {
            return
        }
        val builderSb = obtainBuilder()
        builderSb.append("internal_share_last_share_")
        builderSb.append(getCurrentUid())
        val serialized =
            shareStore.value.getString(build(builderSb), "")
        // Parsing happens only when isValidId accepts the stored string; otherwise lastShareItems
        // is left unchanged.
        if (isValidId(serialized)) {
            val parsed: MutableList<SharePanelItemInfo> = try {
                GsonUtils6.fromJsonWithType<MutableList<SharePanelItemInfo>>(
                    decode(serialized),
                    (object : com.google.gson.reflect.TypeToken<MutableList<SharePanelItemInfo?>?>() {
                    }).type
                ) ?: ArrayList()
            } catch (ignored: Exception) {
                // A decode or parse failure stores an empty list. The early return does not treat
                // an empty list as loaded, so the next call reads the store again.
                ArrayList()
            }
            lastShareItems = parsed
        }
    }

    /**
     * Trims usage rows for the usability experiment. When the
     * tt_im_share_panel_usability_improvement setting is 0, the input list is returned untouched.
     */
    fun filterByUsability(items: List<RecentShareEntity>): List<RecentShareEntity> {
        if (SettingsManager2.getPrimaryProvider()
                .getIntSetting(
                    31744,
                    0,
                    "tt_im_share_panel_usability_improvement",
                    true
                ) != 0
        ) {
            // Each row dropped below is reported to this store through recordUsage with the
            // current uid.
            val store =
                ImServiceLocator.getService(AppContextHolder20.getContext()).getUsabilityStore()
            val allRows: MutableList<RecentShareEntity> = ArrayList<RecentShareEntity>(items)
            val configuredLimit = SettingsManager2.getPrimaryProvider()
                .getIntSetting(
                    31744,
                    0,
                    "tt_im_share_panel_usability_improvement_threshold",
                    true
                )
            // A threshold of 0 means no limit. For example, with a threshold of 20, 19 rows and a
            // tako send-to item give a count of 20, which fits, so all rows are kept.
            val maxAllowed = if (configuredLimit == 0) Int.MAX_VALUE else configuredLimit
            var retained = allRows.size
            val takoCandidate = takoItemInfo
            // A pending tako send-to item counts as one extra row, because buildShareList later
            // inserts it into the same list.
            if (takoCandidate != null && takoCandidate.itemType == SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RESENT_SEND_TO.value) {
                retained += 1
            }
            // Within the limit, a copy of the input is returned unchanged.
            if (retained <= maxAllowed) {
                return allRows
            }
            var expiredCount = 0
            // Drop expired entries until the list fits the configured limit or a recent one is reached.
            while (allRows.isNotEmpty()) {
                // Works from the end of the list. Once over the limit, the loop rechecks only
                // emptiness and the timestamp, not the row count, so it stops at the first row at
                // or after cutoffMillis().
                val candidate = allRows.lastOrNull() ?: break
                val sendMillis = candidate.sendTimeMillis
                if (sendMillis >= cutoffMillis()) {
                    break
                }
                val currentUid = getCurrentUid()
                val targetId = candidate.currentUid
                store.recordUsage(currentUid, targetId)
                allRows.removeLast()
                expiredCount++
            }
            val summary = obtainBuilder()
            summary.append("filterByUsabilityImprovementExperiment expired=")
            summary.append(expiredCount)
            build(summary)
            return allRows
        }
        return items
    }

    fun getShareContacts(): List<IMContact> {
        return shareContacts ?: emptyList()
    }

    fun getSortStore(): Keva {
        return sortStore.value
    }

    /**
     * Returns the sort list used for the panel and fills sortedItemCache along the way. It tries
     * three sources in order: the in-memory cache, the JSON string under the newer key, and the
     * older string-array key. Each array element there is decoded and parsed separately.
     */
    fun loadSortedItems(sourceAction: Int): MutableList<SharePanelItemInfo> {
        val cachedRef = sortedItemCache
        if (isNotEmptyList(cachedRef)) {
            return cachedRef
        }
        // The key format must match saveSortedItems. For the minis panel it is
        // "internal_share_sort_new_<action>+_<uid>"; for any other action it is
        // "internal_share_sort_new<uid>".
        val keyLabel: String = if (sourceAction == ShareSourceAction.SOURCE_ACTION_MINIS_PANEL.value) {
            val builderSb = obtainBuilder()
            builderSb.append("internal_share_sort_new_")
            builderSb.append(sourceAction)
            builderSb.append("+_")
            builderSb.append(getCurrentUid())
            build(builderSb)
        } else {
            val builderSb = obtainBuilder()
            builderSb.append("internal_share_sort_new")
            builderSb.append(getCurrentUid())
            build(builderSb)
        }
        val serialized = getSortStore().getString(keyLabel, "")
        // When the newer key holds an accepted string, this branch always returns, so the older
        // array is never consulted.
        if (isValidId(serialized)) {
            return try {
                val parsed = GsonUtils6.fromJsonWithType<MutableList<SharePanelItemInfo>>(
                    decode(serialized),
                    (object : com.google.gson.reflect.TypeToken<MutableList<SharePanelItemInfo?>?>() {
                    }).type
                )
                val copied: MutableList<SharePanelItemInfo> =
                    if (parsed != null) ArrayList(parsed) else ArrayList()
                // A successful parse replaces the cache with a copy. A failed parse returns an
                // empty list and leaves the cache untouched.
                sortedItemCache = copied
                copied
            } catch (ignored: Exception) {
                ArrayList()
            }
        }
        val storeLabel = obtainBuilder()
        storeLabel.append("internal_share_sort_")
        storeLabel.append(getCurrentUid())
        // Older format: a string array under "internal_share_sort_<uid>". Elements that fail to
        // parse to an item are skipped.
        val encodedArray = getSortStore().getStringArray(build(storeLabel), emptyArray<String>())
        val iterator = encodedArray.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            GsonUtils6.parseJson<SharePanelItemInfo>(
                SharePanelItemInfo::class.java,
                decode(element)
            )?.let { cachedRef.add(it) }
        }
        // The array items were added straight into the existing cache object, so this assignment
        // keeps the same reference.
        sortedItemCache = cachedRef
        return cachedRef
    }

    /**
     * Returns the items shown as stacked contacts. When LastShareStackSetting is on, this is the
     * last-share list rather than the stacked-item key.
     */
    fun getStackedItems(): List<SharePanelItemInfo> {
        if (LastShareStackSetting.value.value) {
            loadLastShareItems()
            return lastShareItems ?: emptyList()
        }
        // Reads the store only while stackedItems is null or empty. A parse failure stores an
        // empty list, so the next call tries again.
        if (!isNotEmptyList(stackedItems)) {
            val label = obtainBuilder()
            label.append("internal_share_stacked_item_")
            label.append(getCurrentUid())
            val serialized =
                shareStore.value.getString(build(label), "")
            if (isValidId(serialized)) {
                val parsed: MutableList<SharePanelItemInfo> = try {
                    GsonUtils6.fromJsonWithType<MutableList<SharePanelItemInfo>>(
                        decode(serialized),
                        (object :
                            com.google.gson.reflect.TypeToken<MutableList<SharePanelItemInfo?>?>() {
                        }).type
                    ) ?: ArrayList()
                } catch (ignored: Exception) {
                    ArrayList()
                }
                stackedItems = ArrayList(parsed)
            }
        }
        return stackedItems ?: emptyList()
    }

    /**
     * Records the given contacts as the latest multi-share, both in memory and in the share store.
     * It does nothing for null input.
     */
    fun saveLastShareItems(contacts: List<IMContact>?) {
        if (contacts == null) {
            return
        }
        // The input is copied first, so the loop works on a snapshot even if the caller changes
        // the original list.
        val snapshot: MutableList<IMContact> = contacts.toMutableList()
        val section = ArrayList<SharePanelItemInfo>(
            sizeOrDefault(snapshot, 10)
        )
        for (contact in snapshot) {
            // Users get the USER id type with a uid parsed from contact.uid. Anything else gets
            // the GROUP id type, and a gid is set only for an IMConversation. Every item is
            // stamped with the current time in milliseconds.
            val userDialog = contact is IMUser
            section.add(
                SharePanelItemInfo(
                    if (userDialog) ShareIdType.SHARE_PANEL_ID_TYPE_USER.value else ShareIdType.SHARE_PANEL_ID_TYPE_GROUP.value,
                    SharePanelItemType.SHARE_PANEL_ITEM_TYPE_CLIENT_LAST_SHARE.value,
                    "last multi share",
                    if (userDialog) parseUid(contact.uid) else null,
                    if (contact is IMConversation) parseUid(contact.conversationId) else null,
                    null,
                    System.currentTimeMillis(),
                    null
                )
            )
        }
        // The memory copy is updated before the store write, so later reads in this process see
        // the new list regardless of what the store holds.
        lastShareItems = section
        val encodedItems = encode(GsonUtils6.toJson(section, false))
        val keyPart = obtainBuilder()
        keyPart.append("internal_share_last_share_")
        keyPart.append(getCurrentUid())
        shareStore.value.storeString(build(keyPart), encodedItems)
    }

    /**
     * Persists a sort list and a fetch-failed flag for the given action. The flag is stored as
     * true when fetchFailed is non-zero and as false otherwise.
     */
    fun saveSortedItems(
        sortAction: Int,
        fetchFailed: Int,
        items: List<SharePanelItemInfo>
    ) {
        val suffix: String
        if (fetchFailed != 0) {
            // Flag key: "internal_share_sort_new<action>+_<uid>+_fetch_failed".
            val storePrefix = obtainBuilder()
            storePrefix.append("internal_share_sort_new")
            storePrefix.append(sortAction)
            storePrefix.append("+_")
            storePrefix.append(getCurrentUid())
            storePrefix.append("+_fetch_failed")
            getSortStore().storeBoolean(build(storePrefix), true)
        } else {
            val storeClear = obtainBuilder()
            storeClear.append("internal_share_sort_new")
            storeClear.append(sortAction)
            storeClear.append("+_")
            storeClear.append(getCurrentUid())
            storeClear.append("+_fetch_failed")
            getSortStore().storeBoolean(build(storeClear), false)
        }
        val encodedItems = encode(GsonUtils6.toJson(items, false))
        val isMicroappDismissSceneStatus = sortAction == ShareSourceAction.SOURCE_ACTION_MINIS_PANEL.value
        // Only the minis-panel action gets a "_<action>+_" suffix. This gives the same key
        // loadSortedItems reads for that action; every other action shares one key per user.
        if (isMicroappDismissSceneStatus) {
            val suffixBuilder = obtainBuilder()
            suffixBuilder.append('_')
            suffixBuilder.append(sortAction)
            suffixBuilder.append("+_")
            suffix = build(suffixBuilder)
        } else {
            suffix = ""
        }
        val storeKey = obtainBuilder()
        storeKey.append("internal_share_sort_new")
        storeKey.append(suffix)
        storeKey.append(getCurrentUid())
        getSortStore().storeString(build(storeKey), encodedItems)
    }

    /**
     * Appends the current user to the list as a "following" contact. It returns early when the
     * filter config sets skipSelfContact or when the list already holds the current uid.
     */
    fun appendSelfContact(targetContacts: MutableList<IMContact>) {
        val cfg = filterConfig
        if (cfg.skipSelfContact) {
            return
        }
        for (contact in targetContacts) {
            if (ContactIdResolver.resolveId(contact) == getCurrentUid()) {
                return
            }
        }
        // Before the add, trimTail runs once the list has 60 entries or the configured maxCount,
        // whichever is reached first.
        if (targetContacts.size >= 60 ||
            targetContacts.size >= filterConfig.maxCount
        ) {
            trimTail(targetContacts)
        }

        val selfInfo = getCurrentUser()
        // When IMUser.fromUser returns null, nothing is added.
        IMUser.fromUser(selfInfo)?.apply {
            val selfShareInfo = ContactInfo2.copyWith(
                info,
                ContactSource4.SERVER,
                confirmedShareTime = EmptyContactTime,
                sortReason = ShareRelationTag.DEFAULT
            )
            shareRelationType = "following"
            info = selfShareInfo
            targetContacts.add(this)
        }
    }

    /**
     * Entry point for a contact list. A caller-supplied config replaces filterConfig, and the old
     * one is kept in pendingFilterConfig for filterData to put back.
     */
    suspend fun loadSortedContacts(
        config: FilterConfig4? = null,
        sourceAction: ShareSourceAction? = null,
        tracker: ShareLoadTracker? = null,
    ): Any {
        tracker?.onResult("start_load_data")
        if (config != null) {
            pendingFilterConfig = filterConfig
            filterConfig = config
        }
        // Reuses the fetched state when a first load has already finished and forceRefresh is off.
        // This path only refilters, so the new config still applies to cached users and groups.
        if (!isFirstLoad && !filterConfig.forceRefresh) {
            tracker?.putParam("hit_cache", "1")
            return filterData(tracker)
        }
        tracker?.putParam("hit_cache", "0")
        // A null sourceAction is sent as SOURCE_ACTION_UNKNOWN.
        return loadContacts(
            sourceAction?.value ?: ShareSourceAction.SOURCE_ACTION_UNKNOWN.value,
            tracker
        )
    }

    /**
     * Starts an asynchronous remote sort and passes the response to the callback. With flight mode
     * and the parallel config both on, an open-panel request is dropped with a log line while the
     * SDK handle is null.
     */
    fun requestSort(scene: String?, sourceAction: Int, callback: SortRequestCallback?) {
        val parallelConfig = SharePanelConfigHolder.parallelConfig.value
        if (parallelConfig.enableFlightMode && parallelConfig.enable
            && sourceAction == ShareSourceAction.SOURCE_ACTION_OPEN_PANEL.value
            && conversationStore.sdkHandle == null
        ) {
            val message = obtainBuilder()
            message.append("request from ")
            message.append(sourceAction)
            message.append(": sdk not ready, return")
            ImLogger.info("ShareSortedListManager", build(message))
            return
        }
        val dispatcher = ShareDispatchers.background
        // A fresh scope on the background dispatcher. The empty exception handler means a failure
        // in buildShareList is swallowed and the callback is not called.
        CoroutineScope(dispatcher).launch(dispatcher + CoroutineExceptionHandler { _, _ -> }) {
            val response = buildShareList(sourceAction, scene)
            callback?.onResponse(response)
        }
    }

    /** Starts the cold-boot sort; with the wait flag on, only once and only after the IM SDK is ready. */
    @JvmStatic
    fun triggerColdBootSort() {
        if (ShareSortWaitSdkFlag.isEnabled()) {
            if (!coldBootHandled && conversationStore.sdkHandle != null) {
                coldBootHandled = true
                requestSort(null, ShareSourceAction.SOURCE_ACTION_COLD_BOOT.value, null)
            }
            return
        }
        requestSort(null, ShareSourceAction.SOURCE_ACTION_COLD_BOOT.value, null)
    }

    /**
     * Builds the three item lists sent to the remote sort: recent shares, merged recent send-to
     * and recent chats, and last shares. The result of getInternalShareSortedList is returned as
     * is. Every timestamp built here is milliseconds divided by 1000; for example,
     * 1_700_000_000_123 ms becomes 1_700_000_000.
     */
    suspend fun buildShareList(fetchStackedByAppLevel: Int, scene: String?): Any? {
        fetchStartMillis = System.currentTimeMillis()
        val takoState = ServiceManager.get().getService(ITakoService::class.java).getPreloadConfig()
        // The tako item takes the first type that applies. It is recent share when recentShareTime
        // is at or after the cutoff; otherwise recent send-to when that setting is 1 and
        // recentSendToTime is at or after the cutoff; otherwise recent chat. A null time counts as
        // 0.
        if (takoState != null) {
            val cutoff = cutoffMillis()
            val appendChoice: Int
            val infoValue: String
            val shareMillis: Long
            if ((takoState.recentShareTime ?: 0L) >= cutoff) {
                val milli = takoState.recentShareTime
                appendChoice = SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RECENTSHARE.value
                shareMillis = milli ?: 0L
                infoValue = "recent share"
            } else if (RecentSendToSetting.value.value == 1 && (takoState.recentSendToTime ?: 0L) >= cutoff) {
                val sendTime = takoState.recentSendToTime
                appendChoice = SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RESENT_SEND_TO.value
                shareMillis = sendTime ?: 0L
                infoValue = "recent send to"
            } else {
                val chatTime = takoState.recentChatTime
                appendChoice = SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RECENTCHAT.value
                shareMillis = chatTime ?: 0L
                infoValue = "recent chat"
            }
            val takoIdType = ShareIdType.SHARE_PANEL_ID_TYPE_TAKO.value
            // A takoId that is not a number becomes 1L.
            val takoId = takoState.takoId.toLongOrNull() ?: 1L
            takoItemInfo = SharePanelItemInfo(
                takoIdType,
                appendChoice,
                infoValue,
                null,
                null,
                takoId,
                shareMillis / 1000,
                null
            )
        }

        // Computed before the chat list. loadRecentShares may itself insert the tako item when its
        // type is recent share.
        val keva = loadRecentShares(fetchStackedByAppLevel)
        val loadedContacts = conversationStore.getLoadedConversations()
        val sortedList = ArrayList(loadedContacts)
        // Sorted with SortOrderComparator3, then capped at the first 100 conversations.
        sortedList.sortWith(SortOrderComparator3)
        val totalSize = sortedList.size
        val sublistEnd = if (totalSize > 100) 100 else sortedList.size
        val topContacts = sortedList.subList(0, sublistEnd)
        val recentChatItems = ArrayList<SharePanelItemInfo>(sizeOrDefault(topContacts, 10))
        for (conversation in topContacts) {
            val sideResult = ShareIdType.SHARE_PANEL_ID_TYPE_USER
            val sourceCall =
                if (conversation.isSingleChat) sideResult else ShareIdType.SHARE_PANEL_ID_TYPE_GROUP
            val idTypeValue = sourceCall.value
            val itemTypeValue = SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RECENTCHAT.value
            // A single chat gets a user id parsed from the conversation id. A group chat gets its
            // short id as gid, and any other conversation gets neither.
            val user = if (conversation.isSingleChat) {
                ConversationIdUtils.parseUserId(conversation.conversationId)
            } else {
                null
            }
            val gid = if (conversation.isGroupChat) conversation.getConversationShortId() else null

            recentChatItems.add(
                SharePanelItemInfo(
                    idTypeValue,
                    itemTypeValue,
                    "recent chat",
                    user,
                    gid,
                    null,
                    conversation.sortOrder / 1000,
                    null
                )
            )
        }
        val context2 = ArrayList(recentChatItems)
        val reference = takoItemInfo
        if (reference != null) {
            if (reference.itemType == SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RECENTCHAT.value) {
                insertSortedItem(context2, reference)
            }
        }
        val context3 = context2.size
        // Capped at 100 again, since inserting the tako item can push the list to 101.
        val context4 = if (context3 > 100) 100 else context3
        val context5 = context2.subList(0, context4)
        val sendToItems: List<SharePanelItemInfo>
        // Send-to items are built only when RecentSendToSetting is 1; otherwise the list is empty
        // and only recent chats go through.
        if (RecentSendToSetting.value.value == 1) {
            val collected = ArrayList<SharePanelItemInfo>()
            sendToItems = collected
            try {
                val usageRows = filterByUsability(
                    ImServiceLocator.getService(
                        AppContextHolder20.getContext()
                    ).getUsabilityStore().loadUsage(getCurrentUid())
                )
                val currentConversations = conversationStore.getLoadedConversations()
                // keepMafContacts is true for setting values 1 and 3, and improvementEnabled for
                // any non-zero value. So with value 2, MAF contacts are left out of the send-to
                // list.
                val keepMafContacts =
                    SettingsManager2.getPrimaryProvider()
                        .getIntSetting(31744, 0, "tt_im_share_panel_usability_improvement", true) == 1 ||
                        SettingsManager2.getPrimaryProvider()
                            .getIntSetting(31744, 0, "tt_im_share_panel_usability_improvement", true) == 3
                val improvementEnabled =
                    SettingsManager2.getPrimaryProvider()
                        .getIntSetting(31744, 0, "tt_im_share_panel_usability_improvement", true) != 0
                for (row in usageRows) {
                    // The last matching conversation decides the id type.
                    var resolvedIdType = -1
                    for (conversation in currentConversations) {
                        // An exact id match marks a group and keeps scanning, so a later substring
                        // match can still turn the row into a user.
                        if (row.targetId == conversation.conversationId) {
                            resolvedIdType = ShareIdType.SHARE_PANEL_ID_TYPE_GROUP.value
                            continue
                        }
                        val conversationId = conversation.conversationId
                        if (!(conversationId != null && conversationId.contains(row.targetId, false))) {
                            continue
                        }
                        val conversationContact =
                            ContactUtilServiceHolder.getContactUtilService()?.getIMUser(conversation) ?: break
                        if (improvementEnabled) {
                            if (!keepMafContacts && conversationContact.info.isMaf) {
                                continue
                            }
                            resolvedIdType = ShareIdType.SHARE_PANEL_ID_TYPE_USER.value
                            continue
                        }
                        resolvedIdType = ShareIdType.SHARE_PANEL_ID_TYPE_USER.value
                    }
                    // Rows that match no loaded conversation are left out. The targetId is parsed
                    // into uid or gid depending on the resolved type.
                    if (resolvedIdType != -1) {
                        val itemType = SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RESENT_SEND_TO
                        collected.add(
                            SharePanelItemInfo(
                                resolvedIdType,
                                itemType.value,
                                "recent send to",
                                if (resolvedIdType == ShareIdType.SHARE_PANEL_ID_TYPE_USER.value) {
                                    CastLongProtector.parseLong(row.targetId)
                                } else {
                                    null
                                },
                                if (resolvedIdType == ShareIdType.SHARE_PANEL_ID_TYPE_GROUP.value) {
                                    CastLongProtector.parseLong(row.targetId)
                                } else {
                                    null
                                },
                                null,
                                row.sendTimeMillis / 1000,
                                null
                            )
                        )
                    }
                }
                val candidate = takoItemInfo
                if (candidate != null) {
                    if (candidate.itemType == SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RESENT_SEND_TO.value) {
                        insertSortedItem(collected, candidate)
                    }
                }
            } catch (ignored: Exception) {
            }
        } else {
            sendToItems = emptyList()
        }
        val list8 = ArrayList<SharePanelItemInfo>(sendToItems)
        val context13 = ArrayList<Long?>(sizeOrDefault(list8, 10))
        // Keys of the send-to items, taken per id type from uid, gid or takoId, are used to drop
        // recent-chat items for the same target.
        for (item in list8) {
            val typeIndex = item.idType
            context13.add(
                if (typeIndex == ShareIdType.SHARE_PANEL_ID_TYPE_USER.value) {
                    item.uid
                } else if (typeIndex == ShareIdType.SHARE_PANEL_ID_TYPE_GROUP.value) {
                    item.gid
                } else if (typeIndex == ShareIdType.SHARE_PANEL_ID_TYPE_TAKO.value) {
                    item.takoId
                } else {
                    null
                }
            )
        }
        val list18 = ArrayList<SharePanelItemInfo>()
        for (item in context5) {
            val typeIndex = item.idType
            val key = if (typeIndex == ShareIdType.SHARE_PANEL_ID_TYPE_USER.value) {
                item.uid
            } else if (typeIndex == ShareIdType.SHARE_PANEL_ID_TYPE_GROUP.value) {
                item.gid
            } else if (typeIndex == ShareIdType.SHARE_PANEL_ID_TYPE_TAKO.value) {
                item.takoId
            } else {
                null
            }
            // Chat items whose key is already present are skipped. For example, a user with uid 42
            // in both lists stays only as a send-to item.
            if (!context13.contains(key)) {
                list18.add(item)
            }
        }
        // Send-to items come first, then the remaining chats, and the combined list is capped at
        // 100.
        list8.addAll(list18)
        val context16 = list8.size
        val context17 = if (context16 > 100) 100 else context16
        val context18 = list8.subList(0, context17)
        loadLastShareItems()
        val context19 = lastShareItems ?: emptyList()
        return (InternalShareApiHolder.apiLazy.value).getInternalShareSortedList(
            GsonUtils6.toJson(
                keva,
                false
            ),
            GsonUtils6.toJson(
                context18,
                false
            ),
            null,
            fetchStackedByAppLevel,
            null,
            scene,
            GsonUtils6.toJson(
                context19,
                false
            )
        )
    }

    /**
     * Produces the recent-share items. Normally it takes recent-share, non-tako entries from the
     * stored sort list. It rebuilds from usage rows only when the stored list is empty or a server
     * clear version forces a reset.
     */
    suspend fun loadRecentShares(sourceAction: Int): MutableList<SharePanelItemInfo> {
        var rows: MutableList<SharePanelItemInfo> = ArrayList<SharePanelItemInfo>()
        val clearVersionValue = ClearServerDataSetting.value.value
            .getInt("ttk_internal_share_clear_server_data_version", 0)
        val clearVersionMinLimit = ClearServerDataSetting.clearVersion.value.toInt()
        // A reset happens when the stored version is below the one in ClearServerDataSetting. For
        // example, stored 2 and configured 3 causes a reset and stores 3, so the next call does
        // not reset again.
        val needsReset = clearVersionValue < clearVersionMinLimit

        if (needsReset) {
            val experimentClearVersionLimit = ClearServerDataSetting.clearVersion.value.toInt()
            ClearServerDataSetting.value.value
                .storeInt("ttk_internal_share_clear_server_data_version", experimentClearVersionLimit)
            sortedItemCache = ArrayList()
            // Clears every key in the sort store, including the fetch-failed flags, along with the
            // in-memory cache.
            getSortStore().clear()
        } else {
            val cachedEntries = loadSortedItems(sourceAction)
            rows = ArrayList(cachedEntries)
            // A non-empty stored list returns early, so usage rows are read only when nothing is
            // stored.
            if (rows.isNotEmpty()) {
                val snapshot = ArrayList(
                    rows.filter { entry ->
                        entry.itemType == SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RECENTSHARE.value &&
                            entry.idType != ShareIdType.SHARE_PANEL_ID_TYPE_TAKO.value
                    })

                takoItemInfo?.let {
                    if (it.itemType == SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RECENTSHARE.value) {
                        insertSortedItem(snapshot, it)
                    }
                }
                return snapshot
            }
        }
        try {
            // At most the first 100 usage rows are used.
            val usabilityRows = ImServiceLocator.getService(
                AppContextHolder20.getContext()
            )
                .getUsabilityStore().getUsageList(getCurrentUid()).take(100)
            val uids = ArrayList<String>(sizeOrDefault(usabilityRows, 10))
            for (row in usabilityRows) {
                uids.add(row.targetId)
            }
            val maybeUsers = userFetcher.value.syncContacts(uids)
            val mutableUsers: MutableList<IMUser?> = if (maybeUsers != null) {
                ArrayList(maybeUsers)
            } else {
                ArrayList()
            }

            val loadedConversations = conversationStore.getLoadedConversations()
            for (row in usabilityRows) {
                // A row whose targetId matches a fetched user's uid is taken as a user without
                // scanning conversations.
                val matchedUser = mutableUsers.firstOrNull { candidate ->
                    candidate?.uid == row.targetId
                }
                val itemTypeValue: Int
                if (matchedUser == null) {
                    var resolved = -1
                    // Unlike the send-to loop in buildShareList, the first matching conversation
                    // decides here: an exact id match means group, and an id containing the target
                    // means user.
                    for (conversation in loadedConversations) {
                        val conversationText = conversation.conversationId
                        val isGroup = row.targetId == conversationText
                        if (isGroup) {
                            resolved = ShareIdType.SHARE_PANEL_ID_TYPE_GROUP.value
                            break
                        }
                        val shouldIgnoreLookup = conversationText?.contains(row.targetId, false) == true
                        if (shouldIgnoreLookup) {
                            resolved = ShareIdType.SHARE_PANEL_ID_TYPE_USER.value
                            break
                        }
                    }
                    itemTypeValue = resolved
                } else {
                    itemTypeValue = ShareIdType.SHARE_PANEL_ID_TYPE_USER.value
                }
                // Rows that resolve to no type are left out. The timestamp comes from
                // seenTimeMillis, converted to seconds.
                if (itemTypeValue != -1) {
                    val builtEntry = SharePanelItemInfo(
                        itemTypeValue,
                        SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RECENTSHARE.value,
                        row.displayName,
                        if (itemTypeValue == ShareIdType.SHARE_PANEL_ID_TYPE_USER.value) {
                            row.targetId?.let(CastLongProtector::parseLong)
                        } else {
                            null
                        },
                        if (itemTypeValue == ShareIdType.SHARE_PANEL_ID_TYPE_GROUP.value) {
                            row.targetId?.let(CastLongProtector::parseLong)
                        } else {
                            null
                        },
                        null,
                        row.seenTimeMillis / 1_000,
                        null
                    )
                    rows.add(builtEntry)
                }
            }

            takoItemInfo?.let { pending ->
                if (pending.itemType == SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RECENTSHARE.value) {
                    insertSortedItem(rows, pending)
                }
            }
        } catch (ignored: Exception) {
        }
        return rows
    }

    /**
     * Adds a group conversation to conversationCache. It ignores null conversations, null ids and
     * non-group chats.
     */
    fun cacheGroup(imConversation: Conversation3?) {
        val conversation = imConversation ?: return
        val key = conversation.conversationId ?: return
        val isGroup = conversation.isGroupChat
        if (!isGroup) {
            return
        }
        conversationCache.put(key, conversation)
    }

    /**
     * Inserts the item at the position TimestampComparator gives, so a list already ordered by it
     * stays ordered.
     */
    fun insertSortedItem(list: MutableList<SharePanelItemInfo>, item: SharePanelItemInfo) {
        val index = ListUtils16.binarySearch(
            list,
            item,
            TimestampComparator,
            0,
            list.size
        )
        // A negative result encodes the insertion point as -(point) - 1.
        if (index < 0) {
            // For example, a result of -3 means the insertion point is 2. A found index inserts
            // the item just before the equal element at that index.
            val insertIndex = -index - 1
            ListProtector.add(list, insertIndex, item)
        } else {
            ListProtector.add(list, index, item)
        }
    }

    /**
     * Loads local contacts directly, or through singleFlight when both flight mode and the
     * parallel config are on.
     */
    suspend fun loadContacts(
        shareAction: Int,
        callback: SortCallback4?
    ): Any {
        val currentParallelConfig = SharePanelConfigHolder.parallelConfig.value
        val shouldUseCache = currentParallelConfig.enableFlightMode && currentParallelConfig.enable
        if (!shouldUseCache) {
            return loadLocalContacts(shareAction, callback)
        }
        val concurrentCache = singleFlight.value
        // The key is "true" or "false" from isFirstLoad, so calls made while isFirstLoad has the
        // same value share a key.
        val coroutineKey = isFirstLoad.toString()
        return coroutineScope {
            concurrentCache.execute(coroutineKey) {
                loadLocalContacts(shareAction, callback)
            }
        }
    }

    val sortStore: Lazy<Keva> = LazyFactory2.createLazy(ImShareSortRepoProvider())

    val shareStore: Lazy<Keva> = LazyFactory2.createLazy(InternalShareRepoProvider())

    /**
     * Steps must run in this order. filterData reads filteredItems, fetchedUsers and
     * conversationCache, and fetchContactInfo writes all three.
     */
    suspend fun loadLocalContacts(
        shareAction: Int,
        callback: SortCallback4?
    ): MutableList<IMContact> {
        callback?.onResult("start_local_data")

        val items = loadSortedItems(shareAction).toMutableList()

        // The result is not used here. The call warms stackedItems before filterData reads it
        // again.
        getStackedItems()
        callback?.onResult("end_local_data")

        fetchContactInfo(items, callback)

        val contacts = filterData(callback)

        return contacts
    }
    /** 通过 listener 清除配置相关缓存，强制下次重新拉取 */
    override fun onConfigChanged(
        config: ConfigState,
        trigger: ConfigEvent
    ) {
        // Empties the caches and sets isFirstLoad so the next load fetches again. lastShareItems,
        // stackedItems and shareContacts are left as they are.
        filterConfig = FilterConfig4(0, false)
        sortedItemCache.clear()
        fetchedUsers?.clear()
        conversationCache.clear()
        mafUids.clear()
        filteredItems = null
        isFirstLoad = true
        fetchStartMillis = 0

        // With the wait flag on, the cold-boot sort is left to triggerColdBootSort.
        if (!ShareSortWaitSdkFlag.isEnabled()) {
            requestSort(
                scene = null,
                sourceAction = ShareSourceAction.SOURCE_ACTION_COLD_BOOT.value,
                callback = null,
            )
        }
    }

    suspend fun fetchContactInfo(
        items: List<SharePanelItemInfo>?,
        callback: SortCallback4?
    ) {
        callback?.onResult("start_fetch_contact")
        fetchItems(items, callback)
        callback?.onResult("end_fetch_contact")
        // isFirstLoad turns false only after the fetch returns. An exception in fetchItems leaves
        // it true.
        if (isFirstLoad) isFirstLoad = false
    }

    /**
     * Fetches user profiles for the parallel path, including the current user when requested, then
     * stores them in fetchedUsers.
     */
    suspend fun fetchUsers(
        uids: List<String>,
        includeCurrentUser: Boolean,
        callback: SortCallback4?
    ) {
        callback?.onResult("start_fetch_user")

        val users = userFetcher.value.syncContacts(uids)?.let { ArrayList(it) } ?: ArrayList()
        // The current user is added only when requested and not already returned by the fetch.
        if (includeCurrentUser && users.none { user -> user.uid == getCurrentUid() }) {
            val currentUser = getCurrentUser()
            IMUser.fromUser(currentUser)?.let {
                users.add(it)
            }
        }

        if (filterConfig.fetchUserBizInfo) {
            // 启用 bizInfos
            val userIds = users.mapNotNull { it.uid?.toLongOrNull() }
            val bizInfoList = ContactServiceHolder.getService().contactBizService.getBizInfo(userIds)
            val bizInfoMap = bizInfoList.associateBy { it.userId.toString() }
            users.forEach { user ->
                user.imUserBizInfo = bizInfoMap[user.uid]
            }
        }

        fetchedUsers = users
        callback?.onResult("end_fetch_user")
    }

    /**
     * Splits the stored items into user and group ids, fetches both, and sets filteredItems. Null
     * or empty input returns at once and leaves the earlier fetch state in place.
     */
    suspend fun fetchItems(
        items: List<SharePanelItemInfo>?,
        callback: SortCallback4?
    ) {
        if (items == null || items.isEmpty()) return
        val used: MutableList<SharePanelItemInfo> = items.toMutableList()
        // Unless WillowSetting is on, items with sortReason "following" are dropped before
        // fetching and filtering.
        val sortedList = if (WillowSetting.enabled.value) {
            used
        } else {
            used.filter { item ->
                item.sortReason != "following"
            }
        }
        val fetchUids = ArrayList<String>()

        mafUids = CopyOnWriteArrayList()
        val fetchGroupIds = ArrayList<String>()
        val currentUid = getCurrentUid()
        var needCurrentUser = false
        val maxIdCount = filterConfig.maxCount
        val factor = ConstantHolderDuneTwo.ratio.value.toFloat()
        // The cap is maxCount times the ratio, truncated. For example, 50 × 1.5 gives 75. Users
        // and groups share one counter, so together they fetch at most 75 ids when limitIdCount is
        // on.
        val maxIdPerType = (maxIdCount * factor).toInt()
        var fetchedUserCount = 0
        for (item in sortedList) {
            if (item.idType == ShareIdType.SHARE_PANEL_ID_TYPE_USER.value) {
                item.uid?.toString()?.let {
                    if (!ShareFeatureFlags.limitIdCount || fetchedUserCount < maxIdPerType) {
                        fetchUids.add(it)
                        fetchedUserCount++
                    }
                    // The current-user check runs even when the cap skips the id.
                    if (it == currentUid) needCurrentUser = true
                }
                if (item.itemType == SharePanelItemType.SHARE_PANEL_ITEM_TYPE_MAF.value) {
                    item.uid?.toString()?.let { uid -> mafUids.add(uid) }
                }
            } else if (item.idType == ShareIdType.SHARE_PANEL_ID_TYPE_GROUP.value) {
                item.gid?.toString()?.let { gid ->
                    if (!ShareFeatureFlags.limitIdCount || fetchedUserCount < maxIdPerType) {
                        fetchGroupIds.add(gid)
                        fetchedUserCount++
                    }
                }
            }
        }

        val parallelConfig =
            SharePanelConfigHolder.parallelConfig.value
        val threshold = parallelConfig.parallelSingleThreshold
        // The parallel path is used only when both id lists are longer than the threshold;
        // otherwise fetching runs in sequence.
        val useParallelEntry =
            parallelConfig.enable && fetchUids.size > threshold
                && fetchGroupIds.size > threshold

        if (useParallelEntry) {
            // coroutineScope waits for both launches, so fetchedUsers and conversationCache are
            // filled before filteredItems is set.
            coroutineScope {
                launch { fetchUsers(fetchUids, needCurrentUser, callback) }
                launch { fetchGroups(fetchGroupIds, callback) }
            }
            filteredItems = sortedList
            return
        }

        callback?.onResult("start_fetch_user")
        val users = userFetcher.value.syncContacts(fetchUids)?.let {
            ArrayList(
                it
            )
        } ?: ArrayList()
        callback?.onResult("end_fetch_user")
        if (needCurrentUser) {
            if (users.none { it.uid == getCurrentUid() }) {
                val currentUserInfo = getCurrentUser()
                IMUser.fromUser(currentUserInfo)?.let { users.add(it) }
            }
        }

        // Groups are fetched after users, and fetchGroups clears conversationCache first.
        fetchGroups(fetchGroupIds, callback)

        if (filterConfig.fetchUserBizInfo) {
            val userIds = users.mapNotNull { it.uid?.toLongOrNull() }
            val bizInfoList = ContactServiceHolder.getService().contactBizService.getBizInfo(userIds)
            val bizInfoMap = bizInfoList.associateBy { it.userId.toString() }
            users.forEach { user -> user.imUserBizInfo = bizInfoMap[user.uid] }
        }

        fetchedUsers = users
        filteredItems = sortedList
    }

    /**
     * Rebuilds conversationCache from the given group ids.
     */
    fun fetchGroups(ids: List<String>, callback: SortCallback4?) {
        callback?.onResult("start_fetch_group")
        // The cache is cleared before lookups, so groups cached by cacheGroup are dropped here.
        conversationCache.clear()

        if (ShareFeatureFlags.fetchGroupsByIds) {
            val conversations = ConversationManager2.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                .getConversationsByIds(ids)
            for (conversation in conversations) {
                val cid = conversation.conversationId
                conversationCache[cid] = conversation
            }
            val message = obtainBuilder()
            message.append("wrapCostFetchGroup: step 3 ")
            message.append(conversations.size)
            Log.d("xyz_share_test", build(message))
        } else {
            // Without ids lookup, groups are matched from the active conversations. When the SDK
            // handle is null, the source is a group-only query when the test is on, or pinned
            // conversations when it is off.
            var conversations = ConversationManager2.getStore(ImBizType.TIKTOK_SOCIAL_IM).activeConversations
            if (conversationStore.sdkHandle == null) {
                conversations = if (ConversationAbTest.isEnabled()) {
                    val groupRequest = ConversationRequest(
                        typeOption = ConversationTypeOption(kind = GroupKind.GROUP)
                    )
                    val queryObs = QueryFactory.create(groupRequest)
                    val result = ConversationManager2.getStore(ImBizType.TIKTOK_SOCIAL_IM).observe(queryObs)
                    // A query error gives an empty list, so no groups are cached.
                    if (result.error == null) {
                        result.data!!.conversations
                    } else {
                        emptyList()
                    }
                } else {
                    ConversationManager2.getStore(ImBizType.TIKTOK_SOCIAL_IM).pinnedConversations
                }
            }
            if (isNotEmptyList(conversations)) {
                // Ids with no matching conversation are skipped.
                for (id in ids) {
                    val conv = conversations.firstOrNull { it.conversationId == id }
                    if (conv != null) conversationCache[conv.conversationId] = conv
                }
            }
        }
        callback?.onResult("end_fetch_group")
    }

    /**
     * Turns filteredItems into the ordered contact list. When there are no items, the result holds
     * at most the current user.
     */
    fun filterData(
        callback: SortCallback4?
    ): MutableList<IMContact> {
        callback?.onResult("start_filter_data")
        val targetList = filteredItems

        val result: MutableList<IMContact>
        if (!targetList.isNullOrEmpty()) {
            val userFilter = UserFilter(filterConfig)

            // Users are deduplicated by uid, with null uids sharing one "" key, before the user
            // filter runs.
            val res: List<IMUser> =
                fetchedUsers?.let { users ->
                    ArrayList(
                        users.distinctBy { it.uid ?: "" }
                            .filter { user ->
                                userFilter.matches(user)
                            })
                } ?: ArrayList()

            val filteredUserList = res.filter { it.uid != null }

            val conversationFilter = MentionEligibilityChecker(filterConfig)
            val filteredConversations = conversationCache.values
                .filter { conversationFilter.isEligible(it) }

            val filteredConversationList = filteredConversations.filter { it.conversationId != null }

            val mutableList = ArrayList<IMContact>()
            // Despite their names, map and set both track emitted ids: map holds user uids and set
            // holds conversation ids. Stored items already emitted as extra contacts are then
            // skipped.
            val map = LinkedHashSet<String>()
            val set = LinkedHashSet<String>()
            val reverseUids = ArrayList<String>()

            val res1 = LinkedHashMap<String, IMUser>()
            for (element in filteredUserList) {
                res1[java.lang.StringBuilder().append(element.uid).toString()] = element
            }

            val res2 = LinkedHashMap<String, Conversation3>()
            for (element in filteredConversationList) {
                res2[element.conversationId] = element
            }
            val extraContacts = filterConfig.extraContacts
            if (extraContacts != null) {
                // Caller-supplied extra contacts come first, and each is checked against the same
                // filters. Stopping at maxCount also limits how many stored items can follow.
                for (extra in extraContacts) {
                    if (mutableList.size >= filterConfig.maxCount) {
                        break
                    }
                    when (extra) {
                        is IMUser -> {
                            if (userFilter.matches(extra)) {
                                map.add(extra.uid ?: "")
                                mutableList.add(extra)
                            }
                        }
                        is IMConversation -> {
                            if (conversationFilter.isEligible(
                                    conversationCache.get(extra.conversationId)
                                )
                            ) {
                                set.add(extra.conversationId ?: "")
                                mutableList.add(extra)
                            }
                        }
                    }
                }
            }
            for (item in targetList) {
                if (mutableList.size >= filterConfig.maxCount) {
                    break
                }
                val entry: IMContact
                if (item.idType == ShareIdType.SHARE_PANEL_ID_TYPE_USER.value) {
                    val uidStr =
                        java.lang.StringBuilder().append(item.uid).toString()
                    if (uidStr in map) {
                        continue
                    }
                    // The reverse flag is read before the user lookup, so a uid is recorded even
                    // when that user was not fetched.
                    if (reverseExperimentEnabled.value) {
                        val itemFlags = item.flags
                        if (itemFlags != null) {
                            val reverseFlag =
                                itemFlags.firstOrNull { flagItem ->
                                    flagItem.key == "enable_quick_share_button_reverse_experiment"
                                }
                            if (reverseFlag != null) {
                                val flagValue = reverseFlag.value
                                if (flagValue != null && flagValue.toBoolean()) {
                                    reverseUids.add(uidStr)
                                }
                            }
                        }
                    }

                    val contactLocal = res1.get(uidStr) ?: continue
                    map.add(contactLocal.uid ?: "")
                    entry = contactLocal
                } else if (item.idType == ShareIdType.SHARE_PANEL_ID_TYPE_GROUP.value) {
                    val groupIdStr = java.lang.StringBuilder().append(item.gid).toString()
                    if (groupIdStr in set) {
                        continue
                    }
                    val conversationLocal = res2.get(groupIdStr) ?: continue
                    val conversationId = conversationLocal.conversationId

                    if (conversationId != null) {
                        set.add(conversationId)
                    }
                    val service = ContactUtilServiceHolder.getContactUtilService() ?: continue
                    entry = service.getConversation(conversationLocal) ?: continue
                } else {
                    // A tako item is emitted only when hideTako is off and the tako service has a
                    // state holder. Any unknown id type is skipped.
                    if (item.idType != ShareIdType.SHARE_PANEL_ID_TYPE_TAKO.value || filterConfig.hideTako) {
                        continue
                    }
                    val takoService = ServiceManager.get().getService(ITakoService::class.java)
                    val uiInfo = takoService.stateHolder ?: continue
                    entry = TakoContact(uiInfo)
                }
                // The index counts the extra contacts too, so an item after two extras gets index
                // 2. That index decides the top-5 mark and the rank.
                val index = mutableList.size
                applyShareInfo(
                    entry, item, index,
                    mafUids, false
                )
                mutableList.add(entry)
            }

            appendSelfContact(mutableList)

            if (reverseExperimentEnabled.value) {
                reverseExperimentUids = reverseUids
            }

            val stackedContacts = ArrayList<IMContact>()
            // Stacked contacts reuse the same lookup maps but are not deduplicated against the
            // main list. They are stored in shareContacts rather than returned.
            for (item in getStackedItems()) {
                val stackedEntry: IMContact? = if (item.idType == ShareIdType.SHARE_PANEL_ID_TYPE_USER.value) {
                    res1[java.lang.StringBuilder().append(item.uid).toString()]
                } else {
                    if (item.idType != ShareIdType.SHARE_PANEL_ID_TYPE_GROUP.value) continue
                    val conv = res2[java.lang.StringBuilder().append(item.gid).toString()] ?: continue
                    val service = ContactUtilServiceHolder.getContactUtilService() ?: continue
                    service.getConversation(conv)
                }

                if (stackedEntry != null) {
                    val index = stackedContacts.size
                    applyShareInfo(
                        stackedEntry, item, index,
                        mafUids, true
                    )
                    stackedContacts.add(stackedEntry)
                }
            }
            shareContacts = stackedContacts
            // The previous config is put back only on this non-empty branch.
            pendingFilterConfig?.let { filterConfig = it }
            pendingFilterConfig = null
            result = mutableList
        } else {
            // With no filtered items, only the self-contact rule applies, and pendingFilterConfig
            // is left set.
            val fallback = ArrayList<IMContact>()
            appendSelfContact(fallback)
            result = fallback
        }

        callback?.onResult("end_filter_data")
        callback?.onResult("end_load_data")
        return result
    }
}
