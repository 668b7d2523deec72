/*
 * Describes the start-audio-capture action with an id list holding 2 and a fixed action name. Its
 * callback passes the received Cert, possibly null, together with the captured context and params
 * to handleStartAudioCapture.
 */
package app.ui

import com.bytedance.bpea.basics.Cert

class StartAudioCaptureAction(actionContext: ActionContext7, params: StartAudioCaptureActionParams) : ActionBase3() {

    @JvmField
    val ids: List<Int> = listOf(2);

    @JvmField
    val callback: Function1<Cert?, Unit> = { cert -> handleStartAudioCapture(actionContext, params, cert) }

    override fun getIds(): List<Int> {
        return ids;
    }

    override fun getCallback(): Function1<Cert?, Unit> {
        return callback
    }

    override fun getActionName(): String {
        return "action_name_start_audio_capture";
    }
}
