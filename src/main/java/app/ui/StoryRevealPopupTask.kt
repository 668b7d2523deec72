/*
 * Shows the story reveal popup, at priority 5, and dismisses the popup state machine when it
 * cannot be shown.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService

@PopupDescriptor("story_reveal_notification_setting_popup")
class StoryRevealPopupTask(
    popupContext: PopupContext3,
    @JvmField val popupConfig: AutoPostMode
) : ScenedPopupTask(popupContext) {

    override fun getPriority(): Int = 5

    override fun showWithSource(popupRequest: PopupRequest, stateMachine: PopupStateMachine) {
        (popupRequest.activity as? HostActivity)?.let { activity ->
            var shown: Boolean? = null
            pluggableSpi(IStoryRevealService::class.java)?.let { service ->
                shown = service.showReveal(activity, popupConfig) { stateMachine.dismiss() }
            }
            // Only an explicit false dismisses here; null (no service) does not, true leaves
            // dismissal to the reveal callback, and a request whose activity is not a HostActivity
            // dismisses through the elvis branch.
            if (shown == false) {
                stateMachine.dismiss()
            }
        } ?: stateMachine.dismiss()
    }
}
