/*
 * Schedules background work and then emits one value to the subscriber, with kind choosing between
 * two jobs. Kind 0 dispatches an update and then, for each update slot, builds a work request with
 * a one-day interval whose first run falls at a random point in that slot. That request is handed
 * to the work manager with _06vK.REPLACE under a name built from the reason tag and slot index,
 * and an analytics event is logged. Kind 1 checks notification switches, builds
 * WorkManagerTaskRecord entries for near-term and per-day pre-wake slots, cancels type-1 tasks and
 * turns each record into a task. Every return path closes its TraceSection.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.cubes.worker.UpdateCubesVideoInfoWork;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import X._03aq;
import X._03sK;
import X._06vK;
import X._0xMI;
import X._0xMJ;
import X._0xMK;
import X._10kZ;
import X._12M9;

public class TaskPublisher implements _03aq {
    public final int kind;
    public Object target;

    public TaskPublisher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Each call dispatches UPDATE_BY_SCHEDULER once, schedules every slot in
     * CubesUpdateSchedule.slots(), and emits the scheduler tag once at the end.
     */
    public static final void subscribeScheduled(TaskPublisher holder, _03sK emitter) {
        TraceSection.begin("GoogleCubesTasksPublisher@a944.setupScheduledUpdateTasks$1");
        ((CubesTasksPublisher) holder.target).getClass();
        CubesUpdateDispatcher.dispatch(LaunchUpdateReason.UPDATE_BY_SCHEDULER);
        for (UpdateSlot slot : CubesUpdateSchedule.slots()) {
            StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("createScheduledTask(").append(slot.name()).append(')'));
            SimpleDateFormat dateFormat = DateFormatHolder2.formatter;
            Calendar calendar = Calendar.getInstance();
            // In java.util.Calendar, fields 11 to 14 are hour of day, minute, second and
            // millisecond, so these four calls move the calendar to local midnight today.
            calendar.set(13, 0);
            calendar.set(12, 0);
            calendar.set(11, 0);
            calendar.set(14, 0);
            // The slot time is today's midnight plus the slot's start hour. If that moment has
            // already passed, the next day's occurrence is used instead.
            long timeInMillis = calendar.getTimeInMillis() + TimeUnit.HOURS.toMillis(slot.getStartHour());
            long now = System.currentTimeMillis();
            if (now > timeInMillis) {
                timeInMillis += TimeUnit.DAYS.toMillis(1L);
            }
            // For example, a slot starting at hour 14 with a duration of 60, scheduled at 15:30,
            // targets tomorrow at 14:00 plus a random draw bounded by 60 minutes, with now
            // subtracted to give a delay.
            int duration = slot.getDuration();
            // Spread the first run randomly over the slot's duration
            long delayMs = timeInMillis + _10kZ.LIZ(SystemClock.elapsedRealtime()).nextLong(TimeUnit.MINUTES.toMillis(duration))
                    - now;
            Class<UpdateCubesVideoInfoWork> workerClass = UpdateCubesVideoInfoWork.class;
            TimeUnit unit = TimeUnit.DAYS;
            _0xMK builder = new _0xMI(workerClass, 1L, unit);
            // The delay is relative to now, so the first run lands at the slot time plus the
            // random offset.
            builder.LIZLLL(delayMs, TimeUnit.MILLISECONDS);
            LaunchUpdateReason reason = LaunchUpdateReason.UPDATE_BY_SCHEDULER;
            String tag = reason.getTag();
            ((HashSet) builder.LIZLLL).add(tag);
            _0xMJ request = (_0xMJ) builder.LIZ();
            _12M9 workManager = (_12M9) CubesUpdateDispatcher.workManagerLazy.getValue();
            // When the lazy work manager yields null, nothing is enqueued, but the analytics event
            // below is still sent.
            if (workManager != null) {
                workManager.LIZJ(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(reason.getTag()).append('_').append(slot.getIndex())), _06vK.REPLACE,
                        request);
            }
            CubesAnalytics analytics = CubesAnalytics.INSTANCE;
            // Adding now back to delayMs recovers the absolute first-run time in epoch
            // milliseconds.
            long firstTime = delayMs + now;
            analytics.getClass();
            EventParams3 params = new EventParams3();
            params.putString("first_launch_timestamp", String.valueOf(firstTime));
            params.putValue(CubesConfigKey.value, "cubes_enabled");
            params.putObject(CubesUpdateSchedule.slots, "update_frequency");
            EventLogger13.trackEventAll("google_cubes_wm_set", params.params);

            StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("createScheduledTask(").append(slot.name()).append(") - id: ").append(request.LIZ)
                    .append('-').append(request.LIZ.toString()).append("; name: ").append(reason.getTag()).append('_')
                    .append(slot.getIndex()).append("; tag: ").append(reason.getTag()));
            StringBuilder logBuilder = StringBuilderUtils.newBuilder().append("createScheduledTask(").append(slot.name()).append("): 1stTime: ");
            String firstTimeText;
            // A formatting failure yields an empty time text instead of aborting the loop.
            try {
                firstTimeText = DateFormatHolder2.formatter.format(new Date(firstTime));
            } catch (Exception e) {
                StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("getyMdHmsStringFromMillSec() - error = ").append(e.getMessage()));
                firstTimeText = "";
            }
            StringBuilderUtils.buildString(logBuilder.append(firstTimeText).append("; interval: 1 day; tags?: ").append(request.LIZJ));
        }

        emitter.onNext(LaunchUpdateReason.UPDATE_BY_SCHEDULER.getTag());
        TraceSection.end("GoogleCubesTasksPublisher@a944.setupScheduledUpdateTasks$1");
    }

    /**
     * When LocalNotificationAction.value is 2, the method emits 1 and returns without scheduling
     * if the pre-wake switch is on while IGNORE_LOCAL_NOTIFICATION_PERF is false, or if
     * notifications are disabled. Otherwise it builds and converts the records.
     */
    public static final void subscribePreWake(TaskPublisher holder, _03sK emitter) {
        TraceSection.begin("LocalNotifyTasksPublisher@ef0c.updatePreWakeTasks$1");
        ((PreWakeTasksPublisher) holder.target).getClass();
        if (LocalNotificationAction.value == 2) {
            PreWakeSwitch.INSTANCE.getClass();
            if (PreWakeSwitch.isEnabled() && !EchoString.IGNORE_LOCAL_NOTIFICATION_PERF) {
                emitter.onNext(1);
                TraceSection.end("LocalNotifyTasksPublisher@ef0c.updatePreWakeTasks$1");
                return;
            }
            AppContextProvider.INSTANCE.getClass();
            Context context = AppContextProvider.getContext();
            if (!new NotificationStatus(context).areEnabled()) {
                emitter.onNext(1);
                TraceSection.end("LocalNotifyTasksPublisher@ef0c.updatePreWakeTasks$1");
                return;
            }
        }

        PreWakeScheduler.INSTANCE.getClass();
        ArrayList<WorkManagerTaskRecord> records = new ArrayList<>();
        int slotCount = PreWakeSettings.slotCount;
        TimeSlot[] slots;
        // A slotCount of 1 gives SEVEN2EIGHT_PM only, and 2 gives TWO2THREE_PM and SEVEN2EIGHT_PM.
        // Any other value gives no daily slots, though slotCount still drives the near-term loop
        // below.
        switch (slotCount) {
            case 1:
                slots = new TimeSlot[]{TimeSlot.SEVEN2EIGHT_PM};
                break;
            case 2:
                slots = new TimeSlot[]{TimeSlot.TWO2THREE_PM, TimeSlot.SEVEN2EIGHT_PM};
                break;
            default:
                slots = new TimeSlot[0];
                break;
        }

        if (PreWakeConfig.enabled) {
            // With PreWakeConfig.enabled, one CURRENT-slot record is added per slotCount, spaced
            // one minute apart from now plus startOffset and stored relative to the day baseline
            // from TimeCalculator.calculate(0). For example, index 2 with a startOffset of 30000
            // triggers 150000 ms from now.
            for (int index = 0; index < slotCount; index++) {
                long offset = index * 60000L + PreWakeConfig.startOffset;
                TimeCalculator.INSTANCE.getClass();
                long baseline = TimeCalculator.calculate(0);
                long triggerTime = offset + System.currentTimeMillis();
                TimeSlot current = TimeSlot.CURRENT;
                records.add(new WorkManagerTaskRecord(CacheKeyBuilder5.buildCacheKey(1, current.getIndex(), baseline), 1, baseline,
                        current.getIndex(), triggerTime - baseline, triggerTime, 1410));
            }
        }

        int days = LocalNotificationPreSetDays.value;
        // For each of LocalNotificationPreSetDays.value days and each daily slot, a record is
        // placed at the day's start plus the slot hour plus jitter. The record's offset field
        // holds only the jitter.
        for (int day = 0; day < days; day++) {
            int length = slots.length;
            for (int slotIndex = 0; slotIndex < length; slotIndex++) {
                TimeSlot slot = slots[slotIndex];
                TimeCalculator.INSTANCE.getClass();
                long dayStart = TimeCalculator.calculate(day);
                long slotStart = dayStart + slot.getStartHour() * 3600000L;
                int duration = slot.getDuration();
                // Random point within the slot, shifted 15 minutes earlier
                long jitter = _10kZ.LIZ(SystemClock.elapsedRealtime()).nextLong(duration * 60000L) - 900000L;
                // For example, in a slot with a 60-minute duration, a draw of 1800000 gives a
                // jitter of 1800000 - 900000 = 900000, so the trigger is 15 minutes past the
                // slot's start hour.
                records.add(new WorkManagerTaskRecord(CacheKeyBuilder5.buildCacheKey(1, slot.getIndex(), dayStart), 1, dayStart,
                        slot.getIndex(), jitter, slotStart + jitter, 1410));
            }
        }

        NotifyScheduler.INSTANCE.getClass();
        // cancelTasks(1) runs even when records is empty, so with no days and the config disabled,
        // only the cancellation happens.
        NotifyScheduler.cancelTasks(1);
        ArrayList tasks = new ArrayList<>();
        if (!records.isEmpty()) {
            for (WorkManagerTaskRecord record : records) {
                NotifyScheduler.INSTANCE.getClass();
                tasks.add(NotifyScheduler.buildTask(record));
            }
        }

        // Emits 1 on this path as on the early returns, so the emitted value does not show which
        // path ran.
        emitter.onNext(1);
        TraceSection.end("LocalNotifyTasksPublisher@ef0c.updatePreWakeTasks$1");
    }

    @Override
    public final void subscribe(_03sK<String> emitter) {
        switch (this.kind) {
            case 0:
                subscribeScheduled((TaskPublisher) this, emitter);
                break;
            case 1:
                subscribePreWake((TaskPublisher) this, emitter);
                break;
            default:
                break;
        }
    }
}
