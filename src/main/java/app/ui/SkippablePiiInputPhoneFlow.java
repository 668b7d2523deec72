/*
 * Builds a prompt-led graph started at the step in firstStepId, where the prompt sends the code
 * itself. It matches the non-skippable input-phone flow except that the secondary button maps to
 * an empty step id. That leaves the change button as the prompt's only route to email entry. Both
 * verify steps lead to create_password.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.CommonInputEmailFragment;
import com.ss.android.ugc.aweme.account.pii.PIIBindPromptFragment;
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment;

import java.util.HashMap;

import kotlin.Pair;

public final class SkippablePiiInputPhoneFlow extends AbstractStepFlow {
    public final String firstStepId = "skippable_pii_input_phone";

    public SkippablePiiInputPhoneFlow() {
    }

    @Override
    public String getFirstStepId() {
        return this.firstStepId;
    }

    @Override
    public HashMap<String, HashMap<String, String>> getFlowGraph() {
        Pair[] pairArr = new Pair[4];
        // Action keys come from getSimpleName(), so renaming a nested action class changes the key
        // this map expects.
        pairArr[0] = new Pair(getFirstStepId(), MapUtils5.hashMapOf(
                new Pair[]{new Pair(PIIBindPromptFragment.PIIBindPromptActions.ClickSendCodeAction.class.getSimpleName(), "verify_phone_for_bind"),
                        new Pair(PIIBindPromptFragment.PIIBindPromptActions.SecondaryButtonClickAction.class.getSimpleName(), ""), new Pair(PIIBindPromptFragment.PIIBindPromptActions.ChangeButtonClickAction.class.getSimpleName(),
                        "input_email_for_bind")}));
        // Email entry has a single send-code edge and no action leading back to the prompt.
        pairArr[1] = new Pair("input_email_for_bind", MapUtils5.hashMapOf(new Pair[]{new Pair(CommonInputEmailFragment.InputEmailActions.ClickSendCodeAction.class.getSimpleName(),
                "verify_email_code_for_bind")}));
        pairArr[2] = new Pair("verify_phone_for_bind", MapUtils5.hashMapOf(new Pair[]{new Pair(BaseUpdatePasswordFragment.CreatePasswordActions.ChangeToCreatePasswordAction.class.getSimpleName(), "create_password")}));
        pairArr[3] = new Pair("verify_email_code_for_bind", MapUtils5.hashMapOf(new Pair[]{new Pair(BaseUpdatePasswordFragment.CreatePasswordActions.ChangeToCreatePasswordAction.class.getSimpleName(), "create_password")}));
        return MapUtils5.hashMapOf(pairArr);
    }
}
