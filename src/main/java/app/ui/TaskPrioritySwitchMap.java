/*
 * Lookup table from TaskScheduler.Priority ordinals to case numbers: 1 for QUEUE, 2 for
 * BACKGROUND, 3 for IMMEDIATE. Any other ordinal stays 0.
 */
package app.ui;

import unnamed.TaskScheduler;

public final class TaskPrioritySwitchMap {
    public static final int[] $SwitchMap$unnamed$TaskScheduler$Priority;

    static {
        int[] mapping = new int[TaskScheduler.Priority.values().length];
        // Each entry has its own try, so a constant missing at runtime (NoSuchFieldError) leaves
        // only its slot at 0 and does not stop the others.
        try {
            mapping[TaskScheduler.Priority.QUEUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TaskScheduler.Priority.BACKGROUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TaskScheduler.Priority.IMMEDIATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$TaskScheduler$Priority = mapping;
    }
}
