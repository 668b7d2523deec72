/*
 * Copies the duration and loser count from a config event into the anchor view model.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorViewModel

class ShowdownConfigHandler(val viewModel: GuestShowdownAnchorViewModel) :
    ShowdownConfigListener {

    override fun onResult(event: ConfigEvent) {
        val config = event.playConfig
        val duration = config.duration
        val loserNum = config.loserNum
        // Both values are read from the event first, and only the update call is passed to
        // runTask.
        TaskUtils.runTask {
            viewModel.updateConfig(
                duration = duration,
                loserNum = loserNum
            )
        }
    }
}
