/*
 * Innermost step of the fallback chain, which calls publishTextVideo with the forceSave flag
 * passed down unchanged, inside its own trace section.
 */
package app.ui

class SaveDraftInnerCoroutine(
    private val host: TextToImageExitController,
    private val forceSave: Boolean
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceSection.begin("TextToImageExitController@5a6.saveDraft\$2\$1\$1")
        host.publishTextVideo(forceSave)
        TraceSection.end("TextToImageExitController@5a6.saveDraft\$2\$1\$1")
    }
}
