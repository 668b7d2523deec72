/*
 * Handles actions from a send-to-DM sheet on the edit page by reading and updating the edit model
 * held by the shared component. Send and quick-publish actions compute two flags from the
 * component's DM share setting and the edit model, launch a coroutine on the main dispatcher, and
 * report to the creative edit service. Save and quick publish mark the model's save-local state
 * before leaving the edit page or preparing the edit scene.
 */
package app.ui

import analytics.AnalyticsTracker
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.creative.model.edit.EditSaveLocalModel
import com.ss.android.ugc.aweme.social.sendtodm.SendToDMComponent
import kotlin.jvm.internal.AwS541S0100000_14
import kotlin.jvm.internal.AwS542S0100000_15

class SendToDmPresenter(
    val component: SendToDMComponent
) : SheetCallback {

    override fun onPanelReady() {}

    override fun onSendToDm() {
        val isContactPhoto = component.isDmShareEnabled
        // isPhoto is false whenever DM share is disabled; otherwise it needs a non-Nows photo
        // creation and, when the device capability is on, no live photo sticker.
        val isPhoto = isContactPhoto && ContentInfoUtils.isPhotoCreationNotNows(component.editModel) &&
                (!DeviceCapabilityUtils.isEnabled() || !ContentInfoUtils.hasLivePhotoSticker(component.editModel))

        // Mask 3 keeps the default context and start mode
        CoroutineExecutor.launch(
            CoroutineScopeFactory.create(AppDispatchers.main),
            null,
            null,
            SendToDmCoroutine(component, isContactPhoto, isPhoto, null),
            3
        )
    }

    override fun onAiLivePhotoCheck(callback: AwS541S0100000_14) {
        // When the AI live photo model is enabled and a helper exists, the callback is handed to
        // the helper instead of being invoked here; otherwise it runs at once.
        if (component.editModel.getAILivePhotoModel().isEnabled() && component.aiLivePhotoHelper != null) {
            component.aiLivePhotoHelper?.runAfterCheck(AwS542S0100000_15(callback, 399))
            return
        }
        callback.invoke()
    }

    override fun onDualFlagsChanged(dualFlag: Boolean) {
        component.toolbarApi?.setDualFlags(dualFlag, dualFlag)
    }

    override fun onSaveFromEditPage() {
        // Marked before either exit path below runs.
        component.editModel.creativeModel.editSaveLocalModel.isFromDMPanel = true

        val socialNewEditConfig = component.socialNewEditConfig
        if (socialNewEditConfig != null && socialNewEditConfig.enabled) {
            // requireNotNull throws IllegalArgumentException if the config is enabled but no
            // interceptor is set.
            requireNotNull(component.editExitInterceptor).onBeforeExit()
        } else {
            component.editRootScene.closeEditPage()
        }

        component.dmCreativeEditService?.notifyEditAction(0, 0, component.editModel, "edit_page_save")
    }

    override fun onSelectionChanged(isQuickPostAsStory: Boolean) {
        AnalyticsTracker.trackEvent(component.editModel, "publish")

        val editSaveLocalModel: EditSaveLocalModel = component.editModel.creativeModel.editSaveLocalModel
        editSaveLocalModel.isFromQuickPublish = true
        editSaveLocalModel.isFromDMPanel = true
        component.editModel.creativeModel.editSaveLocalModel.isQuickPostAsStory = isQuickPostAsStory
        component.editRootScene.prepareQuickPublish()

        val isContactPhoto = component.isDmShareEnabled
        val isPhoto = isContactPhoto && ContentInfoUtils.isPhotoCreationNotNows(component.editModel) &&
                (!DeviceCapabilityUtils.isEnabled() || !ContentInfoUtils.hasLivePhotoSticker(component.editModel))

        // With quick publish enabled and a regular post, no coroutine starts here, but the
        // notification below is still sent, tagged post_to_save.
        if (!QuickPublishConfig.isEnabled() || isQuickPostAsStory) {
            CoroutineExecutor.launch(
                CoroutineScopeFactory.create(AppDispatchers.main),
                null,
                null,
                QuickPublishCoroutine(component, isContactPhoto, isPhoto, null),
                3
            )
        }

        component.dmCreativeEditService?.notifyEditAction(
            if (isContactPhoto) 1 else 0,
            if (isPhoto) 1 else 0,
            component.editModel,
            if (isQuickPostAsStory) "story_to_save" else "post_to_save"
        )
    }

    override fun onSheetBackPressed(sheet: TuxSheet): Boolean {
        // Returning true consumes the back press after the component handles the sheet; false lets
        // the caller handle it.
        if (AVServiceHolder.get().publishService.shouldInterceptBack(component.editModel, true)) {
            component.handleSheetBack(sheet)
            return true
        }
        return false
    }
}
