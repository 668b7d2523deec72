/*
 * Relays settings-sheet events to a GuestShowdownAnchorWidget. On confirm, the new duration and
 * loser count go to the widget's view model on the main thread and also to the playbook controller
 * found through the widget's data channel. On submit, the showdown starts, the dismiss time is
 * recorded and the sheet is closed. On dismiss, the widget's sheet reference is cleared.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorWidget
import webcast.data.multi_guest_play.GuestShowdownConfig

class ShowdownAnchorCallback(private val widget: GuestShowdownAnchorWidget) : ShowdownSheetListener {

    override fun onStart() {}

    override fun onDismiss() {
        widget.sheet = null
    }

    // 更新配置
    override fun onConfirm(loserNum: Int, duration: Long) {
        val viewModel = widget.viewModel
        if (null != viewModel) {
            LiveLog.log(
                "GuestShowdownAnchorViewModel",
                "requestUpdateConfigWhenIdle, updateLoserNum: $loserNum, duration: $duration"
            )
            // Only the view-model update is posted to the main thread; the playbook update below
            // runs on the calling thread.
            UiUtils.runOnMainThread {
                viewModel.updateConfig(
                    duration,
                    loserNum
                )
            }
        }

        // These early returns skip only the playbook update, because the view-model update above
        // is already queued.
        val dataChannel = widget.dataChannel ?: return
        val playbookEntity = PlaybookUtils.getPlaybookEntity(dataChannel) ?: return
        playbookEntity.controller?.updateConfig(
            GuestShowdownConfig().apply {
                this.duration = duration
                this.loserNum = loserNum
            }
        )

    }

    // 提交设置并关闭面板
    override fun onSubmit(duration: Long, loserNum: Int, callback: ShowdownCallback) {
        widget.dataChannel?.let { PlaybookUtils.getPlaybookEntity(it) }

        val viewModel = widget.viewModel
        viewModel?.startShowdown(duration, loserNum, 0L, false, callback, null)

        // Stores the current time in milliseconds under the sheet's uniqueId and then closes the
        // sheet with argument 1; both steps are skipped when no sheet is attached.
        widget.sheet?.uniqueId?.let {
            widget.dismissTimes[it] = System.currentTimeMillis()
        }
        widget.sheet?.close(1)
    }
}
