/*
 * Starts model preparation on a coroutine launched in the manager's scope and returns at once.
 * With no model names configured it calls onModelResourceReady directly. Otherwise it initializes
 * the downloadable model service and fetches the comma-separated names, leaving the follow-up to
 * FetchModelResourceCallback.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import com.ss.android.ugc.effectmanager.DownloadableModelSupport
import kotlinx.coroutines.launch

fun AlgorithmSystemManager.startFetchModelResourceIfNeeded() {
    launch {
        TraceSection.begin("AlgorithmSystemManagerExt@93da.startFetchModelResourceIfNeeded$1")
        if (SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "smart_movie_mock_model_download_failure", true, false)) {
            pluggableSpi(IToolsDebugGpService::class.java)?.isOpen()
        }
        // 未配置模型时直接走后续流程，否则先按逗号分隔的模型名拉取资源
        if (config.algorithmConfig.modelNames.length == 0) {
            onModelResourceReady()
        } else {
            val modelNames = config.algorithmConfig.modelNames.split(",").toTypedArray()
            EffectServiceProvider.get().initDownloadableModel()
            // The fetch result arrives through the callback, so this branch does not call
            // onModelResourceReady itself.
            DownloadableModelSupport.getInstance().fetchResourcesWithModelNames(
                0,
                modelNames,
                FetchModelResourceCallback(this@startFetchModelResourceIfNeeded),
            )
        }
        TraceSection.end("AlgorithmSystemManagerExt@93da.startFetchModelResourceIfNeeded$1")
    }
}
