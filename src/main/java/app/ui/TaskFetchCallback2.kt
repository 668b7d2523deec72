/*
 * Handles a task fetch by posting saving of the returned configs with onConfigSaved(json, taskId)
 * as completion and storing the meta version, without marking stages or clearing the old config.
 * Failures are reported off the calling thread when FeatureGate72 is on.
 */
package app.ui

import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.settingsrequest.api.optimized.FetchABTestCommonOptimizedTask

class TaskFetchCallback(
    val task: FetchABTestCommonOptimizedTask,
    val json: JsonObject,
    val taskId: String
) : RequestCallback() {
    override fun onFinish() {
        // no-op
    }

    override fun onResult(
        configObject: JsonObject,
        requestMap: Set<String>,
        resultArr: List<JsonObject>?
    ) {
        resultArr?.let { arr ->
            val onSaved = { task.onConfigSaved(json, taskId) }
            // Saving is posted to the main scheduler, so it runs outside this callback.
            MainScheduler.getInstance().post(
                Runnable { task.saveConfig(arr, requestMap, onSaved) }
            )
        }

        // 保存 绑定 version
        try {
            // A missing field saves an empty string, and a value that can't be read as a string
            // throws, so nothing is saved.
            val metaVersion = json.get("meta_version")?.asString ?: ""
            MetaVersionStore.save(metaVersion)
        } catch (e: Exception) {
        }
    }

    override fun onFailure(failedObject: JsonObject?) {
        failedObject?.let {
            if (FeatureGate72.isEnabled()) {
                ExecutorHolder.getExecutor().submit(Runnable {
                    AbSettingsReporter.reportFailedResponse(it)
                })
            }
        }
    }
}
