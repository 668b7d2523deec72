/*
 * Saves the text draft with the forceSave flag inside a trace section, directly when host has no
 * generateCover, otherwise by running a SaveDraftTask through it.
 */
package app.ui

class SaveDraftCoroutine(
    private val host: TextToImageExitController,
    private val forceSave: Boolean
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceSection.begin("TextToImageExitController@5a6.saveDraft\$1")
        val g = host.generateCover
        if (g == null) {
            host.saveTextDraft(forceSave)
        } else {
            g.run(SaveDraftTask(host, forceSave))
        }
        TraceSection.end("TextToImageExitController@5a6.saveDraft\$1")
    }
}
