/*
 * Lambda that reports true only when StarshipStrategyHolder's fix time integer equals 1, so 0 or 2
 * give false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StarshipFixTimeEnabledProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        Object value = StarshipStrategyHolder.fixTimeInitLazy.getValue();
        return (((Number) value).intValue() == 1);
    }

    public StarshipFixTimeEnabledProvider() {
        super(0);
    }
}
