/*
 * Adapts a smart-service model handle to the download node interface: the handle is created lazily
 * from a scene config named after the task, and the node methods release, preload, download and
 * run it. Running either processes one context or walks a chain of contexts. Each step suspends
 * and hands its continuation to a PitayaOutputHandler.
 */
package app.ui

import com.ss.android.ugc.aweme.ml.infra.SmartSceneConfig
import com.ss.android.ugc.aweme.ml.utils.PitayaResourceHelper
import com.ss.android.ugc.aweme.tars.settings.TarsConfig
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class SmartServiceTask(
    config: TarsConfig.TaskConfig,
) : TarsDownloadNode {

    internal val config = config
    /**
     * Both values are lazy, so no service is requested until a node method first reads
     * aiModelHandle; every caller tolerates a null handle.
     */
    private val sceneConfig = lazy { SmartSceneConfig(scene = config.task) }
    private val aiModelHandle = lazy { SmartServiceProvider.getSmartService(sceneConfig.value) }
    override val name: String = config.task

    override val taskConfig: TarsConfig.TaskConfig
        get() = config

    override fun prepare() {
        (aiModelHandle.value)?.releaseModel()
    }

    override fun prepareModel(listener: TarsEnvObservableCoroutine): Any =
        PitayaResourceHelper.prepareModel(sceneConfig.value.scene ?: "", true, listener)

    override suspend fun preloadModel(time: ContinuationResultAdapter) {
        (aiModelHandle.value)?.preloadEnv()

    }

    override suspend fun downloadModel(cb: TaskCallback?) {
        val handle = aiModelHandle.value
        if (handle != null) {
            (aiModelHandle.value)?.downloadModel(PitayaResultCallback(cb))
        } else {
            // Without a handle the failure goes to the callback rather than being thrown.
            cb?.onError(PipelineException("smartService is null", "runtime"))
        }
    }

    override fun isBridgeReady(): Boolean = true

    override fun hasCachedModel(): Boolean = true

    override suspend fun run(provider: TaskContextProvider) {
        if (config.batch) {
            runBatch(provider)
        } else {
            // In single mode a missing context throws a NullPointerException.
            runSingle(provider.getContext()!!)
        }
    }

    suspend fun runBatch(provider: TaskContextProvider): Boolean {
        // Returns true when there is no first context or once the chain ends. A non-zero result
        // code marks that context failed but the walk continues, while a null result throws.
        var context = provider.getContext() ?: return true
        do {
            val smartOutputData = runSingle(context)
                ?: throw PipelineException("get null smartOutputData", "runtime")
            if (smartOutputData.code != 0) {
                context.markFailed(
                    PipelineException(
                        message = "pitaya task failed with error Code ${smartOutputData.code} in scene $name",
                        origin = "runtime"
                    )
                )
            }
            // Each context gets its own output under "pitaya_output" before the walk moves to
            // nextContext.
            context.putInputs(mapOf("pitaya_output" to smartOutputData))
            context = context.nextContext ?: return true
            continue
        } while (true)
    }

    suspend fun runSingle(context: TaskContext): CloudResult? {
        return suspendCancellableCoroutine { cont ->
            val s = CloudInputData(0)
            val inputMap = context.inputs
            // Only the listed feature keys are passed on when "feature_keys" is set
            val features = config.engine?.config?.inferenceParams?.get("feature_keys")?.split("|")
            if (!features.isNullOrEmpty()) {
                // For feature_keys "a|b" and inputs a, b, c, only a and b are copied, in input
                // order.
                val realInput = linkedMapOf<String, Any>()
                inputMap.entries.forEach {
                    if (features.contains(it.key)) {
                        realInput[it.key] = it.value
                    }
                }
                s.inputMap().putAll(realInput)
            } else {
                s.inputMap().putAll(inputMap)
            }

            val handle = aiModelHandle.value
            if (handle != null) {
                handle.runAsync(s, PitayaOutputHandler(cont, this@SmartServiceTask, context))
            } else {
                val proto =
                    PipelineException(
                        message = "empty smart service as scene name is $config",
                        origin = "runtime"
                    )
                // Failing the continuation makes runSingle throw to its caller instead of
                // returning null.
                cont.resumeWithException(proto)
            }
        }
    }
}
