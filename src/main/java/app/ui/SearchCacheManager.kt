/*
 * Keeps in-memory search cache state for each pair of current user id and search id. It holds
 * SearchCacheEntry objects, card lists and their card key sets. Keys are built by appending a
 * search id to currentUserId(), which falls back to FAKE_USER when no one is logged in.
 * ensureEntry creates and marks entries, and hasCachedData reports data only for marked entries
 * after clearing every category whose timestamp is older than 18000000 ms (5 hours). Card lists in
 * itemsByKey and their keys in idsByKey are pruned and removed together, so each key set matches
 * its list. The batch lists are synchronized wrappers, while the maps are plain mutable maps with
 * no further locking.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.Collections

/**
 * 搜索缓存管理器
 *
 * 按 "用户 ID + 搜索 ID" 维度缓存搜索相关数据，
 * 各类数据带有各自的时间戳，超过 5 小时（18000000 ms）即视为过期。
 */
object SearchCacheManager {

    // 就绪标记
    var ready = false

    // 来源为 homepage_friends 或 discovery 时使用的 groupId
    var defaultGroupId = ""

    // 搜索缓存映射表：key = userId + 搜索 ID, value = SearchCacheEntry
    val caches = mutableMapOf<String, SearchCacheEntry>()

    // 时间戳记录表
    val timestamps = mutableMapOf<String, Long>()

    // 待处理批次列表
    val pendingBatches = Collections.synchronizedList(mutableListOf<List<String>>())

    // 批次历史
    val batchHistory = Collections.synchronizedList(mutableListOf<List<String>>())

    // key 列表
    val recentKeys = Collections.synchronizedList(mutableListOf<String>())

    // 卡片缓存：key = userId + 搜索 ID
    val itemsByKey = mutableMapOf<String, MutableList<MaskSearchInflowRsCardData>>()

    // 卡片 key 集合：key = userId + 搜索 ID
    val idsByKey = mutableMapOf<String, MutableSet<Int>>()

// ========== 缓存操作方法 ==========

    /**
     * 辅助：从 Pair<A, B> 中提取所有第一个元素
     */
    fun <A, B> extractFirsts(source: List<Pair<A, B>>?): List<A> {
        // A null source yields an empty list; for example [(a,1),(b,2)] gives [a,b].
        return source?.map { it.first } ?: emptyList()
    }

    /**
     * 辅助：生成从 0 到 source.size-1 的索引列表
     */
    fun indicesOf(source: List<Any?>?): List<Int> {
        // A list of size 3 gives [0,1,2], and null gives an empty list.
        return source?.indices?.toList() ?: emptyList()
    }

    /**
     * 辅助：生成嵌套列表的索引列表（List<List<T>> -> List<List<Int>>）
     */
    fun nestedIndicesOf(source: List<List<*>>?): List<List<Int>> {
        // Each inner list is replaced by its own index range, so [[x,y],[z]] becomes [[0,1],[0]].
        return source?.map { inner -> inner.indices.toList() } ?: emptyList()
    }

    /**
     * 确保缓存条目存在
     * 如果不存在则创建新的 SearchCacheEntry，如果 mark=true 则设置标记
     */
    fun ensureEntry(itemId: String?, mark: Boolean) {
        if (itemId == null) return
        // The key joins the current user id and itemId, so one search id gets a separate entry per
        // account and one shared entry for all logged-out sessions.
        val cacheKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(currentUserId()).append(itemId))
        // An existing entry is left as it is, so repeated calls keep its data.
        if (!caches.containsKey(cacheKey)) {
            caches[cacheKey] = SearchCacheEntry(null)
        }
        // Passing false never clears an existing mark; only true changes it.
        if (mark) {
            caches[cacheKey]?.marked = true
        }
    }

    /**
     * 用 sourceIds 的快照覆盖 currentIds，并同步刷新时间
     */
    fun prepareEntry(itemId: String?) {
        // itemId is looked up in caches as given, and a null or unknown key returns without any
        // change.
        if (itemId == null || !caches.containsKey(itemId)) return

        // 同步当前 ID 列表
        caches[itemId]?.let { entry ->
            entry.currentIds = ArrayList(caches[itemId]?.sourceIds ?: emptyList())
        }
        // The refresh time copies sourceTime, or 0 when it is unset, so the current snapshot
        // mirrors both the ids and the time of the source snapshot.
        caches[itemId]?.let { entry ->
            entry.currentRefreshTime = caches[itemId]?.sourceTime ?: 0L
        }

        // 开关满足时，移除早于当前刷新时间的卡片
        if (GiftConfig.isGiftEnabled() && !CommentConfig.isCommentEnabled()) {
            // Pruning runs only when the gift config is on, the comment config is off, and the new
            // snapshot has ids.
            val currentIds = caches[itemId]?.currentIds
            if (!currentIds.isNullOrEmpty()) {
                // Cards are pruned under the current search id, which need not equal itemId.
                val searchId = (SearchStateHolder.getInstance().stateStore().currentState() as SearchState).searchId

                // For example, with refreshTime 1000, a card stamped 900 is removed and a card
                // stamped 1100 stays.
                val refreshTime = caches[itemId]?.currentRefreshTime ?: 0L

                if (searchId != null) {
                    val cacheKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(currentUserId()).append(searchId))
                    val targetHolder = itemsByKey[cacheKey]
                    // 收集当前 holder 中需要移除的旧项
                    val toRemove = mutableListOf<MaskSearchInflowRsCardData>()
                    // Removals are collected first and applied after the loop, because removing
                    // from the list inside forEach would throw ConcurrentModificationException.
                    targetHolder?.let { holder ->
                        holder.forEach { item ->
                            if (item.timestamp < refreshTime) {
                                toRemove.add(item)
                            }
                        }
                    }
                    val idSet = idsByKey[cacheKey]
                    toRemove.forEach { item ->
                        targetHolder?.remove(item)
                        // Each removed card's itemKey also leaves the key set, so idsByKey stays
                        // in step with itemsByKey.
                        idSet?.remove(item.itemKey)
                    }
                }
            }
        }

        // 重置状态
        caches[itemId]?.status = "0"
    }

    /**
     * 清空缓存条目的 itemKeys、histIds 和 cardKeys
     */
    fun clearEntry(itemId: String?) {
        // A null itemId returns early.
        val cacheKey = itemId ?: return
        if (caches.containsKey(cacheKey)) {
            // Only these three collections are cleared; the timestamps and the other id lists stay
            // as they are.
            caches[cacheKey]?.itemKeys?.clear()
            caches[cacheKey]?.histIds?.clear()
            caches[cacheKey]?.cardKeys?.clear()
        }
    }

    /**
     * 移除当前用户下指定搜索 ID 的卡片缓存
     */
    fun removeEntry(itemId: String?) {
        // Both maps lose the key together, so a card list and its key set never outlive each
        // other.
        itemId?.let {
            val keyStr = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(currentUserId()).append(it))
            itemsByKey.remove(keyStr)
            idsByKey.remove(keyStr)
        }
    }

    /**
     * 清空批次列表并重置就绪标记
     */
    fun clearAll() {
        // Entries and card maps are not touched here; only the three batch lists and the ready
        // flag are reset.
        pendingBatches.clear()
        batchHistory.clear()
        recentKeys.clear()
        ready = false
    }

    /**
     * 解析 groupId：来源为 homepage_friends 或 discovery 时使用默认 groupId，否则使用传入的 itemId
     */
    fun resolveGroupId(itemId: String?, groupId: String?): String? {
        // Any other groupId, null included, returns itemId; for example ("g1","search") gives
        // "g1", and ("g1","discovery") gives defaultGroupId.
        return if (groupId == "homepage_friends" || groupId == "discovery") {
            defaultGroupId
        } else itemId
    }

    /**
     * 获取当前搜索 groupId（从全局 SearchModel 解析）
     */
    fun currentSearchGroupId(): String? {
        // With no current model, the result is null.
        val searchModel: SearchModelDelegate? = SearchModelHolder.current()
        return if (searchModel != null) {
            // The entry source in enterFrom decides whether the video model's groupId or the
            // default group id is used.
            resolveGroupId(searchModel.searchVideoModel.groupId, searchModel.searchCommonModel.enterFrom)
        } else null
    }

    /**
     * 获取当前用户当前搜索下缓存卡片的数据列表，没有缓存时返回 null
     */
    fun currentIds(): List<Any?>? {
        val searchId = (SearchStateHolder.getInstance().stateStore().currentState() as SearchState).searchId
        val cacheKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(currentUserId()).append(searchId))
        // This returns null when no list exists for the key, and an empty list once hasFreshItems
        // has stored an empty one.
        return itemsByKey[cacheKey]?.map { it.data }
    }

    /**
     * 是否就绪
     */
    fun isReady(): Boolean {
        return ready
    }

    /**
     * 获取当前用户 ID
     * 从 IAccountService 读取账户信息，未登录时返回 "FAKE_USER"
     */
    fun currentUserId(): String {
        val accountService: IAccountService =
            ServiceManager.get().getService(IAccountService::class.java)
        val userService = accountService.accountUserService()
        // All logged-out sessions share the single key prefix FAKE_USER.
        return if (userService.isLogin) {
            userService.curUserId
        } else {
            "FAKE_USER"
        }
    }

    /**
     * 判断缓存条目是否已被标记
     */
    fun isMarked(searchTime: String?): Boolean {
        if (searchTime.isNullOrEmpty()) return false
        // A missing key and a null entry both count as unmarked.
        val c = caches.containsKey(searchTime) && caches[searchTime] != null && caches[searchTime]?.marked == true
        return c
    }

    /**
     * 剔除超过 5 小时的卡片后，判断当前搜索是否仍有缓存卡片
     */
    fun hasFreshItems(): Boolean {
        val searchId = (SearchStateHolder.getInstance().stateStore().currentState() as SearchState).searchId

        val cacheKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(currentUserId()).append(searchId))
        val currentHolder = itemsByKey[cacheKey]
        // A single clock reading is used for every card; at 20,000,000 a card stamped 1,000,000 is
        // 19,000,000 old, which exceeds the limit, so it is dropped.
        val currentTime = System.currentTimeMillis()
        val filtered: MutableList<MaskSearchInflowRsCardData>?
        if (currentHolder != null) {
            filtered = ArrayList()
            currentHolder.forEach { data ->
                if (currentTime - data.timestamp <= 18000000) {
                    filtered.add(data)
                } else {
                    // The key of an expired card is removed so the key set matches the kept cards.
                    idsByKey[cacheKey]?.remove(data.itemKey)
                }
            }
        } else {
            filtered = null
        }
        // The key always ends up holding a list, which is empty when none existed or every card
        // expired.
        itemsByKey[cacheKey] = if (!CollectionUtils.isNotEmpty(filtered) || filtered == null) ArrayList() else filtered

        val result = itemsByKey[cacheKey]
        // After the store above the list is never null, so the result depends only on whether any
        // card survived.
        return result != null && result.isNotEmpty()
    }

    /**
     * 用 cardHolder 中指定 key 对应的 cardId 列表替换当前搜索条目的 cardIds
     */
    fun refreshItemsFor(searchKeyword: String?) {
        val userId = currentUserId()
        val searchGroupId = currentSearchGroupId()
        // This entry key joins the user id with the resolved group id, not with the search id used
        // for the card maps.
        val entryKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(userId).append(searchGroupId))

        searchKeyword?.let { itemId ->
            if (TextUtils.isEmpty(entryKey)) return
            val entry = caches[entryKey]
            if (entry != null) {
                // The holder's map is indexed by searchKeyword to find the cards.
                val cardHolder = entry.cardHolder
                val itemsById = cardHolder.itemsByKey()
                var list = itemsById[itemId]
                // 没有对应数据时按空列表处理
                if (list == null) {
                    // A keyword with no cards gives an empty list, which leaves cardIds cleared.
                    list = mutableListOf()
                }
                val newCardIds = mutableListOf<String>()
                list.forEach { item ->
                    newCardIds.add(item.cardId)
                }
                // 使用新的 cardId 快照替换缓存的 cardIds
                entry.cardIds.clear()
                // The list is refilled in place, so anyone holding it sees the new contents; for
                // example [a,b] becomes [c].
                entry.cardIds.addAll(newCardIds)
            }
        }
    }

    /**
     * 判断缓存中是否存在有效数据
     * 先清理超过 5 小时的各类数据，再按开关决定检查范围
     */
    fun hasCachedData(cacheKey: String?, dataType: String?): Boolean {
        // 检查缓存键是否有效
        if (cacheKey == null || TextUtils.isEmpty(cacheKey)) return false
        // An unknown key returns false without touching any timestamps.
        if (!caches.containsKey(cacheKey)) return false
        // 条目存在但未被标记时视为无数据
        val entry = caches[cacheKey]
        // An unmarked entry reports no data even when its collections are filled, and its expiry
        // cleanup is skipped.
        if (entry != null && !entry.marked) return false

        if (cacheKey != null && caches.containsKey(cacheKey)) {
            // One clock reading serves every category below; a timestamp of 0 always counts as
            // expired, so a category that was never stamped is cleared on each call.
            val currentTime = System.currentTimeMillis()

            // 检查各类缓存的过期时间（>5hr）
            // 每类缓存有独立的时间戳和过期机制
            if (currentTime - (caches[cacheKey]?.searchTime ?: 0L) > 18000000) {
                // An expired search time resets the keyword to empty, which later stops it from
                // counting as data.
                caches[cacheKey]?.searchTime = 0L
                caches[cacheKey]?.searchKeyword = ""
            }
            if (currentTime - (caches[cacheKey]?.cardsTime ?: 0L) > 18000000) {
                // Each category is cleared only when its own timestamp is expired, independently
                // of the others.
                caches[cacheKey]?.cardsTime = 0L
                caches[cacheKey]?.cardKeys?.clear()
            }
            if (currentTime - (caches[cacheKey]?.inflowTime ?: 0L) > 18000000) {
                caches[cacheKey]?.inflowTime = 0L
                caches[cacheKey]?.inflowPairs?.clear()
            }
            if (currentTime - (caches[cacheKey]?.itemTime ?: 0L) > 18000000) {
                caches[cacheKey]?.itemTime = 0L
                caches[cacheKey]?.itemIds?.clear()
            }
            if (currentTime - (caches[cacheKey]?.setTime ?: 0L) > 18000000) {
                caches[cacheKey]?.setTime = 0L
                caches[cacheKey]?.itemKeys?.clear()
            }
            if (currentTime - (caches[cacheKey]?.sourceTime ?: 0L) > 18000000) {
                caches[cacheKey]?.sourceTime = 0L
                caches[cacheKey]?.sourceIds?.clear()
            }
            if (currentTime - (caches[cacheKey]?.currentRefreshTime ?: 0L) > 18000000) {
                caches[cacheKey]?.currentRefreshTime = 0L
                caches[cacheKey]?.currentIds?.clear()
            }
            if (currentTime - (caches[cacheKey]?.extraTime ?: 0L) > 18000000) {
                caches[cacheKey]?.extraTime = 0L
                caches[cacheKey]?.extraIds?.clear()
            }
            if (currentTime - (caches[cacheKey]?.histTime ?: 0L) > 18000000) {
                caches[cacheKey]?.histTime = 0L
                caches[cacheKey]?.histIds?.clear()
            }
        }

        // The runtime feature flag selects the full check or the inflow-only check.
        if (AsyncExecutor.featureEnabled.value as Boolean) {
            // 当前 ID 是否有数据，取值来源由开关决定
            val hasCurrentIds: Boolean
            if (CommentConfig.isCommentEnabled()) {
                // With the comment config on, the check uses groupedIds for dataType instead of
                // currentIds.
                hasCurrentIds = !caches[cacheKey]?.groupedIds(dataType).isNullOrEmpty()
            } else {
                hasCurrentIds = !caches[cacheKey]?.currentIds.isNullOrEmpty()
            }

            // If any of these five is non-empty the method returns true at once, before batches or
            // current ids are considered.
            if (caches[cacheKey]?.cardKeys?.isNotEmpty() == true) return true
            if (caches[cacheKey]?.itemKeys?.isNotEmpty() == true) return true
            if (caches[cacheKey]?.searchKeyword?.isNotEmpty() == true) return true
            if (caches[cacheKey]?.histIds?.isNotEmpty() == true) return true
            if (caches[cacheKey]?.inflowPairs?.isNotEmpty() == true) return true

            // 没有待处理批次且当前 ID 为空时，仅看 extraIds
            if (pendingBatches.isEmpty() && !hasCurrentIds) {
                // For example, with no pending batches and no current ids, extraIds [x] gives true
                // and empty extraIds gives false.
                return caches[cacheKey]?.extraIds?.isNotEmpty() ?: false
            }
            // A pending batch or non-empty current ids alone make the result true.
            return true
        } else {
            // 简单验证模式：仅检查流量对是否存在
            return caches[cacheKey]?.inflowPairs?.isNotEmpty() ?: false
        }
    }

    /**
     * 转换集合为 JSON 字符串 (Gson)
     * @param outerList 要转换的集合
     * @return JSON 字符串，如 ["a","b"]；集合为空时返回 "[]"
     */
    fun toJsonList(outerList: Collection<*>?): String {
        // Null or empty input returns "[]" without using Gson.
        if (outerList.isNullOrEmpty()) {
            return "[]"
        }
        val gson: Gson = GsonManager.getInstance().gson
        // Serialization uses the shared Gson from GsonManager through GsonProtectorUtils.
        return GsonProtectorUtils.toJson(gson, outerList)
    }

    /** 转换 Pair 列表中的 second 值为 JSON 字符串 (Gson) */
    fun toJsonSecondValues(source: List<Pair<*, *>>?): String {
        return if (source.isNullOrEmpty()) {
            "[]"
        } else {
            // The Gson here comes from GsonHelperCompat rather than from GsonManager.
            val gson: Gson = GsonHelperCompat.getGson()
            // Only the second values are serialized; for example [(a,1),(b,2)] becomes [1,2].
            GsonProtectorUtils.toJson(gson, source.map { it.second })
        }
    }
}
