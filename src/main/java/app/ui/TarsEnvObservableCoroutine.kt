/*
 * Checks each TarsTaskNode's environment one by one, then downloads the dependencies of all nodes
 * concurrently. It then reports a success event with the elapsed time and passes the download
 * results to the callback.
 */
package app.ui

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.tarsEnvObservableCoroutine(
    pipeline: ResourcePipeline,
    startTime: Long,
    scene: String,
    callback: TaskCallback?
) {
    TraceLogger.begin("TarsPipeLine@e947.observableEnvReady\$1")

    val tarsNodes = pipeline.getNodes()
        .filterIsInstance<TarsTaskNode>()

    tarsNodes.forEach {
        val res = it.checkEnvReady()
        if (!res.first) {
            // The first node whose env is not ready ends the call with its own error or a runtime
            // PitayaException, so nothing is downloaded or reported.
            throw res.second ?: PitayaException("${it.taskConfig.task} observableEnvReady failed", "runtime")
        }
    }

    // Dependencies of every node, not only Tars nodes, are merged here; duplicates are kept, so
    // downloadNode runs once for each occurrence.
    val dependencies = pipeline.getNodes().map { node ->
        pipeline.dependencyMap[node] ?: emptyList()
    }.flatten()

    val res = dependencies.map {
        async {
           pipeline.downloadNode(it)
        }
    }.awaitAll()

    val cost = SystemClock.uptimeMillis() - startTime
    pipeline.eventReporter?.invoke(
        "tars_env_observable",
        mapOf(
            "scene" to scene,
            "status" to "success",
            "duration" to cost.toString()
        )
    )
    callback?.onSuccess(res)
    TraceLogger.end("TarsPipeLine@e947.observableEnvReady\$1")
}
