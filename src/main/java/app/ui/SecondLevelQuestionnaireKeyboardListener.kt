/*
 * Moves the second-level questionnaire fragment's panel with the keyboard: it animates to the
 * keyboard height when the keyboard shows and to 0 when it hides. Each animation is given a
 * callback that tells the fragment the panel expanded or collapsed.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire.second.TakoSecondLevelQuestionnaireFragment

/**
 * 调研卡片：[TakoSecondLevelQuestionnaireFragment] 对键盘状态的监听
 *
 */
public class TakoSecondLevelQuestionnaireKeyboardListener(private val fragment: TakoSecondLevelQuestionnaireFragment) :
    AnimationCallback {
    override fun onKeyboardHidden() {
        fragment.animateToHeight(0) { fragment.onInputPanelCollapsed() }
    }

    /**
     * Offset changes are ignored; only the visible and hidden states move the panel.
     */
    override fun onOffset(offset: Int) {
    }

    override fun onKeyboardVisible(keyboardHeight: Int) {
        // Subtracts the navigation bar height, e.g. a keyboard of 900 with a bar of 48 animates to
        // 852.
        fragment.animateToHeight(keyboardHeight - ScreenUtils.getNavigationBarHeight(fragment.context)) {
            fragment.onInputPanelExpanded()
        }
    }
}
