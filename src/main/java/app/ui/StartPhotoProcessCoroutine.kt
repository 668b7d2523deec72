/*
 * Fallback for the blocked-effect snapshot path, written as a resumable suspend body. After its
 * first step finishes, it requests frames through the action's FrameCaptureController unless
 * SnapshotMessageListener has already set snapshotStarted, then sets that flag itself.
 */
package app.ui

import X._03KS
import X._07td
import X._0GeD
import X._0mlP
import X._0myo
import X._0nCR

@_0myo(
    c = "com.ss.android.ugc.aweme.servicimpl.LighteningGoNextAction\$startPhotoProcess\$3",
    f = "LighteningGoNextAction.kt", l = [827], m = "invokeSuspend"
)
class StartPhotoProcessCoroutine(
    val lighteningAction: LighteningGoNextAction,
    completion: _03KS<Any?>?
) : _0mlP(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the first step and 1 after it; any other value throws.
     */
    var label = 0

    override fun create(value: Any?, completion: _03KS<*>): _03KS<Unit> {
        @Suppress("UNCHECKED_CAST")
        return StartPhotoProcessCoroutine(lighteningAction, completion as _03KS<Any?>) as _03KS<Unit>
    }

    /**
     * Builds a fresh instance bound to the same action and runs it from the start with Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as _03KS<*>) as StartPhotoProcessCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("LighteningGoNextAction@4c30.startPhotoProcess\$3")
        val suspended = _07td.LJFF()
        when (label) {
            0 -> {
                _0GeD.LIZIZ(result)
                label = 1
                // If the call returns the marker from _07td.LJFF(), the body returns that marker
                // and is later re-entered with label 1 to continue below.
                if (_0nCR.LIZIZ(200L, this) === suspended) {
                    TraceLogger.end("LighteningGoNextAction@4c30.startPhotoProcess\$3")
                    return suspended
                }
            }
            1 -> _0GeD.LIZIZ(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Checked once; when the listener has already started the snapshot, nothing is requested.
        if (!lighteningAction.snapshotStarted) {
            lighteningAction.actionDispatcher.requestFrames(
                arrayOf(
                    RequestFrameMode.BeautyLazyLoad,
                    RequestFrameMode.MainActivityLightening,
                    RequestFrameMode.AvEffect,
                    RequestFrameMode.PhotoMovie,
                    RequestFrameMode.Recorder,
                    RequestFrameMode.TouchCapture,
                    RequestFrameMode.EditEntry,
                    RequestFrameMode.GoNextUi
                ),
                { frames -> lighteningAction.recordPageRouter.openEditPage(frames) },
                lighteningAction.pendingTask
            )
            lighteningAction.snapshotStarted = true
        }
        TraceLogger.end("LighteningGoNextAction@4c30.startPhotoProcess\$3")
        return Unit
    }
}
