/*
 * Schedules ScheduledWarmupTask on the default executor only when SearchGsonOptV2Holder's lazy
 * value is exactly 1; any other value does nothing, and Unit returns either way.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScheduleIfEnabledTask extends Lambda implements Function0<Unit> {
    public ScheduleIfEnabledTask() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        if (((Number) SearchGsonOptV2Holder.value.getValue())
                .intValue() == 1) {
            ExecutorHolder11.getDefaultExecutor().execute(ScheduledWarmupTask.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
