/*
 * Runs strategy graphs built from configuration and tracks their nodes, edges and strategies in
 * maps. updateConfigs creates nodes by type, indexes every edge under both its source and its
 * target, and groups node ids into StrategyEntry records. runStrategy2 builds a task for a
 * strategy's start node and hands it to submitTask, while scheduleLoop polls readyTasks, pulls in
 * missing passive upstream inputs, runs the node, then either fans output out along proactive
 * edges or reports failure. Strategy output is emitted into per-name flows that awaitOutput
 * creates. start keeps the job it launches, and initialize waits for that job before cancelling
 * every queued task.
 */
package app.ui

import android.os.Build
import com.bytedance.android.starship.engine.graph.config.GraphConfig
import com.bytedance.android.starship.engine.graph.config.NodeConfig
import com.bytedance.android.starship.engine.graph.foundation.Packet
import com.bytedance.android.starship.engine.graph.foundation.Task
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import java.util.PriorityQueue
import java.util.concurrent.ConcurrentHashMap

/**
 * The graph maps below are plain HashMaps with no locking; only pendingOutputs is a
 * ConcurrentHashMap.
 */
class StrategyScheduler : StrategyContainer2, CepEngine {

    override val interceptors = DataCenter3(
        store = DataCenterStore(),
        handlerFactory = NodeHandlerFactory(),
        eventFactory = NodeEventFactory()
    )

    /**
     * Filled by updateConfigs, where a repeated id overwrites the earlier node; entries are
     * removed only by removeStrategy.
     */
    private val nodesById = HashMap<Long, StrategyNode2>()
    /**
     * Every edge is stored both here and in edgesBySource, so any removal has to touch both
     * indices to keep them in step.
     */
    private val edgesByTarget = HashMap<Long, HashSet<EdgeRuntime>>()
    private val edgesBySource = HashMap<Long, HashSet<EdgeRuntime>>()

    private val strategiesByName = HashMap<String, StrategyEntry>()
    /**
     * A node listed in several graphs maps to whichever graph updateConfigs processed last.
     */
    private val strategiesByNodeId = HashMap<Long, StrategyEntry>()

    /**
     * submitTask launches on dispatchScope; start and runStrategy2 launch on eventScope.
     */
    private val dispatchScope: SerialScope

    private val eventScope: SerialScope

    init {
        // both scopes share one serial dispatcher
        val dispatcher = NamedScheduledExecutorFactory.create("StarshipSerialScheduler")
        dispatchScope = CoroutineScopeFactory2.create(dispatcher)
        eventScope = CoroutineScopeFactory2.create(dispatcher)
    }

    /**
     * Ordered by Task's own comparison; upstream tasks created in scheduleLoop get a priority one
     * lower than the task waiting on them.
     */
    private val readyTasks = PriorityQueue<Task>()

    /**
     * Set by start and joined, then cleared, by initialize.
     */
    private var pendingJob: Job? = null

    private val concurrencyLimiter = ConcurrencyLimiter(MAX_CONCURRENT_TASKS, MAX_CONCURRENT_TASKS)

    /**
     * One flow per strategy name, created only by awaitOutput; deliver and finishTask skip the
     * emit when no flow exists yet, so that output reaches no flow.
     */
    private val pendingOutputs = ConcurrentHashMap<String, FlowSource3<Task.Output>>()

    /**
     * The result of AppMode.isOffline() is discarded.
     */
    override suspend fun initialize() {
        pendingJob?.join()
        pendingJob = null

        // Each drained task costs one tryAcquire on the limiter and is marked CANCELLED rather
        // than run.
        while (readyTasks.isNotEmpty()) {
            val task = readyTasks.poll()
            if (task != null) {
                concurrencyLimiter.tryAcquire()
                task.state = TaskState10.CANCELLED
            }
        }
        AppMode.isOffline()
    }

    override suspend fun start() {
        pendingJob = CoroutineLauncher6.launch(eventScope, SerialSchedulerStartTask(this))
        AppMode.isOffline()
    }

    /**
     * A permit is acquired before polling, so each pass takes one even when the queue is empty and
     * poll returns null.
     */
    suspend fun scheduleLoop(scope: CoroutineContextHolder) {
        while (CoroutineScopeFactory2.isActive(scope)) {
            concurrencyLimiter.acquire()
            val task = readyTasks.poll() ?: continue

            // Passive edges mean this node pulls input from its source, so every passive source
            // must already have a packet in task.input.upstream.
            val incomingEdges = edgesByTarget[task.node.id]
            val passiveEdges = incomingEdges?.filter {
                it.config.trigger == EdgeTrigger.PASSIVE
            } ?: emptyList()

            var shouldYield = false

            for (edge in passiveEdges) {
                val packet = task.input.upstream[edge.sourceId]
                if (packet == null) {
                    // run the missing upstream node first, then retry this task
                    val upstreamTask = Task(edge.sourceNode)
                    upstreamTask.tracer = task.tracer?.startChild()
                    upstreamTask.priority = task.priority - 1
                    upstreamTask.input.manual = task.input.manual
                    upstreamTask.resultHandlers.add(UpstreamPacketCollector(task))
                    submitTask(upstreamTask)
                    submitTask(task)
                    shouldYield = true
                    break
                }
                // A failed upstream on a STRONG edge fails this task through its handlers and
                // stops it; on any other edge the failure is replaced by Packet(null) and the node
                // still runs.
                if (packet.data is TaskFailedException) {
                    if (edge.config.strength == EdgeStrength.STRONG) {
                        task.resultHandlers.forEach {
                            it.onFailure(TaskFailedException(task))
                        }
                        shouldYield = true
                        break
                    }
                    task.input.upstream[edge.sourceId] = Packet(null)
                }
            }

            if (shouldYield) {
                continue
            }

            // onTaskStart is posted to AsyncExecutor rather than called inline.
            AsyncExecutor.post({ task.node.onTaskStart(task) }, false)
            task.state = TaskState10.RUNNING
            // A node named "score" runs with the tag "node_score".
            val tag = "node_${task.node.config.name}"
            NodeRunner.run(
                task, tag, NodeRunCallback(
                    task,
                    this
                )
            )
            // Only DONE and FAILED trigger follow-up work; any other state just releases the
            // tracer.
            if (task.state == TaskState10.DONE) {
                deliver(task)
            } else if (task.state == TaskState10.FAILED) {
                finishTask(task)
            }
            task.tracer?.release()
        }
    }

    fun submitTask(task: Task) {
        CoroutineLauncher6.launch(dispatchScope, TaskDispatchCoroutine(task, this))
    }

    /**
     * Output is emitted only when this node is its strategy's end node and produced at least one
     * packet.
     */
    suspend fun deliver(task: Task) {
        val entry = strategiesByNodeId[task.node.id]
        if (entry?.endNodeId != null && entry.endNodeId == task.node.id) {
            task.output.traceId = task.tracer?.traceId
            if (task.output.packets.isNotEmpty()) {
                pendingOutputs[entry.name]?.emit(task.output)
            }
        }

        // dropWhile stops at the first handler that declines: for [a accepts, b declines, c] the
        // remaining set is {b, c}, and c is never asked.
        val remains = task.resultHandlers.dropWhile { it.accept(task) }.toHashSet()

        // One continuation task is created per proactive edge per packet: 2 edges and 3 packets
        // give 6 tasks.
        val edges = edgesBySource[task.node.id]?.filter {
            it.config.trigger == EdgeTrigger.PROACTIVE
        }
        if (edges != null) {
            for (edge in edges) {
                for (packet in task.output.packets) {
                    val continueTask = Task(edge.targetNode)
                    continueTask.tracer = task.tracer?.startChild()

                    val input = continueTask.input
                    input.manual = task.input.manual
                    (input.upstream as HashMap<Long, Packet>)[task.node.id] = packet

                    // The same remaining handlers are attached to every continuation task.
                    continueTask.resultHandlers += remains
                    continueTask.output.deliveryId = task.output.deliveryId
                    // extra is copied only when the environment is "local_test".
                    if (AppContextHolder20.environment == "local_test") {
                        continueTask.output.extra = task.output.extra
                    }

                    submitTask(continueTask)
                }
            }
        }
    }

    /**
     * Unlike deliver, this emits for any node of a strategy, even with no packets, then calls
     * onFailure on every handler left after the same dropWhile rule.
     */
    suspend fun finishTask(task: Task) {
        val entry = strategiesByNodeId[task.node.id]
        if (entry != null) {
            task.output.traceId = task.tracer?.traceId
            pendingOutputs[entry.name]?.emit(task.output)
        }
        task.resultHandlers.dropWhile { it.accept(task) }
            .forEach { it.onFailure(TaskFailedException(task)) }
    }

    /**
     * Node map keys are string ids parsed to Long; node types outside the listed cases are skipped
     * without being stored.
     */
    override suspend fun updateConfigs(
        graphs: Map<String, GraphConfig>,
        nodes: Map<String, NodeConfig>
    ) {
        val newNodes = ArrayList<BaseNode2>(nodes.size)
        for ((sid, nodeConfig) in nodes) {
            val id = CastLongProtector.parseLong(sid)
            val node: BaseNode2 = when (nodeConfig.type) {
                NodeType3.START -> StartNodeHandler(id, nodeConfig)
                NodeType3.NOOP -> NoopNodeHandler(id, nodeConfig)
                NodeType3.EXPRESSION -> ExpressionNodeHandler(id, nodeConfig)
                NodeType3.TTM -> TtmRuleNode(id, nodeConfig)
                NodeType3.CLOUD_DECISION -> CloudDecisionNodeHandler(id, nodeConfig)
                NodeType3.EVENT -> EventNodeHandler(id, nodeConfig)
                NodeType3.PACKAGE_EXECUTION -> PackageExecutionNodeHandler(id, nodeConfig)
                NodeType3.END -> EndNodeHandler(id, nodeConfig)
                else -> continue
            }
            nodesById[id] = node
            newNodes += node
        }

        // Edges whose source or target id is not in nodesById, including nodes from earlier calls,
        // are dropped silently.
        for ((strategyName, graphConfig) in graphs) {
            for (edgeConfig in graphConfig.edges) {
                val edge = EdgeRuntime(edgeConfig)
                val sourceNode = nodesById[edge.sourceId]
                if (sourceNode == null) {
                    continue
                }
                val targetNode = nodesById[edge.targetId]
                if (targetNode == null) {
                    continue
                }

                edge.strategyName = strategyName
                edge.sourceNode = sourceNode
                edge.targetNode = targetNode
                var edges = edgesByTarget[edge.targetId]
                if (edges != null) {
                    edges.add(edge)
                } else {
                    edgesByTarget[edge.targetId] = hashSetOf(edge)
                }
                edges = edgesBySource[edge.sourceId]
                if (edges != null) {
                    edges.add(edge)
                } else {
                    edgesBySource[edge.sourceId] = hashSetOf(edge)
                }
                AsyncExecutor.post(EdgeRegisterTask(edge), false)
            }

            val entry = StrategyEntry(strategyName, graphConfig)
            for (nodeName in graphConfig.nodes) {
                // Node names that are not numeric are skipped.
                val nodeId = nodeName.toLongOrNull() ?: continue

                strategiesByNodeId[nodeId] = entry

                val node = nodesById[nodeId]
                if (node != null) {
                    entry.nodes += node

                    // firstNode and lastNode are set when an id matches the entry's startNodeId or
                    // endNodeId; runStrategy2 returns null without a firstNode.
                    if (entry.startNodeId != null && nodeId == entry.startNodeId) {
                        entry.firstNode = node
                    }
                    if (entry.endNodeId != null && nodeId == entry.endNodeId) {
                        entry.lastNode = node
                    }
                }
            }
            strategiesByName[strategyName] = entry
        }

        // Nodes are initialized only after all edges and strategies are registered, each with a
        // callback bound to this scheduler.
        for (node in newNodes) {
            node.initialize(StrategyTriggerCallback(this, node))
            AsyncExecutor.post(GraphUnloadTask(node), false)
        }
    }

    override fun getStrategyNames(): List<String> {
        return strategiesByName.keys.toList()
    }

    override fun isStrategyLoaded(name: String): Boolean {
        return strategiesByName.containsKey(name)
    }

    /**
     * Linear scan over the strategy's nodes; the first node whose config name matches wins.
     */
    override fun getNodeConfig(strategyName: String, nodeName: String): NodeConfig? {
        val entry = strategiesByName[strategyName] ?: return null
        return entry.nodes.firstNotNullOfOrNull {
            if (it.config.name == nodeName) {
                return@firstNotNullOfOrNull it.config
            }
            return@firstNotNullOfOrNull null
        }
    }

    /**
     * checkNotNull throws IllegalStateException when no strategy owns this id.
     */
    override fun nodeName(nodeId: Long): String {
        return checkNotNull(strategiesByNodeId[nodeId]?.name)
    }

    /**
     * Both branches give a single shared flow per name: below API 24 a flow is created eagerly and
     * putIfAbsent returns an existing one if present, discarding the new one.
     */
    override suspend fun awaitOutput(strategyName: String): OutputFlow<Task.Output> {
        return if (Build.VERSION.SDK_INT >= 24) {
            pendingOutputs.computeIfAbsent(strategyName) { ChannelFactory2.create() }
        } else {
            val published = ChannelFactory2.create()
            val stash = pendingOutputs.putIfAbsent(strategyName, published)
            if (stash == null) {
                published
            } else {
                stash
            }
        }
    }

    /**
     * The first pass throws StrategyInUseException before anything is changed if any outgoing edge
     * of this strategy's nodes belongs to another strategy; incoming edges are not checked.
     */
    override suspend fun removeStrategy(name: String) {
        val entry = strategiesByName[name] ?: return
        for (node in entry.nodes) {
            val trackedEdges = edgesBySource[node.id]
            if (trackedEdges != null) {
                for (edge in trackedEdges) {
                    if (edge.strategyName == name) {
                        continue
                    }
                    throw StrategyInUseException(name)
                }
            }
        }

        for (node in entry.nodes) {
            val id = node.id
            node.unload()
            nodesById -= id
            strategiesByNodeId -= id
            AsyncExecutor.post({ node.onUnload(id) }, false)

            // Outgoing edges are removed from the target's set and incoming edges from the
            // source's set, so neither index keeps an edge to a removed node.
            edgesBySource[id]?.let { edges ->
                edges.forEach { edge ->
                    edgesByTarget[edge.targetId]?.remove(edge)
                    AsyncExecutor.post({ edge.onUnload() }, false)
                }
                edgesBySource -= id
            }

            edgesByTarget[id]?.let { edges ->
                edges.forEach { edge ->
                    edgesBySource[edge.sourceId]?.remove(edge)
                    AsyncExecutor.post({ edge.onUnload() }, false)
                }
                edgesByTarget -= id
            }
        }

        strategiesByName -= name
    }

    /**
     * Returns null for an unknown strategy, a missing start node, or a strategy with no endNodeId;
     * only the last still runs the task.
     */
    override fun runStrategy2(
        name: String,
        input: Any?,
        tracer: Tracer2?,
        resultContinuation: RunStrategyInternalContinuation
    ): StrategyResultHolder2? {
        val strategy = strategiesByName[name]
        if (strategy == null) {
            return null
        }
        val start = strategy.firstNode
        if (start == null) {
            return null
        }
        val span = if (tracer != null) {
            tracer.setAttribute("trace_type", "strategy_$name")
            tracer.startSpan(
                name = "strategy_$name",
            )
        } else {
            null
        }
        val task = Task(start)
        task.tracer = span?.startChild()

        // With null input, task.input.manual is left unset and nothing is recorded on the span.
        if (input != null) {
            task.input.manual = Packet(input)
            span?.setExtra("input", input)
        }

        val end = strategy.endNodeId
        if (end != null) {
            // future is completed through TaskOutputListener once the end node reports; the
            // coroutine on eventScope is launched before the task is submitted, and the caller
            // gets handle.
            val future = MutableStrategyResultHolder2()
            val handle = MutableStrategyResultHolder2()

            CoroutineLauncher6.launch(
                eventScope, StrategyExecutionCoroutine(
                    future,
                    span,
                    handle,
                    name
                )
            )
            task.resultHandlers += TaskOutputListener(end, future)
            submitTask(task)
            return handle
        } else {
            submitTask(task)
            return null
        }
    }

    companion object Factory {
        /**
         * Passed as both arguments of the ConcurrencyLimiter.
         */
        private const val MAX_CONCURRENT_TASKS = 1000
    }
}
