/*
 * Receives the result of a playbook start request. On success it logs under a page-keyed tag and
 * then runs the onStartSuccess callback, the preview or non-preview toast and notification, and
 * afterStart, in that order. On failure it only logs the error message. Neither onStartSuccess nor
 * afterStart runs after a failure.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorDetailDialog
import com.ss.android.ugc.tiktok.lite.R
import webcast.data.multi_guest_play.Playbook

class ShowPlaybookAction(val dialog: PlaybookAnchorDetailDialog, val playbook: Playbook, val afterStart: (() -> Unit)?) : PlaybookCallback {
    override fun onSuccess(data: Any?) {
        // The log tag is built from the dialog's page id, so both outcomes are logged under the
        // same key.
        val buildPlayKey = LogTagHelper.buildPlayKey(0, dialog.getPageId())
        Logger.iWithDefaults(12, buildPlayKey, "clickStart success", null, null)
        val onStartSuccess = dialog.detailConfig?.onStartSuccess
        if (onStartSuccess != null) {
            onStartSuccess.invoke(playbook.playbookId)
        }
        if (ViewUtils.isPreviewModeEnabled()) {
            if (ViewUtils.isTrue(dialog.detailConfig?.isShowStartSuccessToast)) {
                ToastUtils.show(R.string.wa5)
            }
            val channel = dialog.dataChannel
            if (channel != null) {
                val service = AnchorServiceLocator.getService(channel)
                if (service != null) {
                    service.notifyStartPlaybook("previewStartPlaybook")
                }
            }
        } else if (ViewUtils.isTrue(dialog.detailConfig?.isShowStartSuccessToast)) {
            ToastUtils.show(R.string.wa7)
        }
        if (afterStart != null) {
            afterStart.invoke()
        }
    }

    override fun onFailed(e: Throwable?) {
        val buildPlayKey = LogTagHelper.buildPlayKey(0, dialog.getPageId())
        // A null throwable still produces a message, because Kotlin string concatenation renders
        // the null as "null".
        Logger.iWithDefaults(12, buildPlayKey, "startPlaybook onFailed:" + e?.message, null, null)
    }
}
