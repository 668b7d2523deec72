/*
 * Creates a new onboarding view model on each invoke, backed by a fresh repository around the API
 * from the service locator; the assem given to the constructor is not stored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.assem.PcsOnboardingShowcaseAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM;

import kotlin.jvm.functions.Function0;

public final class ShowcaseViewModelFactory implements Function0<Object> {
    public ShowcaseViewModelFactory(PcsOnboardingShowcaseAssem assem) {
    }

    @Override
    public final Object invoke() {
        // Reading the assem's delegated properties makes sure its class is initialized.
        DelegatedProperty<Object>[] delegatedProperties = PcsOnboardingShowcaseAssem.delegatedProperties;
        // The API is fetched at invoke time rather than at construction.
        PcsApi api = ServiceLocator.getPcsApi();
        return new PcsOnboardingVM(new PcsSmbRepository(api));
    }
}
