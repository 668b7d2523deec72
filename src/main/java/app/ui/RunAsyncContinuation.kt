/*
 * Calls block on the caller's context first, then hands its result and onResult to RunAsyncLambda
 * under withContext on CoroutineDispatchers.ioContext.
 */
package app.ui

suspend fun <T> runAsync(block: () -> T, onResult: (T) -> Unit) {
    TraceLogger.begin("FilePlatformMisc@2af6.runAsync\$1")
    val result = block()
    val ioDispatcher = CoroutineDispatchers.ioContext
    CoroutineLauncher6.withContext(ioDispatcher, RunAsyncLambda(result, null, onResult))
    TraceLogger.end("FilePlatformMisc@2af6.runAsync\$1")
}
