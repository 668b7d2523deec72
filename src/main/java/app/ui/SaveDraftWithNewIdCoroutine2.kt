package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS181S0000000_7
import kotlin.jvm.internal.AwS401S0200000_7

suspend fun saveDraftWithNewCreationId(model: VideoPublishEditModel, creationId: String, scene: ImageEditRootScene) {
    TraceSection.begin("ImageEditRootScene@a14e.saveDraftWithNewCreationId\$1\$1")
    CoroutineLauncher4.withContext(Dispatchers2.IO, ImageDraftCoverLambda(model, null))
    DraftBuilder2("ImageEditRootScene")
    val draft2: AwemeDraft = DraftBuilder2.buildDraft(model, "save_draft")
    draft2.lastEditTime = System.currentTimeMillis()
    val nleDataPath = model.creativeModel.nleInfoModel.nleDataPath
    if (StringUtils3.isNotEmpty(nleDataPath) && StringUtils3.isNotEmpty(model.getNleData())) {
        val nleData = model.getNleData()
        FileWriter.saveDraftFile(nleDataPath, nleData ?: "")
    }
    LivePhotoMemoryManager.trackEvent(model, "imageEditSaveDraftWithNewCreationId", AFwS181S0000000_7.`get$arr$`(58))
    val draftSaver = ServiceLocator13.getService().draftService
    val savedDraft: AwemeDraft? = draftSaver.saveDraftAsync(model, draft2, creationId, "clickPopupFromEdit") as AwemeDraft?
    if (savedDraft == null) {
        EditTracker.track(model, "video_edit_page", null, false, false, "", null, null, null)
        EditTracker.reportSaveDraftResult(0, model, "video_edit_page", true, false)
        MainThreadExecutor.postDelayed(0L, AwS401S0200000_7(scene, draft2, 16))
    } else {
        DraftBuilder2("ImageEditRootScene")
        val editModel = DraftBuilder2.createEditModel(savedDraft, false)
        EditTracker.track(editModel, "video_edit_page", null, false, false, "", null, null, null)
        EditTracker.reportSaveDraftResult(1, editModel, "video_edit_page", true, false)
        MainThreadExecutor.postDelayed(0L, AwS401S0200000_7(scene, draft2, 17))
    }
    TraceSection.end("ImageEditRootScene@a14e.saveDraftWithNewCreationId\$1\$1")
}
