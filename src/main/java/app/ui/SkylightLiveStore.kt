/*
 * Keeps live-room users in the skylight live DAO and serves them back as POElements for
 * LiveRefType refs. Reads and writes first call ensureAccountScope, which empties the fingerprint
 * cache whenever the current user id changes. writeBatch dedupes input by ref id and hashes four
 * user fields. It then uses shouldWrite against an LRU of stored fingerprints to skip unchanged
 * users. New fingerprints are recorded only after the upsert returns.
 */
package app.ui

import androidx.collection.LruCache
import com.ss.android.ugc.aweme.business.common.dc.SkylightUnifiedDB
import com.ss.android.ugc.aweme.dc.core.PORef

/**
 * 云圈直播间数据收集.
 * 用于直播间数据的离线缓存.
 */
internal class SkylightLiveStore : SnapshotEntrySource {

  /**
   * scopeLock serialises user switches; synchronize guards every access to the LRU cache shared by
   * reads and writes.
   */
  private val scopeLock = Any()
  private val synchronize = Any()

  /**
   * Volatile so the unlocked fast-path check in ensureAccountScope sees the latest user id.
   */
  @Volatile
  private var scopeUserId: String = ""

  /**
   * Maps uid to the fingerprint last written; created on first use, at most 500 entries.
   */
  private val lruCacheDeferred: Lazy<LruCache<String, Long>> = lazy { LruCache(500) }
  private val _holder: Holder? = Holder()

  /**
   * Double-checked: a cheap compare first, then a recheck under scopeLock so only one thread
   * clears the cache per user change.
   */
  private fun ensureAccountScope() {
    val type = ServiceLocator.userService().curUserId
    if (type == scopeUserId) return
    synchronized(scopeLock) {
      if (type != scopeUserId) {
        scopeUserId = type
        Logger.i(TAG, "ensureAccountScope, user changed")
        synchronized(synchronize) {
          // trimToSize(-1) evicts all entries, so the previous account's fingerprints can't
          // suppress writes for the new one.
          lruCacheDeferred.value.trimToSize(-1)
        }
        return
      }
    }
  }

  override fun getPo(ref: PORef): Boolean {
    // the first matching type wins
    val refType = when (ref.type) {
      StoryTypes.name -> StoryTypes
      LiveRefType.name -> LiveRefType
      else -> null
    }
    // True only for LiveRefType; a StoryTypes match still yields false.
    return refType == LiveRefType
  }

  override suspend fun readBatch(ref: List<PORef>): List<POElement<Any?>>? {
    if (ref.isEmpty()) return null
    ensureAccountScope()
    // Duplicate ids are queried once.
    val refIds = ref.map { it.id }.distinct()
    val collectionDao = SkylightUnifiedDB.lock.getCollectionDao().skylightLiveDao()
    val roomData = collectionDao.getByUids(refIds)

    if (roomData.isEmpty()) return null

    val entityMap = roomData.associateBy { it.uid }
    val result = ArrayList<POElement<Any?>>(roomData.size)

    // Walks the original refs, so output keeps request order and repeats an entity per duplicate
    // ref; e.g. refs a,b,a with only a stored yield two elements.
    ref.forEach { poRef ->
      val entity = entityMap[poRef.id]
      if (entity != null) {
        result.add(
          POElement(
            ref = PORef(
              entity.uid, LiveRefType.name
            ), po = SkylightLivePO(entity.user)
          )
        )
      }
    }

    return result
  }

  override suspend fun writeBatch(data: List<POElement<Any?>>) {
    if (data.isEmpty()) return
    ensureAccountScope()
    val startTime = System.currentTimeMillis()

    val collectionDao = SkylightUnifiedDB.lock.getCollectionDao().skylightLiveDao()
    val stats = BatchWriteStats(_holder != null)

    // 去重 po: refId -> po
    val uniqueById = data.associate { it.ref.id to it.po as SkylightLivePO }
    val computeCostStartTime = System.currentTimeMillis()
    val entityToStore = ArrayList<UpsertEntry>(uniqueById.size)

    uniqueById.forEach { (refId, po) ->
      if (po.user.uid != refId) {
        Logger.e(TAG, "batchWrite: refId!=po.user.uid")
        return@forEach
      }
      val poHash = if (_holder != null) {
        // Starts at 1 and applies result = 31*result + fieldHash, null fields adding 0; all four
        // null gives 31^4 = 923521.
        var result = 1L
        result = 31 * result + (po.user.uid?.hashCode() ?: 0)
        result = 31 * result + (po.user.nickname?.hashCode() ?: 0)
        result = 31 * result + (po.user.avatarLarger?.uri?.hashCode() ?: 0)
        result = 31 * result + (po.user.roomData?.hashCode() ?: 0)
        result
      } else {
        null
      }

      val shouldWrite = shouldWrite(refId, poHash, stats)
      if (shouldWrite) {
        val uid = refId
        val entity = SkylightLiveEntity(
          uid = uid, user = po.user, updatedAt = startTime
        )
        entityToStore.add(UpsertEntry(entity, poHash))
      }
    }
    val computeCost = System.currentTimeMillis() - computeCostStartTime
    // No upsert when nothing changed, reported as 0 ms.
    val upsertCost = if (entityToStore.isEmpty()) 0L else {
      val upsertCost = System.currentTimeMillis()
      collectionDao.upsert(entityToStore.map { it.entity })
      System.currentTimeMillis() - upsertCost
    }
    // If the upsert throws, nothing is cached and the next write retries.
    if (stats.hashEnabled && entityToStore.isNotEmpty()) {
      synchronized(synchronize) {
        entityToStore.forEach {
          if (it.fingerprint != null) lruCacheDeferred.value.put(
            it.entity.uid, it.fingerprint
          )
        }
      }
    }
    val totalCost = System.currentTimeMillis() - startTime
    Logger.d(
      TAG,
      "batchWrite: input=${data.size}, unique=${uniqueById.size}, write=${entityToStore.size}, stats=$stats, computeCost=$computeCost ms, upsertCost=$upsertCost ms, totalCost=$totalCost ms"
    )
  }

  /**
   * A null fingerprint always writes and counts nothing. A missing key counts as added. An equal
   * hash counts as compared and skipped. A differing hash counts as compared and writes.
   */
  fun shouldWrite(key: String, fingerprint: Long?, stats: BatchWriteStats): Boolean {
    if (fingerprint == null) return true
    val oldHash = synchronized(synchronize) {
      lruCacheDeferred.value.get(key)
    }

    if (oldHash == null) {
      stats.added++
      return true
    }
    if (oldHash == fingerprint) {
      stats.compared++
      stats.skipped++
      return false
    }
    stats.compared++
    return true
  }

  companion object {
    private const val TAG: String = "SkylightLiveStoreServiceImpl"
  }
}
