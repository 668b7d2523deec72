/*
 * Keeps page-level tracing data in a cache keyed by pageId. Pages can extend parent pages, and
 * reads merge or search along those parent links, bounded by depth eight and a visited set.
 * initialize parses the config into the bid allow list, the MDM nodes and the allowed property
 * names, then stores the native client. updateEntryState creates entries and the put methods fill
 * them. updateAliveState schedules AliveStateUpdater, which reports a dying page and then removes
 * the entries that getInactiveKeys, via isTracingEnabled, marks as unused.
 */
package app.ui

import com.bytedance.android.monitorV2.spark_tracing.gen.SparkTracingNativeClient
import org.json.JSONArray
import org.json.JSONObject
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

// 基于 MDM/Expression 的 Tracing 引擎实现
//
// 职责概览：
// 1) 初始化-解析 MDM 配置与 referencesUsed 名单，确定允许采集的属性集合；
// 2) 缓存-以 `pageId` 为键维护页面级数据与生命周期；
// 3) 读取-提供 REPOSITORY 聚合导出、按过滤查询键集合、按键读取属性值；
// 4) 写入-提供单值/批量写入接口并执行大小/长度的防护；
// 5) 上报-在页面结束时依据 MDM 规则构造事件并通过 Native Client 上报；
// 6) 清理-页面结束后移除不再使用的缓存项。
//
// 关键字段：
// - client：Native 上报通道；
// - bidAllowList：MDM 允许的 bid 列表；
// - cache：以 pageId 为 Key 的页面级缓存（含数据、父页、生命周期等）；
// - mdmNodes：解析后的 MDM 规则树；
// - allowedNames：由 MDM+referencesUsed 推导的必采属性名集合；
// - filterEnabled：是否仅记录被引用的属性（filterEnabled==false 时全部记录）。
class SparkTracingEngine : TracingEngine {
    var client: SparkTracingNativeClient? = null
    var bidAllowList: BidAllowList? = null
    val cache = LockedMap<String, CacheItem2>()
    val mdmNodes = mutableListOf<MdmNode>()
    /**
     * Filled by initialize from node rule names and referencesUsed; isAllowed consults it only
     * while filterEnabled is true.
     */
    val allowedNames = mutableSetOf<String>()
    var filterEnabled = true

    companion object {
        val PAGE_BID_KEYS = arrayOf("page_bid_from_app", "page_bid_from_url", "page_bid_from_native")
        val PAGE_PID_KEYS = arrayOf("page_pid_from_app", "page_pid_from_url")

        /**
         * Returns the first key whose value is a String different from default, else nullValue;
         * e.g. app="__hybrid_default", url="shop" with default "__hybrid_default" yields "shop",
         * and non-string values are passed over.
         */
        fun findFirstValue(
            default: String,
            nullValue: String,
            data: Map<String, Any>,
            keys: Array<String>
        ): String {
            for (key in keys) {
                val value = data[key]
                if (data.containsKey(key) && value != null 
                    && value is String && value != default) {
                    return value
                }
            }
            return nullValue
        }
    }

    /**
     * 构建 REPOSITORY 聚合 JSON。
     *
     * 流程：
     * - 从缓存遍历所有实例，将每个实例的数据写入 `instances`；
     * - 汇总为 `{"REPOSITORY":{"instances":{...}}}` 并序列化返回。
     */
    override fun buildRepositoryJson(): String {
        val root = JSONObject()
        val repo = JSONObject()
        val instances = JSONObject()
        this.cache.read { map ->
            for ((key, item) in map!!) {
                instances.putOpt(key, JSONObject(item.data))
            }
        }
        repo.putOpt("instances", instances)
        root.putOpt("REPOSITORY", repo)
        return toJsonString(root)
    }

    /**
     * 找出不再使用的页面键（既不待处理也不存活，且没有仍在使用的子页）。
     */
    fun getInactiveKeys(): Set<String> {
        val keys = mutableSetOf<String>()
        // An empty cache, or a failure while taking the lock, yields no inactive keys.
        val isEmpty = try {
            this.cache.lock.readLock().tryLock(100L, TimeUnit.MILLISECONDS)
            try {
                this.cache.map.isEmpty()
            } finally {
                this.cache.lock.readLock().unlock()
            }
        } catch (throwable: Throwable) {
            true
        }
        if (isEmpty) {
            return keys
        }
        // One memo is shared across all pages, so each page's verdict is computed once and
        // recursive calls for children reuse it.
        val map = mutableMapOf<String, Boolean>()
        this.cache.read { cacheMap ->
            for (key in cacheMap!!.keys) {
                this.isTracingEnabled(key, map)
            }
        }
        for ((key, enabled) in map) {
            if (!enabled) {
                keys.add(key)
            }
        }
        return keys
    }

    /**
     * 收集当前页面的属性快照。
     * - 从 root 向父页合并，遵循最大递归与去重。
     */
    override fun collectProperties(pageId: String): Map<String, Any> {
        val root = mutableMapOf<String, Any>()
        runCatching {
            this.collectPropertiesInto(pageId, root, mutableSetOf(), 1)
        }
        return root
    }

    /**
     * 按键集合查询（带通配）：
     * - pattern 以 `*` 或 `?` 结尾：前缀匹配；
     * - 否则执行精确匹配。
     */
    override fun getKeysMatching(pattern: String): Array<String> {
        val result: Map<String, CacheItem2> = try {
            this.cache.lock.readLock().tryLock(100L, TimeUnit.MILLISECONDS)
            try {
                val matched = LinkedHashMap<String, CacheItem2>()
                // Example: "page_*" and "page_?" both match "page_1" and "page_" itself, while
                // "page" matches only the key "page"; results keep the cache's iteration order.
                for ((key, value) in this.cache.map) {
                    // Pattern matching logic (partial key match)
                    val matches = when {
                        pattern.endsWith("*") -> key.startsWith(pattern.dropLast(1))
                        pattern.endsWith("?") -> key.startsWith(pattern.dropLast(1))
                        else -> key == pattern
                    }
                    if (matches) {
                        matched[key] = value
                    }
                }
                matched
            } finally {
                this.cache.lock.readLock().unlock()
            }
        } catch (throwable: Throwable) {
            // A lock failure gives an empty array instead of an exception.
            LinkedHashMap()
        }
        return result.keys.toTypedArray()
    }

    /**
     * 缓存定位：返回指定 `pageId` 的 `CacheItem`。
     * - 不存在时返回 `null`。
     */
    fun getEntry(pageId: String): CacheItem2? = this.cache.get(pageId)

    /**
     * 初始化并加载配置。
     * - 根据 `recordUsedPropertyOnly` 决定是否启用引用过滤；
     * - 解析 `bid_allow_list`（字符串 "all" 全放行或字符串数组）；
     * - 遍历 `mdms` 数组，解析为 `MdmNode` 并累积 `allowedNames`；
     * - 解析 `referencesUsed` 作为必采属性名补充到 `allowedNames`；
     * - 初始化成功后触发回调 `onInit`。
     */
    override fun initialize(config: EngineConfig, nativeClient: SparkTracingClient, callback: InitCallback4) {
        // A malformed configJson stops parsing at the failure, keeps whatever was already stored
        // and skips onInit; the client below is assigned regardless.
        runCatching {
            this.filterEnabled = config.recordUsedPropertyOnly
            val root = JSONObject(config.configJson)
            // MDM Module
            this.bidAllowList = BidAllowList(root.opt("bid_allow_list"))
            val mdmArray = root.optJSONArray("mdms") // MDM parsing
            if (mdmArray != null && mdmArray.length() > 0) {
                val count = mdmArray.length()
                var i = 0
                while (i < count) {
                    val mdmObject = mdmArray.optJSONObject(i)
                    val node = NodeParser.parse(mdmObject)
                    if (node.ruleSet.rules.isEmpty()) {
                        for (name in node.ruleSet.names) {
                            this.allowedNames.add(name)
                        }
                        this.mdmNodes.add(node)
                    }
                    i++
                }
            }
            
            // referencesUsed：被引用的属性名
            val rfArray = runCatching { JSONArray(config.referencesUsed) }.getOrNull()
            if (rfArray != null && rfArray.length() > 0) {
                val rfCount = rfArray.length()
                var rfIndex = 0
                while (rfIndex < rfCount) {
                    this.allowedNames.add(rfArray.optString(rfIndex))
                    rfIndex++
                }
            }
            
            callback.onInit()
        }
        this.client = nativeClient
    }

    /**
     * 维护父页扩展关系：
     * - `EXTEND`：将 `parentId` 加入子页的父页集合；
     * - `EXTEND_REMOVE`：从子页的父页集合移除；
     * - 关系用于读取链路的父页兜底查找。
     */
    override fun updateExtend(pageId: String, parentId: String, action: ExtendAction) {
        when (action) {
            ExtendAction.EXTEND -> {
                // An unknown pageId leaves the relation unchanged; no entry is created here.
                this.getEntry(pageId)?.parentIds?.add(parentId) 
            }
            ExtendAction.EXTEND_REMOVE -> {
                this.getEntry(pageId)?.parentIds?.remove(parentId) 
            }
            else -> {
            }
        }
    }

    /**
     * Example: with filterEnabled true and allowedNames {"page_url"}, "page_url" passes and "foo"
     * does not; priority plays no part.
     */
    override fun isAllowed(key: String, priority: TracingPriority): Boolean =
        !this.filterEnabled || this.allowedNames.contains(key)

    override fun updateAliveState(pageId: String, isAlive: Boolean) {
        val runnable = AliveStateUpdater(this, pageId, isAlive)
        // Without a handler nothing is scheduled, so neither the report nor the cache cleanup
        // happens for this change.
        TraceManager.sHandler?.let { postDelayedTask(1500L, it, runnable) } 
    }

    override fun createConfig(schemaId: String, cacheType: String): EventCenter2 {
        return EventCenter2(28, 0L, schemaId, cacheType, false, false)
    }

    override fun getPropertiesJson(pageId: String, scope: String): String =
        toJsonString(JSONObject())

    override fun getPropertyValue(pageId: String, key: String, allowParentFallback: Boolean): Any? {
        return runCatching { 
            this.findProperty(pageId, key, allowParentFallback, mutableSetOf(), 1) 
        }.getOrNull()
    }

    /**
     * 获取指定页的上报扩展 JSON。
     * - 当前实现返回空 JSON。
     */
    override fun getExtraJson(pageId: String, extraJson: String): String =
        toJsonString(JSONObject())

    /**
     * 判断页面是否仍在使用：待处理或存活，或有仍在使用的子页扩展它。
     * @param pageId 目标页
     * @param visitedPages 已计算结果缓存
     */
    fun isTracingEnabled(pageId: String, visitedPages: MutableMap<String, Boolean>): Boolean {
        val known = visitedPages[pageId]
        if (known != null) {
            return known
        }
        var enabled = false
        // Marking the page false before recursing breaks cycles: if A extends B and B extends A
        // and both are idle, the nested call for A returns this provisional false instead of
        // looping.
        visitedPages[pageId] = false
        val item = this.cache.get(pageId)
        // A page with no cache entry counts as not in use.
        if (item != null) {
            // A page that is neither pending nor alive is in use only if some entry listing it in
            // parentIds is in use, found by scanning the whole cache.
            if (!item.isPending && !item.isAlive) {
                this.cache.read { cacheMap ->
                    for ((childId, child) in cacheMap!!) {
                        if (child.parentIds.contains(pageId) && this.isTracingEnabled(childId, visitedPages)) {
                            enabled = true
                            break
                        }
                    }
                }
            } else {
                enabled = true
            }
        }
        visitedPages[pageId] = enabled
        return enabled
    }

    override fun release() {
    }

    override fun putAllProperties(pageId: String, data: Map<*, *>, 
                                  priority: TracingPriority, storageLevel: StorageLevel) {
        if (data.isEmpty()) return
        
        // Writes to a page without an entry are discarded; entries are created only by
        // updateEntryState.
        val item = this.getEntry(pageId)
        if (item != null) {
            val cacheData = item.data
            @Suppress("UNCHECKED_CAST")
            val normalized = data.filterValues { it != null }.mapKeys { 
                KeyNormalizer.normalize(it.key.toString())
            } as Map<String, Any>
            cacheData.putAll(normalized)
        }
    }

    override fun updateEntryState(timestamp: Long, isPending: Boolean, 
                                   reportEnabled: Boolean, entryId: String) {
        val currentEntry = this.getEntry(entryId)
        if (currentEntry == null) {
            // A new entry starts with an empty concurrent data map that putProperty and
            // putAllProperties then fill.
            this.cache[entryId] = CacheItem2(
                ConcurrentHashMap(),
                reportEnabled,
                isPending
            )
        } else {
            // An existing entry keeps its data, parents and pending flag; only reportEnabled
            // changes before it is stored again.
            currentEntry.reportEnabled = reportEnabled
            this.cache[entryId] = currentEntry
        }
    }

    override fun onPageStateChanged(key: String, value: Boolean) {}
    override fun onPageRemoved(pageId: String) {}

    /**
     * 写入单个属性：
     * - 超过 4096 字符的字符串截断；
     * - 页面属性数达到 256 时不再写入。
     */
    override fun putProperty(pageId: String, key: String, value: Any?, 
                             priority: TracingPriority, storageLevel: StorageLevel) {
        if (value == null) return
        var finalValue = value
        
        // Truncate long strings
        if (value is String && value.length > 4096) {
            finalValue = value.substring(0, 4095)
        }
        
        val entry = this.cache.get(pageId)
        // The size is checked before writing, so once a page holds 256 properties even overwriting
        // an existing key is refused; at 255 one more write is accepted.
        if (entry != null && entry.data.size < 256) {
            entry.data[KeyNormalizer.normalize(key)] = finalValue
        }
    }

    /**
     * 递归收集属性（内部）：
     * - 从 root 合并父页，深度不超过 8，并按 `visitedIds` 去重。
     */
    fun collectPropertiesInto(pageId: String, target: MutableMap<String, Any>, 
                              visitedIds: MutableSet<String>, depth: Int) {
        // Depth starts at 1, so the page and at most seven ancestor levels are merged.
        if (depth > 8) return
        // The visited set is shared across branches, so an ancestor reachable through two parents
        // is merged only once, at its first visit.
        if (visitedIds.contains(pageId)) return
        
        visitedIds.add(pageId)
        val cacheItem = this.getEntry(pageId) ?: return
        
        for (parentId in cacheItem.parentIds) {
            collectPropertiesInto(parentId, target, visitedIds, depth + 1)
        }
        
        // Own data is applied after the parents', so the page overrides its ancestors, and a
        // parent merged later overrides one merged earlier.
        target.putAll(cacheItem.data)
    }

    /**
     * 递归查找单个属性（内部）：
     * - 优先当前页，未命中时在允许回退且未超限深度时访问父页；
     * - 返回首个非空值，否则 null。
     */
    fun findProperty(pageId: String, key: String, allowParentFallback: Boolean, 
                     visitedIds: MutableSet<String>, depth: Int): Any? {
        if (depth > 8) return null
        // As in collectPropertiesInto, an ancestor already searched on one branch is skipped on
        // another.
        if (visitedIds.contains(pageId)) return null
        
        visitedIds.add(pageId)
        val item = this.getEntry(pageId) ?: return null
        val value = item.data[key]
        
        // Parents are searched depth-first in parentIds order and the first non-null value wins;
        // without fallback the page's own value, possibly null, is returned as is.
        if (allowParentFallback && value == null) {
            for (parentId in item.parentIds) {
                val parentValue = findProperty(parentId, key, allowParentFallback, visitedIds, depth + 1)
                if (parentValue != null) {
                    return parentValue
                }
            }
            return null
        }
        
        return value
    }
}
