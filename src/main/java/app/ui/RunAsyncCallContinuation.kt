/*
 * Switches to CoroutineDispatchers.ioContext through withContext and runs action there, wrapped in
 * RunAsyncCallLambda and bracketed by trace markers.
 */
package app.ui

suspend fun runAsyncCall(action: () -> Unit) {
    TraceLogger.begin("FilePlatformMisc@2af6.runAsyncCall\$1")
    val ioDispatcher = CoroutineDispatchers.ioContext
    CoroutineLauncher6.withContext(ioDispatcher, RunAsyncCallLambda(action, null))
    TraceLogger.end("FilePlatformMisc@2af6.runAsyncCall\$1")
}
