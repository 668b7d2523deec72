/*
 * Looks up the showcase ability registered in the showcase assem's scope each time it is invoked,
 * returning it untyped; the null third argument goes to getAbility unchanged.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.ability.IPcsOnboardingShowcaseAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.assem.PcsOnboardingShowcaseAssem;

import kotlin.jvm.functions.Function0;

public final class ShowcaseAbilityProvider extends Lambda implements Function0<Object> {
    public final PcsOnboardingShowcaseAssem assem;

    public ShowcaseAbilityProvider(PcsOnboardingShowcaseAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), IPcsOnboardingShowcaseAbility.class, null);
    }
}
