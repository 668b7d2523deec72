/*
 * Suspends for delayMillis through CoroutineDelay, then runs the action, all inside one trace
 * span.
 */
package app.ui

suspend fun runDelayedCoroutine(delayMillis: Long, action: () -> Unit) {
    TraceLogger.begin("LifecycleExtensionsKt@3acd.runDelayed$1")
    CoroutineDelay.delay(delayMillis)
    action.invoke()
    TraceLogger.end("LifecycleExtensionsKt@3acd.runDelayed$1")
}
