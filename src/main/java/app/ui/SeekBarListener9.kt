/*
 * Handles a seek-bar drag on the course video edit page. Starting a touch sets seekingFlag so
 * progress updates pause. Releasing clears the flag, seeks the player to the chosen position,
 * resumes playback and reports a slide event. The seek marks the editor state dirty and posts a
 * runnable 250 ms later, alongside the seek callback.
 */
package app.ui

import android.widget.SeekBar
import com.ss.android.ugc.aweme.pcs.course.videoeditpage.ui.PcsCourseVideoEditMainAssem
import kotlin.jvm.internal.AwS426S0200000_32
import kotlin.jvm.internal.AwS559S0100000_32

class SeekBarListener9(
    private val seekingFlag: BooleanRef,
    private val seekbarContainer: SeekbarContainer,
    private val editMainAssem: PcsCourseVideoEditMainAssem
) : PlayerProgressListener {
    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {

    }
    override fun onStartTrackingTouch(bar: SeekBar?) {
        seekingFlag.element = true
        ViewUtils.runInBackground(AwS559S0100000_32(seekbarContainer, 941))
    }
    override fun onStopTrackingTouch(bar: SeekBar?) {
        seekingFlag.element = false
        // The value is divided by 100 here and again at playPos: progress 5000 with duration 20000
        // gives 50.0, then 0.5, so position 10000. A null bar gives 0.
        val progress = (bar?.progress?.div(100.0f) ?: 0.0f)
        val holder = editMainAssem.editorHolder
        if (holder != null) {
            val session = holder.getSession()
            if (session != null) {
                val editor = session.editorState.playerHolder?.getPlayer()
                if (editor != null) {
                    val duration = editor.getDuration()
                    val playPos = ((progress / 100) * duration).toLong()
                    // Set before the seek so PlaybackProgressListener3 stops forwarding progress
                    // while the seek lands.
                    session.editorState.dirty = true
                    val runnable = AwS426S0200000_32(session, null as Function0<*>?, 90)
                    // The runnable goes both to this seek callback and to the delayed post below,
                    // so it can be reached by either path.
                    editor.seekWithCallback(playPos, EditorSeekFlag.EDITOR_SEEK_FLAG_LastSeek, PositionListener7(session, runnable, 1))

                    MainThreadRunner.postDelayed(
                        250L,
                        AwS426S0200000_32(session, runnable, 89)
                    )
                    editor.play()
                }
            }
        }

        // Reported on every release, even when there is no holder, session or player and no seek
        // happened.
        PcsEventTracker.reportVideoPreviewPage(editMainAssem.getSource(), PcsReviewStatusUtil.getReviewTip((editMainAssem.getViewModel().getState() as VideoEditVMState).reviewStatus), "slide", "click")
    }
}
