/*
 * Builds workflow inputs from the offline model and starts a video generation request through the
 * entrance repository on the IO dispatcher, turning missing string fields into empty strings.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCInputItem
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * If neither inputItems nor imgUriList is set, workflowInputs is an empty list.
 */
internal suspend fun AIGCOfflineProcessingViewModel.startGenerationTask(imgUriInfo: CreativeInfo, offlineModel: AIGCOfflineModel, isResume: Boolean) {
        // 没有inputItems时，由图片uri列表构造输入项
        val workflowInputs = offlineModel.inputItems ?: offlineModel.imgUriList?.map {
            AIGCInputItem(it, 2, null)
        } ?: emptyList()
        // The repository call runs on Dispatchers.IO, and the caller suspends until it returns.
        withContext(Dispatchers.IO) {
            // publish takes isResume and aigcFailedTaskResume takes its negation, so exactly one
            // of them is true.
            aigcEntranceRepository.startEccomeraceGeneratingVideo(
                workflow = offlineModel.workflow,
                templateId = offlineModel.templateResourceId,
                publish = isResume,
                creativeInfo = imgUriInfo,
                videoPlayerInfo = offlineModel.resourceId,
                inputResourceId = offlineModel.propId ?: "",
                inputResourceReqKey = offlineModel.reqKey ?: "",
                inputResourceReqJson = offlineModel.reqJson ?: "",
                jobType = offlineModel.jobType ?: "",
                aigcInteractionType = offlineModel.aigcInteractionType,
                templateType = offlineModel.templateType,
                taskType = offlineModel.taskType,
                workflowInputs = workflowInputs,
                aigcFailedTaskResume = isResume.not(),
            )
        }
    }
