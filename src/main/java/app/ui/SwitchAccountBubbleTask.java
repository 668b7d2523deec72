/*
 * Sends a switch_account_bubble_show event with no extra parameters, and can be run through the
 * shared INSTANCE. run wraps sendSwitchAccountBubbleShow in a trace section. That method already
 * keeps its own logging failures as a result, and run adds a guard that rethrows only what
 * CrashGuard declines to swallow.
 */
package app.ui;

import kotlin.Unit;

public final class SwitchAccountBubbleTask implements Runnable {
    public static final SwitchAccountBubbleTask INSTANCE = new SwitchAccountBubbleTask();

    public static void sendSwitchAccountBubbleShow() {
        Object obj;
        try {
            // A fresh EventParams3 with nothing put in it supplies the parameter map.
            EventLogger13.trackEventAll("switch_account_bubble_show", new EventParams3().params);
            obj = Unit.INSTANCE;
            Result2.constructor_impl(obj);
        } catch (Throwable th) {
            // A logging failure is kept as a ResultFailure here rather than thrown, so callers of
            // this static method see no exception from the logger.
            obj = new ResultFailure(th);
            Result2.constructor_impl(obj);
        }
        Result2.exceptionOrNull_impl(obj);
    }

    @Override
    public final void run() {
        TraceSection.begin("ProfilePlatformStatistics@1051.sendShowSwitchAccountGuideEvent$1");
        try {
            sendSwitchAccountBubbleShow();
        } catch (Throwable th) {
            // Only failures accepted by the guard are swallowed
            if (!CrashGuard.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceSection.end("ProfilePlatformStatistics@1051.sendShowSwitchAccountGuideEvent$1");
    }
}
