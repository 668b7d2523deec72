/*
 * Saves a checkpoint inside a suspending call, bracketed by trace begin and end markers. It builds
 * DraftSaveParams with sceneId 4, passes them with AwS569S0100000_7(model, 79) to the draft
 * repository's loadDraftForEdit, then logs the creation id.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS569S0100000_7

class SaveCheckPointCoroutine(
    private val model: VideoPublishEditModel,
    private val creationId: String,
    private val onDone: ((DraftSaveResult) -> Unit)?
) {
    suspend fun saveCheckPoint() {
        TraceLogger.begin("CheckPointServiceImpl@1176.saveCheckPointInternal\$1")
        ToolsLog.info("CheckPointServiceImpl begin save CheckPoint")

        val repository = ServiceLocator.get().draftComponent().repository()
        val saveParams = DraftSaveParams(
            model,
            extraInfo = DraftExtraInfo(sceneId = 4, "CheckPointServiceImpl"),
            false
        )
        val result = repository.loadDraftForEdit(saveParams, AwS569S0100000_7(model, 79))

        EditLogger.log("saveCheckPoint creationId: $creationId done")
        // The result goes to onDone only when a callback was supplied.
        onDone?.invoke(result)
        TraceLogger.end("CheckPointServiceImpl@1176.saveCheckPointInternal\$1")
    }
}
