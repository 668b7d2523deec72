/*
 * Provides one shared coroutine error handler that reports each uncaught throwable to
 * ErrorReporter and logs its stack trace.
 */
package app.ui

import android.util.Log

object StringFieldHandler {
    val handler: CoroutineErrorHandler =
        CoroutineErrorHandlers.create { coroutineContext, throwable ->
            handleError(throwable)
        }

    fun handleError(throwable: Throwable) {
        ServiceLocator.monitorService.applicationService.javaClass
        ErrorReporter.report(throwable)
        ToolsLog.error(
            "StringFieldHandler, --->  ${Log.getStackTraceString(throwable)}"
        )
    }
}
