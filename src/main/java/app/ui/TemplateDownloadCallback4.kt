/*
 * Reacts to the fragment's template download. On success it opens the creation dialog for the
 * downloaded item and registers that dialog with the trackers and the popup monitor. It then
 * dismisses and untracks the template panel. A failure is only logged.
 */
package app.ui

import com.ss.android.ugc.aweme.PopupMonitorServiceImpl

/**
 * NoticeboardPanelFragment 的模板下载回调。
 *
 * 下载完成 → 弹创建 dialog，并关闭当前模板面板。
 */
internal class TemplateDownloadCallback4(
    private val owner: NoticeboardPanelFragment,
) : DraftItem {

    override fun onSuccess(qy: DraftItem2) {
        Logger26.log("TemplateDialog", "editTemplate, download success, templateId = ${qy.noticeboardTemplateId}")
        val creationDialog = NoticeBoardDialog2(
            owner.context,
            owner.params.dataChannel,
            qy,
            { },
        )
        creationDialog.show()
        DialogUtils4.track(creationDialog)
        PopupMonitorServiceImpl.monitorDialog(creationDialog)
        DialogTracker.track(creationDialog)
        // 关闭当前模板面板
        owner.dismiss()
        DialogUtils4.untrack(owner)
    }

    override fun onFailure(throwable: Throwable) {
        Logger26.log("TemplateDialog", "editTemplate, download fail, throwable: $throwable")
    }
}
