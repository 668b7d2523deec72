/*
 * Runs a ShowAnimateLambda for the given scene on the fast main dispatcher, between matching trace
 * begin and end calls.
 */
package app.ui

internal suspend fun showAnimateAsyncCoroutine(scene: PreviewImageScene2) {
    TraceLogger.begin("PreviewImageScene@55e6.showAnimateAsync\$1")
    val context = FastMainDispatchers.fastMainDispatcher
    CoroutineLauncher6.withContext(context, ShowAnimateLambda(scene, null))
    TraceLogger.end("PreviewImageScene@55e6.showAnimateAsync\$1")
}
