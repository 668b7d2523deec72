/*
 * Publishes the text video with forceSave, at once when host has no generateCover, otherwise
 * through generateCover, whose task moves the publish onto the IO dispatcher.
 */
package app.ui

class SaveDraftFallbackCoroutine(
    private val host: TextToImageExitController,
    private val forceSave: Boolean
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceSection.begin("TextToImageExitController@5a6.saveDraft\$2")
        val g = host.generateCover
        if (g != null) {
            g.run(SaveDraftDispatchLambda(host, forceSave))
        } else {
            host.publishTextVideo(forceSave)
        }
        TraceSection.end("TextToImageExitController@5a6.saveDraft\$2")
    }
}
