/*
 * Runs when passed to generateCover in the fallback path, and hands the publish step to
 * SaveDraftInnerCoroutine on IoDispatcher, bracketed by a trace section for the nested lambda.
 */
package app.ui

class SaveDraftDispatchLambda(
    private val host: TextToImageExitController,
    private val forceSave: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        TraceSection.begin("TextToImageExitController@5a6.saveDraft\$2\$1")
        val dispatchers = DispatcherProvider.INSTANCE
        // Saving runs on the IO dispatcher.
        CoroutineLauncher.runOn(
            IoDispatcher.INSTANCE,
            SaveDraftInnerCoroutine(host, forceSave)
        )
        TraceSection.end("TextToImageExitController@5a6.saveDraft\$2\$1")
    }
}
