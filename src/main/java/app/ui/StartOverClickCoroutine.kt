/*
 * Handles start over by first reading the clone state on the work dispatcher. A state other than
 * COMPLETED hides the view, runs StartOverClickResult on the work dispatcher, prepares recording,
 * sets the audition file to the record page and starts recording. COMPLETED instead shows a
 * non-cancelable sheet whose callback is setCancelTaskAndFinish.
 */
package app.ui

import com.mammon.audiosdk.enums.SAMICoreVopState
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.withContext

class StartOverClickCoroutine(private val view: InstantCloneView) {
    suspend fun run() {
        TraceLogger.begin("InstantVoiceCloneView@888c.initFragments\$2\$startOverClick\$1")
        val clonePageStatus = withContext(CoroutineDispatchers.workContext) {
            StartOverStateCoroutine()
        }
        if (clonePageStatus != SAMICoreVopState.COMPLETED.value) {
            view.dispatchHide()
            // StartOverClickResult is awaited, so prepareRecord runs only after it returns.
            withContext(CoroutineDispatchers.workContext) {
                StartOverClickResult()
            }
            view.prepareRecord()
            view.updateAuditionFile("record_page")
            view.recordFragment?.startRecording()
        } else {
            val builder = TextSheetBuilder(view.context).apply {
                cancelable = false
                setTitle(view.context.getString(R.string.yoh))
                setMessage(view.context.getString(R.string.yog))
                setCallback(view::setCancelTaskAndFinish)
            }
            TextSheetDialog(builder).show()
        }
        TraceLogger.end("InstantVoiceCloneView@888c.initFragments\$2\$startOverClick\$1")
    }
}
