/*
 * Serves strategy data per scene from an in-memory cache backed by Keva entries named
 * "strategy_entry" plus a scene suffix, and requests updates from a remote API. loadStrategies
 * checks the cache, then Keva, parsing JSON with Gson. requestStrategies applies the timeout and
 * duplicate gates, then calls fetchStrategies. fetchStrategies builds a version map from cached
 * data, sends it with a trace header, retries once and hands the response to
 * StrategyApplyTransformer before the success or error handler runs.
 */
package app.ui

import com.bytedance.android.starship.strategy.repository.ContainerInput
import com.bytedance.android.starship.strategy.repository.GraphList
import com.bytedance.android.starship.strategy.repository.RequestData
import com.bytedance.android.starship.strategy.repository.StrategiesData
import com.bytedance.keva.Keva

/**
 * Strategy data repository. Fetches from remote API, caches in Keva, and
 * provides scene-based access to strategy data.
 */
object StrategyRepository {

    /**
     * Each lazy holder creates its value on first access.
     */
    val kevaLazy = LazyFactory2.create(StrategyKevaRepoProvider())
    val strategyCache = LazyFactory2.create(CacheMapFactory())
    val loadedFlags = LazyFactory2.create(FlagMapFactory())
    val requestedFlags = LazyFactory2.create(FlagMapFactory2())
    var updateCallback: ((RequestData, StrategiesData) -> Unit)? = null

    fun handleDataError(error: Throwable) {
        if (DefaultStrategyMap.clearOnError.value) {
            // The prefix match erases the stored entries of every scene, not just the one that
            // failed.
            val keys = keva().allKey.filter { it.startsWith("strategy_entry") }
            keys.forEach { keva().erase(it) }
        }
        // Only an Exception is forwarded; any other Throwable is reported with null.
        AsyncExecutor.report(
            "Starship-Strategy",
            "dataError:${error.message}",
            error as? Exception
        )
    }

    fun removeStrategy(
        key: String,
        configAccum: MutableMap<String, ContainerInput>,
        resultMap: MutableMap<String, GraphList>
    ) {
        configAccum.remove(key)
        // The key is dropped from the accumulated inputs and from every container's graph map.
        resultMap.values.forEach { mo -> mo.graphs?.remove(key) }
    }

    fun keva(): Keva = kevaLazy.value

    /**
     * Cold start maps to "strategy_entry"; a scene whose value is x maps to "strategy_entry_x".
     */
    fun sceneSuffix(scene: Scene6): String =
        if (scene == Scene6.COLD_START) "" else "_${scene.value}"

    fun loadStrategies(scene: Scene6, forceRefresh: Boolean): StrategiesData? {
        if (forceRefresh) {
            // The loaded flag is set even when the load below returns null.
            loadedFlags.value[scene.value] = true
        }
        // Check in-memory cache first
        if (strategyCache.value[scene.value] != null) {
            return strategyCache.value[scene.value]
        }
        val data = try {
            // Load from Keva
            val key = "strategy_entry${sceneSuffix(scene)}"
            // A missing key returns null without caching, so the next call reads Keva again.
            val json = keva().getString(key, null) ?: return null
            GsonProviderHolder.get().gson.fromJson(json, StrategiesData::class.java)
                ?: return null
        } catch (e: Exception) {
            // Keva data corrupted — clear the key and return null
            keva().erase("strategy_entry${sceneSuffix(scene)}")
            // Unparseable data has its key erased, so the next load finds nothing rather than
            // failing again.
            return null
        }
        strategyCache.value[scene.value] = data
        // Register the init trace for the cold start scene
        if (scene == Scene6.COLD_START) {
            val graphCollector = StrategyGraphCollector2(data)
            // The cold start init trace is registered once per name; later loads reuse it.
            TraceSpanManager.traceHelper().computeIfAbsent(
                "starship_strategy_init_trace",
                TraceBuilderFactory("starship_strategy_init_trace", graphCollector)
            )
        }
        return data
    }

    fun fetchStrategies(
        scene: Scene6,
        containerInputMap: MutableMap<String, ContainerInput>,
        onSuccess: ((Any?, Any?) -> Unit)?,
        onError: ((String, Int) -> Unit)?
    ) {
        val startTime = System.currentTimeMillis()
        // The sampling value comes from cached data; it is null when nothing is cached.
        val globalTraceConfig = loadStrategies(scene, false)
            ?.globalTraceConfig?.strategyUpdateTraceSampling
        val tracer = TracerFactory.createTracer("update_config", globalTraceConfig)
        val span = tracer?.run {
            setAttribute("trace_type", "update_strategy_config")
            startSpan("fetch_strategy_config").apply {
                setTag("scene", scene.value)
                containerInputMap.forEach { (name, input) ->
                    val tags = input.tags
                    // The container_name and input_tags tags are set only for inputs with
                    // non-empty tags.
                    if (!tags.isNullOrEmpty()) {
                        input.tags?.let { tagList ->
                            TagListSerializer.serialize(tagList)?.let { setTag("input_tags", it) }
                        }
                        setTag("container_name", name)
                    }
                }
                setTag("scene", scene.value)
            }
        }

        // Versions come from this cache. For each requested container, each cached graph that has
        // a strategy maps to its version, or to "" when that is null. Container A with graphs g1
        // at version 3 and g2 without a strategy gives {g1: "3"}. If a graph name repeats across
        // containers, toMap keeps the last value.
        val cachedData = loadStrategies(scene, false)
        // Build version map from cached strategies
        val versionMap = containerInputMap.keys
            .flatMap { containerName ->
                cachedData?.containers?.get(containerName)?.graphs?.keys?.mapNotNull { graphName ->
                    cachedData?.strategies?.get(graphName)?.let { graphName to (it.version ?: "") }
                }.orEmpty()
            }.toMap()

        val requestData = RequestData(
            scene.value,
            versionMap,
            cachedData?.timestamp,
            cachedData?.serverVersion,
            "1.7.0",
            containerInputMap
        )

        // The header follows the W3C traceparent layout built from the span's ids; without a span,
        // null is sent. retry resubscribes at most once, and only when the predicate accepts the
        // error.
        StrategyContainer2Holder.api.value
            .fetchStrategies(
                requestData,
                span?.let {
                    "00-${it.traceId}-${it.spanId}-03"
                }
            )
            .subscribeOn(MainScheduler.get())
            .retry(1L, StrategyRetryPredicate.INSTANCE)
            .doOnNext(
                StrategyApplyTransformer(
                    tracer,
                    requestData,
                    scene,
                    containerInputMap
                )
            )
            .subscribe(
                StrategyRequestSuccessHandler(span, onSuccess, startTime),
                StrategyRequestErrorHandler(
                    onError = onError,
                    tracer = span,
                    strategiesData = tracer
                )
            )
    }

    /** Request strategies from remote. Skips if already requested and duplicate check is on. */
    fun requestStrategies(
        scene: Scene6,
        containerInputMap: MutableMap<String, ContainerInput>,
        onSuccess: ((Any?, Any?) -> Unit)?,
        onError: ((String, Int) -> Unit)?
    ) {
        // While the timeout flag is on, every request is dropped.
        if (DefaultStrategyMap.timeout.value) return
        if (DefaultStrategyMap.skipDuplicate.value &&
            requestedFlags.value[scene.value] == true) return
        // The flag is set before fetching, so a failed fetch still counts as requested for
        // duplicate skipping.
        requestedFlags.value[scene.value] = true
        fetchStrategies(scene, containerInputMap, onSuccess, onError)
    }
}
