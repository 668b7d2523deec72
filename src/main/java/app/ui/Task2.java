/*
 * Unit of scheduled work that bundles a handler, its context, a priority and identity strings. Its
 * mutable tag, tags and dependencies start empty rather than null. TaskQueue3 groups tasks by
 * group and name, and TaskRunner5 turns a task into a TaskInfo2 for its handler.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Task2 {
    public final ExecutionContext context;
    public final TaskHandler handler;
    public final TaskPriority7 priority;
    public final String group;
    public final String name;
    public final ExecutionOwner source;
    public String tag;
    public String[] tags;
    public String[] dependencies;
    /**
     * Starts false, and being an AtomicBoolean it can be flipped atomically across threads.
     */
    public final AtomicBoolean started;
    public final String taskId;

    public Task2(String key, String group, String name, TaskPriority7 priority, String taskId, ExecutionOwner source, TaskHandler handler, ExecutionContext context) {
        // The optional fields get empty defaults so that readers need no null checks.
        this.tag = "";
        this.tags = new String[0];
        this.dependencies = new String[0];
        this.started = new AtomicBoolean(false);
        this.group = group;
        this.name = name;
        this.priority = priority;
        this.taskId = taskId;
        this.source = source;
        this.handler = handler;
        this.context = context;
    }
}
