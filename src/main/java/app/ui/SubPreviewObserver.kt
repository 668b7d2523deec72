/*
 * Turns preview events into preview fragments and dismisses them again. For a video or photo
 * launch, the observer wraps the non-null edit model in the params that the controller's current
 * state needs to create a fragment. It keeps the result in controller.fragmentRef as a soft
 * reference, which DialogEventVideo later reads to dismiss the fragment. A launch whose model is
 * null changes nothing.
 */
package app.ui

import androidx.lifecycle.Observer
import java.lang.ref.SoftReference

sealed class DialogEvent2
data object DialogEventVideo : DialogEvent2()

class SubPreviewObserver(val controller: SubscriptionPreviewBinder) : Observer<DialogEvent2> {
    override fun onChanged(dailEvent: DialogEvent2) {
        when (dailEvent) {
            is LaunchVideoModal -> {
                dailEvent.model ?: return
                val playerBind = PlayerPresenterImpl(dailEvent.model)
                val param = PreviewRangeSelectorParams(playerBind, VideoPublishModel(dailEvent.model), dailEvent.enterFrom)
                // If stateFlow holds null, the stored reference wraps null, so a later dismiss
                // finds nothing.
                controller.fragmentRef =  SoftReference((controller.stateFlow.value)?.createPreviewFragment(controller.rootView.getFM(), param))
            }
            is LaunchPhotoModal -> {
                dailEvent.model ?: return
                val param = PhotoPreviewParams(PhotoPublishModel(dailEvent.model), dailEvent.enterFrom)
                // The photo preview also receives the screen size from the root view's context.
                controller.fragmentRef =  SoftReference((controller.stateFlow.value)?.createPhotoPreviewFragment(controller.rootView.getFM(), param, controller.rootView.context.getScreenSize()))
            }
            // Dismisses the preview sheet that is still held, if any
            DialogEventVideo -> controller.fragmentRef?.get()?.let { dismissSheet(it, SuccessSheetState) }
        }
    }
}
