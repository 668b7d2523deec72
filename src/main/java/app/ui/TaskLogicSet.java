/*
 * RichAdLogger whose internal logics pair each EnqueueParams key with a getter that reads a
 * PlaybackTimer service from a ServiceLocator4.
 */
package app.ui;

import java.util.Arrays;

public final class TaskLogicSet extends RichAdLogger {

    public final InternalLogic<?>[] logics;

    @Override
    public InternalLogic<?>[] getInternalLogics() { return logics; }

    public TaskLogicSet(Object... deps) {
        super(Arrays.copyOf(deps, deps.length));
        // Each PlaybackTimer among deps is registered under PlaybackTimer.class through
        // withContextByType; if there are several, each one is passed in turn.
        for (Object d : deps)
            if (d instanceof PlaybackTimer)
                withContextByType(PlaybackTimer.class, (PlaybackTimer) d);
        // Pairs as written: task_mode from duration, biz_name from mode, biz_group from name,
        // biz_priority from priority.
        logics = new InternalLogic<?>[]{
                new InternalLogic<>(EnqueueParams.taskMode, new DurationGetter()),
                new InternalLogic<>(EnqueueParams.bizName, new ModeGetter()),
                new InternalLogic<>(EnqueueParams.bizGroup, new NameGetter()),
                new InternalLogic<>(EnqueueParams.bizPriority, new PriorityGetter())
        };
    }
}
