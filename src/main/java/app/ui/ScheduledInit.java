/*
 * Delayed task scheduled by CacheInitializer that hands a TakoServiceInit to the main thread
 * through ThreadUtils2.runOnMain.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScheduledInit extends Lambda implements Function0 {

    public ScheduledInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ThreadUtils2.runOnMain(new TakoServiceInit());
        return Unit.INSTANCE;
    }
}
