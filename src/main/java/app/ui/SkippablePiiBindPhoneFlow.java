/*
 * Builds a six-step prompt graph, started from the step in firstStepId, with the same steps as the
 * non-skippable bind flow. The difference is that the secondary button maps to an empty step id
 * instead of a named step. The primary button goes to phone verification, and the change button
 * goes to phone entry. Each verify step then leads to create_password.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.CommonInputEmailFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputPhoneFragment;
import com.ss.android.ugc.aweme.account.pii.PIIBindPromptFragment;
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment;

import java.util.HashMap;

import kotlin.Pair;

public final class SkippablePiiBindPhoneFlow extends AbstractStepFlow {
    public final String firstStepId = "skippable_pii_bind_phone";

    public SkippablePiiBindPhoneFlow() {
    }

    @Override
    public String getFirstStepId() {
        return this.firstStepId;
    }

    @Override
    public HashMap<String, HashMap<String, String>> getFlowGraph() {
        // Indices 0 to 5 hold the six steps below. Each pair's first value is a step id, and its
        // inner map is keyed by an action's simple class name.
        Pair[] pairArr = new Pair[6];
        // Unlike the non-skippable variant, no experiment flag is read here, so every call builds
        // the same graph.
        pairArr[0] = new Pair(getFirstStepId(), MapUtils5.hashMapOf(
                new Pair[]{new Pair(PIIBindPromptFragment.PIIBindPromptActions.PrimaryButtonClickAction.class.getSimpleName(), "pii_verify_phone_for_bind"),
                        new Pair(PIIBindPromptFragment.PIIBindPromptActions.SecondaryButtonClickAction.class.getSimpleName(), ""), new Pair(
                        PIIBindPromptFragment.PIIBindPromptActions.ChangeButtonClickAction.class.getSimpleName(), "enter_phone_for_bind")}));
        // Phone entry leads to pii_verify_phone_for_change, which, like the other two verify
        // steps, goes on to create_password.
        pairArr[1] = new Pair("enter_phone_for_bind", MapUtils5.hashMapOf(new Pair[]{new Pair(InputPhoneFragment.InputPhoneActions.ClickSendCodeAction.class.getSimpleName(),
                "pii_verify_phone_for_change")}));
        pairArr[2] = new Pair("pii_input_email_for_bind", MapUtils5.hashMapOf(new Pair[]{new Pair(CommonInputEmailFragment.InputEmailActions.ClickSendCodeAction.class.getSimpleName(),
                "pii_verify_email_code_for_bind")}));
        pairArr[3] = new Pair("pii_verify_phone_for_bind", MapUtils5.hashMapOf(new Pair[]{new Pair(BaseUpdatePasswordFragment.CreatePasswordActions.ChangeToCreatePasswordAction.class.getSimpleName(), "create_password")}));
        pairArr[4] = new Pair("pii_verify_phone_for_change", MapUtils5.hashMapOf(new Pair[]{new Pair(BaseUpdatePasswordFragment.CreatePasswordActions.ChangeToCreatePasswordAction.class.getSimpleName(), "create_password")}));
        pairArr[5] = new Pair("pii_verify_email_code_for_bind", MapUtils5.hashMapOf(new Pair[]{new Pair(BaseUpdatePasswordFragment.CreatePasswordActions.ChangeToCreatePasswordAction.class.getSimpleName(), "create_password")}));
        return MapUtils5.hashMapOf(pairArr);
    }
}
