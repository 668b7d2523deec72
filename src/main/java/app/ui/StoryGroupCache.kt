/*
 * Keeps a prefetch layer for group story lists: group ids and member ids are queued, drained in
 * batches of at most PreloadLimitConfig.value, and fetched by coroutines on an IO-backed scope,
 * with each job recorded alongside its start time. Before an id is queued, the isNecessary checks
 * skip it if its fetch began within the last ten seconds or its data is already held: group
 * results live in an LRU cache, and member stories live in the story downloader.
 * loadSkylightListData is the entry point for a page. On refresh it first tries readCache, which
 * serves the cached list or waits for a running preload and puts the requested member first.
 * Otherwise it requests the group page and the member's stories in parallel, reorders them, and
 * writes the page back through updateCache and cacheMemberAwemes.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

/**
 * 阅后即焚的预取缓存
 */
class StoryGroupCache {

    /**
     * Combines the base context with the IO dispatcher, so every preload and load task started
     * below runs on that dispatcher rather than the caller's thread.
     */
    val scope = CoroutineScopeFactory2.create(
        CoroutineContexts.combine(
            DispatcherProvider.baseContext(),
            CoroutineDispatchers.io
        )
    )

    lateinit var storyCallback: LowJavaMemCacheClearer

    /**
     * 拉取中的阅后即焚任务
     */
    val groupFetchTasks: MutableMap<String, PreloadingGroupData> =
        mutableMapOf<String, PreloadingGroupData>()

    /**
     * 等待拉取阅后即焚任务的群Id队列
     */
    val pendingGroupIds: MutableList<String> = mutableListOf<String>()

    /**
     * Member fetches in flight, keyed by member id; all ids scheduled together share one batch
     * job, so several keys can point at the same deferred.
     */
    val memberFetchTasks: MutableMap<String, MemberFetchTask> =
        mutableMapOf<String, MemberFetchTask>()

    /**
     * Member ids waiting for scheduleMemberPreload, drained from the front in batches in the same
     * way as pendingGroupIds.
     */
    val pendingMemberIds: MutableList<String> = mutableListOf<String>()

    /**
     * 阅后即焚的缓存，只针对群，群内成员不做缓存
     */
    val groupCacheLazy: Lazy<LruCache10<String, GroupSkylightCache>> = lazy {
        LruCache10<String, GroupSkylightCache>()
    }

    /**
     * Reads go through the lazy delegate, so the LRU is built on first use; callers synchronize on
     * this instance, not on the lazy holder.
     */
    val groupCache: LruCache10<String, GroupSkylightCache> by groupCacheLazy

    /**
     * Monitor for work against the story downloader: isNecessaryToFetchMember, readMemberPreload
     * and cacheMemberAwemes hold it, so a member lookup and the caching of member stories do not
     * interleave.
     */
    val awemeLock: Any = Any()

    /**
     * Drains up to PreloadLimitConfig.value group ids from the head of the queue and starts one
     * async PreloadGroupStoryTask per id. Ids beyond the limit stay queued; for example, with a
     * limit of 3 and ids [a,b,c,d], tasks start for a, b and c while d remains.
     */
    fun scheduleGroupPreload() {
        val groupIds: List<String> = synchronized(pendingGroupIds) {
            val limit = PreloadLimitConfig.value
            pendingGroupIds.take(limit).also {
                if (it.isNotEmpty()) {
                    // removeAll matches by value, and enqueueGroupPreload never adds an id that is
                    // already queued, so exactly the taken ids leave the list.
                    pendingGroupIds.removeAll(it)
                }
            }
        }
        if (groupIds.isEmpty()) {
            return
        }

        groupIds.forEach {
            // Trace message; it is built but not written anywhere
            "schedulePreloadGroupStoryDetail, groupId: $it"
            // Stored with the job so that isNecessaryToFetchGroup can age the entry out after ten
            // seconds.
            val startAt = System.currentTimeMillis()
            val job = scope.async(
                context = EmptyCoroutineContext,
                start = CoroutineStart.DEFAULT,
                block = PreloadGroupStoryTask(this, it)
            )
            // The entry is written after async has started the job, so readGroupCache can find and
            // await the deferred only once this block has run.
            synchronized(groupFetchTasks) {
                groupFetchTasks[it] = PreloadingGroupData(startAt, job)
            }
        }
    }
    /**
     * Unlike the group path, the whole batch is fetched by a single PreloadMemberStoryTask, and
     * every id in it is mapped to that same job and start time.
     */
    fun scheduleMemberPreload() {
        val memberIds: List<String> = synchronized(pendingMemberIds) {
            val limit = PreloadLimitConfig.value
            pendingMemberIds.take(limit).also {
                if (it.isNotEmpty()) {
                    pendingMemberIds.removeAll(it)
                }
            }
        }
        if (memberIds.isEmpty()) {
            return
        }

        "schedulePreloadMemberStoryDetail, memberIds: $memberIds"
        val startAt = System.currentTimeMillis()
        val job = scope.async(
            context = EmptyCoroutineContext,
            start = CoroutineStart.DEFAULT,
            block = PreloadMemberStoryTask(this, memberIds)
        )
        synchronized(memberFetchTasks) {
            memberIds.forEach {
                memberFetchTasks[it] = MemberFetchTask(startAt, job)
            }
        }
    }

    /**
     * An id needs fetching only when no fetch of it started within the last 10 000 ms and
     * groupCache holds no entry for it. Example: a task started 8 000 ms ago counts as fetching,
     * while one started 12 000 ms ago is removed from groupFetchTasks and the cache check decides.
     */
    fun isNecessaryToFetchGroup(groupId: String): Boolean {
        val isFetching = synchronized(groupFetchTasks) {
            val fetchingGroupData = groupFetchTasks[groupId]
            if (fetchingGroupData != null) {
                val now = System.currentTimeMillis()
                val diff = now - fetchingGroupData.startAt
                if (diff <= 10 * 1000) {
                    return@synchronized true
                } else {
                    groupFetchTasks.remove(groupId)
                }
            }
            return@synchronized false
        }
        if (isFetching) {
            "isNecessaryToFetchGroup, $groupId is fetching"
            return false
        }

        // The task map and the cache are locked one after the other, never nested, so no
        // lock-order conflict arises with updateCache or readGroupCache.
        val fetchedBefore = synchronized(groupCache) {
            groupCache[groupId] != null
        }
        if (fetchedBefore) {
            "isNecessaryToFetchGroup, $groupId was fetched before"
            return false
        }
        return true
    }

    /**
     * Applies the same ten-second rule as for groups, but here fetched before means the story
     * downloader already holds a story for this member id, looked up under awemeLock.
     */
    fun isNecessaryToFetchMember(memberId: String): Boolean {
        val isFetching = synchronized(memberFetchTasks) {
            val memberFetchTask = memberFetchTasks[memberId]
            if (memberFetchTask != null) {
                val now = System.currentTimeMillis()
                val diff = now - memberFetchTask.startAt
                if (diff <= 10 * 1000) {
                    return@synchronized true
                } else {
                    memberFetchTasks.remove(memberId)
                }
            }
            return@synchronized false
        }
        if (isFetching) {
            "isNecessaryToFetchMember, $memberId is fetching"
            return false
        }

        val fetchedBefore = synchronized(awemeLock) {
            StoryServiceDelegate.requireService().storyDownloader.fetchStory(memberId) != null
        }
        if (fetchedBefore) {
            "isNecessaryToFetchMember, $memberId was fetched before"
            return false
        }
        return true
    }

    /**
     * With skipChecking the ids go straight to the queue; otherwise each one is filtered through
     * isNecessaryToFetchGroup. Ids that are already queued are not added twice.
     */
    fun enqueueGroupPreload(groupIds: List<String>, skipChecking: Boolean) {
        val groupIdsToPreload = if (skipChecking) {
            groupIds
        } else {
            groupIds.filter { isNecessaryToFetchGroup(it) }
        }
        if (groupIdsToPreload.isEmpty()) {
            return
        }
        synchronized(pendingGroupIds) {
            val needToSchedulePreload = pendingGroupIds.isEmpty()
            groupIdsToPreload.forEach {
                if (it !in pendingGroupIds) {
                    pendingGroupIds.add(it)
                }
            }
            val needToSchedulePreload2 = pendingGroupIds.isEmpty()
            // A drain starts only when the queue goes from empty to non-empty; if it already held
            // ids, this call only appends. scheduleGroupPreload re-enters the pendingGroupIds
            // monitor, which JVM monitors allow because they are reentrant.
            if (needToSchedulePreload && !needToSchedulePreload2) {
                scheduleGroupPreload()
            }
        }
    }

    /**
     * Returns the cached list paired with true, or the result of a running preload paired with
     * false, or null when neither exists or the preload yields null. Cached items are revalidated:
     * each item's story is looked up again by author uid and dropped if missing or blocked, so the
     * list can shrink while cursor and hasMore stay unchanged.
     */
    suspend fun readGroupCache(groupId: String): Pair<GroupSkylightCache, Boolean>? {
        val cachedData = synchronized(groupCache) {
            groupCache[groupId]
        }
        if (cachedData != null) {
            "readGroupCache, read $groupId from cache success"
            val validItems = cachedData.items
                .mapNotNull { item ->
                    val aweme = StoryServiceDelegate.requireService().storyDownloader.fetchStory(item.storyCollection.authorUid)
                    if (aweme != null && !aweme.isStoryBlocked) {
                        StoryCollectionItem(aweme, item.groupId)
                    } else {
                        null
                    }
                }
            return GroupSkylightCache(cachedData.cursor, cachedData.hasMore, validItems) to true
        }

        val loadingModel = synchronized(groupFetchTasks) {
            groupFetchTasks[groupId]
        }
        if (loadingModel == null) {
            return null
        }

        // Suspends until the group preload finishes, so a caller arriving mid-fetch receives that
        // fetch's data instead of null.
        val data = loadingModel.deferred.await()
        if (data != null) {
            "readGroupCache, read $groupId by waiting preloading task success"
            return data to false
        }

        return null
    }

    /**
     * Stores each member story through AwemeFactory unless a story for its author is already held,
     * so a story cached earlier is kept over the new one; a null list does nothing.
     */
    fun cacheMemberAwemes(logId: String?, awemes: List<Aweme>?) {
        synchronized(awemeLock) {
            awemes?.forEach {
                val fetchedBefore = StoryServiceDelegate.requireService().storyDownloader.fetchStory(it.authorUid) != null
                if (!fetchedBefore) {
                    AwemeFactory.cacheAweme(it, logId, true)
                }
            }
        }
    }

    /**
     * Waits for the member's batch preload if one is recorded, ignoring its value. It then reads
     * the member's story directly from the downloader; a blocked or absent story gives null.
     */
    suspend fun readMemberPreload(memberId: String, groupId: String): StoryCollectionItem? {
        val memberFetchTask = synchronized(memberFetchTasks) {
            memberFetchTasks[memberId]
        }
        memberFetchTask?.deferred?.await()

        val aweme = synchronized(awemeLock) {
            StoryServiceDelegate.requireService()
                .storyDownloader
                .fetchStory(memberId)
                ?.takeIf { !it.isStoryBlocked }
        }
        return aweme?.let { StoryCollectionItem(storyCollection = it, groupId = groupId) }
    }

    /**
     * Without memberId, the group cache is returned as is. With a memberId, a missing group cache
     * gives null even if the member was preloaded; otherwise the member is moved to or inserted at
     * the front.
     */
    suspend fun readCache(groupId: String, memberId: String?): GroupLoadResult? {
        val fetchedCacheData = readGroupCache(groupId)
        val cacheData = fetchedCacheData?.first
        val cacheFromPreloading = fetchedCacheData?.second == true
        if (memberId == null) {
            return cacheData?.toResult(groupId, cacheFromPreloading)
        }

        cacheData ?: return null
        val pos = cacheData.items.indexOfFirst { it.storyCollection.authorUid == memberId }
        if (pos >= 0) {
            "readCache, member-$memberId is in group-$groupId cache, pos: $pos"
            if (pos == 0) {
                return cacheData.toResult(groupId, cacheFromPreloading)
            }
            // Moves the member to the front and keeps the others in order: items [A,B,C] with the
            // member at position 1 become [B,A,C].
            val newItems = mutableListOf<StoryCollectionItem>()
            cacheData.items.getOrNull(pos)?.let {
                newItems.add(it)
            }
            cacheData.items.forEachIndexed { index, item ->
                if (index != pos) {
                    newItems.add(item)
                }
            }
            return GroupSkylightCache(cacheData.cursor, cacheData.hasMore, newItems).toResult(groupId, cacheFromPreloading)
        }

        // The member is not in the group list, so a preloaded story is prepended: [A,B] becomes
        // [M,A,B], with cursor and hasMore taken from the group cache.
        val memberPreloadedResult = readMemberPreload(memberId, groupId)
        if (memberPreloadedResult != null) {
            val newItems = listOf(memberPreloadedResult) + cacheData.items
            return GroupSkylightCache(cacheData.cursor, cacheData.hasMore, newItems).toResult(groupId, cacheFromPreloading)
        }

        "readCache, cannot read member-$memberId from cache"
        return cacheData.toResult(groupId, cacheFromPreloading)
    }

    /**
     * On refresh, a cache hit returns at once. Otherwise the group page and the member's stories
     * are requested in parallel, and both are awaited before any result is checked. A null group
     * response, a non-zero status_code or a demotion ends with a CancelledResult, whose message
     * falls back to the code or to server demotion.
     */
    suspend fun loadSkylightListData(cursor: Long, groupId: String, memberId: String?, isRefresh: Boolean): GroupLoadResult {
        if (isRefresh) {
            readCache(groupId, memberId)?.let {
                return it
            }
        }

        // Only a refresh sends an explicit count, taken from PreloadCountConfig; load more passes
        // null.
        val requestCount = if (isRefresh) {
            PreloadCountConfig.value.toLong()
        } else {
            null
        }
        val groupStoryDeferred = scope.async(
            block = GroupChatLoadSkylightTask(cursor, requestCount, groupId)
        )
        val memberStoryDeferred = scope.async(
            block = LoadMemberSkylightTask(memberId, isRefresh)
        )

        val groupResponse = groupStoryDeferred.await()
        val memberResponse = memberStoryDeferred.await()

        if (groupResponse == null) {
            return GroupLoadResult(groupId, CancelledResult<Long>("request error"), false)
        }

        "loadSkylightListData, response code: ${groupResponse.status_code}, response msg: ${groupResponse.status_msg}"
        "loadSkylightListData, size: ${groupResponse.awemes?.size}, has more: ${groupResponse.hasMore}"

        if (groupResponse.status_code != 0) {
            return GroupLoadResult(
                groupId = groupId,
                result = CancelledResult(groupResponse.status_msg ?: "code: ${groupResponse.status_code}"),
                fromCacheOrPreloading = false
            )
        }

        if (groupResponse.isDemotioned == true) {
            return GroupLoadResult(
                groupId = groupId,
                result = CancelledResult(groupResponse.status_msg ?: "server demotion"),
                fromCacheOrPreloading = false
            )
        }

        // On refresh the member is placed first: moved there if the page contains them, otherwise
        // taken from the member response and prepended. For example, page [A,B] with member M
        // found only in the member response gives [M,A,B]. Without a memberId the page is used
        // unchanged.
        val assembledAwemes = if (isRefresh) {
            memberId?.let { id ->
                val pos = groupResponse.awemes?.indexOfFirst { it.authorUid == id } ?: -1
                if (pos != -1) {
                    if (pos != 0) {
                        "assembleServerGroupSkylightData, move member-$id to the first position"
                        val members = mutableListOf<Aweme>()
                        groupResponse.awemes?.get(pos)?.let {
                            members.add(it)
                        }
                        groupResponse.awemes?.forEachIndexed { index, aweme ->
                            if (index != pos) {
                                members.add(aweme)
                            }
                        }
                        members
                    } else {
                        "assembleServerGroupSkylightData, member-$id is already in the first position"
                        groupResponse.awemes
                    }
                } else {
                    val firstAweme = memberResponse?.awemes
                        ?.firstOrNull { it.authorUid == id }
                    if (firstAweme != null) {
                        "assembleServerGroupSkylightData, insert member-$id to the first position"

                        listOf(firstAweme) + (groupResponse.awemes ?: emptyList())
                    } else {
                        groupResponse.awemes
                    }
                }
            }?: groupResponse.awemes
        } else {
            // On load more, the first story by the member is removed from the page. removeAt
            // changes the response's own list, which is then returned below.
            memberId?.let { id ->
                val pos = groupResponse.awemes?.indexOfFirst { it.authorUid == id } ?: -1
                if (pos >= 0) {
                    "assembleServerGroupSkylightData, remove member-$id in group load more"
                    groupResponse.awemes?.removeAt(pos)
                }
            }
            groupResponse.awemes
        }

        // A null awemes list yields an empty page, and updateCache then leaves the cache
        // untouched.
        val storyCollections = assembledAwemes?.wrapAwemes(groupId) ?: emptyList()

        updateCache(groupResponse.cursor, groupId, storyCollections, isRefresh, groupResponse.hasMore)

        // Member stories are cached only when a member was requested, and only after the group
        // cache has been updated.
        memberId?.let {
            val logId = memberResponse?.extra?.logid
            val awemes = memberResponse?.awemes
            cacheMemberAwemes(logId, awemes)
        }

        // With more pages, the response cursor is passed as nextPageParams; otherwise the result
        // carries no next page.
        return if (groupResponse.hasMore) {
            GroupLoadResult(
                groupId = groupId,
                result = ApiResult.success(
                    data = storyCollections,
                    nextPageParams = groupResponse.cursor
                ),
                fromCacheOrPreloading = false
            )
        } else {
            GroupLoadResult(
                groupId = groupId,
                result = SuccessResult(
                    data = storyCollections
                ),
                fromCacheOrPreloading = false
            )
        }
    }

    /**
     * An empty page returns null and leaves the cache alone. Load more appends to an existing
     * entry, while refresh replaces it; either way, cursor and hasMore come from the new page.
     * Example: 3 cached items plus a 2-item load more store 5 items with the new cursor.
     */
    fun updateCache(
        cursor: Long,
        groupId: String,
        storyCollections: List<StoryCollectionItem>,
        isRefresh: Boolean,
        hasMore: Boolean
    ): GroupSkylightCache? {
        if (storyCollections.isEmpty()) {
            return null
        }

        "updateCache for $groupId, isRefresh: $isRefresh, size: ${storyCollections.size}"
        return synchronized(groupCache) {
            val items = if (!isRefresh) {
                val oldData = groupCache[groupId]
                if (oldData != null) {
                    oldData.items + storyCollections
                } else {
                    storyCollections
                }
            } else {
                storyCollections
            }
            GroupSkylightCache(cursor, hasMore, items).also {
                groupCache[groupId] = it
            }
        }
    }
}
