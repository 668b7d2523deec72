/*
 * Starts a try-mode go-live after checking the preview interceptors. A permission request is built
 * from the task's context, fragment and data channel, and the interceptors of a fresh
 * BroadcastPreviewConfigurator are checked in order. The first one whose check passes dismisses
 * the progress dialog, records the try-mode entry with its error code, and ends the flow. If none
 * fires, a time-stamped TryModeGoLiveTask is posted to the main thread, a punish event is
 * reported, and the room is created in try mode.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class StartGoLiveCoroutine(
    val task: TryModeGoLiveHandler,
    val sdkParamsKey: String,
    val pageKey: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("TryModeGoLiveHelper@fcc2.startGoLive\$2")
        val hostListener = task.context
        val dataChannel = task.dataChannel
        val fragment = task.fragment
        val hra = PermissionRequest(hostListener, fragment, dataChannel)

        val configurator = BroadcastPreviewConfigurator()
        val interceptors = configurator.interceptors
        for (pr in interceptors) {
            // Any passing check ends the flow, whether or not the interceptor is blocking.
            if (pr.check(hra)) {
                // The first interceptor that blocks stops the go-live flow.
                if (pr.isBlocking()) {
                    pr.getErrorCode()
                }
                ViewUtils.dismissDialog(task.progressDialog)
                val errorCode = pr.getErrorCode()
                val dc = task.dataChannel
                TryModeGoLiveHandler.recordTryModeEntry(dc, errorCode)
                TraceLogger.end("TryModeGoLiveHelper@fcc2.startGoLive\$2")
                return
            }
        }

        // Captured after every interceptor has passed, just before the main-thread post.
        val startTime = System.currentTimeMillis()
        MainThreadExecutor.execute(TryModeGoLiveTask(startTime))

        val channel = task.dataChannel
        val sceneCode = task.sceneCode
        val roomRef = task.roomRef
        PunishEventReporter.report(channel, true, sdkParamsKey, pageKey, sceneCode, roomRef)

        val room = task.room
        // Reached only when no interceptor fired, with "try_mode" tagging the creation.
        RoomCreator.instance.createRoom(room, "try_mode")
        TraceLogger.end("TryModeGoLiveHelper@fcc2.startGoLive\$2")
    }
}
