/*
 * Supplies, as a no-argument function, the PcsServiceBioAbility found on the view model's data
 * source, or null when that data source is not set. The source is read at each call, not when the
 * object is built.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.ability.PcsServiceBioAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.viewmodel.PcsServiceBioVM;

import kotlin.jvm.functions.Function0;

public final class ServiceBioAbilityProvider extends LambdaBase implements Function0 {
    public final PcsServiceBioVM viewModel;

    public ServiceBioAbilityProvider(PcsServiceBioVM viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        AbilityHost abilityHost = viewModel.dataSource;
        if (abilityHost != null) {
            return AbilityResolver.getAbility(abilityHost, PcsServiceBioAbility.class, null);
        }
        return null;
    }
}
