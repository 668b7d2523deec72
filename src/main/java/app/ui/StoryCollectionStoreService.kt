/*
 * Stores author story collections through a DAO and keeps two per-user caches that let it skip
 * redundant writes. collectionCache holds a hash of the author fields in a row and
 * fingerprintCache holds a story fingerprint, and each cache is guarded by its own lock. Each
 * public read or write first calls ensureAccountScope, which empties both caches when the account
 * changes. writeStories sorts each item into a full upsert, a story-only update or a skip. The
 * caches are updated only after the matching DAO call returns.
 */
package app.ui

import com.ss.android.ugc.aweme.business.common.dc.SkylightUnifiedDB
import com.ss.android.ugc.aweme.dc.core.PORef
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.story.UserStory

class StoryCollectionStoreService : StoryStoreService {
    private val scopeLock = Any()
    /**
     * This is read outside scopeLock as a fast path, so it is volatile to make another thread's
     * change visible.
     */
    @Volatile
    private var scopeUserId: String = ""

    private val collectionLock = Any()
    /**
     * Maps a user id to the author-field hash last written by a full upsert. It is accessed only
     * inside collectionLock.
     */
    private val collectionCache by lazy {
        LruCache<String, Long>(StoryStoreConstants.DEFAULT_LRU_CAPACITY)
    }

    private val fingerprintLock = Any()
    /**
     * Maps a user id to the story fingerprint last written. It is accessed only inside
     * fingerprintLock.
     */
    private val fingerprintCache by lazy {
        LruCache<String, Long>(StoryStoreConstants.DEFAULT_LRU_CAPACITY)
    }
    private val fingerprintCalculator by lazy { StoryFingerprintCalculator() }
    /**
     * It is non-null as assigned, so writeStories computes collection hashes and creates
     * WriteStats enabled.
     */
    private val statsCollector: StoreStats? = StoreStats()

    override fun isStoryRef(ref: PORef): Boolean {
        val refType = ref.type
        return refType == StoryCollectionRefType.COLLECTION
    }

    override suspend fun fetchStories(refs: List<PORef>): List<POElement<Aweme>>? {
        // Empty input gives null instead of an empty list and skips both the account check and the
        // query.
        if (refs.isEmpty()) {
            return null
        }
        ensureAccountScope()
        val userIds = refs.map { it.id }.distinctIds()
        val rows =
            SkylightUnifiedDB.getCollectionDao().getStoryRowDao().fetchRows(userIds)
        // Each row becomes an element keyed by its authorId with COLLECTION type. When the row has
        // a story, the story is attached and the aweme's author is replaced by the author from
        // story.stories.firstItem(), if there is one.
        return rows.map { row ->
            row.userStory?.let { story ->
                row.aweme.setUserStory(story)
                story.stories.firstItem()?.author?.let { latestAuthor ->
                    row.aweme.author = latestAuthor
                }
            }
            POElement(
                PORef(
                    id = row.authorId,
                    type = StoryCollectionRefType.COLLECTION
                ),
                row.aweme
            )
        }
    }

    override suspend fun writeStories(list: List<POElement<Aweme>>) {
        if (list.isEmpty()) {
            return
        }
        ensureAccountScope()
        val start = System.currentTimeMillis()
        // One timestamp serves as updateTime for every row upserted in this batch.
        val now = System.currentTimeMillis()
        val dao = SkylightUnifiedDB.getCollectionDao().getStoryRowDao()

        val stats = WriteStats(statsCollector != null)
        val computeStart = System.currentTimeMillis()
        val collectionEntries = ArrayList<UpsertCollectionEntry>(list.size)
        val storyUpdates = ArrayList<StoryUpdateEntry>(list.size)

        for (item in list) {
            val userId = item.ref.id
            val aweme = item.value
            val story = aweme.userStory
            // Hash over the author fields kept in the collection row
            val collectionHash = statsCollector?.let {
                val nickname = aweme.author?.nickname.orEmpty()
                val avatarUri = aweme.author?.avatarLarger?.uri.orEmpty()
                val setting = aweme.author?.allStoryMetadata?.hashCode() ?: 0
                // The hash starts at 1 and folds in each value with 31. For example, nickname "a"
                // (hash 97), an empty avatar uri and no metadata give 128, then 3968, then 123008.
                var result = 1L
                result = 31L * result + nickname.hashCode()
                result = 31L * result + avatarUri.hashCode()
                result = 31L * result + setting
                result
            }
            // A null hash always forces a full upsert. Otherwise the row is rewritten when its
            // cached hash is missing or differs.
            val upsertCollection = needsCollectionUpdate(
                userId = userId,
                hash = collectionHash,
                stats = stats
            )
            if (upsertCollection) {
                // The story is cleared on a clone so the row's aweme does not carry it, and the
                // record takes the story separately as userStory.
                val aweme2 = aweme.clone()
                aweme2.userStory = null
                // The fingerprint is computed for a full upsert too, so fingerprintCache stays in
                // step with the story written in the row.
                val fingerprint = fingerprintCalculator
                    .computeStoryHash(story)
                collectionEntries.add(
                    UpsertCollectionEntry(
                        entity = StoryRecord(
                            authorId = userId,
                            aweme = aweme2,
                            userStory = story,
                            updateTime = now
                        ),
                        hash = collectionHash,
                        fingerprint = fingerprint
                    )
                )
            } else {
                val fingerprint = fingerprintCalculator
                    .computeStoryHash(story)
                // The author fields match the cache, so only the story is compared, and a missing
                // or different fingerprint schedules a story-only update.
                val shouldUpdateStory = needsStoryUpdate(
                    userId = userId,
                    fingerprint = fingerprint,
                    stats = stats
                )
                if (shouldUpdateStory) {
                    storyUpdates.add(
                        StoryUpdateEntry(
                            userId = userId,
                            userStory = story,
                            fingerprint = fingerprint
                        )
                    )
                } else {
                    // Both the row and the story match the caches, so nothing is written for this
                    // user.
                    stats.skipped += 1
                }
            }
        }
        val computeCost = System.currentTimeMillis() - computeStart

        val upsertCollectionCost = if (collectionEntries.isEmpty()) {
            0L
        } else {
            val tUpsert = System.currentTimeMillis()
            // If the upsert throws, commitFingerprints is not reached and the caches keep their
            // older values, so a later write retries these users.
            dao.upsert(collectionEntries.map { it.entity })
            val costMs = System.currentTimeMillis() - tUpsert
            commitFingerprints(collectionEntries, stats.enabled)
            costMs
        }

        val userStoryUpdateCost = if (storyUpdates.isEmpty()) {
            0L
        } else {
            val tUpdate = System.currentTimeMillis()
            storyUpdates.forEach {
                dao.updateStory(it.userId, it.userStory)
            }
            val costMs = System.currentTimeMillis() - tUpdate
            // Fingerprints are cached only after every per-user updateStory call has returned.
            synchronized(fingerprintLock) {
                storyUpdates.forEach {
                    fingerprintCache[it.userId] = it.fingerprint
                }
            }
            costMs
        }
        val totalCost = System.currentTimeMillis() - start
        val totalPerf = totalCost
        Logger.info(
            "StoryCollectionStoreService",
            "batchWrite: computeCostMs=$computeCost, upsertCollectionCostMs=$upsertCollectionCost, " +
                    "userStoryUpdateCostMs=$userStoryUpdateCost, costMs=$totalCost, totalCostMs=$totalPerf"
        )
    }

    /**
     * Double-checked: the unlocked comparison avoids locking when the account is unchanged, and
     * the comparison inside scopeLock stops two threads from both clearing the caches for the same
     * change.
     */
    private fun ensureAccountScope() {
        val userId = ServiceLocator.getService<AccountUserService>().curUserId
        if (userId != scopeUserId) {
            synchronized(scopeLock) {
                if (userId != scopeUserId) {
                    Logger.info("StoryCollectionStoreService", "ensureAccountScope, user changed")
                    scopeUserId = userId
                    // Trimming to -1 drops every cached entry
                    synchronized(fingerprintLock) {
                        fingerprintCache.trimToSize(-1)
                    }
                    synchronized(collectionLock) {
                        collectionCache.trimToSize(-1)
                    }
                }
            }
        }
    }

    /**
     * The write is skipped when the cached fingerprint equals the new one. With nothing cached,
     * null never equals the Long, so the story is written.
     */
    override suspend fun updateUserStory(userId: String, userStory: UserStory) {
        ensureAccountScope()
        val fingerprint = fingerprintCalculator.computeStoryHash(userStory)
        val skip = synchronized(fingerprintLock) {
            fingerprintCache[userId] == fingerprint
        }
        if (skip) {
            return
        }
        val tUpdate = System.currentTimeMillis()
        val dao = SkylightUnifiedDB.getCollectionDao().getStoryRowDao()
        dao.updateStory(userId, userStory)
        val updateCost = System.currentTimeMillis() - tUpdate
        Logger.info(
            "StoryCollectionStoreService",
            "updateUserStory with new fingerprint $fingerprint cost $updateCost ms"
        )

        synchronized(fingerprintLock) {
            fingerprintCache[userId] = fingerprint
        }
    }

    private fun needsStoryUpdate(userId: String, fingerprint: Long, stats: WriteStats): Boolean {
        val hasCache = synchronized(fingerprintLock) {
            fingerprintCache[userId]
        }
        // For example, cached 42 and new 42 gives false, while cached 42 and new 43, or nothing
        // cached, gives true. Only the counters differ between the two true cases.
        val shouldUpdate = when (hasCache) {
            null -> {
                stats.storyMissing += 1
                true
            }

            fingerprint -> {
                stats.storyCompared += 1
                false
            }

            else -> {
                stats.storyCompared += 1
                true
            }
        }
        return shouldUpdate
    }

    private fun needsCollectionUpdate(userId: String, hash: Long?, stats: WriteStats): Boolean {
        // Without a hash there is nothing to compare, so the row is always rewritten and no
        // counter changes.
        if (hash == null) return true
        val cachedHash = synchronized(collectionLock) {
            collectionCache[userId]
        }
        return when (cachedHash) {
            null -> {
                stats.collectionMissing += 1
                true
            }

            hash -> {
                stats.collectionCompared += 1
                stats.collectionUnchanged += 1
                false
            }

            else -> {
                stats.collectionCompared += 1
                true
            }
        }
    }

    /**
     * This is called only after dao.upsert returns. Collection hashes are cached only when
     * cacheCollections is set and the entry has a hash, while story fingerprints are cached for
     * every entry.
     */
    private fun commitFingerprints(entries: List<UpsertCollectionEntry>, cacheCollections: Boolean) {
        if (entries.isEmpty()) return
        if (cacheCollections) {
            synchronized(collectionLock) {
                entries.forEach { entry ->
                    entry.hash?.let { collectionCache[entry.entity.authorId] = it }
                }
            }
        }
        synchronized(fingerprintLock) {
            entries.forEach { entry ->
                fingerprintCache[entry.entity.authorId] = entry.fingerprint
            }
        }
    }

}
