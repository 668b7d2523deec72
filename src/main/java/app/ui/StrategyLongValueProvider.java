/*
 * Resolves a long through SettingsReader.resolveValue from the shared gate's result, the constant
 * 10000L and a WebviewAjaxHookerDowngradeProvider. Unlike the int variant, it catches no
 * exceptions.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StrategyLongValueProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DeferredValue2 lazy = StrategyApiHolder.apiLazy;
        GatedEnableHolder gatedEnableHolder = (GatedEnableHolder) lazy.getValue();
        return SettingsReader.resolveValue(gatedEnableHolder.enableIfAllowed(new DefaultVersionProvider()), 10000L, new WebviewAjaxHookerDowngradeProvider());
    }

    public StrategyLongValueProvider() {
        super(0);
    }
}
