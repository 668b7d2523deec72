/*
 * Holds the two storage tiers and their byte counters: an in-memory cache and a key-value store
 * backed by storage.json. Construction starts a background preload of stored entries into the
 * cache. Callers change the tiers while locked on this instance. importEntries copies cache
 * entries into the store and saves it, and removeItem drops a key from both tiers. At most one
 * background persist job is started, and it can be cancelled on demand.
 */
package app.ui

/**
 * Caps how many entries the startup preload places in the cache.
 */
internal const val CACHE_MAX = 64
internal const val CACHE_BYTES = 256 * 1024 // 256 KB LRU cache

internal class StorageService(
    io: FileManager,
    externalScope: ScopeHolder?,
    appConfig: AppConfig,
) {
    private val lazyDir by kotlin.lazy { appConfig.getDir() }
    val store: KeyValueStore = KeyValueStore(io, storagePath("storage.json"))
    val cache: ByteBudgetCache = ByteBudgetCache()
    val scope: ScopeHolder = externalScope ?: CoroutineScopeFactory.create(JobFactory.newJob() + CoroutineDispatchers.ioDispatcher)

    @Volatile
    var persistJob: Job? = null

    /* ---------- init load ---------- */
    // Preload stored entries into the cache until one of its limits is reached
    private val initJob: Job = CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher)) {
        TraceLogger.begin("StorageService@d135.<init>\$1")
        for (key in store.items.keys) {
            if (!JobCanceller.isActive(currentCoroutineContext)) break
            val pair = store.items[key] ?: continue
            val (value, typeTag) = pair
            val estimated = value.utf8Length()
            if (cache.size.toLong() + estimated > CACHE_BYTES || cache.entries.keys.size + 1 > CACHE_MAX) break
            synchronized(this@StorageService) { cache.put(key, value, typeTag) }
        }
        TraceLogger.end("StorageService@d135.<init>\$1")
    }

    /*------------------ API ------------------*/

    /** Persist all cache entries to disk */
    @Synchronized
    fun importEntries() {
        val chg = cache.takeDirtyEntries() // List<Triple<key,value,typeTag>>
        // Clean entries are those in cache order that takeDirtyEntries did not return; they are
        // written before the dirty ones.
        val del = cache.orderedEntries() - chg // List<Triple<...>>

        // Write all cache items back to storage.json
        for ((key, value, typeTag) in del + chg) {
            val old = store.items.put(key, Pair(value, typeTag))
            // The counter shifts by the byte difference, so replacing 100 bytes with 150 adds 50,
            // and it is clamped at zero.
            store.totalSize += value.utf8Length() - (old?.first?.utf8Length() ?: 0)
            if (store.totalSize < 0) store.totalSize = 0
        }

        store.save() // Write to storage.json
    }

    @Synchronized
    fun removeItem(key: String?): FileOpCallbackData {
        // A null or blank key changes nothing but still reports success.
        if (key.isNullOrBlank()) return ResponseFactory.success<String>(null, mapOf("data" to ""))
        val node = cache.entries.remove(key)
        if (node != null) {
            cache.size -= node.size
            cache.order.remove(key)
        }
        val old = store.items.remove(key)
        if (old != null) {
            store.totalSize -= old.first.utf8Length().toLong()
            if (store.totalSize < 0) store.totalSize = 0
        }
        // The store is saved even when the key existed in neither tier.
        store.save()
        return ResponseFactory.success<String>(null, mapOf("data" to ""))
    }

    /*------------------ Background persist job ------------------*/

    @Synchronized
    fun schedulePersist() {
        // This guard keeps at most one active persist job.
        if (persistJob?.isActive == true) return
        persistJob = CoroutineLauncher.launch(scope, StorageTimerTask(this))
    }

    @Synchronized
    fun cancelPersist() {
        persistJob?.cancel()
        // Cleared so the next schedulePersist launches a fresh job.
        persistJob = null
    }

    companion object {
        /**
         * Get the storage file path
         */
        fun storagePath(fileName: String?): String {
            // A null name yields the storage directory itself; otherwise the path names the file
            // inside it.
            val baseDir = FileTypeAlt.USER.getDir()
            return if (fileName == null) "$baseDir/storage"
            else "$baseDir/storage/$fileName"
        }
    }
}
