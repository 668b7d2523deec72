/*
 * Declares scheduler hooks for clearing pending work, deciding whether to schedule, and receiving
 * results.
 */
package app.ui;

public interface ScheduleListener {
    public abstract void clearPending();

    public abstract boolean shouldSchedule(ItemInfoSource scheduleWorkType, String scheduledId);

    public void onTaskResult(String netId, TaskCallback3 callback);
}
