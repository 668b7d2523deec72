/*
 * Starts a new generation: records the start time, then launches generation and polling as two
 * concurrent coroutines in the caller's scope, storing both jobs on the view model and returning
 * without waiting for either.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun startGenerationTask(
    coroutineScope: CoroutineScope,
    offlineModel: AIGCOfflineModel,
    viewModel: AIGCOfflineProcessingViewModel,
    creativeInfo: CreativeInfo
) {
    TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.startGenerationTask\$1")
    // Only the exact subtype "i2i" selects high-quality generation; any other value selects the
    // standard path.
    val isHighQuality = offlineModel.subAiPropType == "i2i"
    viewModel.startTimeMillis = System.currentTimeMillis()

    viewModel.generationJob = coroutineScope.launch {
        TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.startGenerationTask\$1\$1")
        viewModel.aigcProImageCaseGenerator.startAigcObjectMaxGenerate(creativeInfo, isHighQuality)
        TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.startGenerationTask\$1\$1")
    }
    viewModel.waitJob = coroutineScope.launch {
        TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.startGenerationTask\$1\$2")
        // Polling starts from the model's estimated waiting time and runs alongside generation
        // rather than after it.
        viewModel.startPollingIfNeeded(offlineModel.estimatedWaitingTime)
        TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.startGenerationTask\$1\$2")
    }
    TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.startGenerationTask\$1")
}
