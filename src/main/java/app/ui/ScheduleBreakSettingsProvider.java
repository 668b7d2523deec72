/*
 * Converts the protection service's ScheduleBreakSettings into a ScheduleBreakSettings2 of plain
 * ScheduleBreakDay values, and answers whether any downtime day is enabled. Every call queries the
 * service again; nothing is cached.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.compliance.api.model.ScheduleBreakSettings;
import com.ss.android.ugc.aweme.compliance.api.model.ScheduleBreakWeekSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ScheduleBreakSettingsProvider {
    public static ScheduleBreakSettings2 getScheduleSettings() {
        ScheduleBreakSettings scheduleBreakSettings = ComplianceServiceProvider.getProtectionService().getScheduleBreakSettings();
        int skipDownTimeStatus = 0;
        int downTimeStatus;
        ArrayList<ScheduleBreakDay> weekDays;
        // Missing settings give statuses 0 and a null week list. Present settings without a week
        // list keep their statuses but still give null, so callers must handle a null list.
        if (scheduleBreakSettings != null) {
            downTimeStatus = scheduleBreakSettings.getDownTimeStatus();
            skipDownTimeStatus = scheduleBreakSettings.getSkipDownTimeStatus();
            List<ScheduleBreakWeekSettings> weekSettings = scheduleBreakSettings.getWeekSettings();
            if (weekSettings != null) {
                weekDays = new ArrayList<>(CollectionUtils2.sizeOrDefault(weekSettings, 10));
                for (ScheduleBreakWeekSettings scheduleBreakWeekSettings : weekSettings) {
                    // Days are copied field by field in the service's order, with no sorting or
                    // deduplication by week day.
                    weekDays.add(new ScheduleBreakDay(scheduleBreakWeekSettings.getWeekDay(), scheduleBreakWeekSettings.getStartHour(), scheduleBreakWeekSettings.getStartMinute(), scheduleBreakWeekSettings.getEndHour(), scheduleBreakWeekSettings.getEndMinute(), scheduleBreakWeekSettings.getStatus()));
                }
            } else {
                weekDays = null;
            }
        } else {
            downTimeStatus = 0;
            weekDays = null;
        }
        return new ScheduleBreakSettings2(downTimeStatus, skipDownTimeStatus, weekDays);
    }

    /**
     * True only when downtime status is 1 and at least one day has status 1; a null or empty week
     * list gives false. The two getScheduleSettings calls each query the service separately.
     */
    public static boolean hasEnabledWeekSettings() {
        if (getScheduleSettings().getDownTimeStatus() != 1) {
            return false;
        }
        List<ScheduleBreakDay> weekSettings = getScheduleSettings().getWeekSettings();
        if (weekSettings != null && !weekSettings.isEmpty()) {
            Iterator<ScheduleBreakDay> it = weekSettings.iterator();
            while (it.hasNext()) {
                if (it.next().getStatus() == 1) {
                    return true;
                }
            }
        }
        return false;
    }
}
