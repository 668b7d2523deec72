/*
 * Checks every TarsTaskNode in the pipeline concurrently, with one async job per node, and gives
 * the callback a list holding one entry per node in node order. An entry is null when the engine,
 * env and model checks all pass. When only the model check fails, the entry is a download result
 * or an error map. When the env check fails the entry is an exception, and when the engine check
 * fails it is an error map.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.tarsDownloadResourceCoroutine(
    pipeline: ResourcePipeline,
    callback: TaskCallback?
) {
    TraceLogger.begin("TarsPipeLine@e947.downloadResource\$1")

    val tarsNodes = pipeline.getNodes().filterIsInstance<TarsTaskNode>()
    val res = tarsNodes.map {
        async {
            var engineRes: Boolean? = null
            // The engine is checked only for nodes without a runtime; for the others engineRes
            // stays null and counts as passing.
            if (!it.containRuntime()) {
                engineRes = it.checkEngine()
            }
            if (engineRes == null || engineRes) {
                val envResult = it.checkEnv()
                if (envResult) {
                    val modelRes = it.checkModel()
                    if (modelRes) {
                        null
                    } else (if (it.onDemandResourceDownloader != null) {
                        // Fetches the model without using the cache; the entry is the returned
                        // pair's second value, or null if the call returns null.
                        val r = it.onDemandResourceDownloader.getDownloadResourceIgnoreCache(it, "model")
                        TarsPipeLine.logger.i("TarsPipeLine_Match", "getDownLoadModel")
                        r?.second
                    } else {
                        makeErrorMap("model", PitayaException("${it.taskConfig.task} model resource is not ready", "returnError"))
                    })
                } else {
                    // Unlike the other failures, this entry is the exception itself rather than an
                    // error map; trimMargin makes its message the task name, a newline, then the
                    // text.
                    PitayaException("""
                        |${it.taskConfig.task}
                        | env resource is not ready
                    """.trimMargin(), "returnError")
                }
            } else {
                makeErrorMap("engine", InvalidParamError("${it.taskConfig.task} engine resource is not ready"))
            }
        }
    }.awaitAll()

    // This runs only after awaitAll, which throws if any job failed, so in that case the callback
    // is skipped.
    callback?.onSuccess(res)
    TraceLogger.end("TarsPipeLine@e947.downloadResource\$1")
}
