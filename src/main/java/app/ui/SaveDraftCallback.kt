/*
 * Handles the outcome of saving a draft from the text-to-image edit controller. Both handlers
 * return at once when the controller's activity is null or finishing. On success it refreshes
 * drafts, resets the empty image task, shows a toast chosen from the current text-to-image task
 * and logs the result. It then saves and finishes, deletes the draft and finishes the host, or
 * navigates to the feed. On failure it shows a failure toast, logs the result, and then either
 * saves and finishes or navigates to the feed.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.tiktok.lite.R

class SaveDraftCallback(
    val controller: TextToImageEditController
) : ExitHandler {

    override fun getDraftCallback(): ((AwemeDraft) -> Unit)? = null

    override fun onSaveSuccess(result: DraftResult) {
        val activity = controller.activity ?: return
        if (activity.isFinishing) return
        
        AVExternalServices.get().getDraftService().refreshDrafts()
        controller.resetEmptyImageTask()

        // The toast text is R.string.zn only when the current task has the AI type and a null or
        // empty uri. Every other case uses R.string.fo5, including a null activity.
        val toastId = controller.activity?.run {
            val text2ImageTaskInfoWrapper = Text2ImageTaskUtils.getCurrentTask(
                controller.model.creativeModel.text2ImageModel
            )
            if (text2ImageTaskInfoWrapper?.type == TextImageType.AI.type) {
                val texture = Text2ImageTaskUtils.getCurrentTask(
                    controller.model.creativeModel.text2ImageModel
                )?.uri
                if (text2ImageTaskInfoWrapper != null && !texture.isNullOrEmpty()) {
                    R.string.fo5
                } else {
                    R.string.zn
                }
            } else {
                R.string.fo5
            }
        } ?: R.string.fo5

        controller.activity?.run {
            ToastHelper.show(this, 1007, CreativeToastBuilder()
                .message(getString(toastId)).acrossActivities(true))
        }

        EditTracker.logSaveDraftResult(1, controller.model, "video_edit_page", true, false)
        // A model that is already a draft is saved again and the screen finishes. Otherwise the
        // flag chooses between deleting the draft and finishing the host, or going to the feed
        // with the draft.
        if (controller.model.creativeModel.draftInfoModel.isDraft) {
            controller.saveDraftAndFinish(true)
        } else {
            if (PermissionChecker.isFlagEnabled()) {
                AVExternalServices.get().getDraftService().refreshDrafts()
                DraftDeleter.deleteDraft(controller.model)
                EventPublisher.post(EventPoster())
                controller.host.finish()
            } else {
                controller.navigateToFeedWithDraft()
            }
        }
    }

    override fun onSaveFailure(result: DraftResult) {
        val activity = controller.activity ?: return
        if (activity.isFinishing) return
        controller.activity?.run {
            ToastHelper.show(this, 1008, CreativeToastBuilder()
                .message(getString(R.string.fo4)).acrossActivities(true))
        }
        EditTracker.logSaveDraftResult(0, controller.model, "video_edit_page", true, false)
        if (controller.model.creativeModel.draftInfoModel.isDraft) {
            controller.saveDraftAndFinish(true)
        } else {
            controller.navigateToFeedWithDraft()
        }
    }

}
