/*
 * Starts recording once a service status check passes. Status 0 posts startRecording to the main
 * handler and tracks result 1. Any other status shows a toast in the view's activity and tracks 0
 * with the status as text.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class StartRecordCoroutine(private val view: InstantCloneView) {
    fun run() {
        TraceLogger.begin("InstantVoiceCloneView@888c.startRecord\$1")
        val status = VopInstantCloneServiceProxy.checkStatus()
        if (status == 0) {
            val fragment = view.recordFragment
            // With no record fragment nothing is posted, yet the success result is still tracked.
            if (fragment != null) {
                runCatching {
                    MainHandlerUtils.post { fragment.startRecording() }
                }
            }
            AgreementTracker.trackResult(1, view.sourceScene, "")
        } else {
            val activity = TuxDialogHelper.findActivity(view.context)
            // This throws IllegalArgumentException when the context has no activity, so neither
            // the toast nor the failure tracking runs.
            requireNotNull(activity)
            val toastBuilder = ToastBuilder(activity)
            toastBuilder.setMessage(view.context.getString(R.string.ynj))
            toastBuilder.show()
            AgreementTracker.trackResult(0, view.sourceScene, status.toString())
        }
        TraceLogger.end("InstantVoiceCloneView@888c.startRecord\$1")
    }
}
