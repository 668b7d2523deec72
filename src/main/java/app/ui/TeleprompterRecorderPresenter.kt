/*
 * Relays the recorder's start and stop state to a teleprompter SparkView as ec_recorder_start or
 * ec_recorder_stop events. Every recording change is stored, but it is sent only once the
 * ec_teleprompter_loaded event has arrived. At that point the last stored state is replayed after
 * 300 ms, and a missing state counts as stopped.
 */
package app.ui

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook

class TeleprompterRecorderPresenter(
    val owner: LifecycleOwner, val layout: FrameLayout,
    recorderId: String, tag: String
) : RecorderListener, EventObserver {

    companion object {
        val recorderIds: MutableSet<Int> = mutableSetOf()
    }

    /**
     * Null until the first recording callback, so a replay before then sends a stop event.
     */
    var recordingState: Boolean? = null
    var sparkView: SparkView? = null
    var teleprompterLoaded = false

    override fun onRecordingStateChanged(isRecording: Boolean) {
        recordingState = isRecording
        // Before the teleprompter loads, the state is only cached for the load handler to replay.
        if (!teleprompterLoaded) {
            return
        }
        sendRecorderEvent(isRecording)
    }

    fun sendRecorderEvent(isRecording: Boolean) {
        if (isRecording) {
            sparkView?.kitView?.sendEvent("ec_recorder_start", null)
        } else {
            sparkView?.kitView?.sendEvent("ec_recorder_stop", null)
        }
    }

    override fun onEvent(rq: DataEvent) {
        if (rq.eventName == "ec_teleprompter_loaded") {
            teleprompterLoaded = true
            val view = sparkView
            if (view != null) {
                // Give the loaded teleprompter a moment before replaying the recording state
                HandlerHook.viewPostDelay(view, { sendRecorderEvent(recordingState ?: false) }, 300L)
            }
        }
    }

}
