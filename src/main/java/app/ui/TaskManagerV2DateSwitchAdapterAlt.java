/*
 * Function1 reference that forwards a date switch to its TaskManagerV2. Its shape matches the
 * listeners DateSwitchManager accepts.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskManagerV2DateSwitchAdapterAlt extends FunctionReferenceBase
        implements Function1 {
    public TaskManagerV2DateSwitchAdapterAlt(TaskManagerV2 taskManager) {
        super(1, taskManager, TaskManagerV2.class, "onDateSwitch", "onDateSwitch(J)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-Number argument throws here, and otherwise its long value goes to the receiver's
        // onDateSwitch.
        long time = ((Number) p1).longValue();
        ((TaskManagerV2) this.receiver).onDateSwitch(time);
        return Unit.INSTANCE;
    }
}
