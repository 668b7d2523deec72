/*
 * Defines the step graph for the skippable variant of the PII email prompt, in the same form: step
 * id to a table from action simple name to next step id. It has no experiment check, and each
 * verification step moves to create_password on ChangeToCreatePasswordAction.
 */
package app.ui

import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.CommonInputEmailFragment.InputEmailActions
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputPhoneFragment.InputPhoneActions
import com.ss.android.ugc.aweme.account.pii.PIIBindPromptFragment.PIIBindPromptActions
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment

/**
 * Step graph for binding an email from the skippable PII prompt.
 */
class SkippablePiiBindEmailFlow(
    val source: String = ""
) : AbstractStepFlow() {
    override val firstStepId = "skippable_pii_bind_email"

    /**
     * Trace: with source "unverified_1p" a primary click goes to pii_verify_email_for_bind,
     * otherwise to pii_verify_email_code_for_bind_ppt_only. A secondary click maps to an empty
     * string rather than to a step declared in this graph, while a change click goes to
     * pii_input_email_for_change.
     */
    override fun getFlowGraph() = hashMapOf(
        firstStepId to hashMapOf(
            PIIBindPromptActions.PrimaryButtonClickAction::class.java.simpleName to if (source == "unverified_1p") "pii_verify_email_for_bind" else "pii_verify_email_code_for_bind_ppt_only",
            PIIBindPromptActions.SecondaryButtonClickAction::class.java.simpleName to "",
            PIIBindPromptActions.ChangeButtonClickAction::class.java.simpleName to "pii_input_email_for_change",
        ),
        "pii_input_email_for_change" to hashMapOf(
            InputEmailActions.ClickSendCodeAction::class.java.simpleName to "pii_verify_email_code_for_change",
        ),
        "enter_phone_for_bind" to hashMapOf(
            InputPhoneActions.ClickSendCodeAction::class.java.simpleName to "pii_verify_phone_for_change",
        ),
        "pii_verify_email_for_bind" to hashMapOf(
            BaseUpdatePasswordFragment.CreatePasswordActions.ChangeToCreatePasswordAction::class.java.simpleName to "create_password",
        ),
        "pii_verify_email_code_for_bind_ppt_only" to hashMapOf(
            BaseUpdatePasswordFragment.CreatePasswordActions.ChangeToCreatePasswordAction::class.java.simpleName to "create_password"
        ),
        "pii_verify_email_code_for_change" to hashMapOf(
            BaseUpdatePasswordFragment.CreatePasswordActions.ChangeToCreatePasswordAction::class.java.simpleName to "create_password",
        ),

        "pii_verify_phone_for_change" to hashMapOf(
            BaseUpdatePasswordFragment.CreatePasswordActions.ChangeToCreatePasswordAction::class.java.simpleName to "create_password",
        )
    )
}
