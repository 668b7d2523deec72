/*
 * Collects named nodes, their successor lists and each node's processing callbacks, then turns
 * them into a ResourcePipeline. addNode registers a node and derives its callback list from the
 * task config. build checks that nodes exist, that a start node has a successor entry, that no
 * cycle is reachable from start and that an executor is set, then copies the maps over. The
 * executor defaults to one obtained through pluggableSpi at construction.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tars.TarsSharedInterface
import java.util.concurrent.ExecutorService

class TarsPipelineBuilder {
    val nodesByName: MutableMap<String, Context2> = mutableMapOf<String, Context2>()
    val nodeDependencies: MutableMap<Context2, MutableList<Context2>> =
        mutableMapOf<Context2, MutableList<Context2>>()

    /**
     * Per node, these are the callbacks that TarsPipeline2 filters by type and applies before and
     * after the node's task, in list order.
     */
    val resourceNodes: MutableMap<Context2, MutableList<TarsPipelineCallback>> =
        mutableMapOf<Context2, MutableList<TarsPipelineCallback>>()
    var reporter: ((String, Map<String, String>) -> Unit)? = null
    var executor: ExecutorService? = null

    /**
     * If the SPI lookup gives null, executor stays null and build throws unless it is set later.
     */
    init {
        val tsIntf: TarsSharedInterface? =
            pluggableSpi<TarsSharedInterface>(TarsSharedInterface::class.java)
        executor = tsIntf?.getExecutor()
    }

    fun build(): ResourcePipeline {
        if (nodesByName.isEmpty()) {
            throw PitayaException("nodes map is empty,pls add note to pipeline", "runtime")
        }
        if (!nodesByName.containsKey("start")) {
            throw PitayaException("pls create start node", "runtime")
        }
        // Only the presence of an entry is checked; a start node mapped to an empty list passes.
        if (nodesByName["start"]?.let { nodeDependencies[it] } == null) {
            throw PitayaException("there is no task following start node", "runtime")
        }
        val startNode: Context2? = nodesByName["start"]
        // Uses a fresh map for each check; only nodes reachable from start are examined.
        if (startNode != null && hasCycle(startNode, mutableMapOf<Context2, Int>(), nodeDependencies)) {
            throw PitayaException("there is a task circle in your chain ,pls check it with ", "runtime")
        }
        val service = executor ?: throw PitayaException("pls set default executors", "runtime")
        val pipeline = ResourcePipeline(service)
        // putAll copies the map entries, but the value lists are the same objects, so later edits
        // through this builder show up in the pipeline.
        pipeline.nodeDependencies.putAll(nodeDependencies)
        pipeline.nodesByName.putAll(nodesByName)
        pipeline.resourceNodes.putAll(resourceNodes)
        pipeline.logger = this.reporter

        return pipeline
    }

    companion object {
        @JvmStatic
        fun addNode(builder: TarsPipelineBuilder, node: Context2) {
            // A duplicate name throws before anything is stored, leaving the first node in place.
            if (builder.nodesByName.containsKey(node.name)) {
                throw PitayaException(
                    "has the same name tars nodes as " + node,
                    "runtime"
                )
            }
            builder.nodesByName.set(node.name, node)
            builder.resourceNodes.set(node, mutableListOf<TarsPipelineCallback>())
            builder.resourceNodes.get(node)?.addAll(emptyList<TarsPipelineCallback>())

            val preprocessor = node.taskConfig.preprocessor
            // With a non-empty key mapping the list becomes input mapper, SpiPostProcessor, input
            // mapper, so the mapping runs on both sides of the processor; with an empty mapping
            // only the processor is added.
            if (preprocessor != null) {
                if (!preprocessor.keyMapping.isEmpty()) {
                    val inputMapping = InputKeyMapper("${preprocessor.type}" + " mapping", preprocessor.keyMapping)
                    builder.resourceNodes.get(node)?.add(inputMapping)
                }
                val preProcessor: TarsPipelineCallback = SpiPostProcessor(preprocessor)
                builder.resourceNodes.get(node)?.add(preProcessor)
                if (!preprocessor.keyMapping.isEmpty()) {
                    val inputMapping = InputKeyMapper("${preprocessor.type}" + " mapping", preprocessor.keyMapping)
                    builder.resourceNodes.get(node)?.add(inputMapping)
                }
            }

            val postprocessor = node.taskConfig.postprocessor
            // Mirrors the pre-processing side with OutputKeyMapper around SpiPreProcessor;
            // applyPostProcessing runs these after the task.
            if (postprocessor != null) {
                if (!postprocessor.keyMapping.isEmpty()) {
                    val keyMapper: TarsPipelineCallback =
                        OutputKeyMapper("${postprocessor.type}" + " mapping", postprocessor.keyMapping)
                    builder.resourceNodes.get(node)?.add(keyMapper)
                }

                val postProcessor: TarsPipelineCallback = SpiPreProcessor(postprocessor)
                builder.resourceNodes.get(node)?.add(postProcessor)
                if (!postprocessor.keyMapping.isEmpty()) {
                    val keyMapper: TarsPipelineCallback =
                        OutputKeyMapper("${postprocessor.type}" + " mapping", postprocessor.keyMapping)
                    builder.resourceNodes.get(node)?.add(keyMapper)
                }
            }
        }

        // Depth-first search: 1 marks a node on the current path, 2 a node that is fully explored.
        @JvmStatic
        fun hasCycle(
            node: Context2,
            visited: MutableMap<Context2, Int>,
            dependencies: Map<Context2, List<Context2>>
        ): Boolean {
            // Meeting a node still on the current path means a back edge: for start to A to B to
            // A, B's neighbor A is still 1, so a cycle is reported.
            if (visited[node] == 1) {
                return true
            }

            // A finished node is skipped, so a shared successor, as in start to A and B with both
            // leading to C, is walked once and not taken for a cycle.
            if (visited[node] == 2) {
                return false
            }

            visited.set(node, 1)

            for (neighbor in dependencies[node] ?: emptyList<Context2>()) {
                if (hasCycle(neighbor, visited, dependencies)) {
                    return true
                }
            }

            visited.set(node, 2)

            return false
        }
    }
}
