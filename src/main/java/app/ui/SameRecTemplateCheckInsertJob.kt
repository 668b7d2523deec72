/*
 * Continues the check chain by executing the handler's next link, if any, with the same request,
 * wrapped in trace begin and end.
 */
package app.ui

internal class SameRecTemplateCheckInsertJob(
    private val handler: BoardSaveConfirmHandler,
    private val request: InsertBoardCheckRequest,
) {
    suspend fun execute() {
        TraceLogger.begin("SameRecTemplateCheckHandlerInsert@98ef.handleData$2\$liveDialog$1$1")
        handler.next?.execute(request)
        TraceLogger.end("SameRecTemplateCheckHandlerInsert@98ef.handleData$2\$liveDialog$1$1")
    }
}
