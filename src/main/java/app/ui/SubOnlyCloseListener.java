/*
 * Close button handler for the subscriber-only preview card. It reports the close, then hides the
 * widget with the manual close reason.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.SubscriptionTrialLiveCardWidget;

public final class SubOnlyCloseListener implements View.OnClickListener {
    public final SubscriptionTrialLiveCardWidget widget;

    @Override
    public final void onClick(View view) {
        SubscriptionTrialLiveCardWidget subscriptionTrialLiveCardWidget = this.widget;
        CloseReason closeReason = CloseReason.MANUALLY_CLOSE;
        // true here, whereas the timeout and conflict closes pass false.
        subscriptionTrialLiveCardWidget.reportCardClose(true);
        subscriptionTrialLiveCardWidget.hideByReason(closeReason, false);
    }

    public SubOnlyCloseListener(SubscriptionTrialLiveCardWidget widget) {
        this.widget = widget;
    }
}
