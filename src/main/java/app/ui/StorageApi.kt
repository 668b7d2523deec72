/*
 * Handles JavaScript-facing storage calls (clear, info, get and set) against the StorageService
 * reached through the injected InitParam2. Every call that reaches storage locks on that
 * StorageService instance, which is the same monitor its @Synchronized methods use. As a result,
 * cache, store and size counters change together, and nested calls such as importEntries and
 * schedulePersist re-enter the lock. Reads look in the in-memory cache first, then the persistent
 * store. setItem validates and encodes the value, enforces per-value and total byte limits,
 * schedules a background persist and reports the result to the event sink.
 */
package app.ui

import org.json.JSONArray
import org.json.JSONObject

internal class StorageApi {
    private val scope = CoroutineScopeFactory.create(JobFactory.newJob() + CoroutineDispatchers.mainDispatcher)

    /**
     * Must be set before use; while it is null, calls that pass argument checks return
     * SUCCESS_RESULT without touching storage.
     */
    var storageService: InitParam2? = null

    private fun currentStorage(): StorageService? = storageService?.storageService

    /**
     * Empties both tiers, zeroes both size counters and saves the now-empty store immediately
     * rather than waiting for the persist job.
     */
    fun clear12(): JSResponse {
        return currentStorage()?.run {
            synchronized(this) {
                cache.entries.clear()
                cache.order.clear()
                cache.size = 0
                store.items.clear()
                store.totalSize = 0L
                store.save()
                ResponseFactory.success(null, mapOf("data" to ""))
            }
        }?.toJsResponse() ?: JSResponse.SUCCESS_RESULT
    }

    fun info(): JSResponse {
        return currentStorage()?.run {
            synchronized(this) {
                val curr = cache.size + store.totalSize
                val keys = (cache.entries.keys + store.items.keys).toTypedArray()

                // Converting to a set drops keys present in both cache and store, so each key
                // appears once.
                val set = keys.toSet() // Set<String>
                val jsonArray = JSONArray(set) // Explicit Collection<Any?> overload

                // Integer division reports whole kilobytes, so 1536 bytes shows as 1; the
                // limitSize of 10240 KB matches setItem's 10485760-byte total cap.
                ResponseFactory.success(null, mapOf("keys" to jsonArray, "currentSize" to curr / 1024, "limitSize" to 10240)) // currentSize & limitSize in KB
            }
        }?.toJsResponse() ?: JSResponse.SUCCESS_RESULT
    }

    /* ---------- 简单读写 ---------- */
    fun getItem(params: JSONObject): JSResponse {
        val k = params.opt("key") as? String ?: return JSResponse.FAILED_RESULT
        if (k.isBlank()) return JSResponse.FAILED_RESULT

        return currentStorage()?.run {
            synchronized(this) {
                if (k.isBlank()) return@synchronized ResponseFactory.failure(FileErrorCode.INVALID_ARG, "empty key")
                val node = cache.entries[k]
                // A cache hit moves the key to the end of order, marking it most recently used; a
                // miss reads the stored (json, type) pair without adding it to the cache.
                val pair = if (node == null) { // File not in cache, look in storage
                    store.items[k]
                } else { // File in cache, move to back of order
                    cache.order.remove(k)
                    cache.order.add(k)
                    node.value to node.type
                } ?: return@synchronized ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, "no such key")

                val (storedJson, _) = pair
                // If the stored string cannot be parsed and decoded as a JSON object, the raw
                // string is returned as is; a decoded null becomes an empty string.
                val decoded = runCatching { StorageValueCodec.instance.decodeValue(JSONObject(storedJson)) }
                // Fall back to the raw stored string only when decoding fails
                val data = if (decoded.isSuccess) decoded.getOrNull() else storedJson
                ResponseFactory.success(null, mapOf("data" to (data ?: "")))
            }
        }?.toJsResponse() ?: JSResponse.SUCCESS_RESULT
    }

    fun setItem(callbackId: Int, params: JSONObject): JSResponse {
        if (!params.has("key")) return JSResponse.FAILED_RESULT
        val k = params.optString("key")
        if (k.isBlank()) return JSResponse.FAILED_RESULT
        if (!params.has("data")) return JSResponse.FAILED_RESULT

        val response = currentStorage()?.run {
            val value = params.opt("data")
            synchronized(this) {
                if (k.isBlank()) return@synchronized ResponseFactory.failure(FileErrorCode.INVALID_ARG, "empty key")

                // JSONObject.NULL is mapped to a Kotlin null, so it passes the type checks below
                // and reaches the codec as null.
                val normalizedValue = if (value == JSONObject.NULL) null else value
                // NaN and infinities have no JSON form, so they are refused before encoding.
                if ((normalizedValue is Double && (normalizedValue.isInfinite() || normalizedValue.isNaN())) ||
                    (normalizedValue is Float && (normalizedValue.isInfinite() || normalizedValue.isNaN()))) {
                    return@synchronized ResponseFactory.failure(FileErrorCode.INVALID_ARG, "unsupported number")
                }
                // Only JSON-shaped values and plain maps or lists are accepted; anything else is
                // rejected.
                if (normalizedValue != null &&
                    normalizedValue !is String &&
                    normalizedValue !is Number &&
                    normalizedValue !is Boolean &&
                    normalizedValue !is JSONObject &&
                    normalizedValue !is JSONArray &&
                    normalizedValue !is Map<*, *> &&
                    normalizedValue !is List<*>
                ) {
                    return@synchronized ResponseFactory.failure(FileErrorCode.INVALID_ARG, "unsupported data type")
                }
                // Objects carrying both source and flags keys are refused as well.
                if (normalizedValue is JSONObject && normalizedValue.has("source") && normalizedValue.has("flags")) {
                    return@synchronized ResponseFactory.failure(FileErrorCode.INVALID_ARG, "unsupported data type")
                }

                val (jsonOut, tag) = StorageValueCodec.instance.encode(normalizedValue) // Value saved to node and disk

                // Limits are measured in UTF-8 bytes of the encoded string, not characters.
                val newSize = jsonOut.utf8Length() // Size of this new value

                // 1048576 bytes is the 1 MB cap for a single value.
                if (newSize > 1048576) {
                    return@synchronized ResponseFactory.failure(FileErrorCode.STORAGE_EXCEEDED, "single >1 MB (${newSize.megabytes()} MB)")
                }

                // Determine whether the key already exists
                // Replacing: subtract the old value size from the total

                val replacing = cache.entries[k]
                // The old size comes from the cache node if present, which also refreshes its
                // recency; otherwise it comes from the store, or is 0 for a new key.
                val oldSizeInCache = if (replacing != null) {
                    cache.order.remove(k)
                    cache.order.add(k)
                    replacing.value.utf8Length() // Size of old value in basic cache
                } else { // File not in cache, look in storage
                    val storedJson = store.items[k]?.first
                    storedJson?.utf8Length() ?: 0 // Size of old value in storage cache, or 0 if not in storage
                }


                // Example: with a store of 10,000,000 bytes and a cache of 400,000, replacing a
                // 100,000-byte value with 200,000 bytes gives 10,500,000. That is above 10485760,
                // so the write is refused and nothing changes.
                val finalSize = store.totalSize + cache.size - oldSizeInCache + newSize // Total storage size once cache is stored to disk

                // Total size exceeded: reject write and return failure
                if (finalSize > 10485760L) {
                    return@synchronized ResponseFactory.failure(FileErrorCode.STORAGE_EXCEEDED, "total >10 MB (${finalSize.megabytes()} MB)")
                }

                cache.put(k, jsonOut, tag)
                // Once the cache passes CACHE_BYTES, its entries are copied into the store and
                // saved synchronously while the lock is still held.
                if (cache.size > CACHE_BYTES) importEntries() // exceeded the 256 KB cache, dump to storage.json

                // Starts the timer-driven persist unless one is already running, so a burst of
                // writes shares one job.
                schedulePersist()

                ResponseFactory.success(null, mapOf("data" to ""))
            }
        }?.toJsResponse() ?: JSResponse.SUCCESS_RESULT

        // Both success and failure responses are delivered to the sink under the caller's
        // callbackId, after the lock is released.
        storageService?.jsApiCenter?.onOperationDone(callbackId, response)
        return response
    }
}
