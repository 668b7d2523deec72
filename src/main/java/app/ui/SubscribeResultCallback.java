/*
 * Handles the result of a subscribe action from the TT Plus card. Both outcomes clear
 * TtPlusCardEventHandler.subscribing and run the completion function. On success it also posts a
 * DislikeEvent3 for the aweme, opens the subscription prompt, and refreshes the compliance
 * settings and the subscription status.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionNotificationPrompt;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscribeResultCallback implements FailureCallback {
    /**
     * Stored as a Function0<Unit>, so the InvokeCallback passed to the constructor must be usable
     * as one. It is invoked exactly once, on either outcome.
     */
    public final Function0<Unit> onComplete;
    public final Aweme aweme;
    public final Activity activity;

    public SubscribeResultCallback(InvokeCallback onComplete, Aweme aweme, Activity activity) {
        this.onComplete = onComplete;
        this.aweme = aweme;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // The flag is cleared before onComplete runs, so code inside the completion already sees
        // that no subscription is in progress.
        TtPlusCardEventHandler.subscribing = false;
        this.onComplete.invoke();
        EventBus3.post(new DislikeEvent3(
                "homepage_hot",
                "FUNCTION_FROM_DEFAULT",
                "ttplus_card_subscribe",
                this.aweme));
        String pageId = SubscriptionNotificationPrompt._pnsPageId;
        // Launches the prompt with type 1 and with no dismiss callback and no welcome page.
        SubscriptionPromptLauncher.launch(this.activity, 1, null, null);
        ComplianceServiceProvider.getComplianceSettingsService().refresh(null, 0);
        MerchantHelper.updateSubscriptionStatus();
    }

    /**
     * Failure only resets the flag and runs the completion. No event is posted and nothing is
     * refreshed.
     */
    @Override
    public void onFail() {
        TtPlusCardEventHandler.subscribing = false;
        this.onComplete.invoke();
    }
}
