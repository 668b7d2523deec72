/*
 * Returns the config's scrollEndTriggerTimeout as a Long when it is positive. Zero or a negative
 * value falls back to 3000; for example, 0 gives 3000.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScrollEndTriggerTimeoutLoader extends LambdaBase implements Function0 {

    public ScrollEndTriggerTimeoutLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(DowngradeConfigHolder.getConfig().scrollEndTriggerTimeout > 0L ? DowngradeConfigHolder.getConfig().scrollEndTriggerTimeout : 3000L);
    }
}
