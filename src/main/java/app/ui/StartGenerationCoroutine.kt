/*
 * Starts a generation task: it uploads the input element, builds a one-entry creation request from
 * the scene info, and submits it. On success the returned task id is stored on the repository,
 * some values are saved under that id, and polling begins. An upload failure, a stage failure or a
 * NumberFormatException each reset taskStatusState to UiStateEmpty instead. The repository's
 * taskId, taskStatusState and errorInfo are the shared state written here.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.MixStudioStatusRepoImpl
import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.Entry
import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.MixStudioBaseModel
import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.MixStudioCreationRequest
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioSettings
import java.util.Collections

/**
 * When resultCountOverride is null, the element count in the request comes from MixStudioSettings,
 * and remixValue is saved only for DM remix launches.
 */
class StartGenerationCoroutine(
    private val repo: MixStudioStatusRepoImpl,
    private val element: AliveButtonListener,
    private val params: GenerationSceneInfo,
    private val resultCountOverride: Int?,
    private val baseModels: List<MixStudioBaseModel>,
    private val remixValue: String?
) {

    suspend fun run() {
        // The upload has to finish first because its result becomes inputImageIds. On
        // MixStudioServerException the method returns early, so no request is sent, taskId is left
        // as it was and the final log line is skipped.
        val inputId = try {
            repo.uploadInputElements(element)
        } catch (e: MixStudioServerException) {
            repo.taskStatusState.value = UiStateEmpty
            repo.handleUploadError(e)
            return
        }
        try {
            // A NumberFormatException raised in this block is caught at the end, which empties the
            // status without setting errorInfo.
            val elementId = params.stickerId?.let { CastLongProtector.parseLong(it) }
            val secondaryId = params.secondaryStickerId?.let { CastLongProtector.parseLong(it) }
            // The request always carries exactly one Entry, and isImageExploration is 1 only when
            // the element is a HiddenTextElement.
            repo.api.generate(
                MixStudioCreationRequest(
                    baseModels = baseModels,
                    inputImageIds = inputId,
                    numberOfElements = resultCountOverride ?: MixStudioSettings.stickerGenerationResultsNumber(),
                    enterFrom = params.enterFrom,
                    isImageExploration = if (element is HiddenTextElement) 1 else 0,
                    elements = Collections.singletonList(
                        Entry(
                            stylizedElementId = params.elementId,
                            remixElementId = secondaryId,
                            elementId = elementId,
                            isAnimation = params.isAnimation,
                        )
                    )
                )
            ).also { response ->
                repo.taskId = response.mixStudioTaskId
                // For online images the path falls back from imagePath to localPath to an empty
                // string. It is saved under a key built from the task id, so task id "42" gives
                // "image_element_local_path:42".
                if (element is OnlineImageElement) {
                    val imagePath = element.run { imagePath ?: localPath ?: "" }
                    ImagineStudioSettings.getStore().storeString("image_element_local_path:${response.mixStudioTaskId}", imagePath)
                }
                // The remix value is saved, keyed by the task id itself, only when the launcher
                // entry is a DM remix and remixValue is not null.
                if (params.launcherEnterFrom?.isDMRemix() == true) {
                    remixValue?.let { value ->
                        ImagineStudioSettings.getStore().storeString(response.mixStudioTaskId ?: "", value)
                    }
                }
                // Polling starts only after taskId has been assigned, so the status loop follows
                // the task that was just created.
                repo.startPolling(false)
            }
        } catch (e: MixStudioStageException) {
            // The when covers every GenerateErrorType. TIMEOUT and NETWORK_EXCEPTION share the
            // STICKER_CREATE_REQ type and differ only in their detail.
            repo.errorInfo = when (e.reason) {
                GenerateErrorType.IMAGE_FETCH -> MixStudioGenerationError(
                    MixStudioErrorType.IMAGE_FETCH,
                    MixStudioErrorDetail.MISSING_IMAGE
                )

                GenerateErrorType.QUOTA_CHECK -> MixStudioGenerationError(
                    MixStudioErrorType.QUOTA_CHECK,
                    MixStudioErrorDetail.NO_QUOTA
                )

                GenerateErrorType.TNS_CHECK -> MixStudioGenerationError(
                    MixStudioErrorType.TNS_CHECK,
                    MixStudioErrorDetail.TNS_CHECK_FAIL
                )

                GenerateErrorType.TASK_SUBMISSION -> MixStudioGenerationError(
                    MixStudioErrorType.TASK_SUBMISSION,
                    MixStudioErrorDetail.ALL_TASK_FAIL
                )

                GenerateErrorType.TIMEOUT -> MixStudioGenerationError(
                    MixStudioErrorType.STICKER_CREATE_REQ,
                    MixStudioErrorDetail.TIMEOUT
                )

                GenerateErrorType.NETWORK_EXCEPTION -> MixStudioGenerationError(
                    MixStudioErrorType.STICKER_CREATE_REQ,
                    MixStudioErrorDetail.NETWORK_EXCEPTION
                )
            }
            // errorInfo is assigned before the status is emptied, so anything reacting to the
            // empty state can already read the error.
            repo.taskStatusState.value = UiStateEmpty
        } catch (e: NumberFormatException) {
            repo.taskStatusState.value = UiStateEmpty
        }
        // This line runs after the request path whether it succeeded or failed, so on failure it
        // logs whatever taskId was already set.
        repo.logger.log("TaskStatusRepo", "[network] start generation, taskId: ${repo.taskId}")
    }
}
