/*
 * Decides whether the strategy is enabled. It asks the shared GatedEnableHolder using the default
 * version provider. It then passes that result, together with an AvTrackDowngradeOptEnabled
 * instance, to SettingsReader.resolveFlag and returns what that gives.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StrategyEnabledProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DeferredValue2 lazy = StrategyApiHolder.apiLazy;
        GatedEnableHolder gatedEnableHolder = (GatedEnableHolder) lazy.getValue();
        DefaultVersionProvider defaultProvider = new DefaultVersionProvider();
        boolean enabled = gatedEnableHolder.enableIfAllowed(defaultProvider);
        return SettingsReader.resolveFlag(new AvTrackDowngradeOptEnabled(), enabled);
    }

    public StrategyEnabledProvider() {
        super(0);
    }
}
