/*
 * Stop counterpart of the capture action, with an id list holding 3 and a fixed name. Its callback
 * gives the context and a possibly null Cert to handleStopAudioCapture.
 */
package app.ui

import com.bytedance.bpea.basics.Cert

class StopAudioCaptureAction(actionContext: ActionContext7) : ActionBase3() {

    @JvmField
    val ids: List<Int> = listOf(3);

    @JvmField
    val callback: Function1<Cert?, Unit> = { cert -> handleStopAudioCapture(actionContext, cert) }

    override fun getIds(): List<Int> {
        return ids;
    }

    override fun getCallback(): Function1<Cert?, Unit> {
        return callback
    }

    override fun getActionName(): String {
        return "action_name_stop_audio_capture";
    }
}
