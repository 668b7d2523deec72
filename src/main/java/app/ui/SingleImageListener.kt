/*
 * Ignores the start, pause, progress and prepared events. Only scheduleDelayedCheck acts, by
 * posting an AwS253S0300000_7 holding data, editor, mode and tag 54 after 1500 ms.
 */
package app.ui

import kotlin.jvm.internal.AwS253S0300000_7

class SingleImageListener(
    val data: MediaSwitchModel, val editor: EditorState3, val mode: LiveModelMode,
) : PlayListener {
    override fun onPlayStarted() = Unit

    override fun onPlayPaused() = Unit

    override fun onPlayProgress(index: Int, time: Long) = Unit

    override fun onPrepared() = Unit

    override fun scheduleDelayedCheck() {
        MainHandlerUtils.postDelayed(1500L, AwS253S0300000_7(data, editor, mode, 54))
    }
}
