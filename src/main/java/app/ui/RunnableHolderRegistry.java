/*
 * Releases one registration of a runnable from the two-level RunnableGroup.HOLDERS map and returns
 * the group it pointed to, or null. The outer key is the given hash code and the inner key is the
 * runnable's identity hash.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class RunnableHolderRegistry {
    public static RunnableGroup releaseRunnable(int lastHashCode, Runnable runnable, boolean z) {
        ConcurrentHashMap<Integer, ConcurrentHashMap<Integer, RunnableHolder2>> concurrentHashMap = RunnableGroup.HOLDERS;
        RunnableGroup runnableGroup = null;
        ConcurrentHashMap<Integer, RunnableHolder2> concurrentHashMap2 = concurrentHashMap.get(Integer.valueOf(lastHashCode));
        if (concurrentHashMap2 == null) {
            return null;
        }
        int identityHashCode = System.identityHashCode(runnable);
        RunnableHolder2 runnableHolder2 = concurrentHashMap2.get(Integer.valueOf(identityHashCode));
        if (runnableHolder2 != null) {
            runnableHolder2.referenceCount--;
            // The holder is removed once its count falls to 0 or below, or at once when z is
            // false; for example, a count of 2 released with z true becomes 1 and stays
            // registered.
            if (runnableHolder2.referenceCount <= 0 || !z) {
                concurrentHashMap2.remove(Integer.valueOf(identityHashCode));
            }
            // An inner map left empty is removed too, so the outer map keeps no empty buckets.
            if (concurrentHashMap2.isEmpty()) {
                concurrentHashMap.remove(Integer.valueOf(lastHashCode));
            }
            // The group is read after any removal, so it is returned even on the last release; it
            // may be null if the group has already been collected.
            runnableGroup = runnableHolder2.get();
        }
        return runnableGroup;
    }
}
