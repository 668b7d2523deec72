/*
 * Zero-argument callback that gives three views of a subscription community fragment the same top
 * margin, 50 dp converted to pixels.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.settingpage.SubscriptionCommunityFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscriptionPaddingAction extends LambdaBase implements Function0 {
    public final SubscriptionCommunityFragment fragment;

    public SubscriptionPaddingAction(SubscriptionCommunityFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        SubscriptionCommunityFragment fragment = this.fragment;
        float f = DisplayUtils3.dpToPx(50.0F);
        // The cast truncates; at a density of 2.75, 50 dp is 137.5 px and becomes 137.
        int paddingShort = (int) f;

        LiveUtilsKt.setTopMargin(paddingShort, fragment.toggleView);
        LiveUtilsKt.setTopMargin(paddingShort, fragment.eventRegistry);
        LiveUtilsKt.setTopMargin(paddingShort, fragment.scrollOverlay);

        return Unit.INSTANCE;
    }
}
