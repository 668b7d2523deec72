/*
 * Scheduler that forwards getSchedulerId and schedule to a wrapped scheduler and carries the
 * shared ActiveState3 instance as its state.
 */
package app.ui;

public final class SchedulerDelegate implements Scheduler {
    public final Scheduler delegate;
    public final ActiveState3 state;

    @Override
    public final MeasurementKey getSchedulerId() {
        return this.delegate.getSchedulerId();
    }

    @Override
    public final void schedule(ScheduleContext scheduleContext) {
        this.delegate.schedule(scheduleContext);
    }

    public SchedulerDelegate(Scheduler scheduler) {
        this.delegate = scheduler;
        this.state = ActiveState3.INSTANCE;
    }
}
