/*
 * Schedule handler that marks a group's start and is the counterpart of EndGroupHandler. schedule
 * always returns the fixed inner-start marker without suspending, and getName prefixes the group
 * name with START_. It never reports an item ready.
 */
package app.ui;

import java.util.List;

public final class StartGroupHandler extends BaseScheduleHandler implements GroupMarker2 {
    public final String name;

    public StartGroupHandler(String str) {
        this.name = str;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final Object schedule(PipelineContext2 pipelineContext2, List<? extends ScheduleItem> list, List<? extends ScheduleItem> list2, Continuation<? super String> continuation) {
        return "_GROUP_INNER_START";
    }

    @Override
    public final String getName() {
        // Example: the name "mix" gives "START_mix".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("START_").append(this.name));
    }

    @Override
    public final void onItemDone(ScheduleItem item, TaskResultCache state) {
    }

    @Override
    public final boolean isItemReady(ScheduleItem item, TaskResultCache state) {
        return false;
    }
}
