/*
 * Logs the small-window close event with a close method code taken from the back mode (manual 2,
 * return 1, otherwise 3) and the playback position, then calls attach(this) on the delegate.
 */
package app.ui

class SmallWindowDismissListener(private val player: SmallWindowAdPlayer) :
    PlaybackProgressListener2 {

    override fun onProgress(mode: BackMode, position: Long) {
        val closeMethod = when (mode) {
            BackMode.MANUAL -> 2
            BackMode.RETURN -> 1
            else -> 3
        }
        val logger: AdEventLogger = AdEventLoggerImpl()
        logger.logAd(SmallWindowAdEvents.CLOSE_WINDOW, player.ad) {
            it["close_method"] = closeMethod
            it["position"] = position
        }
        player.delegate.attach(this)
    }

}
