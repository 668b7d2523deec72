/*
 * Declares a POST that sends a SleepHourReminder as the body to the night screen-time settings
 * endpoint and yields a SleepHourSettingResponse observable.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.protection.timelock.api.SleepHourReminder;
import com.ss.android.ugc.aweme.compliance.protection.timelock.api.SleepHourSettingResponse;

public interface SleepHourSettingApi {
    @HttpPost("/tiktok/v1/night_screen_time/settings/")
    RequestObservable<SleepHourSettingResponse> updateSleepHourSetting(@BodyAnnotation SleepHourReminder sleepHourReminder);
}
