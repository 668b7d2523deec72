/*
 * Applies a DigitalWellbeingParams request to the protection service, one group of keys at a time.
 * When self_timelock_enable is present it drives the screen time dialog and restricted mode is not
 * read; otherwise restricted mode may be entered or cleared. The password, weekly update, session
 * reminder and sleep schedule groups are then applied independently, each only when its values are
 * present. The class holds no state, so the shared INSTANCE serves every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.compliance.api.model.ScreenTimeManagementDaySetting;
import com.ss.android.ugc.aweme.compliance.api.model.SleepHourConfigSettings;
import com.ss.android.ugc.aweme.compliance.api.services.teenmode.IProtectionService;

import java.util.ArrayList;
import java.util.List;

public final class TeenModeSettingsApplier implements ConsentSyncService {

    public static final TeenModeSettingsApplier INSTANCE = new TeenModeSettingsApplier();

    @Override
    public void acceptParams(DigitalWellbeingParams params) {
        IProtectionService protectionService = ComplianceServiceProvider.getProtectionService();

        Boolean selfTimelockEnable = params.getSelfTimelockEnable();
        if (selfTimelockEnable != null) {
            boolean enable = selfTimelockEnable;
            Number maxUseDuration = params.getMaxUseDurationInMinutes();
            Number selfTimelockTypeNumber = params.getSelfTimelockType();
            // Both duration and type must be present. If either is missing, the enable flag alone
            // triggers nothing and the code moves on to the later groups.
            if (maxUseDuration != null && selfTimelockTypeNumber != null) {
                // intValue truncates fractions, so a duration of 90.7 minutes becomes 90.
                int maxUseDurationInMinutes = maxUseDuration.intValue();
                int selfTimelockTypeDigits = selfTimelockTypeNumber.intValue();
                Number selfTimelockRepeatType = params.getSelfTimelockRepeatType();
                // Repeat type falls back to 1 when not given
                int repeatType = selfTimelockRepeatType != null ? selfTimelockRepeatType.intValue() : 1;

                List<ScreenTimeWeekSetting> screenTimeSettings = params.getSelfTimelockWeekSettings();
                // Stays null when the list key is absent, so showScreenTimeDialog receives null
                // rather than an empty list; a present but empty list gives an empty ArrayList.
                ArrayList<ScreenTimeManagementDaySetting> mappedSettings = null;
                if (screenTimeSettings != null) {
                    mappedSettings = new ArrayList<>();
                    for (ScreenTimeWeekSetting setting : screenTimeSettings) {
                        // Values go to the constructor in the order limit, type, status, day; for
                        // example, day 3, limit 60, type 1 and status 1 become (60, 1, 1, 3).
                        Integer limit = setting.getScreenTimeLimit().intValue();
                        Integer type = setting.getScreenTimeSettingType().intValue();
                        Integer status = setting.getStatus().intValue();
                        Integer day = setting.getDay().intValue();
                        ScreenTimeManagementDaySetting mapped = new ScreenTimeManagementDaySetting(limit, type, status, day);
                        mappedSettings.add(mapped);
                    }
                }

                protectionService.showScreenTimeDialog(
                        null,
                        maxUseDurationInMinutes,
                        enable,
                        selfTimelockTypeDigits,
                        repeatType,
                        mappedSettings
                );
            }
        } else {
            Boolean restrictedModeEnable = params.getSelfRestrictedModeEnable();
            if (restrictedModeEnable != null) {
                boolean requested = restrictedModeEnable;
                // Teen mode counts as on only when the level is exactly 1; any other level is
                // treated as off.
                boolean current = protectionService.getTeenModeLevel() == 1;
                // Acts only on a change. Requesting true at level 1, or false at any other level,
                // does nothing; true at another level enters teen mode, and false at level 1
                // clears records.
                if (requested != current) {
                    if (requested) {
                        protectionService.enterTeenMode();
                    } else {
                        protectionService.clearRecords();
                    }
                }
            }
        }

        // This and the later groups run whichever branch above was taken, including when the time
        // lock was skipped for a missing duration.
        Boolean restrictHasPassword = params.getRestrictModeHasPassword();
        if (restrictHasPassword != null) {
            protectionService.setEnabled(restrictHasPassword);
        }

        Boolean selfWeeklyUpdate = params.getSelfWeeklyUpdate();
        if (selfWeeklyUpdate != null) {
            protectionService.setBreakEnabled(selfWeeklyUpdate);
        }

        // The limit is set only when both reminder and type are present; a reminder on its own is
        // dropped.
        Number sessionDurationReminder = params.getSessionDurationReminder();
        if (sessionDurationReminder != null) {
            int reminder = sessionDurationReminder.intValue();
            Number sessionDurationType = params.getSessionDurationType();
            if (sessionDurationType != null) {
                int durationType = sessionDurationType.intValue();
                protectionService.setScreenTimeLimit(reminder, durationType);
            }
        }

        SleepTimeSettings sleepTimeSettings = params.getSleepTimeSettings();
        if (sleepTimeSettings != null) {
            Number sleepTimeStartHour = sleepTimeSettings.getSleepTimeStartHour();
            // A missing hour or minute defaults to 0, so a start hour of 22 with no minute and an
            // end of 7:15 give 22:00 to 7:15.
            int startHour = sleepTimeStartHour != null ? sleepTimeStartHour.intValue() : 0;
            Number sleepTimeStartMinute = sleepTimeSettings.getSleepTimeStartMinute();
            int startMinute = sleepTimeStartMinute != null ? sleepTimeStartMinute.intValue() : 0;
            Number sleepTimeEndHour = sleepTimeSettings.getSleepTimeEndHour();
            int endHour = sleepTimeEndHour != null ? sleepTimeEndHour.intValue() : 0;
            Number sleepTimeEndMinute = sleepTimeSettings.getSleepTimeEndMinute();
            int endMinute = sleepTimeEndMinute != null ? sleepTimeEndMinute.intValue() : 0;

            boolean sleepReminderEnabled = sleepTimeSettings.getSleepReminderEnabled();
            // The last four arguments are fixed; only the four times and the reminder flag come
            // from the request.
            SleepHourConfigSettings sleepHourConfig = new SleepHourConfigSettings(
                    startHour,
                    startMinute,
                    endHour,
                    endMinute,
                    sleepReminderEnabled,
                    Boolean.FALSE,
                    "",
                    0,
                    Boolean.FALSE
            );
            protectionService.applySleepHourConfig(sleepHourConfig);
        }
    }
}
