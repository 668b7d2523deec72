/*
 * True when the scope-option setting is non-zero; any such value, for example 2, makes
 * FrameBalanceEnabledProvider report false.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class ScopeOptEnabledProvider extends _0mlQ implements Function0<Boolean> {

    public ScopeOptEnabledProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(((Number) FrameBalanceScopeFlags.scopeOptValue.getValue()).longValue() != 0);
    }
}
