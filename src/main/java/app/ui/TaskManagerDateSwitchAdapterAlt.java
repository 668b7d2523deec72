/*
 * Function1 reference tied to a TaskManager's onDateSwitch. On invoke it logs the switch,
 * schedules DateSwitchRefreshTask on SafeRunner after two seconds and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManager;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskManagerDateSwitchAdapterAlt extends FunctionReferenceBase
        implements Function1 {
    public TaskManagerDateSwitchAdapterAlt(TaskManager manager) {
        super(1, manager, TaskManager.class, "onDateSwitch", "onDateSwitch(J)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        ((Number) p1).longValue();
        Logger.w("IncentiveDebug", "[on date switch]");
        SafeRunner.postDelayed(DateSwitchRefreshTask.INSTANCE, 2L, TimeUnit.SECONDS);
        return Unit.INSTANCE;
    }
}
