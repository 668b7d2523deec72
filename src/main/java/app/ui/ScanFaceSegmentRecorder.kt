/*
 * Records a face-scan session as a sequence of numbered segment files, each started through the
 * camera controller and tracked in an in-memory list, then joins the completed ones into one
 * output file. A session calls startNewSegment to open a segment, pauseRecording to stop it and
 * mark it completed, and restartSegment to discard and re-record the current segment under the
 * same index. It then calls finishRecording, which waits for any recording to stop and hands off
 * to concatenateSegments. The segments list and the segmentIndex counter are shared state for all
 * these methods, and only segments marked completed by pauseRecording are concatenated. Each step
 * reports a success or failure event through the optional report listener, and the verify view,
 * when present, receives timing and attempt counts.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.workflowapi.AIGCArchWorkflowManager
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import recording.InteractionMode

/**
 * Log tag for every info and error message written by this class.
 */
private const val TAG = "ScanFaceCommandHandler"

class ScanFaceSegmentRecorder(
    val context: ModelHolder5,
    val cameraController: CameraController5,
    val workspace: Workspace,
    val callback: EventCallback5,
    val workflowManager: AIGCArchWorkflowManager,
    val reportListener: EventReporter37?,
    val segmentTracker: AITheaterVerifyView?,
) {
    val coroutineScope = CoroutineScopeFactory3.create()
    val scopeHolder = CoroutineScopeFactory2.create(IoDispatcher.dispatcher)
    /**
     * Updates never edit an entry in place: they remove every entry with that index and append a
     * new one. Lookups must therefore go by index, not by position.
     */
    val segments = mutableListOf<VideoSegment2>()
    /**
     * Starts at 0, so the first segment gets index 1, and 0 means no segment has been started yet,
     * which restartSegment checks.
     */
    val segmentIndex = AtomicInteger(0)

    /**
     * Returns without consuming an index when the workspace has no recording directory or the
     * directory could not be created.
     */
    suspend fun startNewSegment() {
        val recordingDir = workspace.recordingDirectory() ?: return
        if (!recordingDir.exists()) {
            recordingDir.mkdirs()
            AigcDefaults.defaults.info(TAG, "Created recording directory: ${recordingDir.absolutePath}")
        }

        // This second existence check covers a failed mkdirs call.
        if (!recordingDir.exists()) return

        // For example, after two segments the counter is 2, so this yields 3 and the file
        // scan_face_segment_3.mp4.
        val newIndex = segmentIndex.incrementAndGet()
        val path = segmentPath(segmentIndex = newIndex)
        segments.add(VideoSegment2(index = newIndex, path = path))

        // totalSegments is set after the add, so it already counts the new segment.
        segmentTracker?.let {
            it.verifyState?.totalSegments = segments.size
        }

        // startSegmentRecording catches and reports its own errors, so the segment stays in the
        // list even when starting fails.
        startSegmentRecording(outputPath = path)

        segmentTracker?.let {
            // The view receives one more than the list size, for example 2 while the first segment
            // records.
            it.onFaceSoundVerifyBegin(segments.size + 1)
            it.verifyState.startTimeMillis = System.currentTimeMillis()
            // The attempt count restarts at 1 for each new segment, and restartSegment raises it
            // on every retry.
            it.verifyState.count = 1
        }

        AigcDefaults.defaults.info(TAG, "Started new segment: $newIndex, file: $path")
    }

    /**
     * Does nothing before the first startNewSegment; otherwise it re-records the segment at the
     * current index.
     */
    suspend fun restartSegment() {
        val currentIndex = segmentIndex.get()
        if (currentIndex <= 0) return
        try {
            if (cameraController.isRecording()) {
                // awaitAudioStopResult only waits for the camera's state callback and does not
                // send a stop command itself.
                awaitAudioStopResult()
            }

            segments.find { it.index == currentIndex }?.let { segment ->
                PrefsFileDeleter.deleteFile(LocalFile(segment.path))
                AigcDefaults.defaults.info(TAG, "Deleted segment file: ${segment.path}")
            }
            // The same index gives the same file name, so the new recording reuses the path of the
            // deleted file.
            val newPath = segmentPath(segmentIndex = currentIndex)
            // Replacing the entry drops any completed flag set by pauseRecording, so the retried
            // segment is left out of concatenation until it is paused again.
            segments.removeAll { it.index == currentIndex }
            segments.add(VideoSegment2(index = currentIndex, path = newPath))

            segmentTracker?.let {
                it.verifyState.let { state ->
                    val currentTime = System.currentTimeMillis()
                    // The failed attempt's duration runs from the last begin or restart until now,
                    // for example 13500 − 10000 = 3500 ms. The count passed is the attempt number
                    // before it is incremented.
                    val duration = currentTime - state.startTimeMillis
                    val count = state.count
                    state.count++
                    state.startTimeMillis = System.currentTimeMillis()
                    it.onFaceSoundVerifyResult(
                        segments.size + 1,
                        count,
                        "fail",
                        "-1",
                        duration
                    )
                }
            }

            // The restart is reported as successful once this call returns, whatever result code
            // the camera gives.
            startAudioRecording(outputPath = newPath)
            reportRestartResult(isSuccess = true)
            AigcDefaults.defaults.info(TAG, "Restarted segment: $currentIndex, new file: $newPath")
        } catch (e: Throwable) {
            reportRestartResult(isSuccess = false)
            AigcDefaults.defaults.error(TAG, "Failed to restart segment", e)
        }
    }

    /**
     * When the camera is not recording, this reports a failed stop and leaves the segments
     * unchanged.
     */
    suspend fun pauseRecording() {
        if (!cameraController.isRecording()) {
            AigcDefaults.defaults.info(TAG, "Already paused, nothing to stop")
            reportStopSegmentResult(isSuccess = false)
            return
        }
        try {
            // The stop command is sent first, then the flag-gated release-capture command, and
            // only after both does the method wait for the stop result.
            context.model.commandDispatcher().sendCommand(
                command = EventFactory8.factory.createCommand(
                    type = AnalyticsEvent6.STOP_AUDIO_CAPTURE_COMMAND,
                    source = OperationSource.USER_OPERATION
                )
            )

            if (FeatureFlags120.isEnabled()) {
                context.model.commandDispatcher().releaseCapture(
                    config = EventFactory8.factory.createCommand(
                        type = AnalyticsEvent6.STOP_AUDIO_CAPTURE_COMMAND_RELEASE_CAPTURE,
                        source = OperationSource.USER_OPERATION
                    )
                )
            }

            // The code delivered by the state listener is logged but does not decide success.
            val result = awaitAudioStopResult()
            AigcDefaults.defaults.info(TAG, "Recording stopped with result: $result")

            val currentIndex = segmentIndex.get()
            val segment = segments.find { it.index == currentIndex }
            if (segment != null) {
                // The replacement copies index, path and duration and sets completed, which makes
                // this segment eligible for concatenateSegments.
                val updatedSegment = VideoSegment2(
                    index = segment.index,
                    path = segment.path,
                    duration = segment.duration,
                    completed = true
                )
                segments.removeAll { it.index == segment.index }
                segments.add(updatedSegment)
                val completedCount = segments.count { it.completed }
                AigcDefaults.defaults.info(TAG, "Updated segment ${segment.index} as completed. Total segments: ${segments.size}, Completed: $completedCount")
            }

            reportStopSegmentResult(isSuccess = true)
            AigcDefaults.defaults.info(TAG, "Recording paused")
        } catch (e: Throwable) {
            reportStopSegmentResult(isSuccess = false)
            AigcDefaults.defaults.error(TAG, "Failed to pause recording", e)
        }
    }

    /**
     * Failures thrown here, including from concatenateSegments, are sent to the callback as
     * Result.failure and reported as a failed finish.
     */
    suspend fun finishRecording() {
        try {
            if (cameraController.isRecording()) {
                awaitAudioStopResult()
            }

            // Sends a success result with the attempt count and the time elapsed since the
            // segment's last begin or restart.
            segmentTracker?.let {
                val currentTime = System.currentTimeMillis()
                it.verifyState.let { state ->
                    val duration = currentTime - state.startTimeMillis
                    val count = state.count
                    it.onFaceSoundVerifyResult(
                        segments.size + 1,
                        count,
                        "success",
                        "0",
                        duration
                    )
                }
            }
            // If concatenateSegments throws, the catch below also reports a failed finish, after
            // this success event.
            reportFinishResult(isSuccess = true)
            concatenateSegments()
        } catch (e: Throwable) {
            AigcDefaults.defaults.error(TAG, "Failed to finish recording", e)
            callback.onEventReceived(Result.failure(e))
            reportFinishResult(isSuccess = false)
        }
    }

    /**
     * When no segment is completed, it only reports a failed concat and never calls the callback.
     */
    suspend fun concatenateSegments() {
        val completedSegments = segments.filter { it.completed }

        AigcDefaults.defaults.info(TAG, "Debug: Total segments = ${segments.size}, Completed segments = ${completedSegments.size}")
        segments.forEach { segment ->
            AigcDefaults.defaults.info(TAG, "Debug: Segment ${segment.index}: ${segment.path}, completed=${segment.completed}")
        }

        if (completedSegments.isEmpty()) {
            AigcDefaults.defaults.info(TAG, "No completed segments to concatenate")
            reportConcatResult(isSuccess = false)
            return
        }
        AigcDefaults.defaults.info(TAG, "Starting video concatenation for ${completedSegments.size} segments")

        // Input paths follow the order of the segments list.
        val inputPaths = completedSegments.map { it.path }.toTypedArray()

        val outputPath = workspace.outputPaths.concatOutputFile().path

        // ConcatTask runs on the given dispatcher and its result is cast to Int. A result of 0
        // means success, and any other code is passed to the callback as a failure message.
        val result = CoroutineLauncher6.runOnDispatcher(
            dispatcher = CoroutineDispatchers.dispatcher,
            block = ConcatTask(inputPaths, outputPath, null)
        ) as Int

        AigcDefaults.defaults.info(TAG, "Video concatenation task started, result = $result, resultPath = $outputPath")

        if (result == 0) {
            reportConcatResult(isSuccess = true)
            callback.onEventReceived(Result.success(outputPath))
        } else {
            reportConcatResult(isSuccess = false)
            callback.onEventReceived(Result.failure(Exception("Video concatenation failed with result: $result")))
        }
    }

    /**
     * Builds an absolute path inside the workspace recording directory, for example
     * scan_face_segment_3.mp4 for index 3. The same index always yields the same path.
     */
    fun segmentPath(segmentIndex: Int): String {
        val directory = workspace.recordingDirectory()
        val file = LocalFile(directory, "scan_face_segment_$segmentIndex.mp4")
        return file.absolutePath
    }

    /**
     * Enables audio, starts the command dispatcher when the flag is on, and sends the record-init
     * event before starting capture. A start result of 0 is reported as success; any other code or
     * an exception is reported as failure, and nothing is rethrown.
     */
    suspend fun startSegmentRecording(outputPath: String) {
        try {
            context.model.mediaRecorder().enableAudio(true)

            if (FeatureFlags120.isEnabled()) {
                context.model.commandDispatcher().start()
            }

            context.model.commandDispatcher().sendEvent(
                event = EventFactory8.factory.createEvent(
                    type = AudioCommandType.AUDIO_START_RECORD_INIT,
                    source = null
                ),
                params = null
            )

            val result = startAudioRecording(outputPath = outputPath)
            if (result == 0) {
                AigcDefaults.defaults.info(TAG, "Started recording segment: $outputPath")
                reportStartSegmentResult(isSuccess = true)
            } else {
                AigcDefaults.defaults.error(TAG, "Failed to start recording segment: $outputPath, result: $result", null)
                reportStartSegmentResult(isSuccess = false)
            }
        } catch (e: Throwable) {
            AigcDefaults.defaults.error(TAG, "Failed to start recording segment: $outputPath", e)
            reportStartSegmentResult(isSuccess = false)
        }
    }

    // Suspends until the camera reports the result code of starting audio capture into the given file.
    suspend fun startAudioRecording(outputPath: String): Int {
        // The coroutine stays suspended until the camera invokes the callback passed here.
        return suspendCancellableCoroutine { continuation ->
            cameraController.startAudioCapture(
                outputPath = outputPath,
                interactionMode = InteractionMode.NORMAL.value(),
                callback = { result: Int -> continuation.resume(result) }
            )
        }
    }

    // Suspends until the camera reports the result code of stopping the current recording.
    suspend fun awaitAudioStopResult(): Int {
        // The isActive check ignores callbacks that arrive after the first result or after
        // cancellation.
        return suspendCancellableCoroutine { continuation ->
            cameraController.addStateListener { result: Int ->
                if (continuation.isActive) continuation.resume(result)
            }
        }
    }

    /**
     * Sends the same event name and is_success flag twice, once as a typed INFO event and once as
     * a plain event. Nothing is sent when no listener was given, and the other report methods
     * follow this pattern.
     */
    fun reportStartSegmentResult(isSuccess: Boolean) {
        reportListener?.logEventWithValue(
            eventName = "id_record_start_new_segment",
            params = mutableMapOf("is_success" to isSuccess.toString()),
            eventType = "INFO"
        )
        reportListener?.logEvent(
            eventName = "id_record_start_new_segment",
            eventParams = mutableMapOf("is_success" to isSuccess.toString())
        )
    }

    /**
     * Also used when pauseRecording finds no active recording, which counts as a failure.
     */
    fun reportStopSegmentResult(isSuccess: Boolean) {
        reportListener?.logEventWithValue(
            eventName = "id_record_stop_segment",
            params = mutableMapOf("is_success" to isSuccess.toString()),
            eventType = "INFO"
        )
        reportListener?.logEvent(
            eventName = "id_record_stop_segment",
            eventParams = mutableMapOf("is_success" to isSuccess.toString())
        )
    }

    /**
     * Success here means restartSegment reached the new recording call without throwing.
     */
    fun reportRestartResult(isSuccess: Boolean) {
        reportListener?.logEventWithValue(
            eventName = "id_record_restart_segment",
            params = mutableMapOf("is_success" to isSuccess.toString()),
            eventType = "INFO"
        )
        reportListener?.logEvent(
            eventName = "id_record_restart_segment",
            eventParams = mutableMapOf("is_success" to isSuccess.toString())
        )
    }

    /**
     * finishRecording can emit this with success and then with failure when concatenation throws.
     */
    fun reportFinishResult(isSuccess: Boolean) {
        reportListener?.logEventWithValue(
            eventName = "id_record_finish_video",
            params = mutableMapOf("is_success" to isSuccess.toString()),
            eventType = "INFO"
        )
        reportListener?.logEvent(
            eventName = "id_record_finish_video",
            eventParams = mutableMapOf("is_success" to isSuccess.toString())
        )
    }

    /**
     * Failure also covers the case where no segment was completed.
     */
    fun reportConcatResult(isSuccess: Boolean) {
        reportListener?.logEventWithValue(
            eventName = "id_record_concat_video",
            params = mutableMapOf("is_success" to isSuccess.toString()),
            eventType = "INFO"
        )
        reportListener?.logEvent(
            eventName = "id_record_concat_video",
            eventParams = mutableMapOf("is_success" to isSuccess.toString())
        )
    }
}
