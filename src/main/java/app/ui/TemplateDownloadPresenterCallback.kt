/*
 * Reacts to the presenter's template download by opening the creation dialog, whose close lambda
 * closes the presenter, and clears the loading state whether the download succeeds or fails.
 */
package app.ui

import com.ss.android.ugc.aweme.PopupMonitorServiceImpl

/**
 * NoticeboardPanelPresenter 的模板下载回调。
 */
internal class TemplateDownloadPresenterCallback(
    private val owner: NoticeboardPanelPresenter,
) : DraftItem {
    override fun onSuccess(qy: DraftItem2) {
        Logger26.log("TemplateDialog", "editTemplate, download success, templateId = ${qy.noticeboardTemplateId}")
        val dialog = NoticeBoardDialog2(
            owner.context,
            owner.channel,
            qy,
            { -> owner.close() },
        )
        // Loading is cleared before the dialog shows, so the page stops waiting on the download.
        owner.stateAction.invoke(false)
        dialog.show()
        DialogUtils4.track(dialog)
        PopupMonitorServiceImpl.monitorDialog(dialog)
        DialogTracker.track(dialog)
        // Attached after show, so MultiDismissListener4 gets the presenter whenever the creation
        // dialog is dismissed.
        dialog.setOnDismissListener(MultiDismissListener4(owner))
    }

    /**
     * Failure is logged and the loading state is cleared.
     */
    override fun onFailure(throwable: Throwable) {
        Logger26.log("TemplateDialog", "editTemplate, download fail, throwable: $throwable")
        owner.stateAction.invoke(false)
    }
}
