/*
 * Builds a runnable task graph from a TarsConfig and serves it through the IntelligentManager
 * operations: preload, pre-download, batch and single inference, environment listening, a status
 * stream and release. The constructor calls build once. build stores the graph in pipeline, sets
 * built on success, and keeps any failure in buildError. Each entry point checks built first and
 * reports buildError through its callback instead of throwing. Work runs as coroutines on the
 * pipeline's executor, and each coroutine's handler sends uncaught errors to the caller's
 * callback. observers keeps listener wrappers so release can detach them, and streamPipeline
 * caches the status stream after its first creation.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tars.TarsSharedInterface
import com.ss.android.ugc.aweme.tars.settings.TarsConfig
import com.ss.android.ugc.aweme.tars.settings.TarsConfig.TarsGraphEdge
import com.ss.android.ugc.aweme.tars.settings.TarsConfig.TaskConfig
import com.ss.android.ugc.aweme.tars.spi.ITarsStreamPipelineCreator
import com.ss.android.ugc.aweme.tars.spi.ITarsTaskNodeCreator
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class TarsPipeline : IntelligentManager {
    /**
     * Stays null unless builder.build() returns without throwing; every public method branches on
     * it.
     */
    private var pipeline: ResourcePipeline? = null
    /**
     * Set true only at the end of build when pipeline was assigned; the entry points refuse to run
     * while it is false.
     */
    private var built = false
    /**
     * Holds the first reason the build stopped; it is attached as the cause of the errors that the
     * entry points report.
     */
    private var buildError: Throwable? = null
    override val scene: String
    /**
     * Every wrapper made by setListener is added here so that release can null its delegate and
     * then drop it.
     */
    private val observers = CopyOnWriteArrayList<RemovableCallback>()

    @Volatile
    private var streamPipeline: StreamPair<TarsStreamPack>? = null

    /**
     * Turns router configs into nodes with createRouters, then hands them to the main constructor
     * as the reusable source nodes.
     */
    constructor(
        scene: String,
        config: TarsConfig,
        service: ExecutorService,
        routerConfigs: List<RouterConfig>?
    ) : this(
        scene,
        config,
        createRouters(config, routerConfigs),
        service
    )

    constructor(
        scene: String,
        config: TarsConfig,
        nodes: List<PipelineNode>?,
        service: ExecutorService
    ) {
        // scene is assigned before build, so it is set even when the build fails.
        this.scene = scene
        build(config, nodes, service)
    }

    private fun build(
        config: TarsConfig,
        nodes: List<PipelineNode>?,
        service: ExecutorService
    ) {
        val builder = TarsPipelineBuilder()
        // 如果 graph 为空，则构造graph
        val graph = config.graph.ifEmpty {
            arrayListOf<TarsGraphEdge>().apply {
                var dependTask = "start"
                config.pipelineConfigs.forEach { pipelineConfig ->
                    add(
                        TarsGraphEdge(
                            dependTask,
                            pipelineConfig.task,
                            0
                        )
                    )
                    dependTask = pipelineConfig.task
                }
            }
        }
        // Task name to node, so that a task appearing in several edges is created and added to the
        // builder only once.
        val childNodes = mutableMapOf<String, PipelineNode>()
        graph.filter {
            // 0 代表依赖关系
            it.type == 0
        }.forEach {
            val taskName = it.from
            val dependName = it.to
            if (!childNodes.contains(taskName)) {
                //这里从多条路径过来的节点，会只创建一次
                config.pipelineConfigs.firstOrNull { it.task == taskName }?.let {
                    val taskNode = createNode(it, nodes)
                    childNodes[taskName] = taskNode
                    builder.addNode(taskNode)
                }
                // "start" needs no entry in pipelineConfigs; a bare TarsTaskNode is made for it on
                // the from side of an edge.
                if (taskName == "start") {
                    val startNode = TarsTaskNode(taskName, TaskConfig(taskName))
                    childNodes[taskName] = startNode
                    builder.addNode(startNode)
                }
            }

            // The to side has no such "start" fallback, so an edge that ends at an unconfigured
            // "start" leaves depend null.
            if (!childNodes.contains(dependName)) {
                //这里从多条路径过来的节点，会只创建一次
                config.pipelineConfigs.firstOrNull { it.task == dependName }?.let {
                    val node = createNode(it, nodes)
                    childNodes[dependName] = node
                    builder.addNode(node)
                }
            }
            val task = childNodes[taskName]
            val depend = childNodes[dependName]
            if (task != null && depend != null) {
                // Checks that addNode really registered both names in the builder; if not, the
                // exception escapes build and the constructor.
                val taskNode = builder.nodesByName[taskName]
                val dependNode = builder.nodesByName[dependName]
                if (taskNode == null || dependNode == null) {
                    throw PipelineException(
                        "pls add node first: $taskName, $dependName,all nodes is ${builder.nodesByName.keys}",
                        "runtime"
                    )
                }
                // The from node's list collects each to node; a node reached by several edges gets
                // several entries.
                builder.nodeDependencies.getOrPut(taskNode) { ArrayList() }.add(dependNode)
            } else {
                // A missing endpoint stops the build here: later edges are skipped,
                // builder.build() is never called, and pipeline stays null.
                built = false
                buildError = PipelineException("$taskName or $dependName is not exist in pipeline task", "runtime")
                return
            }
        }
        builder.executor = service
        // A no-op reporter, so the reporter calls made later, such as the one in setListener, have
        // no effect.
        builder.reporter = { _, _ -> }
        // Build errors are caught and kept in buildError instead of being thrown from the
        // constructor.
        runCatching {
            pipeline = builder.build()
        }.exceptionOrNull()?.let {
            built = false
            buildError = it
        }
        if (pipeline != null) {
            built = true
            buildError = null
        }
    }

    /**
     * True only when a pipeline exists and all of its PipelineTask nodes report released. A
     * pipeline with no such tasks counts as released, and a null pipeline yields false because
     * null == true is false.
     */
    override fun isReleased(): Boolean {
        return pipeline?.let {
            val task = it.nodes().filterIsInstance<PipelineTask>()
            if (task.isNotEmpty()) {
                task.all {
                    it.isReleased()
                }
            } else true
        } == true
    }

    /**
     * Errors thrown while launching are reported as "preload failed". Errors inside the coroutine
     * go to CallbackExceptionHandler, which is given the callback and 10.
     */
    override fun preload(callback: ResultCallback?) {
        if (!built) {
            callback?.onError(
                PipelineException("pipeline build failed", buildError)
            )
            return
        }
        runCatching {
            pipeline?.let { pipeline ->
                CoroutineScope(pipeline.executor.asCoroutineDispatcher() + CallbackExceptionHandler(
                    CoroutineExceptionHandler.Key,
                    callback,
                    10
                )).launch { preloadResource(pipeline, callback) }
            } ?: callback?.onError(PipelineException("preload failed: pipeline is null", buildError))
        }.onFailure {
            callback?.onError(PipelineException("preload failed", it))
        }
    }

    /**
     * Same shape as isReleased but checks isPreloaded: true for a pipeline without PipelineTask
     * nodes, false when pipeline is null.
     */
    override fun isPreloadable(): Boolean {
        return pipeline?.let {
            val task = it.nodes().filterIsInstance<PipelineTask>()
            if (task.isNotEmpty()) {
                task.all {
                    it.isPreloaded()
                }
            } else true
        } == true
    }

    /**
     * Unlike preload, the launch is not wrapped in runCatching, and the handler is given 9.
     */
    override fun preDownload(callback: ResultCallback) {
        if (!built) {
            callback.onError(PipelineException("pipeline build failed", buildError))
            return
        }
        pipeline?.let { pipeline ->
            CoroutineScope(pipeline.executor.asCoroutineDispatcher() + CallbackExceptionHandler(
                CoroutineExceptionHandler.Key,
                callback,
                9
            )).launch {
                downloadResource(pipeline, callback)
            }
        } ?: callback.onError(
            PipelineException(
                "preDownload failed: pipeline empty", buildError
            )
        )
    }

    override suspend fun infer(
        request: List<Map<String, Any?>>,
        callback: InferenceResultListener
    ) {
        // request.first() runs before the built check, so an empty list throws
        // NoSuchElementException instead of reaching the callback.
        val requestDataPack = DataPack(request.first())
        if (!built) {
            requestDataPack.markFailed(PipelineException("pipeline build failed", buildError))
            callback.onResponse(requestDataPack)
            return
        }
        // All maps go into a single request, and failures are reported once, on the pack made from
        // the first map.
        val dataPacks = request.map { DataPack(it) }
        runCatching {
            pipeline?.let { pipeline ->
                pipeline.createRequest(scene, dataPacks).execute(callback)
            } ?: run {
                requestDataPack.markFailed(PipelineException("pipeline error", buildError))
                callback.onResponse(requestDataPack)
            }
        }.onFailure {
            requestDataPack.markFailed(it)
            callback.onResponse(requestDataPack)
        }
    }

    /**
     * Single-map inference driven from the "start" node. A missing start node throws a
     * RuntimeException to the caller instead of using the callback.
     */
    override fun runInference(request: Map<String, Any?>, callback: PipelineCallback) {
        val dataPackOrigin = DataPack(request)
        if (!built) {
            dataPackOrigin.markFailed(PipelineException("pipeline build failed", buildError))
            callback.onResponse(dataPackOrigin)
            return
        }
        pipeline?.let { pipeline ->
            val startNode = pipeline.nodesByName["start"]
                ?: throw RuntimeException(
                    "can not find start node"
                )
            // The source gets its own DataPack built from the same map; dataPackOrigin is used
            // only for early failures.
            val source = BatchSource(
                startNode, DataPack((request)), scene
            )
            val request =
                BatchRequest(
                    startNode,
                    pipeline,
                    pipeline.executor,
                    source
                )
            val dataPack = source.resolveNode()

            // The resolved pack's variables are registered with the scheduler before the callback
            // is attached and before started is checked.
            source.scheduler.register(dataPack.variables)
            request.callback = callback
            // A started flag that is already set is reported as a released pipeline: outputs are
            // unregistered, and the pack is failed, finished and returned through the callback.
            if (pipeline.started.get()) {
                source.scheduler.unregister(dataPack.outputs)
                dataPack.markFailed(PipelineException("tars pipeline is already release", "runtime"))
                request.finish(dataPack)
                request.callback?.onResponse(dataPack)
                return
            } else {
                // Otherwise subscription runs on the executor, and FlowExceptionHandler gets the
                // pack and request to report any failure.
                CoroutineScope(pipeline.executor.asCoroutineDispatcher() + FlowExceptionHandler(
                    CoroutineExceptionHandler.Key,
                    dataPack,
                    request
                )).launch {
                    request.subscribe(dataPack)
                }
            }
        } ?: callback.onResponse(
            dataPackOrigin.apply {
                markFailed(
                    PipelineException("pipeline error", buildError)
                )
            }
        )

    }

    override fun setListener(callback: ResultCallback) {
        if (!built) {
            callback.onError(PipelineException("pipeline build failed", buildError))
            return
        }
        // With a built flag set but a null pipeline, nothing happens and the callback is never
        // called.
        pipeline?.let { pipeline ->
            val removableCallback = RemovableCallback(callback, observers)
            observers.add(removableCallback)
            pipeline.reporter?.invoke(
                "tars_env_observable",
                mapOf("scene" to scene, "status" to "start")
            )
            // One uptime timestamp is shared by the handler and observeEnvironment, so both
            // measure from the same start.
            val startTime = SystemClock.uptimeMillis()
            CoroutineScope(pipeline.executor.asCoroutineDispatcher() + EnvObserveExceptionHandler(
                CoroutineExceptionHandler.Key,
                startTime,
                pipeline,
                scene,
                removableCallback
            )).launch {
                observeEnvironment(pipeline, startTime, scene, removableCallback)
            }
        }
    }

    /**
     * Returns the cached pair if there is one. Otherwise it creates a stream pipeline through the
     * SPI creator, initializes it, and uses that same object for both halves. When pipeline is
     * null, it returns null and caches null.
     */
    override fun getStatusFlow(): StreamPair<TarsStreamPack>? {
        return streamPipeline ?: pipeline?.let {
            val startTask = it.nodesByName["start"]
                ?: throw RuntimeException("can not find start node")
            val streamPipeline = pluggableSpi(ITarsStreamPipelineCreator::class.java)?.createPipeline(
                startTask,
                it,
                it.executor,
                scene
            ) ?: throw RuntimeException("ITarsStreamPipelineCreator df is not ready")

            streamPipeline.initialize()
            StreamPair(streamPipeline, streamPipeline)
        }.also {
            streamPipeline = it
        }
    }


    /**
     * Errors from pipeline.release() are swallowed so that listeners are still detached and the
     * SPI instance is still released. pipeline and built are left as they were.
     */
    override fun release() {
        runCatching {
            pipeline?.release()
        }
        observers.forEach {
            it.delegate = null
        }
        observers.clear()
        pluggableSpi(TarsSharedInterface::class.java)?.releaseInstance(this)
    }

    companion object {
        /**
         * Chooses the node class from taskConfig.type, or from the task name when the type is
         * blank; type "" with task "tokenizer" gives a BertTokenizerTask.
         */
        @JvmStatic
        fun createNode(taskConfig: TaskConfig, sourceNodes: List<PipelineNode>?): PipelineNode {
            val type = taskConfig.type.ifBlank {
                taskConfig.task
            }
            when (type) {
                "vit_image_processor" -> {
                    return ViTImageProcessor(taskConfig)
                }
                "ocr_post_processor" -> {
                    return TarsOcrTask(taskConfig)
                }
                "start" -> {
                    return TarsTaskNode(type, taskConfig)
                }
                PitayaTaskType.TASK_TYPE -> {
                    return ByteNNNativeTask(taskConfig)
                }
                BytennTaskType.TASK_TYPE -> {
                    return ByteNNModelEngine(taskConfig)
                }

                "custom_prompt_processor" -> {
                    return CustomPromptProcessor(taskConfig)
                }

                "tokenizer" -> {
                    return BertTokenizerTask(taskConfig)
                }

                "ocr_divided_task" -> {
                    return OcrDividedTask(taskConfig)
                }

                else -> {
                    /**
                     * 默认根据type去创建tars节点实现
                     */
                    val service = pluggableSpi(ITarsTaskNodeCreator::class.java)
                    // For unknown types the SPI creator is tried first. If it is absent or returns
                    // null, the engine type decides. If that also fails, a caller-supplied node
                    // with the same name is reused, and finding none throws.
                    return service?.createTaskNode(taskConfig) ?: run {
                        when (taskConfig.engine?.type ?: "") {
                            EngineType.BYTENN.value -> {
                                ByteNNModelEngine(taskConfig)
                            }

                            EngineType.PITAYA.value -> {
                                ByteNNNativeTask(taskConfig)
                            }

                            else -> {
                                sourceNodes?.firstOrNull {
                                    it.name == taskConfig.task
                                }
                            }
                        }
                    } ?: throw PipelineException(
                        "create node failed when df service == $service and task:${taskConfig.task} type:${taskConfig.type} engine type:${taskConfig.engine?.type}",
                        "runtime"
                    )
                }
            }
        }

        /**
         * Null routerConfigs gives null. Each router is paired with the first config for its task,
         * and routers with no config or a type other than 0 or 2 are dropped, so types 0, 1, 2
         * with matching configs yield two nodes.
         */
        private fun createRouters(config: TarsConfig, routerConfigs: List<RouterConfig>?) =
            routerConfigs?.let { routers ->
                routers.map {
                    config.pipelineConfigs.firstOrNull { taskConfig -> taskConfig.task == it.task }?.let { taskConfig ->
                        when (it.type) {
                            0 -> {
                                TarsTaskImpl(it, taskConfig)
                            }

                            2 -> {
                                AlternateTaskNode(it, taskConfig)
                            }

                            else -> {
                                null
                            }
                        }
                    }
                }.filterNotNull().toList()
            }
    }

}
