/*
 * Logs a pipeline error tagged with the task's execId, then emits failure code 9. The failure
 * carries the exception message, or an empty string when the message is null, plus the task's
 * extra params.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * 源方法：SmartMovieTemplateListPipeline.execute 的 catch 分支。
 */
internal suspend fun FlowCollector<Failure3>.handleTemplateListError(
    task: SmartMovieTask,
    e: Throwable
) {
    TraceLogger.begin("SmartMovieTemplateListPipeline@97ee.execute\$3")
    ToolsLog.error(
        SmartMovieConfig2.LOG_TAG,
        "SmartMovieTemplateListPipeline",
        "execute error execId=${task.execId}",
        e
    )
    emit(
        Failure3(
            code = 9,
            errorMsg = e.message ?: "",
            extraParams = task.extraParams
        )
    )
    TraceLogger.end("SmartMovieTemplateListPipeline@97ee.execute\$3")
}
