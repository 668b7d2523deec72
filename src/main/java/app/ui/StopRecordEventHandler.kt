/*
 * Handles a request to end recording. If the holder's stop flag is already set, it only requests
 * the end again. Otherwise it marks the holder stopped, releases any pending record handle, clears
 * the recording flags and then branches on the event state. State 3 sets the flag and flushes with
 * no stopRecord call. State 6 calls stopRecord directly after queuing a logging callback. Any
 * other state calls stopRecord inside the dispatcher callback. All three paths then reset the
 * state, zero the delay and notify the shutter sound processor.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.SafeHandler

class StopRecordEventHandler(
    liveApiComponent: LiveCameraApi,
    val recordState: RecordStateHolder<*>,
    val config: RecordConfig2,
    val handler: SafeHandler,
    val commandDispatcher: CommandDispatcher
) {

    /**
     * Read once at construction, so later changes to the camera API's frame are not seen here.
     */
    val cameraFrame: CameraController5 = liveApiComponent.getCameraFrame()

    fun onEvent(event: RecordEndRequest) {
        val startTime = System.currentTimeMillis()
        val logger = AppContextProvider6.getLogger()

        val append = StringBuilderUtils.finish(
            StringBuilderUtils.newBuilder()
                .append("StopRecordCommandEventHandlerFactory.onEvent,reason:")
                .append(event.reason)
                .append(",recordState:").append(event.recordState)
        )
        logger.i(append)
        // The value is cast with as Boolean, so a non-Boolean value throws ClassCastException.
        if (recordState.getStopFlag().getValue() as Boolean) {
            recordState.requestEnd(RecordEndRequest("status is alredy stopped"))
        } else {
            AppContextProvider6.getLogger().i("set hasStopped to true")
            recordState.setStopped(true)
            val cameraDevice = recordState.getCameraDevice()
            val tag = recordState.getCurrentTag()
            // The cast throws ClassCastException if the holder returns a different device type.
            val recordDevice = cameraDevice as RecordDevice
            val pendingHandle = recordDevice.getPendingHandle()
            // A pending handle's controller is released before recording is set false. With no
            // pending handle, this step is skipped.
            if (pendingHandle != null) {
                (pendingHandle as RecordHandle).getController().release()
            }
            recordDevice.setRecording(false)
            if (tag != null) {
                recordDevice.getFlagMap().put(tag, false)
            }
            val state: Int = event.recordState
            val isStopState: Boolean
            var isDirectStop = false
            // Worked cases: state 6 sets isStopState true, state 3 sets isDirectStop true, and
            // state 4 leaves both false.
            if (state == 6) {
                isStopState = true
            } else {
                isStopState = false
                if (state == 3) {
                    isDirectStop = true
                }
            }
            val stringBuilder = StringBuilderUtils.finish(
                StringBuilderUtils.newBuilder()
                    .append("recordState: ")
                    .append(event.recordState)
            )
            AppContextProvider6.getLogger().i(stringBuilder)
            // This direct path never calls stopRecord or the dispatcher, so no cost line is
            // logged.
            if (isDirectStop) {
                recordState.setFlag(true)
                recordState.flush()
            } else {
                // Runs once the camera frame reports back
                commandDispatcher.dispatch(cameraFrame) {
                    if (!isStopState) {
                        recordState.setFlag(true)
                        AppContextProvider6.getLogger().i("stopRecord() called")
                        recordState.stopRecord(event)
                    }
                    AppContextProvider6.getLogger()
                        .i("stopRecord cost: ${System.currentTimeMillis() - startTime}")
                }
                // For state 6, stopRecord runs here on the caller's path. The dispatcher callback
                // then only logs the cost, whenever it runs.
                if (isStopState) {
                    recordState.setFlag(true)
                    AppContextProvider6.getLogger().i("stopRecord() called")
                    recordState.stopRecord(event)
                }
            }
            // Runs right after dispatch is requested, so for states other than 3 and 6 it can run
            // before the deferred stopRecord.
            recordState.resetState()
            recordState.setDelay(0L)
            config.shutterSoundProcessor?.onStopped()
        }
    }
}
