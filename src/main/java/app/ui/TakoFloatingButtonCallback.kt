/*
 * Moves a floating button in step with the soft keyboard and keeps its view model's keyboard
 * fields current. onPrepare stores a start offset in savedX and savedY, onExit stores an end
 * offset in targetX and targetY, and onProgress blends the two by the progress fraction. The saved
 * and target fields live on the shared view model, so onProgress gives meaningful positions only
 * after both have been set. onEnter places the button directly and also updates the dimming and,
 * behind flags, the banner and the word setting.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.BaseTakoFloatingButtonAssem

class TakoFloatingButtonCallback(private val assem: BaseTakoFloatingButtonAssem) :
    KeyboardEventListener {
    override fun onProgress(progress: Float) {
        assem.viewModel.let {
            // Linear blend where progress 0 gives savedY and 1 gives targetY; for example, savedY
            // -100 and targetY 300 at 0.25 give -100*0.75 + 300*0.25 = 0.
            val y = it.savedY * (1 - progress) + it.targetY * progress
            val x = it.savedX * (1 - progress) + it.targetX * progress
            it.setStateImmediate { copy(translationY = y) }
            it.setStateImmediate { copy(translationX = x) }
        }
    }

    override fun onPrepare(keyboardState: KeyboardState) {
        assem.onButtonShown()
        assem.viewModel.let {
            // A missing content view counts as a zero offset.
            val translationY = assem.contentView?.translationY ?: 0f
            val translationX = assem.contentView?.translationX ?: 0f
            // With the keyboard visible, the stored start is the negated current offset; otherwise
            // Y falls back to defaultY and X to 0.
            it.savedY = if (keyboardState.visible) {
                -translationY
            } else {
                it.defaultY
            }
            it.savedX = if (keyboardState.visible) {
                -translationX
            } else {
                0f
            }
        }
    }

    override fun onEnter(keyboardState: KeyboardState) {
        assem.viewModel.let {
            val visible = keyboardState.visible
            val y = if (visible) {
                // A visible keyboard puts the button at keyboardBaseY plus the keyboard height;
                // for example, a base of 40 and a height of 600 give 640.
                it.keyboardBaseY + keyboardState.height
            } else {
                it.defaultY
            }
            val x = if (visible) {
                it.keyboardBaseX
            } else {
                0f
            }
            it.setStateImmediate { copy(translationY = y) }
            it.setStateImmediate { copy(translationX = x) }

            it.keyboardVisible = visible

            //按钮变暗显示/恢复正常显示
            if (BoolConfigNotExperiment.DIM_TAKO_MORE_BTN_AFTER_CLICK) {
                if (visible) {
                    it.setDimMoreButton(true)
                } else {
                    it.setDimMoreButton(false)
                }
            }

            // Both flags must hold, the keyboard must be showing and the banner prefs must allow
            // it before the achievement update runs.
            if (MiddlePageVoiceToTakoExperiment.isEnabled() && TakoSwitchFlag.flag.value
                && keyboardState.visible) {
                if (IncentiveBannerPrefs.shouldShowBanner()) {
                    it.setStateImmediate { updateIncentiveAchievement() }
                }
            }

            // The same flags with the keyboard hidden trigger the word setting instead, so at most
            // one of these two blocks runs per call.
            if (MiddlePageVoiceToTakoExperiment.isEnabled() && TakoSwitchFlag.flag.value
                && !keyboardState.visible) {
                it.setStateImmediate { showWordSetting() }
            }
        }
    }

    override fun onExit(keyboardState: KeyboardState) {
        assem.viewModel.let {
            val visible = keyboardState.visible
            // The end position is only stored here, not applied; onProgress moves toward it from
            // the saved value.
            it.targetY = if (visible) {
                it.keyboardBaseY + keyboardState.height
            } else {
                it.defaultY
            }
            it.targetX = if (visible) {
                it.keyboardBaseX
            } else {
                0f
            }

            it.keyboardVisible = visible

            if (MiddlePageVoiceToTakoExperiment.isEnabled() && TakoSwitchFlag.flag.value && !keyboardState.visible) {
                it.setStateImmediate { showWordSetting() }
            }

            if (BoolConfigNotExperiment.DIM_TAKO_MORE_BTN_AFTER_CLICK) {
                if (!visible) {
                    it.setDimMoreButton(false)
                } else {
                    it.setDimMoreButton(true)
                }
            }
        }
    }
}
