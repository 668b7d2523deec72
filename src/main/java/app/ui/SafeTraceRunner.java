/*
 * Runs a TimedBlock synchronously and returns its result; it is built from the start time, the
 * name and the second function, and the number is ignored. When the name is non-null and a trace
 * listener exists, pending scheduler work is flushed and a trace section opens before the block
 * runs. Failures are handled as in SafeFallbackRunner: with a FallbackListener registered under
 * the name, a Throwable becomes a null return plus onFailure, and otherwise it propagates.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SafeTraceRunner implements TaskRunner9 {
    public static final SafeTraceRunner INSTANCE = new SafeTraceRunner();

    @Override
    public Object schedule(Integer num, String str, Function0<? extends Object> block, Function0<? extends Object> function0) {
        // Taken before the flush and trace begin, so the time handed to TimedBlock includes both.
        long lCurrentTimeMillis = System.currentTimeMillis();
        String str2 = str;
        if (str2 != null) {
            IdleTaskScheduler2 idleTaskScheduler2 = IdleTaskScheduler2.INSTANCE;
            TraceListener traceListener = IdleTaskScheduler2.traceListener;
            if (traceListener != null) {
                // Ordered before begin, so the flush falls outside the trace section.
                idleTaskScheduler2.flushPending();
                traceListener.begin();
            }
        }
        TimedBlock timedBlock = new TimedBlock(lCurrentTimeMillis, str, function0);
        FallbackListener fallbackListener = (FallbackListener) IdleTaskScheduler2.fallbackListeners.get(str);
        if (fallbackListener != null) {
            try {
                return timedBlock.invoke();
            } catch (Throwable th) {
                // The listener is called only if Result2 reports an exception in the wrapped
                // failure.
                ResultFailure failure = new ResultFailure(th);
                Result2.constructor_impl(failure);
                if (Result2.exceptionOrNull_impl(failure) != null) {
                    fallbackListener.onFailure();
                }
                return null;
            }
        }
        return timedBlock.invoke();
    }
}
