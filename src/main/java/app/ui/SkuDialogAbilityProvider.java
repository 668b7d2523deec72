/*
 * Zero-argument function that looks up the dialog ability in the scope of the stored SKU native
 * form assem, passing null as the last lookup argument. The registry is queried again on every
 * invoke, so any caching is up to whoever holds this function.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.ability.PcsDialogAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicesku.assem.sku.PcsServiceSkuNativeFormAssem;

import kotlin.jvm.functions.Function0;

public final class SkuDialogAbilityProvider extends LambdaBase implements Function0 {
    public final PcsServiceSkuNativeFormAssem assem;

    public SkuDialogAbilityProvider(PcsServiceSkuNativeFormAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), PcsDialogAbility.class, null);
    }
}
