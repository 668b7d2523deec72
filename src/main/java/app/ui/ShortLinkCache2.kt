/*
 * Keeps a short-to-long link cache with an idle timeout and a size cap, held in memory and
 * persisted through KevaRepoCache as two JSON strings: a key list and an item list. Memory is
 * filled lazily and only while empty. Saves and cache hits both move an item to index 0, so the
 * stored list runs from most to least recently used and eviction drops items from the end. Every
 * write rebuilds the key list from the item list. resolveLongLink returns an empty string on a
 * miss.
 */
package app.ui

import kotlinx.datetime.Clock

object ShortLinkCache2 {
    /**
     * Entries keyed by the normalized short link, rebuilt from storage only while empty.
     */
    private val cacheMap = mutableMapOf<String, ShortLinkCacheEntry>()
    private val keyList = mutableSetOf<String>()

    var enabled: Boolean = false

    /**
     * Idle lifetime in seconds, counted from the last access, not from creation.
     */
    var ttlSeconds: Long = 60

    var maxItems: Int = 1000

    /**
     * Only sets the fields, so a smaller maxItems first trims the list on the next save that finds
     * the map full.
     */
    fun configure(
            maxItems: Int,
            ttlSeconds: Long,
            enabled: Boolean
    ) {
        this.enabled = enabled
        this.ttlSeconds = ttlSeconds
        this.maxItems = maxItems
    }

    /**
     * A non-empty set returns true without reading storage. A decode error is logged, nothing is
     * added, and false follows.
     */
    private fun loadKeyList(): Boolean {
        if (keyList.isNotEmpty()) {
            return true
        }
        // 加载键列表
        val keyListJson = KevaRepoCache.getString("shortlinkcache", "kShortLinkKeyList");
        if (keyListJson.isNotEmpty()) {
            try {
                val keys: List<String> = JsonHolder.json.decodeFromString(keyListJson)
                keyList.addAll(keys)
            } catch (e: Exception) {
                logException(e)
            }

        }
        return keyList.isNotEmpty()
    }

    private fun saveKeyList(keys: List<String>) {
        try {
            val keyListJson = JsonHolder.json.encodeToString(keys)
            KevaRepoCache.setString("shortlinkcache", "kShortLinkKeyList", keyListJson)
        } catch (e: Exception) {
            logException(e)
        }
    }

    /**
     * Reads storage on every call. An absent value or a decode error gives an empty list, and
     * callers then rewrite storage from that list.
     */
    private fun loadItems(): List<ShortLinkCacheItem> {
        val jsonData = KevaRepoCache.getString("shortlinkcache", "kShortLinkResultCacheKey")
        if (jsonData.isNotEmpty()) {
            try {
                return JsonHolder.json.decodeFromString(jsonData)
            } catch (e: Exception) {
                logException(e)
            }
        }
        return listOf()
    }

    private fun saveItems(items: List<ShortLinkCacheItem>) {
        try {
            val keyListJson = JsonHolder.json.encodeToString(items)
            KevaRepoCache.setString("shortlinkcache", "kShortLinkResultCacheKey", keyListJson)
        } catch (e: Exception) {
            logException(e)
        }
    }

    /**
     * Returns the live map once it holds anything. With no stored keys it skips reading the items,
     * and a decode error leaves it empty.
     */
    fun loadCacheMap(): Map<String, ShortLinkCacheEntry> {
        if (cacheMap.isNotEmpty()) {
            return cacheMap
        }

        // if no key in cache nothing to load
        if (!loadKeyList()) {
            return cacheMap
        }

        val jsonData = KevaRepoCache.getString("shortlinkcache", "kShortLinkResultCacheKey")
        if (jsonData.isNotEmpty()) {
            try {
                val items: List<ShortLinkCacheItem> = JsonHolder.json.decodeFromString(jsonData)

                // 创建缓存数据
                for (item in items) {
                    cacheMap[item.shortLink] = ShortLinkCacheEntry(item.longLink, item.lastAccessTime, item.createTime)
                }
            } catch (e: Exception) {
                logException(e)
            }
        }
        return cacheMap
    }

    /**
     * Logs one debug action for each in-memory entry.
     */
    private fun logCacheEntries(operation: String) {
        if (!NewUserDebugHelper.isEnabled()) return
        cacheMap.forEach {
            item -> NewUserDebugHelper.logAction("Short2LongCache_$operation") {
            put("short_link", item.key)
            put("long_link", item.value.longLink)
            put("last_access_time", item.value.lastAccessTime)
            put("create_time", item.value.createTime)
        }
        }
    }

    /**
     * Any miss returns an empty string: empty link, non-positive ttl or max, unknown key, missing
     * entry or expired entry. A hit refreshes the access time in memory and in storage and tracks
     * a cache-hit event.
     */
    fun resolveLongLink(max: Int, ttl: Long, link: String): String {
        if (link.isEmpty()) return ""
        if (ttl <= 0 || max <= 0) return ""

        val shortLink = KeyNormalizer.normalize(link)
        // A key already in memory skips loading. loadKeyList does not reread a non-empty set, so a
        // key missing from a non-empty set is a miss.
        if (!keyList.contains(shortLink) && (!loadKeyList() || !keyList.contains(shortLink))) {
            // key is unknown even after loading the stored key list
            if (NewUserDebugHelper.isEnabled()) {
                NewUserDebugHelper.service()?.logEntry("Short2LongCache", "no cache key in keyList for key:$shortLink")
            }
            return ""
        }

        val cacheList = loadCacheMap()
        // check cache
        val cacheEntry = cacheList[shortLink]
        logCacheEntries("before_get")
        if (cacheEntry == null) {
            // no cache found
            if (NewUserDebugHelper.isEnabled()) {
                NewUserDebugHelper.service()?.logEntry("Short2LongCache", "no cache for key:$shortLink")
            }
            return ""
        } else {
            // check expiration
            val now = Clock.System.now().toEpochMilliseconds()
            // An unparseable timestamp becomes 0, which makes the entry expired.
            val lastAccessTime = cacheEntry.lastAccessTime.toLongOrNull() ?: 0
            // Expiry is inclusive. With ttl 60, an entry last touched 60000 ms ago is expired, and
            // one touched 59999 ms ago is still served.
            if (now - lastAccessTime >= ttl * 1000L) {
                if (NewUserDebugHelper.isEnabled()) {
                    NewUserDebugHelper.service()?.logEntry("Short2LongCache", "cache expire for key:$shortLink")
                }
                // remove expired item, will also save
                cacheMap.remove(shortLink)
                keyList.remove(shortLink)
                val items = loadItems()
                val newListItems = ArrayList(items)
                // Drops every stored item with exactly this key, then rebuilds the key list from
                // the items that remain.
                newListItems.removeAll(ShortLinkKeyMatcher(shortLink))
                saveItems(newListItems)
                val keyItems = newListItems.map { item -> item.shortLink }
                saveKeyList(keyItems)
                if (NewUserDebugHelper.isEnabled()) {
                    NewUserDebugHelper.service()?.logEntry("Short2LongCache", "remove item\n:$shortLink")
                }
                return ""
            }
            // update last access time
            cacheMap[shortLink] = ShortLinkCacheEntry(
                    cacheEntry.longLink,
                    now.toString(),
                    cacheEntry.createTime
            )

            // 更新列表中的项目
            val nowStr = now.toString()
            val items = loadItems()
            val newListItems = ArrayList(items)
            // If storage lacks this key, only the in-memory entry is refreshed.
            val index = newListItems.indexOfFirst { item ->
                item.shortLink == shortLink
            }
            if (index != -1) {
                val oldItem = newListItems.removeAt(index)
                val newItem = ShortLinkCacheItem(
                    oldItem.shortLink,
                    oldItem.longLink,
                    nowStr,
                    oldItem.createTime
                )
                // add item to top
                newListItems.add(0, newItem)
                // Moving the item to the front keeps the stored list ordered by recent use, so
                // saveLink evicts from the end.
                saveItems(newListItems)
                // log after save
                NewUserDebugHelper.logAction("Short2LongCache") {
                    put("updated last access in list", newItem.shortLink)
                    put("long_link", newItem.longLink)
                    put("last_access_time", newItem.lastAccessTime)
                    put("create_time", newItem.createTime)
                }
            }
            if (NewUserDebugHelper.isEnabled()) {
                NewUserDebugHelper.service()?.logEntry("Short2LongCache", "cache for key:$shortLink exist")
            }

            // Track cache hit event
            val timeFromCreate = now - (cacheEntry.createTime.toLongOrNull() ?: 0L)

            EventTracker.trackEventAll(
                name = "short_link_cache_hit",
                params = mapOf(
                    "type" to "short_to_long",
                    "time_from_create" to "$timeFromCreate"
                ),
            )

            return cacheEntry.longLink
        }
    }

    /**
     * Stores long under the normalized short, with both timestamps set to now. An empty argument
     * or a non-positive ttl or max does nothing. When the map already holds max entries, expired
     * items go first, then the oldest, until fewer than max remain.
     */
    fun saveLink(max: Int, short: String, ttl: Long, long: String) {
        if (short.isEmpty() || long.isEmpty() || ttl <= 0 || max <= 0) return

        val localShortLink = short
        val localLongLink = long
        val longLinkTime = Clock.System.now().toEpochMilliseconds().toString()
        // The timestamp is kept as a string for storage and parsed back to a number for the expiry
        // checks.
        val now = longLinkTime.toLongOrNull() ?: 0L

        // clean expired
        val cacheList = loadCacheMap()
        if (cacheList.size >= max) {
            // remove expired
            val items = loadItems()
            val newListItems = ArrayList(items)
            val expiredItems = newListItems.filter { item ->
                val lastAccess = item.lastAccessTime.toLongOrNull() ?: 0
                (now - lastAccess) >= ttl * 1000L
            }
            val oldExpiredKeys = expiredItems.map { item -> item.shortLink }
            oldExpiredKeys.forEach { key ->
                cacheMap.remove(key)
                keyList.remove(key)
            }
            newListItems.removeAll { item ->
                val lastAccess = item.lastAccessTime.toLongOrNull() ?: 0
                (now - lastAccess) >= ttl * 1000L
            }
            // remove oldest item if still full
            while (newListItems.size >= max) {
                // Example: with max 3 and three unexpired items, one is dropped from the end, and
                // the new item brings the count back to 3.
                val removed = newListItems.removeAt(newListItems.size - 1)
                cacheMap.remove(removed.shortLink)
                keyList.remove(removed.shortLink)
            }
            // save items and key list
            saveItems(newListItems)
            val keyItems = newListItems.map { item -> item.shortLink }
            saveKeyList(keyItems)

            logCacheEntries("after clean expired items")
        }

        // resolveLongLink normalizes with the same call, so both look up the same key.
        val localKey = KeyNormalizer.normalize(localShortLink)
        cacheMap[localKey] = ShortLinkCacheEntry(
                localLongLink,
                longLinkTime,
                longLinkTime
        )
        keyList.add(localKey)

        val newItem = ShortLinkCacheItem(
            localKey,
            localLongLink,
            longLinkTime,
            longLinkTime
        )

        // 更新列表
        val items = loadItems()
        val newListItems = ArrayList(items)
        // Removing an item with the same key first leaves a single item per key when a link is
        // saved again.
        newListItems.removeAll { item -> item.shortLink == localKey }
        newListItems.add(0, newItem)
        saveItems(newListItems)
        val keyItems = newListItems.map { item -> item.shortLink }
        saveKeyList(keyItems)

        NewUserDebugHelper.logAction("Short2LongCache") {
            put("Save to cache list", "list")
            put("short_link", newItem.shortLink)
            put("long_link", newItem.longLink)
            put("last_access_time", newItem.lastAccessTime)
            put("create_time", newItem.createTime)
        }
        logCacheEntries("after_save")
    }
}
