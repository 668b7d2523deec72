/*
 * Drives one run of a task chain. execute records inputs, stores the callback and calls start,
 * which runs the start node once. runNode then walks the nodes by recursion, applying each node's
 * pre- and post-processing callbacks around preload or download tasks and copying mapped values
 * into the next node's contexts. The finished flag, set by finish, stops the walk; finish records
 * outputs, reports metrics through report and notifies the callback. Errors that escape start are
 * turned into a failed context and reported the same way.
 */
package app.ui

import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

class TarsPipeline2(
    val startNode: Context2?, val resourcePipeline: ResourcePipeline,
    val executor: ExecutorService, val builder: TarsPipelineBuilder2
) : TaskContextProvider {
    val started = AtomicBoolean(false)
    /**
     * Set by finish; runNode checks it on entry and before its own finish calls, so it neither
     * continues nor finishes a run that is already finished.
     */
    val finished = AtomicBoolean(false)
    var callback: PipelineCallback? = null

    public override fun getContext(): TaskContext {
        return builder.resolveNode()
    }

    /**
     * Marks the run finished first so recursive runNode calls stop. It then sets success or the
     * error on the current context, records its outputs on the scheduler, reports it and notifies
     * the callback if one was set.
     */
    override fun finish(exception: PitayaException?) {
        finished.set(true)
        val context = builder.resolveNode()
        if (exception != null) {
            context.error = exception
            context.success = false
        } else {
            context.success = true
        }
        builder.scheduler.recordOutputs(context.outputs)
        report(context)
        callback?.let { it -> it.onResult(context) }
    }

    // Applies the node's input mappers and pre-processor to one context before the task runs.
    private fun applyPreProcessing(node: Context2, context: TaskContext) {
        resourcePipeline.resourceNodes[node]?.forEach {
            if (it is InputKeyMapper || it is SpiPostProcessor) {
                it.process(context)
            }
        }
    }

    // Applies the node's output mappers and post-processor to one context after the task ran.
    private fun applyPostProcessing(node: Context2, context: TaskContext) {
        resourcePipeline.resourceNodes[node]?.forEach {
            if (it is OutputKeyMapper || it is SpiPreProcessor) {
                it.process(context)
            }
        }
    }

    /**
     * Only preload and download nodes run as tasks; a request node redirects to the node named in
     * its values, and any other node fails the run.
     */
    suspend fun runNode(curNode: Context2) {
        if (finished.get()) return

        val curContext = builder.resolveNode()
        if (curNode !is TarsPreloadNode && curNode !is TarsDownloadNode) {
            if (curNode is TarsResourceRequest) {
                val scheduler = builder.scheduler
                // Type 2 is shown as task in report; the node is listed only when the scheduler
                // type is 1.
                val node = PipelineNode(curNode.name, 2)
                if (scheduler.type == 1) {
                    scheduler.children.add(node)
                }
                node.recordInputs(curContext.inputs)
                val key = curNode.key

                node.recordOutputs(curContext.outputs)
                val requestName = curNode.values[key]
                if (requestName != null) {
                    val requestedNode = resourcePipeline.nodesByName.get(requestName)
                    if (requestedNode != null) {
                        var context2: TaskContext? = builder.contexts[curNode]
                        // Walks the request node's context chain, copying each context's inputs
                        // into its outputs under the same keys before control passes to the
                        // requested node.
                        while (context2 != null) {
                            for ((inputKey, value) in context2.inputs) {
                                context2.outputs.set(
                                    inputKey,
                                    value
                                )
                            }
                            context2 = context2.nextContext
                        }

                        builder.enterNode(requestedNode)
                        runNode(requestedNode)
                    }
                }
                // Reached when the name or node is missing, or when the requested run returned
                // without finishing; either way the run fails with an illegal request error.
                if (!finished.get()) {
                    finish(PitayaException("illegal request node " + curNode, "node"))
                }
                return
            }
            finish(
                PitayaException(
                    "illegal task node " + curNode,
                    "node"
                )
            )
            return
        }

        val beforeTask: (TaskContext) -> Unit = { applyPreProcessing(curNode, it) }
        var context: TaskContext? = curContext
        while (context != null) {
            beforeTask(context)
            context = context.nextContext
        }

        val scheduler = builder.scheduler
        val node = PipelineNode(curNode.name, 2)
        if (scheduler.type == 1) {
            scheduler.children.add(node)
        }
        node.recordInputs(curContext.inputs)

        // The task gets this pipeline as its context provider, so it can read the current context
        // and end the run through finish.
        if (curNode is TarsPreloadNode) {
            curNode.preload(this)
        } else if (curNode is TarsDownloadNode) {
            curNode.download(this)
        }

        node.recordOutputs(curContext.outputs)

        val afterTask: (TaskContext) -> Unit = { applyPostProcessing(curNode, it) }
        context = curContext
        while (context != null) {
            afterTask(context)
            context = context.nextContext
        }

        // Only the first listed dependency is followed; with none, the chain ends and the run
        // finishes successfully.
        val next = resourcePipeline.nodeDependencies.get(curNode)?.firstOrNull()
        if (next != null) {
            builder.enterNode(next)

            for (mapping in next.taskConfig.transmutes) {
                // Source and target nodes are looked up by name among nodes that already have
                // contexts; if either is missing, that mapping is skipped.
                val fromNode = builder.contexts.keys.firstOrNull { it.name == mapping.fromNode }
                val toNode = builder.contexts.keys.firstOrNull { it.name == mapping.toNode }
                var fromTraversal = fromNode?.let { builder.contexts[it] }
                var toTraversal = toNode?.let { builder.contexts[it] }

                // Both chains advance together and stop at the shorter one: with three source
                // contexts and two targets, only the first two pairs are copied. An unknown
                // fromType gives null and an unknown toType writes nothing.
                while (fromTraversal != null && toTraversal != null) {
                    val value = when (mapping.fromType) {
                        "input" -> fromTraversal.inputs[mapping.fromKey]
                        "output" -> fromTraversal.outputs[mapping.fromKey]
                        else -> null
                    }
                    if (value != null) {
                        when (mapping.toType) {
                            "input" -> toTraversal.inputs.put(mapping.toKey, value)
                            "output" -> toTraversal.outputs.put(mapping.toKey, value)
                        }
                    }

                    fromTraversal = fromTraversal.nextContext
                    toTraversal = toTraversal.nextContext
                }
            }
            runNode(next)
            return
        }

        if (!finished.get()) finish(null)
    }

    /**
     * Builds the metrics for one run and passes them to the pipeline's logger under ml_scene_run;
     * with no logger nothing is sent.
     */
    fun report(context: TaskContext) {
        val scheduler = builder.scheduler
        // Type 1 is a whole pipeline; only then are the sub-task durations reported.
        val subTasksDuration: Map<String, String> = when (scheduler.type) {
            1 -> {
                val json = JSONObject()
                scheduler.children.forEachIndexed { index, node ->
                    json.put(
                        buildString {
                            append(index)
                            append('_')
                            append(node.name)
                            append("[type:")
                            append(
                                when (node.type) {
                                    1 -> "pipeline"
                                    2 -> "task"
                                    3 -> "pre-processor"
                                    4 -> "post-processor"
                                    else -> "unknown"
                                }
                            )
                            append(']')
                        },
                        node.duration
                    )
                }
                mapOf(
                    "pipeline_type" to "tars_core",
                    "duration" to scheduler.duration.toString(),
                    "pipeline_duration" to scheduler.duration.toString(),
                    "subtasks_duration" to json.toString()
                )
            }
            else -> emptyMap()
        }

        val isFirstInference: Boolean
        // Only the first successful report on a given resource pipeline flips stopped and is
        // tagged as first inference; later runs and failures report false.
        if (!resourcePipeline.stopped && context.success) {
            resourcePipeline.stopped = true
            isFirstInference = true
        } else {
            isFirstInference = false
        }

        val otherParams = mapOf(
            "scene" to builder.scene,
            "success" to if (context.success) "1" else "0",
            "is_first_inference" to isFirstInference.toString(),
            "error_description" to (context.error?.javaClass?.name + ":" + context.error?.message)
        )

        val params = subTasksDuration + otherParams

        resourcePipeline.logger?.invoke("ml_scene_run", params)
    }

    suspend fun start() {
        // With no start node nothing runs, so no result or callback is produced.
        if (startNode != null) {
            // compareAndSet lets only the first caller run the chain; later calls only log.
            if (started.compareAndSet(false, true)) {
                runNode(startNode)
            } else {
                Log.i("tarsx_flow_state", "repeated start pipeline")
            }
        }
    }

    suspend fun execute(callback3: PipelineCallback?) {
        val dataPack = builder.resolveNode()
        builder.scheduler.recordInputs(dataPack.inputs)

        // Set before start so that finish, reached during the run, can deliver the result.
        this.callback = callback3
        // If the resource pipeline's started flag is already set, the run fails at once with a
        // release error and no node is started.
        if (resourcePipeline.started.get()) {
            builder.scheduler.recordOutputs(dataPack.outputs)

            dataPack.markFailed(
                PitayaException(
                    "tars pipeline is already release",
                    "runtime"
                )
            )
            this.report(dataPack)
            this.callback?.onResult(dataPack)
            return
        }

        try {
            start()
        } catch (t: Throwable) {
            dataPack.markFailed(t)
            this.report(dataPack)
            this.callback?.onResult(dataPack)
        }
    }
}
