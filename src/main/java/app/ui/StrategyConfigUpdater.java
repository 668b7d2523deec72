/*
 * Receives the two JSON strings from ConfigJsonCallback and forwards them to
 * StarshipBridge.onStrategyConfigUpdate. An argument that is not a String throws
 * ClassCastException at the cast.
 */
package app.ui;

import com.bytedance.android.starship.StarshipBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StrategyConfigUpdater extends Lambda implements Function2 {
    public StrategyConfigUpdater() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object str, Object str2) {
        String event = (String) str;
        String data = (String) str2;
        StarshipBridge.Companion.getClass();
        StarshipBridge.onStrategyConfigUpdate(event, data);
        return Unit.INSTANCE;
    }
}
