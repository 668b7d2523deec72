/*
 * Holds one user's social avatar creation status as a StateFlow and updates it from mock data,
 * progress events and direct calls. At construction, an IO coroutine either applies a debug mock
 * status, showing the failure push if that status is FAILED, or collects the holder's state only
 * to log it. startListeningToProgress collects progress stages and writes the percentage, the
 * success URL list or the failure into the same state. updateGenerationStatus and
 * clearUploadingInfo overwrite fields directly, and persisted flags decide whether the failure
 * push may show.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.offline.socialavatar.debug.ISocialAvatarDebugService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

private const val TAG = "SocialAvatarCreationStatusDataSource"

class SocialAvatarCreationStatusDataSource(
    val userId: String
) {

    private val logger: ImLogger by lazy { ImLogger() }

    /**
     * Every write replaces the value with a copy, so collectors of statusFlow receive each update
     * as a new value.
     */
    private val statusState = MutableStateFlow(
        SocialAvatarCreationStatus()
    )
    /**
     * Set once listening starts and never cleared, so later calls to startListeningToProgress do
     * nothing.
     */
    private var listeningJob: Job? = null
    val statusFlow: StateFlow<SocialAvatarCreationStatus> = statusState.asStateFlow()
    /**
     * All launched work runs here on IO unless it is explicitly dispatched to Main.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    private val debugService: ISocialAvatarDebugService? by lazy {
        ServiceManager.get().getService(ISocialAvatarDebugService::class.java)
    }

    private val progressStateFlow: ProgressStatusSource by lazy { ProgressStatusSource() }

    private val statusStateFlowHolder: AvatarCreationStateHolder by lazy { AvatarCreationStateHolder() }

    private val pendingDataLazy: PendingDataSource by lazy { PendingDataSource() }

    init {
        logger.d2(
            TAG,
            "init, hashcode is ${this.hashCode()}, progressStateflow has hashcode as ${progressStateFlow.hashCode()}, statusStateflow has hashcode as ${statusStateFlowHolder.hashCode()}"
        )
        coroutineScope.launch {
            // A debug build may provide a locally mocked creation status instead of the real one.
            val result = debugService?.getMockStatus() ?: return@launch
            // The first flag turns mock mode on; the second value is the status that is published.
            if (result.first) {
                val status = result.second
                logger.d2(
                    TAG,
                    "enable Local Mock Data, get generationStatus as ${status.generationStatus}, waitQueueEstTimeMills as ${status.progressInfo.waitQueueEstTimeMills}, inGeneratingProgress as ${status.progressInfo.inGeneratingProgress}"
                )
                statusState.value = status
                if (status.generationStatus == AvatarStatus.FAILED) {
                    // The push is shown from the main dispatcher.
                    launch(Dispatchers.Main) {
                        showFailurePushForUploadingBreak()
                    }
                }
                // Mock mode skips collecting the holder state.
                return@launch
            }
            // Collects only for logging; the coroutine stays suspended here for as long as the
            // flow keeps emitting.
            statusStateFlowHolder.state.collect { response ->
                logger.d2(
                    TAG,
                    "ifAllowQueuePolling, get status as ${response.generationStatus}"
                )
            }
        }
    }

    fun startListeningToProgress() {
        if (listeningJob != null) return
        logger.d2(
            TAG,
            "startListeningToProgress, this has hashcode as ${this.hashCode()}"
        )
        listeningJob = coroutineScope.launch {
            progressStateFlow.stage.collect { status ->
                when (status) {
                    is ProgressStatus.Waiting -> {
                        logger.d2(
                            TAG,
                            "on Status as Waiting. Do nothing"
                        )
                    }
                    is ProgressStatus.Generating -> {
                        logger.d2(
                            TAG,
                            "on Status as Generating, percentage is ${status.percentage}"
                        )
                        // Progress arrives as a fraction and is stored as a percentage; for
                        // example, 0.42 becomes 42.
                        val percentage = status.percentage * 100
                        val originState = statusState.value
                        statusState.value = originState.copy(
                            progressInfo = originState.progressInfo.copy(inGeneratingProgress = percentage)
                        )
                    }
                    is ProgressStatus.Success -> {
                        logger.d2(
                            TAG,
                            "on Status as Success, get url as  ${status.url}"
                        )
                        val originState = statusState.value
                        // Marks the status SUCCESSFUL and stores the URL list, keeping all other
                        // fields.
                        statusState.value = originState.copy(
                            generationStatus = AvatarStatus.SUCCESSFUL,
                            successThumbnailUrl = status.url.urlList
                        )
                    }
                    is ProgressStatus.Error -> {
                        logger.d2(
                            TAG,
                            "on Status as Error"
                        )
                        // Only generation errors change the state; they set FAILED with code
                        // 3002442, the same code getProgress maps to ErrorStage.TNS_ERROR.
                        if (status.isGenerationError) {
                            val originState = statusState.value
                            statusState.value = originState.copy(
                                generationStatus = AvatarStatus.FAILED,
                                errorCode = 3002442
                            )
                        }
                    }
                    else -> {
                        // Ignore
                    }
                }
            }
        }
    }

    fun clearUploadingInfo() {
        val progressInfo = statusState.value.progressInfo
        // Keeps progressInfo as it is and clears only uploadingInfo.
        statusState.value = statusState.value.copy(
            progressInfo = progressInfo,
            uploadingInfo = null
        )
    }

    /**
     * Shows the failure push when the uploading flow was started but did not end.
     */
    fun showFailurePushForUploadingBreak() {
        logger.d2(TAG, "showFailurePushForUploadingBreak, SocialAvatarKeva.checkUploadingFlowEnded() is ${!SocialAvatarKeva.keva.getBoolean("uploading_flow_started", false)}")
        // Returns unless the uploading flow was marked as started.
        if (!SocialAvatarKeva.keva.getBoolean("uploading_flow_started", false)) return

        // The push shows only while the has_shown_failure_push flag is unset; this method does not
        // set that flag itself.
        if (!SocialAvatarKeva.keva.getBoolean("has_shown_failure_push", false)) {
            coroutineScope.launch(Dispatchers.Main) {
                SocialAvatarFailurePush.show(this@SocialAvatarCreationStatusDataSource)
            }
        }
    }

    fun updateGenerationStatus(qv: AvatarStatus) {
        logger.d2(
            TAG,
            "updateGenerationStatus newStatus as $qv, this has hashcode as ${this.hashCode()}"
        )
        // A new status also clears errorCode and uploadingInfo, so any earlier failure code does
        // not carry over.
        statusState.value = statusState.value.copy(
            generationStatus = qv,
            errorCode = null,
            uploadingInfo = null
        )

        val flowEndedStatus = arrayOf(
            AvatarStatus.IN_QUEUE,
            AvatarStatus.GENERATING,
            AvatarStatus.REGENERATING
        )

        // Entering queue or generation resets both failure-push flags, so a later failure can show
        // the push again.
        if (flowEndedStatus.contains(qv)) {
            logger.d2(
                TAG,
                "updateGenerationStatus and setUploadingFlowStarted as false"
            )
            SocialAvatarKeva.keva.storeBoolean("has_shown_failure_push", false)
            SocialAvatarKeva.keva.storeBoolean("has_clicked_failure_push_profile_edit", false)
        }
    }

    fun pushStatusToImService(currentStatus: Int) {
        // Forwards the raw integer status together with this source's userId.
        IMStickerApi.instance().getImSocialAvatarService().syncCreationStatus(currentStatus, userId)
    }
}
