package app.ui

/**
 * Waits delayMs, then runs action through DelayedMainBlock in a withContext switch to
 * IoDispatcher.dispatcher, all between trace markers.
 */
suspend fun runDelayInMainThread(delayMs: Long, action: () -> Unit) {
    TraceLogger.begin("JavaConverterKt@706a.runDelayInMainThread\$2")
    DelayHelper2.delay(delayMs)
    val handlerDispatcher = IoDispatcher.dispatcher
    CoroutineLauncher6.withContext(handlerDispatcher, DelayedMainBlock(action, null))
    TraceLogger.end("JavaConverterKt@706a.runDelayInMainThread\$2")
}
