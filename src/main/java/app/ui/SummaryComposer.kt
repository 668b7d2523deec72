/*
 * Turns an ordered list of media items into one video file through the NLE editor and player
 * session held in this class. compose checks its state and input, then calls buildTimeline, which
 * probes each item, places it end to end on one new main track and returns per-item timeline
 * metadata with the total length in ms. compose then calls LIZJ() on the editor, binds the
 * editor's LJIIIIZZ() model to the session, builds H.264 software encode settings and suspends
 * until the session's compile controller reports done, error or cancel. After destroy clears the
 * editor, session and flag, compose returns a failure result.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLERenderSetting
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.aigc.asynctask.AssetType
import com.ss.android.ugc.aweme.aigc.asynctask.CompositionMediaItem
import com.ss.android.ugc.aweme.aigc.asynctask.SummarySegment
import com.ss.android.vesdk.VEVideoEncodeSettings
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Composes media items into a single video using NLE engine.
 */
class SummaryComposer(
    private val config: SummaryComposerConfig,
) {
    /**
     * Engine editor; buildTimeline throws IllegalStateException through error() when it is null,
     * while compose returns a failure result instead.
     */
    private var editor: NLEEditor? = null
    private var session: PlayerSession3? = null
    /**
     * Checked first in compose, before the item list and the editor and session fields; destroy
     * resets it to false.
     */
    private var initialized = false

    companion object {
        private const val TAG = "SummaryComposer"
    }

    /**
     * Fixed resolution configuration. 以 config 为唯一来源。
     */
    private fun fixedResolution(): Pair<Int, Int> {
        // The output size comes only from config, so every compose call renders at the same canvas
        // size whatever the sources measure.
        val width = config.targetWidth
        val height = config.targetHeight
        Logger.d(TAG, "Using fixed output resolution: ${width}x${height}")
        return width to height
    }

    /**
     * Needs a non-null editor and adds one new main track to the model on each call. The returned
     * total equals the end time of the last kept segment, or 0 if every item was skipped.
     */
    fun buildTimeline(
        outputWidth: Int,
        outputHeight: Int,
        items: List<CompositionMediaItem>,
    ): Pair<List<SummarySegment>, Long> {
        val currentEditor = editor ?: error("Editor not initialized")
        // The render setting goes on this model object; later steps call LJIIIIZZ() again rather
        // than reusing it.
        val currentModel = currentEditor.LJIIIIZZ()

        // 1. EditorModel / RenderSetting / canvas ratio
        val renderSetting = NLERenderSetting().apply {
            setEnable(true)
            setCanvasWidth(outputWidth)
            setCanvasHeight(outputHeight)
            // 0xff000000 is a negative int in Kotlin; keep same ARGB bit pattern as jlong.
            setPreviewBackgroundColor(0xFF000000L)
        }
        currentModel.setRenderSetting(renderSetting)
        // Float division, so 1080x1920 gives 0.5625; a zero height yields Infinity or NaN rather
        // than an exception.
        currentEditor.LJIIIIZZ().setCanvasRatio(outputWidth.toFloat() / outputHeight.toFloat())

        val segments = mutableListOf<SummarySegment>()
        // Running timeline position in ms; each kept item starts here, and skipped items do not
        // advance it.
        var currentTimelineMs = 0L
        val mainTrack = NLETrack().apply {
            LJJIFFI(true)
        }

        items.forEachIndexed { idx, item ->
            // 2. Build NLEModel: Track(main video) -> TrackSlot -> Segment(Video) -> Resource(AV)
            // 视频按源时长播放；图片按统一展示时长。slot 与 segment 的 start/end 一一对应。
            val (videoW, videoH, rawDurationMs) = try {
                // Any exception from probing falls back to the item's own width and height and
                // uses config.imageDurationMs as the raw duration.
                val info = VideoFileInfoFactory.probeVideoFileInfo(item.uri)
                Triple(info.width, info.height, info.duration)
            } catch (e: Exception) {
                Logger.e(TAG, "Failed to get video info: ${item.uri}", e)
                Triple(item.width, item.height, config.imageDurationMs)
            }
            // Videos use the probed length when it is positive, else imageDurationMs; images
            // always use imageDurationMs, whatever the probe returned.
            val durationMs = if (item.isVideo) {
                rawDurationMs.takeIf { it > 0L } ?: config.imageDurationMs
            } else {
                config.imageDurationMs
            }
            // This only triggers when the chosen duration is imageDurationMs and that value is
            // zero or negative; such an item gets no resource, slot or segment.
            if (durationMs <= 0L) {
                Logger.d(TAG, "Skipping item $idx with zero duration")
                return@forEachIndexed
            }

            // 2. Create NLEResourceAV either from image or video
            val resourceAV = NLEResourceAV().apply {
                LJIIIIZZ(item.uri)
                if (item.isVideo) {
                    LJIIL(AudioResourceType.VIDEO)
                } else {
                    LJIIL(AudioResourceType.IMAGE)
                }
                LJIILIIL(videoW)
                LJII(videoH)
                // Every engine time in this method is the ms value multiplied by 1000, so 5000 ms
                // is set as 5000000.
                setDuration(durationMs * 1000L)
            }

            val segment = NLESegmentVideo().apply {
                LJIJJ(resourceAV)
                // The segment spans the source from 0 to durationMs, matching the slot length
                // below.
                LJJIIJ(0L)
                LJJIII(durationMs * 1000L)
            }

            val slot = NLETrackSlot().apply {
                LJJIZ(segment)
                // Example: a 5000 ms video followed by an image with imageDurationMs 3000 gives
                // slots 0–5000000 and 5000000–8000000.
                setStartTime(currentTimelineMs * 1000L)
                setEndTime((currentTimelineMs + durationMs) * 1000L)
                setDuration(durationMs * 1000L)
            }
            mainTrack.LIZLLL(slot)

            // 3. Record segment metadata (timeline ms), exactly one segment per item.
            segments += SummarySegment(
                id = item.id,
                type = if (item.isVideo) AssetType.VIDEO else AssetType.IMAGE,
                startMs = currentTimelineMs,
                endMs = currentTimelineMs + durationMs,
                durationMs = rawDurationMs,
                dimension = "${videoW}x$videoH",
                "",
            )
            Logger.d(TAG, "Added segment ${idx}: ${item.uri.take(30)}, type=${if (item.isVideo) "video" else "image"}, timeline=${currentTimelineMs}-${currentTimelineMs + durationMs}ms")
            // Advancing after the record keeps segments contiguous; with the example above the
            // next start is 8000.
            currentTimelineMs += durationMs
        }
        val mainDuration = currentTimelineMs
        // Track and timeline durations both take the summed length, so the compiled output ends
        // exactly at the last segment.
        mainTrack.setDuration(mainDuration * 1000L)
        currentEditor.LJIIIIZZ().addTrack(mainTrack)

        // 4. Align timeline duration with main track (single source of truth)
        currentEditor.LJIIIIZZ().setDuration(mainDuration * 1000L)
        Logger.d(TAG, "Timeline built: ${segments.size} segments on main track, total ${mainDuration}ms, outputRes=${outputWidth}x${outputHeight}")
        return segments to mainDuration
    }

    /**
     * Compose media items into a video.
     * @param items List of media items to compose (order preserved)
     * @param progressCallback Progress callback for UI updates
     * @return Success with output path, or Failure with exception
     */
    suspend fun compose(
        items: List<CompositionMediaItem>,
        progressCallback: suspend (Float) -> Unit,
    ): Result<SummaryVideoResult> {
        // coroutineScope makes the progress launches children, so compose does not return until
        // every pending progress callback has finished.
        return coroutineScope {
            Logger.d(TAG, "Starting composition with ${items.size} items")

            // Validate initialization
            if (!initialized) {
                val error = IllegalStateException("Composer not initialized. Call init() first.")
                Logger.e(TAG, "Composer not initialized", null)
                return@coroutineScope Result.failure(error)
            }

            // An empty list fails here, before the editor or session fields are read.
            if (items.isEmpty()) {
                val error = IllegalArgumentException("Media items list is empty")
                Logger.e(TAG, "No media items to compose", null)
                return@coroutineScope Result.failure(error)
            }

            val currentEditor = editor ?: return@coroutineScope Result.failure(
                IllegalStateException("Editor is null")
            )
            val currentSession = session ?: return@coroutineScope Result.failure(
                IllegalStateException("Session is null")
            )

            try {
                // 1. Resolve output resolution
                val (outputWidth, outputHeight) = fixedResolution()

                // 2. Build timeline and build segments list (resource create + duration in one place)
                val (segments, totalDurationMs) = buildTimeline(outputWidth, outputHeight, items)

                // Reached when every item was skipped for a non-positive duration; nothing is
                // compiled.
                if (segments.isEmpty()) {
                    val error = IllegalStateException("No valid segments to compose")
                    return@coroutineScope Result.failure(error)
                }

                // 3. Persist and bind model
                currentEditor.LIZJ()
                currentSession.setModel(currentEditor.LJIIIIZZ())

                // 4. Resolve output path
                val outputDir = File(config.outputDir)
                // The directory is created when absent; the file name is fixed, so every run
                // targets the same path.
                if (!outputDir.exists()) {
                    outputDir.mkdirs()
                }
                val outputPath = File(outputDir, "summary_video.mp4").absolutePath
                Logger.d(TAG, "Compiling to: $outputPath, resolution: ${outputWidth}x${outputHeight}")

                // 5. Prepare encode settings
                val encodeSettings = EncodeSettingsFactory.toNLEEncodeSettings(
                    EncodeSettingsBuilder(2).apply {
                        // Hardware encoding is turned off, so the encode runs in software at the
                        // configured size and fps.
                        settings.isSupportHWEncoder = false
                        setVideoResolution(outputWidth, outputHeight)
                        setVideoFps(config.targetFps)
                        setEncodeStandard(VEVideoEncodeSettings.ENCODE_STANDARD.ENCODE_STANDARD_H264)
                    }.build()
                )

                // 6. Compile the timeline
                var lastProgress = -20

                // Suspends until one of onCompileDone, onCompileError or onCancel resumes the
                // continuation with a success or failure result.
                val result = suspendCancellableCoroutine<Result<SummaryVideoResult>> { continuation ->
                    val compileController = currentSession.compileController
                    compileController.compileWithListener(
                        outputPath,
                        encodeSettings,
                        object : CompileListener {
                            override fun onCompileDone(retCode: CompilerRetCode, extra: String?) {
                                Logger.d(TAG, "Compile success: $extra")
                                // Use full timeline duration
                                continuation.resume(
                                    Result.success(
                                        SummaryVideoResult(
                                            videoPath = outputPath,
                                            segments = segments,
                                            totalDurationMs = totalDurationMs,
                                        )
                                    ),
                                )
                            }

                            override fun onCompileError(retCode: CompilerRetCode, errMsg: String?) {
                                Logger.e(TAG, "Compile failed: $retCode, $errMsg", null)
                                continuation.resume(
                                    Result.failure(
                                        Exception("Compile failed: ${retCode.name} - $errMsg")
                                    ),
                                )
                            }

                            override fun onCompileProgress(progress: Int) {
                                // Repeated equal values are dropped; the int is passed on
                                // unchanged as a float, so 37 becomes 37.0.
                                if (progress != lastProgress) {
                                    lastProgress = progress
                                    // Dispatched to the main thread inside the scope above, so UI
                                    // code can run in progressCallback.
                                    launch(Dispatchers.Main) {
                                        progressCallback(progress.toFloat())
                                    }
                                }
                            }

                            // Cancellation reported by the engine becomes a failure result rather
                            // than an exception.
                            override fun onCancel() {
                                Logger.d(TAG, "Compile cancelled")
                                continuation.resume(
                                    Result.failure(
                                        Exception("Compile cancelled")
                                    ),
                                )
                            }

                            override fun onCompileInfo(
                                mediaName: String?,
                                fileName: String?,
                                stage: Int,
                                duration: Int,
                                retCode: Int,
                            ) {
                                // No-op
                            }
                        },
                    )

                    // If the calling coroutine is cancelled while waiting, stopPreview is called
                    // on the session.
                    continuation.invokeOnCancellation {
                        currentSession.stopPreview()
                    }
                }

                // The compile outcome is returned as is; exceptions thrown before or during setup
                // are caught below and wrapped as failures.
                result
            } catch (e: Exception) {
                Logger.e(TAG, "Composition failed", e)
                Result.failure(e)
            }
        }
    }

    /**
     * Release all resources
     */
    @Synchronized
    fun destroy() {
        Logger.d(TAG, "Destroying composer resources")
        try {
            // An error while destroying the compiler is only logged, so the fields below are still
            // cleared.
            session?.compileController?.destroyCompiler()
        } catch (e: Exception) {
            Logger.e(TAG, "Error destroying compiler", e)
        }
        editor = null
        session = null
        initialized = false
        Logger.d(TAG, "Composer resources released")
    }
}
