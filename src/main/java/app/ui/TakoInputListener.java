/*
 * Keeps a TakoBaseFragment's input mode in step with keyboard and voice input. Each of the two
 * handled events may first report the input source to the page-status ability in the fragment's
 * host scope, then sets the fragment's keyboardInputActive flag and its input panel to match.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoPageStatusAbility;
import com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment;

public final class TakoInputListener implements KeyboardCallback {
    public final TakoBaseFragment fragment;

    public TakoInputListener(TakoBaseFragment tako) {
        this.fragment = tako;
    }

    @Override
    public final void onKeyboardShow(int keyboardHeight) {
        TakoBaseFragment browsFragment = fragment;
        // The page-status report needs DupFirstSugConfig enabled and a registered ability; the
        // flag updates below run either way.
        if (DupFirstSugConfig.isEnabled()) {
            Scope scope = AbilityScope.hostOf(browsFragment, null);
            ITakoPageStatusAbility takoPageStatusAbility = AbilityRegistry.getAbility(scope, ITakoPageStatusAbility.class, null);
            if (takoPageStatusAbility != null) {
                takoPageStatusAbility.setPageStatus(TakoInputSource.WORD_INPUT_KEYBOARD);
            }
        }
        browsFragment.keyboardInputActive = true;
        browsFragment.getInputPanel().setKeyboardInput(true);
    }

    @Override
    public final void onKeyboardHide() {
    }

    @Override
    public final void onVoiceInput() {
        TakoBaseFragment browsFragment = fragment;
        if (DupFirstSugConfig.isEnabled()) {
            Scope scope = AbilityScope.hostOf(browsFragment, null);
            ITakoPageStatusAbility takoPageStatusAbility = AbilityRegistry.getAbility(scope, ITakoPageStatusAbility.class, null);
            if (takoPageStatusAbility != null) {
                takoPageStatusAbility.setPageStatus(TakoInputSource.VOICE_INPUT);
            }
        }
        browsFragment.keyboardInputActive = false;
        browsFragment.getInputPanel().setKeyboardInput(false);
    }
}
