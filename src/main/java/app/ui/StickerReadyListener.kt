/*
 * When the sticker player reports ready, mutes it and posts the presenter's onPrepared to the main
 * thread.
 */
package app.ui

class StickerReadyListener(
    private val player: PlayerSession3,
    private val stickerView: NleTextStickerPresenter
) : CompleteListener {
    override fun onReady() {
        player.getVolumeController().setVolume(0)
        postOnMainThread(0L) {
            stickerView.onPrepared()
        }
    }
}
