/*
 * Runs the block synchronously on the calling thread through TracedFallbackBlock, which also
 * receives the name and the second block, and returns its result; the number is ignored. When a
 * FallbackListener is registered under the name, any Throwable is caught, the listener is told
 * through onFailure, and null is returned. Without a listener, exceptions propagate to the caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SafeFallbackRunner implements TaskRunner9 {
    public static final SafeFallbackRunner INSTANCE = new SafeFallbackRunner();

    @Override
    public Object schedule(Integer num, String str, Function0<? extends Object> block, Function0<? extends Object> function0) {
        TracedFallbackBlock tracedFallbackBlock = new TracedFallbackBlock(str, block, function0);
        FallbackListener fallbackListener = (FallbackListener) IdleTaskScheduler2.fallbackListeners.get(str);
        if (fallbackListener != null) {
            try {
                return tracedFallbackBlock.invoke();
            } catch (Throwable th) {
                // The Throwable is wrapped as a failed result, and the listener is called only if
                // Result2 finds an exception in it.
                ResultFailure failure = new ResultFailure(th);
                Result2.constructor_impl(failure);
                if (Result2.exceptionOrNull_impl(failure) != null) {
                    fallbackListener.onFailure();
                }
                return null;
            }
        }
        return tracedFallbackBlock.invoke();
    }
}
