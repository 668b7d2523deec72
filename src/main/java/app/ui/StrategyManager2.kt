/*
 * Wraps a StrategyScheduler and exposes it through both StrategyContainer2 and IStarShipStrategy,
 * forwarding config updates, lifecycle calls, node lookups and raw runs to that engine.
 * Event-driven runs all funnel into runStrategyInternal, which optionally starts a trace from the
 * stored model and graph config, runs the engine under a read lock, awaits the deferred output and
 * packs it into an ExtrasHolder. applyConfigs takes the write lock, so a config update waits for
 * in-flight runs and holds off new ones. Most entry points return an error holder until the public
 * initialized flag is true.
 */
package app.ui

import com.bytedance.android.starship.engine.graph.config.GraphConfig
import com.bytedance.android.starship.engine.graph.config.NodeConfig
import com.bytedance.android.starship.engine.graph.foundation.Task
import com.bytedance.android.starship.engine.strategy.IStarShipStrategy
import com.bytedance.android.starship.strategy.CancelableJob
import com.bytedance.android.starship.strategy.graph.CancelableJobImpl
import com.bytedance.android.starship.strategy.repository.StrategyModel
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock
import kotlin.jvm.internal.AFwS250S0000000_20
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class StrategyManager2(
    scheduler: StrategyScheduler
) : StrategyContainer2, IStarShipStrategy {

    /**
     * Every delegating override goes through this reference to the scheduler.
     */
    val engine: StrategyContainer2 = scheduler

    var status: String = "uninitialized"
    /**
     * Volatile so a value written on one thread is seen by callers and by coroutines on the IO
     * dispatcher.
     */
    @Volatile var initialized = false
    /**
     * Keyed by event or strategy name; supplies the version, log id and update trace id used for
     * tracing and getStrategyVersion.
     */
    val strategyModels: ConcurrentHashMap<String, StrategyModel> by lazy {
        ConcurrentHashMap<String, StrategyModel>()
    }
    /**
     * Keyed by event name; runStrategyInternal only reads the per-strategy config here to decide
     * on and configure tracing.
     */
    val graphConfigs: Map<String, GraphConfig> by lazy {
        LinkedHashMap<String, GraphConfig>()
    }
    /**
     * Coroutines launched here run callbacks on IO threads; registerStrategyCallback hands its job
     * back as a CancelableJob.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.IO)
    }
    /**
     * Readers are strategy runs, which can overlap one another; the single writer is applyConfigs.
     */
    val lock = ReentrantReadWriteLock()

    /**
     * Holds one result per event name for getStrategyResult; nothing in this class removes
     * entries.
     */
    private val resultCacheLazy by lazy {
        ConcurrentHashMap<String, ExtrasHolder>()
    }

    override suspend fun runStrategy2(strategyName: String, input: Any?, traceSpan: Tracer2?): Deferred<Task.Output>? =
        engine.runStrategy2(strategyName, input, traceSpan)

    @Unimplemented
    override fun updateStrategies(scene: Scene6, callback: AFwS250S0000000_20) {}

    override fun loadStarShipStrategy() {
    }

    fun applyConfigs(
        strategyNames: List<String>,
        graphConfigs: Map<String, GraphConfig>,
        nodeConfigs: Map<String, NodeConfig>,
        span: Tracer2?
    ) {
        // With nothing to apply, no span is started and the lock is not taken.
        if (strategyNames.isEmpty() && graphConfigs.isEmpty() && nodeConfigs.isEmpty()) {
            return
        }
        val span2 = span?.startSpan("apply_to_engine")
        // use closes the span when the block ends, also on exception; a null span just runs the
        // block.
        span2.use {
            StrategyLog.post({
                "[${this::class.java.simpleName}] applyConfigs, incoming: ${graphConfigs.keys}, current: ${this.graphConfigs.keys}"
            }, false)
            StrategyLog.post({ "[${this::class.java.simpleName}] applyConfigs to engine" }, false)
            lock.writeLock().withLock {
                val beginTime = System.currentTimeMillis()
                // Bridges the suspend update while the write lock is held, so the calling thread
                // blocks until the engine has applied the configs.
                runBlocking {
                    updateConfigs(graphConfigs, nodeConfigs)
                }
                // The measured time covers only the update, not the wait to acquire the lock.
                val costTime = System.currentTimeMillis() - beginTime
                StrategyLog.post({ "container_update_cost_time:" + costTime + "ms" }, false)
                span2?.setMetric(costTime, "container_update_cost_time")
            }
        }
    }

    override fun getStrategyNames(): List<String> = engine.getStrategyNames()

    override fun getNodeConfig(strategyName: String, nodeName: String): NodeConfig? =
        engine.getNodeConfig(strategyName, nodeName)

    override fun addDataProvider(provider: DataProvider2): Boolean = false

    override fun isStrategyLoaded(strategyName: String): Boolean {
        StrategyLog.post({
            "[${Thread.currentThread().name}] [${this::class.java.simpleName}] isStrategyLoaded: $strategyName"
        }, false)
        return initialized && engine.isStrategyLoaded(strategyName)
    }

    override fun registerStrategyCallback(
        event: EventPayload11,
        callback: (ExtrasHolder?) -> Unit
    ): CancelableJob {
        StrategyLog.post({
            "[${Thread.currentThread().name}] registerStrategyCallback, event:${event.eventName}, callback:$callback"
        }, false)
        // Unlike runStrategy, there is no initialized check here, and the callback runs on an IO
        // thread.
        val job = scope.launch {
            callback(runStrategyInternal(event))
        }
        return CancelableJobImpl(job)
    }

    override fun runStrategySync(event: EventPayload11): ExtrasHolder {
        if (!initialized) {
            return StrategyErrors.createError("uninitialized.")
        }
        return runBlocking {
            runStrategyInternal(event)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getNodeValue(strategyName: String, nodeName: String, valueType: Type): TaskResult5<T> {
        // Result codes: -1 when uninitialized, -2 when there is no NOOP node config, -3 when no
        // value could be produced.
        val result: TaskResult5<T> = if (!initialized) {
            TaskResultFactory.create(-1, "Uninitialized or No data.")
        } else {
            val node = getNodeConfig(strategyName, nodeName)
            // Only NOOP nodes carry data; any other node type falls through to -2.
            val config = if (node != null && node.type == NodeType2.NOOP) node.noopConfig else null
            if (config != null) {
                val cached = config.cachedValue
                // Uses the raw class only, so generic arguments are not compared: a cached
                // ArrayList satisfies a requested List<String> whatever its elements are.
                val reusable = cached != null && try {
                    TypeToken.get(valueType).rawType.isAssignableFrom(cached.javaClass)
                } catch (e: Exception) {
                    // fall back to parsing the raw data
                    false
                }
                val parsed = if (reusable) {
                    cached
                } else {
                    // Null data, a Gson exception or a JSON null all leave parsed null and give
                    // -3; a successful parse replaces the cached value.
                    config.data?.let { json ->
                        try {
                            GsonProviderHolder.get().getGson().fromJson<Any?>(json, valueType).also {
                                config.cachedValue = it
                            }
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
                if (parsed != null) {
                    TaskResult5<T>().apply {
                        // The cast is unchecked, so a type mismatch surfaces only where the caller
                        // uses the value.
                        this.value = parsed as T
                    }
                } else {
                    TaskResultFactory.create(-3, "Parse error.")
                }
            } else {
                TaskResultFactory.create(-2, "Strategy or Node not found.")
            }
        }

        // Registers a trace builder on first use so postTraceTask has a span to post to; this runs
        // for every outcome, errors included.
        if (!TraceSpanManager.getSpanMap().containsKey(strategyName)) {
            MapUtils.put(TraceSpanManager.getSpanMap(), strategyName, TraceBuilderFactory(strategyName, null))
        }
        TraceSpanManager.postTraceTask(strategyName, "trace_span_node") { span ->
            span.addTag("node", nodeName)
            span.addTag("node_result", result)
        }
        TraceSpanManager.finishTrace(strategyName, "trace_span_node")
        return result
    }

    suspend fun runStrategyInternal(event: EventPayload11): ExtrasHolder {
        val strategyName = event.eventName
        val model = strategyModels[event.eventName]
        val commonConfig = graphConfigs[event.eventName]?.config
        var rootTracer: RootTracer? = null
        // Tracing only runs for strategies that have both a model and a graph config
        if (commonConfig != null && model != null) {
            // Sampling comes from the strategy's trace config, so the returned tracer may be null.
            rootTracer = TracerFactory.startTraceTask(
                "run_strategy",
                commonConfig.traceConfig?.tracerSampling
            )
            rootTracer?.let { trace ->
                trace.putTag("trace_type", "strategy_$strategyName")
                // Records a rate of 0 when no sampling rate is configured.
                trace.putTag("trace_sampling", (commonConfig.traceConfig?.tracerSampling?.rate ?: 0).toString())
                model.version?.let {
                    trace.putTag("strategy_version", it)
                }
            }
        }
        val traceSpan: Tracer2? = rootTracer
        // A child span exists only when a root tracer was started; it is tagged with the model's
        // log id and update trace id when present.
        val spanInfo: Tracer2? = rootTracer?.startSpan("run_strategy_${event.eventName}")?.also { span ->
            strategyModels[event.eventName]?.let { strategyModel ->
                strategyModel.logId?.let { span.addTag("logid", it) }
                strategyModel.updateTraceId?.let { span.addTag("update_trace_id", it) }
            }
        }
        var failureMessage: String? = null
        val result = spanInfo.use {
            StrategyLog.post({ "[${Thread.currentThread().name}] runStrategy, event:${event.eventName}" }, false)
            val output = lock.read {
                // A null deferred makes a non-local return from runStrategyInternal with an error
                // holder; read is inline and releases the lock in a finally block.
                val deferred = runBlocking { runStrategy2(event.eventName, event.params, spanInfo) }
                    ?: return StrategyErrors.createError("Strategy not find.")
                try {
                    // Exceptions from the run are caught here: the message is kept for the holder,
                    // the exception is reported, and the output becomes null.
                    runBlocking { deferred.await() }
                } catch (e: Exception) {
                    failureMessage = e.message
                    StrategyLog.print { "runStrategy failed: $failureMessage" }
                    ExceptionReporter.report(e)
                    null
                }
            }
            StrategyLog.print { "runStrategy output: $output" }
            ExtrasHolder().apply {
                // Only the first packet's data is returned; with a null output the holder has null
                // data and carries the failure message.
                data = output?.packets?.firstOrNull()?.data
                extra = output?.extra
                traceId = traceSpan?.traceId
                failureMessage?.let { this.errorMessage = it }
            }.also {
                StrategyLog.post({ "runStrategy result: $it" }, false)
            }
        }
        // The root tracer is released after the child span has been closed by use.
        traceSpan?.release()
        return result
    }

    override fun sendEvent(eventName: String, params: Map<String, *>) {
    }

    override fun runStrategyWithEvent(event: EventPayload11): ExtrasHolder {
        if (!initialized) {
            return StrategyErrors.createError("uninitialized.")
        }
        // Unlike runStrategySync, this also rejects an event whose eventPair is null.
        event.eventPair ?: return StrategyErrors.createError("event is null.")
        return runBlocking {
            runStrategyInternal(event)
        }
    }

    override fun runStrategy(event: EventPayload11, callback: (ExtrasHolder?) -> Unit) {
        // When uninitialized, the callback runs synchronously on the caller's thread; otherwise it
        // runs later on an IO thread.
        if (!initialized) {
            callback(StrategyErrors.createError("uninitialized."))
            return
        }
        scope.launch {
            val strategyResult = runStrategyInternal(event)
            callback(strategyResult)
        }
    }

    override fun getStrategyResult(event: EventPayload11, callback: (ExtrasHolder?) -> Unit) {
        // A cache hit calls back synchronously; two calls made before the first result arrives
        // both run the strategy, and the later result overwrites the earlier one.
        resultCacheLazy[event.eventName]?.let {
            callback(it)
            return
        }
        runStrategy(event) { result ->
            result?.let { resultCacheLazy[event.eventName] = it }
            callback(result)
        }
    }

    override fun removeDataProvider(name: String): Boolean = false

    override suspend fun initialize() = engine.initialize()
    override suspend fun updateConfigs(
        graphConfigs: Map<String, GraphConfig>,
        nodeConfigs: Map<String, NodeConfig>
    ) = engine.updateConfigs(graphConfigs, nodeConfigs)
    override suspend fun removeStrategy(strategyName: String) = engine.removeStrategy(strategyName)
    override suspend fun shutdown() = engine.shutdown()
    override suspend fun awaitOutput(strategyName: String): FlowSource3<Task.Output> = engine.awaitOutput(strategyName)

    @Unimplemented
    override fun fetchStrategyMap(
        strategyName: String,
        callerId: String
    ): TaskResult5<Map<String, Any?>>? {
        return null
    }

    override fun getStrategyVersion(strategyName: String): String? {
        // Returns null when no model is stored for the name.
        return strategyModels[strategyName]?.version
    }

    companion object {
        @JvmStatic
        fun compareKeys(map1: Map<String, *>, map2: Map<String, *>): Pair<Boolean, String> {
            val keys1 = map1.map { it.key }.sorted()
            val keys2 = map2.map { it.key }.sorted()

            return if (keys2.all { keys1.contains(it) }) {
                true to keys1.toString()
            } else {
                false to "$keys1$keys2"
            }
        }
    }
}
