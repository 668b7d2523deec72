/*
 * Suspending block that asks the draft service to load a draft for editing from the current edit
 * model plus source info, then passes the result to the auto-save component. The work is bracketed
 * by matching trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.CoroutineScope

class SaveDraftInternalLambda(
    val editModel: VideoPublishEditModel,
    val component: EditAutoSaveDraftComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("EditAutoSaveDraftComponent@a3.saveDraftInternal$4")

        val draft = ServiceLocator30.get().draftModule()
            .draftService()
            .loadDraftForEdit(
                DraftSaveParams(
                    editModel,
                    DraftExtraInfo(
                        sourceType = if (editModel.hasNleDraftData) {
                            // The source type depends only on whether the edit model carries NLE
                            // draft data.
                            22
                        } else {
                            19
                        },
                        sourceDesc = "EditAutoSaveDraftComponent",
                    ),
                    false
                ),
                null
            )

        // The component receives the loaded draft before the trace section is closed.
        component.onSaveDraftDone(draft)
        TraceLogger.end("EditAutoSaveDraftComponent@a3.saveDraftInternal$4")
    }
}
