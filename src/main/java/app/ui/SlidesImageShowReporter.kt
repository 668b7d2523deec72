/*
 * Tracks show and load timing for each image of a slideshow post and emits one
 * slides_image_show_end event per shown image. markStart opens a show window, and markLoading and
 * updateLoadParams record load status and parameters. reportShown closes the window, builds the
 * JSON payload from the stored state, then resets that state so the next view starts fresh. State
 * is looked up by awemeId plus image index, so awemeId must be set before these calls.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.MultiBitrateAdapterErrorCode
import com.ss.android.ugc.aweme.model.SlidesImageLoadParams
import org.json.JSONObject

class SlidesImageShowReporter : EventNameProvider {
    /**
     * Per-image state, keyed as built in getOrCreateState; this class never removes entries.
     */
    val imageStates = mutableMapOf<String, PhotoModeImageLoadState>()
    /**
     * Sampling is on when the experiment value is 1 or 2, and only value 2 also logs into a toast.
     */
    val conditionalLogger = ConditionalLogger(
        eventName = "slides_image_show_end",
        enableSample = ShowModeExperiment.getValue() == 1 || ShowModeExperiment.getValue() == 2,
        logInToast = ShowModeExperiment.getValue() == 2
    )
    var awemeId: String? = null
    var enterFrom: String? = null
    var isFullPage: Boolean? = null
    var fromColdCache: Int? = null

    override val eventName: String
        get() = "slides_image_show_end"

    fun getOrCreateState(index: Int): PhotoModeImageLoadState {
        // A null awemeId contributes nothing to the key; awemeId 12 with index 3 gives the key
        // 123.
        val key = "${awemeId ?: ""}$index"
        return imageStates.getOrPut(key) { PhotoModeImageLoadState() }
    }

    fun markStart(index: Int) {
        val state = getOrCreateState(index)
        state.showStartTime = System.currentTimeMillis()
        state.picPosition = index
        conditionalLogger.log(null, null) { "[showStart] showReport: markStart index = $index, state = $state" }
    }

    fun markLoading(index: Int) {
        val state = getOrCreateState(index)
        // Any earlier known status means this is not the first bind for the image, so isFirstBind
        // drops to 0.
        if (state.loadStatus != ImageDeliveryType.UNKNOWN) state.isFirstBind = 0
        state.loadStatus = ImageDeliveryType.LOADING
        conditionalLogger.log(null, null) { "[mark_load] showReport: markLoading: index = $index" }

    }

    fun updateLoadParams(params: SlidesImageLoadParams) {
        val state = getOrCreateState(params.index)

        state.loadStartTime = System.currentTimeMillis()
        state.loadParams = params
        // The status from params overwrites the LOADING value set by markLoading.
        state.loadStatus = ImageDeliveryType.fromValue(params.imageLoadStatus)
        conditionalLogger.log(null, null) { "[mark_load] showReport: updateLoadParams index=${params.index}, url: ${params.url}, allBitrateGears = ${params.allBitrateGears}, state = $state" }
    }

    fun reportShown(index: Int) {
        val state = getOrCreateState(index)

        val showEndTime = System.currentTimeMillis()
        val showStartTime = state.showStartTime
        // With no prior markStart, or after an earlier report reset the start to 0, nothing is
        // reported.
        if (showStartTime <= 0L) return
        state.showEndTime = showEndTime

        state.sourceIndex = index

        conditionalLogger.log(null, null) { "[showEnd] showReport: reportShown index = $index, state = $state" }

        // Negative spans clamp to 0; a start of 1000 and an end of 1250 give 250.
        val showDuration = (showEndTime - showStartTime).let { if (it >= 0) it else 0L }
        // loadDuration is 0 for a cached success and the gap from show start to load start for an
        // uncached success. For example, a show start of 1000 and a load start of 1080 give 80.
        // Any other status gives -1.
        val loadDuration = when (state.loadStatus) {
            ImageDeliveryType.SUCCESS -> {
                if (state.loadParams?.isImageCached == true) {
                    0L
                } else {
                    (state.loadStartTime - showStartTime).let { if (it >= 0) it else 0L }
                }
            }

            else -> -1L
        }
        // imageLoadDuration is the loader's own duration once a load succeeds or fails, and -1 for
        // any other status.
        val imageLoadDuration = when (state.loadStatus) {
            ImageDeliveryType.SUCCESS, ImageDeliveryType.FAIL -> state.loadParams?.duration
            else -> -1L
        }
        // Takes the first entry of a bracketed list string, so " [720, 1080]" yields 720; a blank
        // string yields null.
        val lastGearResolution = try {
            state.loadParams?.allBitrateGears?.takeIf(String::isNotBlank)
                ?.trim()
                ?.removePrefix("[")
                ?.removeSuffix("]")
                ?.split(',')
                ?.firstOrNull()
                ?.trim()
        } catch (e: Exception) {
            null
        }
        // Checks whether the post's image at index 0 used multi-bitrate, looked up under that
        // image's key.
        val playLadderFirstImage = try {
            val key = "${awemeId ?: ""}0"
            imageStates[key]?.loadParams?.useMultiBitRate == true
        } catch (e: Exception) {
            false
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.apply {
                putOpt("aweme_id", awemeId)
                putOpt("enter_from", enterFrom)
                putOpt("index", state.loadParams?.index ?: state.sourceIndex)
                putOpt("url", state.loadParams?.url)
                putOpt("format", state.loadParams?.imageType)
                putOpt("play_ladder_gear", state.loadParams?.playLadderGear)
                putOpt("is_first_load", state.isFirstShow)
                putOpt("is_first_bind", state.isFirstBind)
                putOpt("status", state.loadStatus.value)
                putOpt("image_origin", state.loadParams?.imageSource)
                putOpt("show_duration", showDuration)
                putOpt("load_duration", loadDuration)
                putOpt("image_load_duration", imageLoadDuration)
                putOpt("is_hit_cdn", state.imageUrl)
                putOpt("is_fullpage", isFullPage)
                putOpt("is_from_cold_cache", fromColdCache)
                putOpt("resolutin", state.loadParams?.resolution)
                putOpt("file_size", state.loadParams?.fileSize)
                putOpt("play_ladder_first_image", if (playLadderFirstImage) 1 else 0)
                putOpt("last_gear_resolution", lastGearResolution)
                putOpt("play_ladder", if (state.loadParams?.useMultiBitRate == true) 1 else 0)
                putOpt(
                    "play_ladder_errcodec",
                    state.loadParams?.playLadderErrCode ?: MultiBitrateAdapterErrorCode.DEFAULT_CODE.code
                )
                putOpt(
                    "play_ladder_selected_idx",
                    state.loadParams?.let {
                        // With no ladder entries the selected index is reported as -1; without
                        // params putOpt omits the field.
                        if (it.playLadderCnt == 0) -1 else it.playLadderSelectedIndex
                    }
                )
                putOpt("play_ladder_cnt", state.loadParams?.playLadderCnt)
                putOpt("error_code", state.loadParams?.statusCode)
            }

            // Payload and reporting errors are logged and forwarded rather than thrown, so the
            // reset below still runs.
            PhotoModePerfTracer.report(this, jsonObject)
        } catch (e: Exception) {
            conditionalLogger.logException(null, null) {
                "showReportJson: report failed: $e"
            }
            ErrorReporter.report(e, "slides_image_show_end_report_exp")
        }

        // After this reset, another reportShown for the same index returns early until markStart
        // runs again, and isFirstShow 0 marks later views as repeats.
        state.showStartTime = 0L
        state.showEndTime = 0L
        state.sourceIndex = -1
        state.isFirstShow = 0
    }
}
