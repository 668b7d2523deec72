/*
 * Supplies the cold boot flag word for ColdBootFlagsHolder2: -1 when the strategy API allows it,
 * otherwise the activity_start_downgrade value from the ab_repo_cold_boot Keva repository, or 0
 * when that key is absent.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.strategy.api.IStrategyApi;

import kotlin.jvm.functions.Function0;

public final class StrategyDowngradeProvider extends LambdaBase implements Function0<Integer> {
    @Override
    public Integer invoke() {
        // -1 has every bit set, so every cold boot flag reads as enabled
        return ServiceManager.get().getService(IStrategyApi.class).isStrategyAllowed() ? -1 : Keva.getRepo("ab_repo_cold_boot").getInt("activity_start_downgrade", 0);
    }

    public StrategyDowngradeProvider() {
        super(0);
    }
}
