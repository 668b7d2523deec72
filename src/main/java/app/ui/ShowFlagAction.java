/*
 * Single-argument function that ignores its input and marks the trial live card widget as showing
 * by setting its showingFlag to true, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.SubscriptionTrialLiveCardWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowFlagAction extends LambdaBase implements Function1 {
    public final SubscriptionTrialLiveCardWidget widget;

    @Override
    public final Object invoke(Object obj) {
        this.widget.showingFlag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public ShowFlagAction(SubscriptionTrialLiveCardWidget subscriptionTrialLiveCardWidget) {
        super(1);
        this.widget = subscriptionTrialLiveCardWidget;
    }
}
