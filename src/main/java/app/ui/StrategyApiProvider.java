/*
 * Zero-argument function fetching the IStrategyApi service from ServiceManager; StrategyApiHolder
 * wraps it in a LazyValue.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.strategy.api.IStrategyApi;

import kotlin.jvm.functions.Function0;

public final class StrategyApiProvider extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IStrategyApi.class);
    }

    public StrategyApiProvider() {
        super(0);
    }
}
