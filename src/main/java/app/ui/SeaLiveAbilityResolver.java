/*
 * Finds the ISeaLiveContextAbility for a live session from a parameter map. It follows a chain:
 * the EcPreviewController under param_sea_live_di_provider, then its ecInfo, then the host that
 * ScopeChecker returns for LiveFragmentScope, then that host's ability.
 */
package app.ui;

import com.bytedance.android.live.scope.LiveFragmentScope;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility;

import java.util.Map;

public final class SeaLiveAbilityResolver {

    public static final ISeaLiveContextAbility resolveAbility(Map<String, ? extends Object> params) {
        Object provider = params.get("param_sea_live_di_provider");
        EcPreviewController ecLiveDiPluginUS = null;
        if (provider instanceof EcPreviewController) {
            ecLiveDiPluginUS = (EcPreviewController) provider;
        }
        // Each missing or wrongly typed link in the chain returns null instead of throwing, so
        // callers must handle a null ability.
        if (ecLiveDiPluginUS == null) {
            return null;
        }
        SearchTreeEntry ecInfo = ecLiveDiPluginUS.getEcInfo();
        if (ecInfo == null) {
            return null;
        }
        AbilityHost host = ScopeChecker.checkScope(ecInfo, LiveFragmentScope.class);
        Object ability = host != null ? host.getAbility(ISeaLiveContextAbility.class) : null;
        if (!(ability instanceof ISeaLiveContextAbility)) {
            ability = null;
        }
        return (ISeaLiveContextAbility) ability;
    }
}
