/*
 * Adapts a TemplateCell's player to VideoPlayer8. Each call is passed on to cell.player when it
 * exists and does nothing otherwise. The detection view falls back to the cell's itemView, and
 * reset does nothing.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.multipletemplate.templatelist.TemplateCell

class TemplateCellPlayerWrapper(
    private val cell: TemplateCell
) : VideoPlayer8 {
    override fun getDetectView(): View = cell.player ?: cell.itemView

    override fun reset() {
    }

    override fun play() {
        cell.player?.resumePlayback()
    }

    override fun pause() {
        cell.player?.pausePlayback()
    }

    override fun release() {
        cell.player?.release()
    }

    override fun setMuted(muted: Boolean) {
        cell.player?.setMuteState(muted)
    }

    override fun setCallback(callback: (Boolean) -> Unit) {
        // The mute callback is attached only if the player exists at the time of this call.
        cell.player?.setMuteClickCallback { muted -> callback(muted) }
    }
}
