/*
 * Polls social avatar generation progress while anything collects progressState, and publishes
 * each result into it. The init block watches the flow's collector count and, when it turns
 * positive, runs a loop on the IO dispatcher. That loop either fetches progress info or, once
 * progress sits at 99.99, checks the task result and reports a final state to the status service.
 * It stops when progress ends, when collectors go away, or when a final result arrives.
 */
package app.ui

import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class SocialAvatarProgressDataSource {
    /**
     * Starts at a default GenerationProgress; its collector count starts and stops polling, and
     * each poll replaces its value.
     */
    val progressState = MutableStateFlow(GenerationProgress())
    val job = progressState.asStateFlow()
    /**
     * Read on first access and then kept, so it stays the user ID of that moment even if the
     * account changes later.
     */
    val userId = lazy { ServiceLocator.accountService().curUserId }
    var hasSubscriber = false
    val statusService = lazy { ServiceLocator.getService(ISocialAvatarCreationStatusService::class.java) }

    init {
        // Shared by every pass of the loop below; each branch resets it from the latest result and
        // the collector count.
        var startPollingProgress = false
        // distinctUntilChanged turns the count into edges: counts 0, 1, 2, 1 give only false then
        // true, so polling starts once per first collector.
        progressState.subscriptionCount
            .map { it > 0 }
            .distinctUntilChanged()
            .onEach { subscribed ->
                StringBuilder().append("hasSubscriber: ").append(subscribed).toString()
                hasSubscriber = subscribed
                // Losing the last collector only records the flag. A running loop ends when it
                // next checks the collector count.
                if (!subscribed) return@onEach

                StringBuilder()
                    .append("Start requesting social avatar progress info, this has hashcode as ")
                    .append(this.hashCode())
                    .toString()
                StringBuilder()
                    .append("SocialAvatarProgressDataSource Start requesting social avatar progress info, this has hashcode as ")
                    .append(this.hashCode())
                    .toString()

                startPollingProgress = true

                while (startPollingProgress) {
                    if (progressState.value.progressPercent != 99.99f) {
                        ServiceLocator.ensureInitialized()
                        val currentUserId = ServiceLocator.accountService().curUserId
                        val sdkInitUserId = userId.value
                        // If the signed-in user differs from the one captured lazily, no request
                        // is made: wait 10 s, and keep looping only while someone still collects.
                        if (sdkInitUserId != currentUserId) {
                            DelayHelper.delay(10000)
                            startPollingProgress = progressState.subscriptionCount.value > 0
                            continue
                        }

                        val result = SocialAvatarApi.createApi().getSocialAvatarProgressInfo(null)
                        // A missing result or task detail reads as 0% and a 0 ms wait, so a failed
                        // request keeps polling rather than ending it.
                        val percent = result?.taskDetail?.completePercentage ?: 0f
                        val taskStatus = result?.taskDetail?.status
                        val waitMs = result?.taskDetail?.waitingTimeMs ?: 0L

                        // The sticker total is success plus unfinished, with each missing count
                        // taken as 0, so 3 and 2 give 5; it is null when there is no asset detail.
                        val stickerCount =
                            (result?.assetDetail?.let { assetInfo ->
                                val success = assetInfo.stickerSuccessCount ?: 0
                                val failed = assetInfo.stickerUnfinishedCount ?: 0
                                success + failed
                            })

                        progressState.value = GenerationProgress(
                            estimatedTimeMs = waitMs,
                            progressPercent = percent,
                            totalStickerCount = stickerCount
                        )

                        // Keep polling only while unfinished and still collected: 45% with one
                        // collector continues, 100% or more stops, and -1 stops unless the status
                        // check below overrides it.
                        startPollingProgress =
                            percent < 100f && percent != -1f && progressState.subscriptionCount.value > 0

                        // TaskStatus=1/-2/-3/3 时，-1 不会被置为结束状态，继续轮询
                        if (percent == -1f && taskStatus in listOf(1, -2, 3, -3)) {
                            startPollingProgress = true
                        }

                        if (startPollingProgress) {
                            val delayTime = result?.pollingIntervalMs ?: 10000L
                            DelayHelper.delay(delayTime)
                            StringBuilder()
                                .append("SocialAvatarProgressDataSource Start requesting social avatar progress info, result?.pollingIntervalMs: ")
                                .append(result?.pollingIntervalMs)
                                .append(", this has hashcode as ")
                                .append(this.hashCode())
                                .toString()
                        }
                    } else {
                        // Progress held at 99.99: ask for the task status instead of the progress
                        val result = SocialAvatarApi.createApi().checkFacePinchGenerateChairDetectResult(null)
                        // A status of -1 is sent as a failed state with its error code; progress
                        // becomes -1 and the return ends this loop until the next first collector.
                        if (result != null && result.status == -1) {
                            statusService.value.updateStatus(
                                userId.value,
                                SocialAvatarStatusResponse(
                                    state = -1,
                                    errorCode = result.error_code,
                                )
                            )
                            progressState.value = GenerationProgress(
                                estimatedTimeMs = -1L,
                                progressPercent = -1.0f
                            )
                            return@onEach
                        } else if (result != null && (result.status == 2 || result.status == 4 || result.status == 8)) {
                            statusService.value.updateStatus(
                                userId.value,
                                SocialAvatarStatusResponse(
                                    state = 2
                                )
                            )
                            progressState.value = GenerationProgress(
                                estimatedTimeMs = -1L,
                                progressPercent = -1.0f
                            )
                            return@onEach
                        } else {
                            // Any other answer, including null, keeps checking every 10 s while
                            // progress still equals 99.99 and someone collects.
                            startPollingProgress =
                                progressState.value.progressPercent == 99.99f && progressState.subscriptionCount.value > 0
                            DelayHelper.delay(10000L)
                        }
                    }
                }
            }
            .launchIn(CoroutineScope(Dispatchers.IO))
    }
}
