/*
 * Handles a template download result: a failure is only logged, while a success refreshes the
 * fragment and opens a dialog for the template, then registers and tracks it.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.template.TemplateFragment
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl

class TemplateDownloadCallback3(val fragment: TemplateFragment) : DraftItem {

    override fun onDownloadFailed(throwable: Throwable) {
        Logger26.w(
            "TemplateFragment",
            "editTemplate, download fail, throwable: $throwable"
        )
    }

    override fun onDownloadSuccess(template: DraftItem2) {
        Logger26.w(
            "TemplateFragment",
            "editTemplate, download success, templateId = ${template.noticeboardTemplateId}"
        )

        (fragment.context ?: return).let { context ->

            fragment.onRefresh?.invoke()

            // This runs only when fragment.context is non-null, and onRefresh runs first; the
            // trailing empty lambda passed here does nothing.
            val dialog = NoticeBoardDialog2(
                context = context,
                dataChannel = fragment.config?.dataChannel,
                noticeboard = template
            ) { }

            dialog.setOnDismissListener(TextHeaderDismissListener())

            dialog.show()

            DialogUtils4.register(dialog)
            PopupMonitorServiceImpl.monitorDialog(dialog)
            DialogTracker.track(dialog)
        }
    }
}
