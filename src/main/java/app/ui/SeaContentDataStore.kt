/*
 * Keeps a key/value state store for Lynx views and native callers. Dotted keys such as "a.b"
 * address nested maps, and each leaf is a SeaContentContextBean holding a value plus its
 * observers. updateData converts and stores a value, and when it changed pushes it to the
 * callbacks and LynxViews that observeData registered under ids from a shared counter. Reads
 * resolve paths through findEntry, and exportAll dumps plain values on debug builds. Blank keys
 * are reported to the host but not rejected.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.zenlafen.react.bridge.JavaOnlyArray
import com.zenlafen.react.bridge.JavaOnlyMap
import com.zenlafen.tasm.LynxView
import com.ss.android.ugc.aweme.ecommerce.content.sea.datacontext.SeaContentContextCallback
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class SeaContentDataStore(val host: BridgeCallContext) : ContentDataProvider {
    /**
     * Created on first use; top-level slots hold either beans or nested maps made for dotted keys.
     */
    val store = LazyFactory2.createLazy { ConcurrentHashMap<String, Any?>() }

    val rootStore: ConcurrentHashMap<String, Any?>
        get() = store.value as ConcurrentHashMap<String, Any?>

    /**
     * Shared by all keys, so the first observer id is "1000", the next "1001", across the whole
     * store.
     */
    val idCounter = AtomicInteger(1000)

    override fun setData(data: Map<Any?, Any?>) {
        // Each entry becomes a native-origin updateData call, so observers are notified as for any
        // write; a non-String key makes the cast throw.
        data.entries.forEach { (key, value) ->
            updateData(
                key = key as String,
                newData = value,
                invokeFrom = BridgeMethodInfo.NATIVE,
                rawParams = MapUtils5.emptyMap<String, Any?>(),
            )
        }
    }

    // 获取应用依赖服务；经 Monster 插件创建时上报创建结果
    private fun applicationDependencyService(): IApplicationDependencyService {
        // With the plugin gate on, the service is created through the plugin and its creation time
        // and outcome are reported; otherwise it comes from the service locator.
        val service: IECommerceHostService? =
            MonsterPluginGate.isEnabled().let {
                if (it) {
                    ServiceLocator2.init()
                    val startTime = SystemClock.elapsedRealtime()
                    val instance = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                    MonitorReporter4.report(
                        startTime = startTime,
                        useMonster = 1,
                        queriedServiceName = IApplicationDependencyService::class.java.name,
                        serviceName = instance?.let { it.javaClass.name },
                        hasService = instance != null,
                    )
                    instance
                } else {
                    ServiceLocator2.init()
                    ServiceLocator2.getService(IApplicationDependencyService::class.java)
                }
            }
        // A null service from either branch makes this cast throw.
        return service as IApplicationDependencyService
    }

    override fun exportAll(): JavaOnlyMap? {
        // Export only happens on debug builds or the local_test channel; elsewhere callers get
        // null.
        if (!applicationDependencyService().isDebug &&
            applicationDependencyService().channel != "local_test"
        ) {
            return null
        }

        val javaOnlyMap = JavaOnlyMap()
        // Top-level beans export their bare value and nested maps are deep-copied, so no observer
        // maps are exported; other values are skipped.
        rootStore.entries.forEach { (key, value) ->
            when (value) {
                is SeaContentContextBean -> {
                    javaOnlyMap[key] = value.value
                }

                is Map<*, *> -> {
                    if (MapUtils7.isMap(value)) {
                        javaOnlyMap[key] = LinkedHashMap<Any?, Any?>().apply {
                            copyNestedData(value, this)
                        }
                    }
                }

                else -> Unit
            }
        }
        return javaOnlyMap
    }

    companion object {
        // 从 SeaContentContextBean 提取原始值存入目标 mutable map
        @JvmStatic
        fun copyNestedData(
            src: Map<*, *>,
            target: MutableMap<Any?, Any?>,
        ) {
            src.entries.forEach { (k, v) ->
                when (v) {
                    is SeaContentContextBean? -> {
                        v?.value?.let { target[k] = it }
                    }

                    is Map<*, *> -> {
                        // The new map is linked into target before recursion fills it; raw values
                        // that are neither beans nor maps are dropped.
                        val nested = LinkedHashMap<Any?, Any?>()
                        target[k] = nested
                        copyNestedData(MapUtils7.asMutableMap<Any?, Any?>(v), nested)
                    }

                    else -> Unit
                }
            }
        }
    }

    override fun getData(
        key: String,
        invokeFrom: BridgeMethodInfo,
        rawParams: Map<String, Any?>,
    ): Any? {
        // A blank key is still looked up and its result returned; it is only reported.
        val entry = findEntry(key)
        val obj = entry?.value
        if (key.isBlank()) {
            host.trackStateContext(BridgeActionType.GET_DATA, BridgeErrorType.INVALID_PARAMS, key, invokeFrom, rawParams)
        }
        return obj
    }

    override fun getDataBatch(
        keys: List<String>,
        invokeFrom: BridgeMethodInfo,
        rawParams: Map<String, Any?>,
    ): JavaOnlyMap? {
        val result = JavaOnlyMap()
        for (key in keys) {
            // A dotted key with a missing leaf still gets a new bean from findEntry, so it appears
            // with null, while a missing plain key is left out; an empty result becomes null.
            val entry = findEntry(key)
            if (entry != null) {
                result[key] = entry.value
            }
            if (key.isBlank()) {
                host.trackStateContext(BridgeActionType.GET_DATA, BridgeErrorType.INVALID_PARAMS, key, invokeFrom, rawParams)
            }
        }
        return result.takeIf { !it.isEmpty() }
    }

    override fun updateData(
        key: String,
        newData: Any?,
        invokeFrom: BridgeMethodInfo,
        rawParams: Map<String, Any?>,
    ) {
        // Comparison, storage and notification all use the converted value.
        val converted = BridgeValueConverter.convertValue(host, key, newData, invokeFrom, rawParams)

        val existing = findEntry(key)
        // For a dotted key with a missing leaf, findEntry returns an unstored bean with a null
        // value, so writing null there stores nothing.
        if (existing != null) {
            // Comparison uses equals, so an equal value neither replaces the bean nor notifies
            // anyone.
            if (existing.value != converted) {
                // The new bean reuses the old observers map, so registrations survive writes, and
                // notifying holds the same lock that observeData and unobserveData take.
                storeEntry(key, SeaContentContextBean(converted, existing.observers))

                synchronized(existing.observers) {
                    // A view registered under several ids gets one event per write, e.g. two ids
                    // for one view give one seaContentStateContextChange.
                    val notifiedViews = mutableSetOf<LynxView>()
                    existing.observers.values.forEach { observer ->
                        if (applicationDependencyService().isDebug) {
                            val logMessage =
                                StringBuilder().apply {
                                    append("SeaContentContext, notifyDataChange, observer=")
                                    append(observer)
                                    append(", newData=")
                                    append(converted)
                                }.toString()
                            SeaContentLogger2.logRecord("ec_sea_content_data", logMessage)
                        }

                        when (observer) {
                            is SeaContentContextCallback -> {
                                observer.invoke(converted)
                            }

                            is LynxView -> {
                                if (!notifiedViews.contains(observer)) {
                                    // The payload maps the full key, dotted or not, to the
                                    // converted value.
                                    val resultMap = mutableMapOf<String, Any?>(key to converted)
                                    observer.sendGlobalEvent(
                                        "seaContentStateContextChange",
                                        JavaOnlyArray.of(JavaOnlyMap.from(resultMap)),
                                    )
                                    notifiedViews.add(observer)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // A new plain key starts with an empty observer map and notifies nobody.
            storeEntry(key, SeaContentContextBean(converted, HashMap()))
        }

        if (key.isBlank()) {
            host.trackStateContext(BridgeActionType.SET_DATA, BridgeErrorType.INVALID_PARAMS, key, invokeFrom, rawParams)
        }
    }

    override fun observeData(
        key: String,
        view: LynxView?,
        invokeFrom: BridgeMethodInfo,
        rawParams: Map<String, Any?>,
    ): String? {
        // Without a view nothing is registered or reported.
        if (view == null) return null

        val entry =
            if (!key.contains(".")) {
                // putIfAbsent lets concurrent first observers of a plain key share one bean; if
                // the slot holds a nested map instead, the cast gives null and the call is
                // reported.
                val map = rootStore
                (
                    map[key]
                        ?: SeaContentContextBean(null, HashMap())
                            .let { v -> map.putIfAbsent(key, v) ?: v }
                ) as? SeaContentContextBean
            } else {
                // 仅创建沿途缺失的中间节点，最后一级复用现有 entry 或创建并 put
                val parts = key.split(".")
                @Suppress("UNCHECKED_CAST")
                var cursor: MutableMap<Any?, Any?> = rootStore as MutableMap<Any?, Any?>
                // Missing levels become ConcurrentHashMaps, so observing "a.b.c" on an empty store
                // builds a and b and puts a new empty bean at c.
                for (i in 0 until parts.size - 1) {
                    val k = ListProtector.get(parts, i)
                    cursor = MapUtils7.asMutableMap(cursor[k] ?: ConcurrentHashMap<Any?, Any?>().also { cursor[k] = it })
                }
                val lastKey = parts.last()
                (
                    cursor[lastKey]
                        ?: SeaContentContextBean(null, HashMap())
                            .also { cursor[lastKey] = it }
                ) as? SeaContentContextBean
            }

        val observers = entry?.observers
        if (observers != null) {
            val id =
                synchronized(observers) {
                    // The id is drawn and the view stored under the observers lock; callers keep
                    // the id to unregister.
                    idCounter.getAndIncrement().toString().also { observers[it] = view }
                }
            return id
        }
        // Reached when the resolved slot is not a bean.
        host.trackStateContext(BridgeActionType.OBSERVER_DATA, BridgeErrorType.INVALID_PARAMS, key, invokeFrom, rawParams)
        return null
    }

    override fun unobserveData(
        key: String,
        id: String,
        invokeFrom: BridgeMethodInfo,
        rawParams: Map<String, Any?>,
    ): Boolean {
        val entryResult: Any?
        if (key.contains(".")) {
            val keys = key.split(".")
            // This walk creates nothing; any level that is not a map fails the call with a report.
            var current: Map<*, *> = rootStore
            for (i in 0 until keys.size - 1) {
                val entry = current[ListProtector.get(keys, i)]
                if (!MapUtils7.isMap(entry)) {
                    host.trackStateContext(
                        BridgeActionType.UNOBSERVER_DATA,
                        BridgeErrorType.INVALID_PARAMS,
                        key,
                        invokeFrom,
                        rawParams,
                    )
                    return false
                }
                current = entry as Map<*, *>
            }
            entryResult = current[keys.last()]
        } else {
            entryResult = rootStore[key]
        }

        if (entryResult !is SeaContentContextBean) {
            host.trackStateContext(BridgeActionType.UNOBSERVER_DATA, BridgeErrorType.INVALID_PARAMS, key, invokeFrom, rawParams)
            return false
        }
        val observers = entryResult.observers
        if (observers != null) {
            // True only if this id was registered on this key; an unknown id gives false without a
            // report.
            return synchronized(observers) { observers.remove(id) != null }
        }
        host.trackStateContext(BridgeActionType.UNOBSERVER_DATA, BridgeErrorType.INVALID_PARAMS, key, invokeFrom, rawParams)
        return false
    }

    /**
     * A plain key returns only a stored bean. A dotted key walks the path, looking through beans
     * whose value is a map: with user holding bean({name: "x"}), "user.name" gives a new bean("x")
     * with empty observers. Wrapped and missing leaves yield new, unstored beans.
     */
    fun findEntry(key: String): SeaContentContextBean? {
        if (!key.contains(".")) {
            return rootStore[key] as? SeaContentContextBean
        }
        val keys = key.split(".")
        var current: Map<*, *> = MapUtils7.asMutableMap<Any?, Any?>(rootStore)
        for (i in 0 until keys.size - 1) {
            var entry: Any? = current[ListProtector.get(keys, i)]
            if (entry is SeaContentContextBean) {
                entry = entry.value
            }
            if (!MapUtils7.isMap(entry)) {
                return null
            }
            current = entry as Map<*, *>
        }
        val lastKey = keys.last()
        return when (val targetValue = current[lastKey]) {
            null -> SeaContentContextBean(null, HashMap())
            is SeaContentContextBean -> targetValue
            else -> SeaContentContextBean(targetValue, HashMap())
        }
    }

    /**
     * On a dotted path, a map, or a bean whose value is a map, is reused; any other value is
     * replaced by a new ConcurrentHashMap. Storing "a.b" while a holds bean(5) turns a into {b:
     * bean}, dropping a's observers.
     */
    fun storeEntry(
        key: String,
        bean: SeaContentContextBean,
    ) {
        if (!key.contains(".")) {
            rootStore[key] = bean
            return
        }
        // 仅创建沿途缺失的中间节点
        val keys = key.split(".")
        @Suppress("UNCHECKED_CAST")
        var current: MutableMap<Any?, Any?> = rootStore as MutableMap<Any?, Any?>
        for (i in 0 until keys.size - 1) {
            val k = ListProtector.get(keys, i)
            val slot = current[k].let { if (it is SeaContentContextBean) it.value else it }
            current = MapUtils7.asMutableMap(slot?.takeIf { MapUtils7.isMap(it) } ?: ConcurrentHashMap<Any?, Any?>().also { current[k] = it })
        }
        current[keys.last()] = bean
    }
}
