/*
 * Waits 50 ms, clears the scroll-seeking flag, then asks the editor player to seek to the given
 * start time, between trace markers.
 */
package app.ui

import X.DelayHelper2
import X.TraceLogger
import com.ss.android.ugc.gamora.editorpro.bottom.panel.AudioBeatsPanelFragment
import kotlin.jvm.internal.AwS534S0100000_7

suspend fun AudioBeatsPanelFragment.scrollSeek(startTimeInt: Int) {
    val qualifiedName = "AudioBeatsPanelFragment@7142.initListeners$1\$onScrollXChange$1"
    TraceLogger.begin(qualifiedName)
    DelayHelper2.delayMillis(50L)
    isScrollSeeking = false
    // With no session or no player, no seek happens, yet the end marker is still logged.
    editorSession?.player?.run {
        seekTo(
            startTimeInt,
            true,
            AwS534S0100000_7(this@scrollSeek, 634)
        )
    }
    TraceLogger.end(qualifiedName)
}
