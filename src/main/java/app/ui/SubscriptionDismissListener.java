/*
 * Runs when the subscription sheet is dismissed. If no purchase success was recorded and the sheet
 * was a reminder or continue-pay page, it reports prompt action "1" and sets the personalization
 * state to 1. It then always refreshes the compliance settings and calls the optional dismiss
 * callback.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.PersonalizationViewModel;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionNotificationPrompt;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionVM;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class SubscriptionDismissListener implements DialogInterface.OnDismissListener {
    public final BooleanRef resultFlag;
    public final TrialState trialState;
    public final int sourceType;
    public final DismissCallback2 adCallback;

    public SubscriptionDismissListener(BooleanRef resultFlag, TrialState trialState, int sourceType, DismissCallback2 adCallback) {
        this.resultFlag = resultFlag;
        this.trialState = trialState;
        this.sourceType = sourceType;
        this.adCallback = adCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Example: with trialState REMINDER_PAGE and resultFlag false, the report and the state
        // update both run. If resultFlag was set to true, or for any other trial state, both are
        // skipped.
        if (!resultFlag.element &&
                (trialState == TrialState.REMINDER_PAGE || trialState == TrialState.CONTINUE_PAY_PAGE)) {
            // Each view model is optional, and the one that is present is still updated when the
            // other is null.
            SubscriptionVM vm = SubscriptionNotificationPrompt.subscriptionVM;
            if (vm != null) {
                vm.reportPromptAction(sourceType, "1");
            }
            PersonalizationViewModel pv = SubscriptionNotificationPrompt.personalizationViewModel;
            if (pv != null) {
                pv.updateSubscriptionState(1);
            }
        }
        // The refresh runs on every dismissal, whether or not a purchase happened.
        ComplianceServiceProvider.getComplianceSettingsService().refresh(null, 0);
        DismissCallback2 callback = adCallback;
        // The caller's callback runs last, after the reporting and the refresh.
        if (callback != null) {
            callback.dismiss();
        }
    }
}
