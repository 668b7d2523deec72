/*
 * Switches the speech input area between keyboard and several talk modes, with or without
 * animation. setInputMode applies a mode's view changes, records whether hold-to-talk is active
 * and updates inputMode. transitionTo only applies a mode's view updates, using that flag. The
 * starting mode comes from TakoPrefs and is applied without animation during construction.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet

internal class SpeechModeController(
    private val viewRefs: SpeechViewRefs,
) {
    private var keyboardAnimator: Animator? = null
    private var holdAnimator: Animator? = null
    private var transitionSet: AnimatorSet? = null
    /**
     * Set by hold mode and cleared by direct mode; keyboard, click and long-press modes leave it
     * unchanged, and transitionTo passes it to each mode's view updater.
     */
    private var isHoldToTalk = false
    var onDirectShown: (() -> Unit)? = null

    var inputMode: InputMode = TakoPrefs.getInputDefaultState()
        private set

    init {
        // Runs before any caller can assign onDirectShown, so a direct-to-talk starting mode
        // invokes a null callback.
        setInputMode(inputMode, false)
    }

    // 切换过程中 取消正在执行的动画
    private fun cancelRunningAnimations() {
        // Each animator is cancelled only while it is running, and its listeners are removed only
        // after the cancel, so their cancel callbacks still run.
        if (keyboardAnimator?.isRunning == true) {
            keyboardAnimator?.cancel()
            keyboardAnimator?.removeAllListeners()
            keyboardAnimator = null
        }
        if (holdAnimator?.isRunning == true) {
            holdAnimator?.cancel()
            holdAnimator?.removeAllListeners()
            holdAnimator = null
        }
        if (transitionSet?.isRunning == true) {
            transitionSet?.cancel()
            transitionSet?.removeAllListeners()
            transitionSet = null
        }
    }

    fun transitionTo(mode: InputMode) {
        mode.setViewTaskUpdater(isHoldToTalk).invoke(viewRefs)
    }

    /**
     * @param animate 是否以动画方式切换
     */
    fun setInputMode(mode: InputMode, animate: Boolean) {
        when (mode) {
            InputMode.KEYBOARD -> {
                // Only the keyboard branch cancels running animations before starting its own.
                cancelRunningAnimations()
                keyboardVisibilityAnimator(animate).invoke(viewRefs)
                inputMode = InputMode.KEYBOARD
            }
            InputMode.HOLD_TO_TALK -> {
                isHoldToTalk = true
                if (!animate) {
                    transitionTo(InputMode.HOLD_TO_TALK)
                } else {
                    holdTransitionAnimator().invoke(viewRefs)
                }
                inputMode = InputMode.HOLD_TO_TALK
            }
            InputMode.DIRECT_TO_TALK -> {
                isHoldToTalk = false
                if (!animate) {
                    transitionTo(InputMode.DIRECT_TO_TALK)
                    // Without animation, onDirectShown fires here immediately.
                    onDirectShown?.invoke()
                } else {
                    transitionAnimator().invoke(viewRefs)
                }
                inputMode = InputMode.DIRECT_TO_TALK
            }
            InputMode.CLICK_TO_TALK -> {
                transitionTo(InputMode.CLICK_TO_TALK)
                inputMode = InputMode.CLICK_TO_TALK
            }
            InputMode.LONG_PRESS_TO_TALK -> {
                transitionTo(InputMode.LONG_PRESS_TO_TALK)
                inputMode = InputMode.LONG_PRESS_TO_TALK
            }
        }
    }
}
