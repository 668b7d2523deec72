/*
 * Toggles the showcase assem's loading view from the load status: it is visible for a LoadingEvent
 * and invisible for any other status, null included, since instanceof is false for null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.assem.PcsOnboardingShowcaseAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowcaseStateHandler extends Lambda implements Function2<Object, Object, Unit> {
    public final PcsOnboardingShowcaseAssem assem;

    public ShowcaseStateHandler(PcsOnboardingShowcaseAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Unit invoke(Object state, Object loadStatus) {
        // The state argument is ignored; only the load status decides visibility.
        if (loadStatus instanceof LoadingEvent) {
            LiveUtilsKt.setVisible(this.assem.getBinding().loadingView);
        } else {
            LiveUtilsKt.setInvisible(this.assem.getBinding().loadingView);
        }
        return Unit.INSTANCE;
    }
}
