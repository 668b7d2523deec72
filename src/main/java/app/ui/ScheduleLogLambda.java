/*
 * Builds a log message on demand: each invoke returns "schedule schedulerId= " followed by the
 * scheduler's current id.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScheduleLogLambda extends LambdaBase<Object> implements Function0<Object> {
    public final Scheduler scheduler;

    @Override
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("schedule schedulerId= ").append(scheduler.getSchedulerId()));
    }

    public ScheduleLogLambda(Scheduler scheduler) {
        super(0);
        this.scheduler = scheduler;
    }
}
