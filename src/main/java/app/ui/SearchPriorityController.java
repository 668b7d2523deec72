/*
 * Applies and undoes a one-time boost. boostPriority registers two values from LogConfig with
 * ThreadInfoRegistry, and restorePriority resets those same values through JatoXL. Both are
 * guarded by the fetchBoosted flag, so a boost and a restore can only alternate.
 */
package app.ui;

import com.bytedance.common.jato.JatoXL;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SearchPriorityController {
    public static final AtomicBoolean priorityBoosted = new AtomicBoolean(false);
    public static final AtomicBoolean fetchBoosted = new AtomicBoolean(false);
    public static final AtomicBoolean boostLocked = new AtomicBoolean(false);

    public static final void boostPriority() {
        // compareAndSet lets only one caller perform the boost; repeated calls do nothing until
        // restorePriority sets the flag back to false.
        if (fetchBoosted.compareAndSet(false, true)) {
            int k = LogConfig.objectLeakTimeThreshold;
            // Non-positive values are skipped, so each value is registered only when it is greater
            // than zero.
            if (k > 0) {
                ThreadInfoRegistry.register(k, 10);
            }
            int l = LogConfig.memoryLeakThreshold;
            if (l > 0) {
                ThreadInfoRegistry.register(l, 10);
            }
        }
    }

    public static final void restorePriority() {
        // Only succeeds after a boost, so calling restore without a prior boost resets nothing.
        if (fetchBoosted.compareAndSet(true, false)) {
            int k = LogConfig.objectLeakTimeThreshold;
            if (k > 0) {
                JatoXL.resetPriority(k);
            }
            int l = LogConfig.memoryLeakThreshold;
            if (l > 0) {
                JatoXL.resetPriority(l);
            }
        }
    }

}
