/*
 * No-argument function that resolves the service-bio ability for one single-SKU assem: each call
 * takes that assem's registry scope and asks the registry for the PcsServiceBioAbility registered
 * there, so the result follows whatever is registered at call time.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.ability.PcsServiceBioAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioSingleSkuAssem;

import kotlin.jvm.functions.Function0;

public final class SingleSkuAssemAbilityLookup extends BaseLambda implements Function0 {
    public final PcsServiceBioSingleSkuAssem assem;

    public SingleSkuAssemAbilityLookup(PcsServiceBioSingleSkuAssem pcsServiceBioSingleSkuAssem) {
        super(0);
        this.assem = pcsServiceBioSingleSkuAssem;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(assem), PcsServiceBioAbility.class, null);
    }
}
