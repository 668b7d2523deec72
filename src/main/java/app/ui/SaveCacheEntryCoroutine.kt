/*
 * Inserts or replaces one entry in the pool snapshot through an optimistic compare-and-set loop.
 * It persists the new list, evicts the last entry once the limit is exceeded, then starts a disk
 * scan and an onEntrySaved callback on the pool scope.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry

internal suspend fun saveCacheEntry(cache: GoldenHouseCache, entry: CacheEntry) {
    val pool = cache.pool

    // 使用 CAS 确保原子写入
    // 快照被其他线程替换时重新计算
    retry@ while (true) {
        val snapshot = pool.snapshotRef.get()

        val newEntries = snapshot.entries.toMutableList().apply {
            val idx = indexOfFirst { it.key == entry.key }
            if (idx >= 0) {
                // 已存在：仅 locked 为 true 的条目会被覆盖
                if (!this[idx].locked) return
                this[idx] = entry
            } else {
                add(entry)
            }
        }

        pool.persister.save(newEntries)

        // 超出上限时驱逐最后一个条目
        val evicted = if (newEntries.isEmpty() || newEntries.size <= pool.config.limit) null
                      else newEntries.removeLastOrNull()

        // 准备快照和副作用
        val result = Pair(entry, evicted)
        val newSnapshot = CacheSnapshot(snapshot.version + 1, newEntries)

        // 原子写入快照：当前值未变时重试，已变时重新计算
        while (!pool.snapshotRef.compareAndSet(snapshot, newSnapshot)) {
            if (pool.snapshotRef.get() != snapshot) {
                continue@retry
            }
        }

        if (result.first != null || result.second != null) {
            pool.launchDiskScan()

            CoroutineLauncher.launch(pool.scope) {
                onEntrySaved(result.first, result.second, pool)
            }
        }
        return
    }
}
