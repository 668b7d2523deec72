/*
 * Coroutine body that waits 200, then sets needAnim to false on each of the adapter's utterances,
 * inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionUtterance

class SetMultiSelectModeContinuation(private val captionAdapter: CaptionAdapter) {

    // After a short delay, stops the entry animation of every utterance.
    suspend fun invokeSuspend() {
        Trace.beginSection("SubtitleAdapter@e35a.setMultiSelectMode\$2")
        DelayHelper2.delay(200)
        // The list is read after the delay, so the utterances present then are changed.
        val utterances: List<CaptionUtterance> = captionAdapter.utterances
        for (utterance: CaptionUtterance in utterances) {
            utterance.needAnim = false
        }
        Trace.endSection("SubtitleAdapter@e35a.setMultiSelectMode\$2")
    }
}
