/*
 * When the feed goes from scrolling to not scrolling, flushes every request the global store
 * suspended and then empties its suspend lists. Nothing happens while the global store is unset.
 */
package app.ui;

import java.util.List;

public final class StateChangeListener implements FeedListener2 {
    @Override
    public final void onStateChanged(Object oldState, Object newState) {
        TaskStore store;
        ScrollTaskState oldScroll = (ScrollTaskState) oldState;
        ScrollTaskState newScroll = (ScrollTaskState) newState;
        // Both states must be ScrollTaskState, or the casts throw.
        if (oldScroll.scrolling && !newScroll.scrolling && (store = TaskGlobals.taskStore) != null) {
            TaskRunMode mode = TaskRunMode.Suspend;
            List<TaskEntry> entries = store.tasksFor(mode);
            // tasksFor returns a copy, so this proceeds only when suspended entries exist.
            if (entries == null || entries.size() != 0) {
                store.collect(mode).flush();
                synchronized (store) {
                    // mode is fixed to Suspend, so only that case runs, clearing the suspended
                    // entries and their callbacks.
                    switch (mode) {
                        case Normal:
                            store.normalTasks.clear();
                            store.discardCallbacks.clear();
                            break;
                        case Suspend:
                            store.suspendTasks.clear();
                            store.suspendCallbacks.clear();
                            break;
                        case Discard:
                            store.discardTasks.clear();
                            store.normalCallbacks.clear();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
