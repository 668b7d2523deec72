/*
 * Mutable holder for a task's scene, priority, tag, timeout, blocking flag, thread group and
 * action. There are four constructors; each starts group at the default thread type, and only the
 * seven-argument one replaces it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskBuilder {
    public boolean blocking;
    public int group;
    public DowngradeScene stage;
    public String tag;
    public Function0<Unit> action;
    public int priority;
    public long timeoutMillis;

    /**
     * Timeout is fixed at zero. The name must not be null, because TaskStartTagReporter calls
     * tag.length().
     */
    public TaskBuilder(int priority, DowngradeScene scene, String name, Function0<Unit> action, boolean blocking) {
        
        this.group = ThreadType.DEFAULT.getType();
        this.stage = scene;
        this.blocking = blocking;
        this.priority = priority;
        this.timeoutMillis = 0L;
        this.tag = name;
        this.action = action;
    }

    /**
     * Always blocking with an empty tag, so TaskStartTagReporter reports nothing for these tasks.
     */
    public TaskBuilder(DowngradeScene scene, int priority, long timeout, TimedTaskAction action) {
        
        this.group = ThreadType.DEFAULT.getType();
        this.stage = scene;
        this.blocking = true;
        this.priority = priority;
        this.timeoutMillis = timeout;
        this.tag = "";
        this.action = action;
    }

    /**
     * Defaults to FIRST_VIDEO_SHOW, normal priority and an empty tag; the action stays null,
     * blocking false and timeout zero.
     */
    public TaskBuilder() {
        this.group = ThreadType.DEFAULT.getType();
        this.stage = DowngradeScene.FIRST_VIDEO_SHOW;
        this.priority = TaskPriority5.NORMAL_PRIORITY.getType();
        this.tag = "";
    }

    public TaskBuilder(DowngradeScene scene, boolean blocking, int priority, long timeout, int group, String name, CancelTimeoutAction action) {
        
        this.group = ThreadType.DEFAULT.getType();
        this.stage = scene;
        this.blocking = blocking;
        this.priority = priority;
        this.timeoutMillis = timeout;
        this.tag = name;
        this.action = action;
        // Replaces the default group set above, so the caller's group wins.
        this.group = group;
    }
}
