/*
 * Forwards the report fields to the task manager; the callback is always invoked once, receiving
 * null when no task manager exists.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse

suspend fun BaseAIGCHandler.submitReport(
    data: EditorProAIGCReportModel,
    callback: (BaseResponse?) -> Unit
) {
    callback(
        getTaskManager()?.reportContent(
            biz = data.biz,
            req = data.input,
            prompt = data.promptText,
            promptPic = data.promptImage,
            videoTaskInfo = data.videoId,
            imageTaskInfo = data.imageId,
            reason = data.reportReasons
        )
    )
}
