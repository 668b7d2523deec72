/*
 * Returns block's result for key, sharing one in-flight async computation among concurrent callers
 * through cache.map guarded by cache.mutex.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock

/**
 * 单飞（single-flight）获取：同一 key 的并发请求共享同一个 Deferred，
 * 完成后通过 invokeOnCompletion 自动清理。
 */
suspend fun CoroutineScope.singleFlightFetchContinuation(
    cache: app.net.ConcurrentCache<Any, Any>,
    key: Any,
    block: suspend CoroutineScope.() -> Any
): Any {
    // 不加锁先检查已有 entry
    cache.map[key]?.let { return it.await() }

    // 加锁后再次检查，并登记新的 entry（避免并发重复计算）
    return cache.mutex.withLock {
        // A caller that lost the race for the lock joins the entry created by the winner.
        cache.map[key]?.let { return@withLock it }
        val newEntry = async { block() }
        cache.map[key] = newEntry
        // Finished results are not kept, so a call after completion starts a fresh computation.
        newEntry.invokeOnCompletion { cache.map.remove(key) }
        newEntry
    }.await()
}
