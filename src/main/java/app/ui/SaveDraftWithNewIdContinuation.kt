/*
 * Saves the current edit model as a draft, writes its NLE data to `nleDataPath` when both are
 * present, and then reports the save and may upload. A trace span encloses the whole save. The UI
 * follow-up goes to the main thread through `ThreadDispatchHelper`: a null save result takes the
 * missing-draft path, and any other result goes to the upload path.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS253S0300000_7
import kotlin.jvm.internal.AwS401S0200000_7

suspend fun saveDraftWithNewId(sessionId: String, model: VideoPublishEditModel, taskId: String, draftId: String, isFirstSave: Boolean, uploader: CreationUploader, onDraftMissing: () -> Unit, loadingDialog: CreativeLoadingDialog, onUploadDone: () -> Unit) {
    TraceLogger.begin("EditExitController@7e76.checkLoginStateBeforeSaveDraftWithNewId\$1\$1\$1\$1")
    val draft: AwemeDraft = EditModelFactory(sessionId).buildDraft(model)
    val nleDataPath = model.creativeModel.nleInfoModel.nleDataPath
    // The snapshot is written only if both the path and the data are non-empty.
    if (StringParser.isNotEmpty(nleDataPath) && StringParser.isNotEmpty(model.nleData)) {
        FrontendSnapshotInfo.write(nleDataPath, model.nleData ?: "")
    }
    val aweme: AwemeDraft? = ServiceLocator.get().publishDraftService().saveDraftAsync(model, draft, taskId, sessionId)
    // When the save returns null, nothing is reported or uploaded; only the dialog and
    // `onDraftMissing` go to the main thread.
    if (aweme == null) {
        ThreadDispatchHelper.postToMain(0L, AwS401S0200000_7(loadingDialog, onDraftMissing, 75))
    } else {
        val editModel = EditModelFactory(sessionId).buildEditModel(aweme, false)
        SaveDraftReporter.reportDraftSave(editModel, draftId, null, false, false, "", null, null, null)
        SaveDraftReporter.reportSaveDraftResult(1, editModel, draftId, isFirstSave, false)
        // Upload starts only for crop-eligible models or when the toggle is on. The main-thread
        // step with the dialog and `onUploadDone` is posted in either case.
        if (CropRatioUtils.isCropEligible(editModel) || FeatureToggle.isEnabled()) {
            uploader.uploadCreation(uploader.creationInfo.creationId, taskId)
        }
        ThreadDispatchHelper.postToMain(0L, AwS253S0300000_7(loadingDialog, uploader, onUploadDone, 25))
    }
    TraceLogger.end("EditExitController@7e76.checkLoginStateBeforeSaveDraftWithNewId\$1\$1\$1\$1")
}
