/*
 * Drives the hold-to-talk view from an animator's lifecycle. On start it shows the talking view,
 * resets the hold state and installs a new hold action. On end it calls the controller's
 * onDirectShown, and on cancel it applies the keyboard-mode view updates through the controller.
 */
package app.ui

import android.animation.Animator
import android.view.View

internal class SpeechModeAnimatorListener(
    private val viewRefs: SpeechViewRefs,
    private val controller: SpeechModeController,
) : AnimatorListenerBase() {
    override fun onAnimationStart(animation: Animator) {
        // reset holdToTalkView related components
        viewRefs.holdToTalkView?.let {
            val currentRequest = ViewActionLambda(viewRefs, controller)
            it.talkingView.setViewVisibility(View.VISIBLE)
            it.initiateView.setViewVisibility(View.GONE)
            it.setHoldState(0)
            it.holdActive = true
            it.holdAction = currentRequest
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        controller.onDirectShown?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
        controller.transitionTo(InputMode.KEYBOARD)
    }
}
