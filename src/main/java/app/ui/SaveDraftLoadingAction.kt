package app.ui

import Y.ARunnableS1S3300000_7
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import kotlin.jvm.internal.AFwS228S0000000_7
import kotlin.jvm.internal.AwS149S1100000_7
import kotlin.jvm.internal.AwS29S0310000_7
import kotlin.jvm.internal.AwS401S0200000_7

class SaveDraftLoadingAction(
    private val manager: DraftManager,
    private val onDiscard: () -> Unit,
    private val onCancel: () -> Unit,
    private val showLoading: Boolean,
    private val fromPopup: Boolean
) : () -> Unit {
    override fun invoke() {
        if (showLoading) {
            val dialogManager = CreativeDialogManager.INSTANCE
            val activityHost = manager.activityHost
            val loadingBuilder = CreativeLoadingDialogBuilder()
            loadingBuilder.showProgress(false)
            loadingBuilder.backCanCancel(false)
            loadingBuilder.loadingMessage(manager.activityHost.getString(R.string.rik))
            val wrap = dialogManager.createLoadingDialog(
                activityHost,
                1601,
                loadingBuilder
            ) as CreativeDialogWrapper
            wrap.show()
            val draftManager: DraftManager = manager
            val actionArray = AFwS228S0000000_7.`get$arr$`(208)
            val actions = AwS29S0310000_7(wrap, draftManager, fromPopup, onDiscard, 1)
            val progressTask = AwS401S0200000_7(wrap, manager, 74)
            val creationId = draftManager.publishModel.creationId
            val s = CreativeIds.generateUuid()
            val actionTask = AwS149S1100000_7(s, actionArray, 8)
            MainThreadExecutor.postDelayed(0L, actionTask)
            draftManager.publishModel.creativeModel.draftInfoModel.saveDraftScene = "clickPopupFromEdit"
            val exitHelper = draftManager.exitHelper
            exitHelper?.ws(
                ARunnableS1S3300000_7(
                    draftManager,
                    s,
                    creationId,
                    progressTask,
                    actions,
                    1
                )
            )
            return
        }
        val draftManager = manager
        val model = draftManager.publishModel
        CoverWorkspace.Companion
            .syncModel(model, draftManager.editorState)
        EditTracker.reportSaveDraftClick(draftManager.publishModel, "video_edit_page", null, false, false, "", null, null, null)
        val model1: VideoPublishEditModel = draftManager.publishModel
        model1.creativeModel.draftInfoModel.fromDraftPopup = true
        DraftCheck
            .updateShootPublishDuration(model1)
        ContentInfoUtils.updateDraftInfo(draftManager.publishModel.creativeModel.draftInfoModel)
        val dialogManager2 = CreativeDialogManager.INSTANCE
        val host = draftManager.activityHost
        val builder = CreativeLoadingDialogBuilder()
        builder.showProgress(false)
        builder.backCanCancel(false)
        builder.loadingMessage(draftManager.activityHost.getString(R.string.rik))
        val dialogWrapper = dialogManager2.createLoadingDialog(
            host,
            1601,
            builder
        ) as CreativeDialogWrapper
        dialogWrapper.show()
        ServiceLocator
            .get()
            .publishService.prepareDraftSave()
        AnchorTypeHelper.saveDraft(
            DraftConvertInput(draftManager.publishModel, PublishOptions(5, "VEVideoPublishEditActivity", null, false, 12), false),
            DraftResultLambda(dialogWrapper, draftManager, onDiscard, onCancel)
        )
    }
}
