/*
 * Saves the image-edit draft. It first runs ImageDraftCoverLambda on the IO dispatcher and waits
 * for it, then clears the publish state, then saves the draft info with the page chosen by
 * returnPublishPage. The whole run sits inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene

suspend fun saveDraft(scene: ImageEditRootScene, returnPublishPage: Boolean) {
    TraceSection.begin("ImageEditRootScene@a14e.saveDraft\$1\$1")
    val model = scene.editModel
    CoroutineLauncher4.withContext(Dispatchers2.IO, ImageDraftCoverLambda(model, null))
    ServiceLocator13.getService().publishService.clearPublishState()
    val lazy = if (returnPublishPage) scene.publishPageAfterSave else scene.publishPageDefault
    AnchorTypeHelper.saveDraftInfo(DraftConvertInput(scene.editModel, PublishOptions(5, "ImageEditRootScene", null, false, 12), false), lazy)
    TraceSection.end("ImageEditRootScene@a14e.saveDraft\$1\$1")
}
