/*
 * Zero-argument callback that hides the goal progress and goal count views of a subscription
 * community fragment and shows its goal hint in their place.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.settingpage.SubscriptionCommunityFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscriptionHideViewsAction extends LambdaBase implements Function0 {
    public final SubscriptionCommunityFragment fragment;

    public SubscriptionHideViewsAction(SubscriptionCommunityFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        LiveUtilsKt.setGone(fragment.goalProgress);
        LiveUtilsKt.setGone(fragment.goalCountText);
        LiveUtilsKt.setVisible(fragment.goalHint);
        return Unit.INSTANCE;
    }
}
