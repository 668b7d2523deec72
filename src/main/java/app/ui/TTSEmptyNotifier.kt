/*
 * Reports a failed TTS download through helper.onDownloadFailed, which is given a lambda that
 * invokes callback, with the call wrapped in trace markers.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.tts.EditorProTTSHelper

class TTSEmptyNotifier(
    private val helper: EditorProTTSHelper,
    private val callback: () -> Unit,
) {
    fun run() {
        TraceLogger.begin("EditorProTextEventListener@b6a7.downloadTTSResourceAndStartTTS$2$3")
        helper.onDownloadFailed { callback() }
        TraceLogger.end("EditorProTextEventListener@b6a7.downloadTTSResourceAndStartTTS$2$3")
    }
}
