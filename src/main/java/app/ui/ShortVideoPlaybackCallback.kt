/*
 * Implements MediaController purely over the manager's shared fields. Calls go to the media
 * control service under the manager's windowTag and to a shared player that is looked up again on
 * every call.
 */
package app.ui

import app.ui.SeaPdpShortVideoWindowManager.Companion.getSharedPlayer

class ShortVideoPlaybackCallback(
    val manager: SeaPdpShortVideoWindowManager,
    val onFinished: () -> Unit
) : MediaController {

    /**
     * Output goes to whatever surface the manager holds now, which may still be null.
     */
    override fun attach() {
        manager.mediaControlService?.setMuted(true)
        getSharedPlayer()?.setSurfaceOutput(manager.surface)
        if (manager.wasPlaying) {
            getSharedPlayer()?.clearCache()
            manager.shortVideoWindow?.trackVisibilityChange(true)
        }

        // Both branches pass keepPlaying as the playMedia flag.
        if (!manager.keepPlaying) {
            manager.mediaControlService?.playMedia(manager.windowTag, false, null)
        } else {
            manager.mediaControlService?.playMedia(manager.windowTag, true, null)
        }
    }

    override fun release() {
        manager.mediaControlService?.setMuted(false)
        // Besides unmuting, release does work only when keepPlaying is set.
        if (manager.keepPlaying) {
            manager.releaseFeedPlayer()
            manager.mediaControlService?.playMedia(manager.windowTag, false, FocusMode.PASSIVE)
        }
    }

    override fun setMuted(muted: Boolean) {
        // The mute state is stored in wasPlaying, which the next attach reads.
        manager.mediaControlService?.unloadMedia(manager.windowTag, muted, FocusMode.ACTIVE)
        if (muted) {
            getSharedPlayer()?.clearCache()
            manager.wasPlaying = true
        } else {
            getSharedPlayer()?.unmute()
            manager.wasPlaying = false
        }
    }

    override fun isMuted(): Boolean {
        return getSharedPlayer()?.isMute() == true
    }

    override fun play() {
        // This starts nothing itself. It marks the model released, mutes the shared player and
        // drops the window reference.
        manager.model.released = true
        getSharedPlayer()?.mute()
        manager.shortVideoWindow = null
    }

    override fun onFinished() {
        onFinished.invoke()
    }

    /**
     * Pause and restart do nothing.
     */
    override fun pause() {}

    override fun restart() {}
}
