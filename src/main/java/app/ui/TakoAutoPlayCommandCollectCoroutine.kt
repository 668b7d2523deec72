/*
 * Drives a controller's player from three flows. Enabled and playing state are combined and
 * deduplicated, then combined with the current item into a play or stop command. Each distinct
 * pair is applied to the player, and onStartCommand is then told.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.autoplay.TakoAutoPlayController
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun TakoAutoPlayController.startCommandCollectCoroutine() {
    TraceLogger.begin("TakoAutoPlayController@e714.startCommandCollect\$1")
    config
        .enabledFlow
        .combine(isPlayingFlow) { enabled, isPlaying -> enabled to isPlaying }
        .distinctUntilChanged()
        .combine(currentItemFlow) { (enabled, isPlaying), item ->
            item to
                if (
                    enabled &&
                    !isPlaying &&
                    item != null &&
                    item.freeze.freeze.not()
                ) {
                    // Chosen only when enabled, not playing, an item is present and it is not
                    // frozen; any other case gives StopCommand.
                    PlayCommand(item.player, item.defaultMute)
                } else {
                    StopCommand
                }
        }.distinctUntilChanged()
        .distinctUntilChanged()
        .collect { (item, command) ->
            when (command) {
                is StopCommand -> player.stop()

                is PlayCommand -> if (command.target == player.player) {
                    player.checkUpdatePlayInfo(item!!.playInfo)
                    player.mute = command.defaultMute
                    if (!player.isAttached || !player.isPrepared) {
                        item.prepare()
                    }
                    player.play()
                } else {
                    // For another target, the current player is stopped before the item is
                    // prepared and played.
                    player.stop()
                    item!!.prepare()
                    player.play()
                }
            }
            // Called for every command, stop included.
            onStartCommand(item, command)
        }
    TraceLogger.end("TakoAutoPlayController@e714.startCommandCollect\$1")
}
