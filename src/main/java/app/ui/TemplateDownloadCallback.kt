/*
 * Turns template download events into effects on one TaskContext. On a download success or error,
 * it posts the result to the TemplateDownloadTask on the main thread. On the pre-success event, it
 * reports to ITemplateMobService right away and then posts TEMPLATE_DOWNLOAD_PRE_SUCCESS to
 * task.notifyStateChanged on the main thread. Progress and cancel events do nothing.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.interfaces.ITemplateMobService

class TemplateDownloadCallback(
    private val task: TaskContext,
    private val downloadKey: String,
    private val downloadTask: TemplateDownloadTask
) : CutsameOptions {

    override fun onDownloadSuccess(result: DownloadResult, isCancelled: Boolean) {
        MainThreadExecutor.post { downloadTask.onMobDownloadTemplateSuccess(task, downloadKey, result) }
    }

    override fun onDownloadProgress(progress: DownloadProgress, isCancelled: Boolean) {}

    override fun onDownloadError(error: Int, message: String, isCancelled: Boolean) {
        MainThreadExecutor.post { downloadTask.onMobDownloadTemplateError(error, message) }
    }

    override fun onDownloadCancel(fromUserAction: String, fromPageName: String, isCancelled: Boolean) {}

    override fun onPreSuccess(nleTemplate: NLETemplateModel?) {
        // This runs on the calling thread before the state post. A null templateId is sent as an
        // empty string, so the report is not skipped.
        ServiceManager.get().getService(ITemplateMobService::class.java).onTemplatePreSuccess(task.templateId ?: "", nleTemplate)
        val state = TemplateState.TEMPLATE_DOWNLOAD_PRE_SUCCESS
        TemplateLog.i("Template_Consume", "TEMPLATE_TAB_CC_DOWNLOAD: $state")
        MainThreadExecutor.post { task.notifyStateChanged(state) }
    }
}
