/*
 * Lambda returning enableStrategySort from CacheSettings2's current settings, read again on each
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SortStrategyEnabledGetter extends Lambda implements Function0<Boolean> {
    public SortStrategyEnabledGetter() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        CacheSettings2.INSTANCE.getClass();
        return CacheSettings2.getSettings().enableStrategySort;
    }
}
