/*
 * Tracks sleep-hour reminder state in mutable object fields and decides when to post show or
 * dismiss events. isInSleepWindow checks login, the config flag and stored start and end
 * timestamps in seconds. shouldShowPrompt adds the scenario type, a first-shown rule and used time
 * against the allowed limit. refreshPopupState combines these with PnS suspension, pendingRefresh
 * and a 20-second throttle to post ShopTabDataEvent. saveSleepHourWindow and extendUsageLimit
 * write new settings and then trigger a refresh.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.model.DailyScreenTimeMeditation
import com.ss.android.ugc.aweme.compliance.api.model.SleepHourConfigSettings
import com.ss.android.ugc.aweme.compliance.api.model.SleepHoursAdditionalSettings
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.screen.interfaces.PnSDigitalWellbeingSDKService
import java.util.Date

/**
 * Decides when the sleep hour reminder is shown or dismissed and reports its PnS events.
 */
object SleepHourManager {
    /**
     * The scenario type is read from the store once and cached for the object's lifetime, so later
     * store changes are not seen.
     */
    private val scenarioTypeValue: Int by lazy {
        SleepHourCadenceStore.getScenarioType()
    }

    fun getScenarioType() = scenarioTypeValue

    /**
     * lastShowTimeMillis throttles show events, and pendingRefresh lets one refresh show or
     * dismiss even while PnS is suspended.
     */
    var lastShowTimeMillis = 0L
    var pendingRefresh = false

    /**
     * The contents of the daily management board.
     */
    var dailyMeditation: DailyScreenTimeMeditation? = null

    /**
     * Controls whether meditation is enabled.
     */
    private val meditationEnabledValue: Boolean by lazy {
        // Cached after the first read, like the scenario type.
        SleepHourCadenceStore.getMeditationState()
    }

    fun isMeditationEnabled() = meditationEnabledValue

    /**
     * Control interface status.
     */
    var pageState = PageState.DISMISS

    /**
     * Time displayed on the sleep schedule page.
     */
    var sleepStartText: String = ""
    var sleepEndText: String = ""

    /**
     * Is it within the sleep period (only true when sleepHourEnabled in the config is true)
     */
    fun isInSleepWindow(): Boolean {
        if (!(AccountServiceProvider.getAccountService() as AccountUserServiceImpl).isLogin()) {
            return false
        }
        val sleepHourConfig = SleepHourCadenceStore.getSleepHourConfig()
        if (sleepHourConfig == null || sleepHourConfig.sleepHourEnabled != true) {
            return false
        }

        val sleepHoursAdditionalSettings = SleepHourCadenceStore.getSleepHoursAdditionalSettings()
        // Missing settings give 0 for both bounds, which never contains the current time. Both
        // bounds are inclusive: start 1000 and end 29800 with a current time of 5000 gives true.
        val startTime = sleepHoursAdditionalSettings?.sleepHoursStartTimestamp ?: 0L
        val endTime = SleepHourCadenceStore.getSleepHoursAdditionalSettings()?.sleepHoursEndTimestamp ?: 0L
        val currentSecond = System.currentTimeMillis() / 1000L
        return (startTime <= currentSecond && currentSecond <= endTime)
    }

    /**
     * Is PNS suspended?
     */
    fun isPnsSuspended(): Boolean {
        val pnsService = pluggableSpi(PnSDigitalWellbeingSDKService::class.java)
        return pnsService?.isSuspended == true
    }

    /**
     * Report exit popup event.
     */
    fun reportPopupExit(exitMethod: String) {
        // Exit events are reported only while PnS is suspended.
        if (!isPnsSuspended()) return

        val eventParams = PnsEventParams()
        eventParams.put("business", "pns_popup_exit")
        val lowerExitMethod = exitMethod.lowercase()
        // The method is lowercased first, so "Nearby" becomes "local"; unmapped values pass
        // through lowercased.
        eventParams.put("exit_method", when (lowerExitMethod) {
            "homepage_explore" -> "explore"
            "nearby" -> "local"
            "user" -> "profile"
            "notification" -> "inbox"
            "friends_tab" -> "friends"
            else -> lowerExitMethod
        })
        eventParams.put("feature", when (pageState) {
            PageState.MEDITATION_VIDEO -> "sleep_hour_reminder"
            PageState.DAILY_SCREEN_TIME -> "daily_screentime_limit_v2"
            else -> pageState.value
        })
        EventLogger.logEvent("pns_content_click", eventParams.params)
    }

    fun saveSleepHourWindow(startTimestamp: Long) {
        // The window ends 28800 seconds (eight hours) after the start. abGroup and
        // cumulativeUseLimit are kept from the stored settings, or 0 if there are none.
        val endTimestamp = startTimestamp + 28800L
        SleepHourCadenceStore.saveAdditionalSettings(
            SleepHoursAdditionalSettings(
                startTimestamp,
                endTimestamp,
                SleepHourCadenceStore.getSleepHoursAdditionalSettings()?.abGroup ?: 0,
                SleepHourCadenceStore.getSleepHoursAdditionalSettings()?.cumulativeUseLimit ?: 0,
                ""
            )
        )
        // Extending by zero resets the allowed usage to the current used time, when settings
        // exist, and forces a refresh.
        extendUsageLimit(0L)
    }

    fun refreshPopupState() {
        val isInSleepWindow = isInSleepWindow()
        // Leaving the window clears the stored settings and next window, so shouldShowPrompt then
        // returns false.
        if (!isInSleepWindow) {
            SleepHourRepository.saveSettings(null)
            SleepHourRepository.saveNextWindow(0L)
        }

        if (shouldShowPrompt()) {
            // Suspension blocks showing unless a refresh is pending; already showing or shown
            // within the last 20000 ms also skips it.
            if (!isPnsSuspended() || pendingRefresh) {
                if (pageState != PageState.MEDITATION_VIDEO && System.currentTimeMillis() - lastShowTimeMillis >= 20000L) {
                    lastShowTimeMillis = System.currentTimeMillis()
                    pendingRefresh = false
                    if (PageState.MEDITATION_VIDEO != pageState) {
                        sleepStartText =
                            formatTime(SleepHourCadenceStore.getSleepHourConfig()?.sleepTimeStartHour, SleepHourCadenceStore.getSleepHourConfig()?.sleepTimeStartMinute)
                        sleepEndText =
                            formatTime(SleepHourCadenceStore.getSleepHourConfig()?.sleepTimeEndHour, SleepHourCadenceStore.getSleepHourConfig()?.sleepTimeEndMinute)

                        EventBus.post(ShopTabDataEvent(PageState.MEDITATION_VIDEO, "try_show_sleep_hour"))
                    }
                }
            }
        } else {
            // Dismissal happens only while the reminder is showing and PnS is suspended or a
            // refresh is pending.
            if (pageState == PageState.MEDITATION_VIDEO && (isPnsSuspended() || pendingRefresh)) {
                pendingRefresh = false
                EventBus.post(ShopTabDataEvent(PageState.DISMISS, "dismiss_by_manager"))
            }
        }
    }

    fun extendUsageLimit(extendSeconds: Long) {
        // Negative values and absent settings leave everything unchanged, including
        // pendingRefresh.
        if (extendSeconds < 0L) {
            return
        }
        val settings = SleepHourRepository.getSettings() ?: return

        // Only 900 maps to FIFTEEN_MINS; every other value, including 0, maps to ONE_HOUR.
        val extendDuration = when (extendSeconds) {
            900L -> PromptDuration.FIFTEEN_MINS
            else -> PromptDuration.ONE_HOUR
        }

        // For example, 1200 seconds used plus a 900-second extension gives an allowed limit of
        // 2100.
        val newLimit = SleepHourRepository.getUsedTimeSeconds() + extendSeconds / 1L
        // Only a 3600-second extension while the prompt is first-shown clears isFirstShownPrompt.
        val resetPermissionCount = extendSeconds == 3600L && settings.isFirstShownPrompt

        // The settings are re-read before copying; if they have vanished since the check above,
        // null is saved.
        SleepHourRepository.saveSettings(
            SleepHourRepository.getSettings()?.copy(
                isFirstShownPrompt = if (resetPermissionCount) false else settings.isFirstShownPrompt,
                allowedUsageTimeInSecond = newLimit,
                extendedSeconds = extendDuration.value
            )
        )
        pendingRefresh = true
        refreshPopupState()
    }

    fun shouldShowPrompt(): Boolean {
        val settings = SleepHourRepository.getSettings() ?: return false

        when {
            // Only these four scenario types can show the prompt.
            getScenarioType() == ExpandEntranceType.MEDITATION_RESHOW.i ||
                    getScenarioType() == ExpandEntranceType.MEDITATION_NO_RESHOW.i ||
                    getScenarioType() == ExpandEntranceType.EXPAND_ENTRANCE.i ||
                    getScenarioType() == ExpandEntranceType.EXPAND_ENTRANCE_RESHOW.i -> {
            }
            else -> return false
        }

        // MEDITATION_NO_RESHOW shows the prompt only while isFirstShownPrompt is true.
        if (getScenarioType() == ExpandEntranceType.MEDITATION_NO_RESHOW.i && !settings.isFirstShownPrompt) {
            return false
        }

        if (!isInSleepWindow()) return false

        // The prompt is due once usage reaches the limit: 2100 seconds used against 2100 allowed
        // gives true.
        return SleepHourRepository.getUsedTimeSeconds() >= settings.allowedUsageTimeInSecond
    }

    fun formatTime(hour: Int?, minute: Int?): String {
        // A null hour or minute counts as 0. For 22:30, (22*3600 + 30*60) * 1000 gives 81,000,000
        // ms past the epoch.
        val time = ((hour?.times(60) ?: 0) * 60 + (minute?.times(60) ?: 0)) * 1000

        val date = Date(time.toLong())
        // compute the local timestamp
        val zoneOffset = date.timezoneOffset * 60 * 1000
        val localDateTime = time + zoneOffset

        return RelativeTime.formatWithPattern(localDateTime.toLong(), "lt")
    }

    fun markSkipSleepHours(
        openSuccess: () -> Unit,
        openFailed: () -> Unit,
    ) {
        // Sets skipSleepHours on a copy of the stored config, or on a default config when none
        // exists, and the submit callbacks forward to openSuccess or openFailed.
        val config = SleepHourCadenceStore.getSleepHourConfig()?.copy()
            ?: SleepHourConfigSettings(0, 0, 0, 0, false, false, "", 0, false)
        config.skipSleepHours = true
        SleepHourSkipper.submit(config, { openSuccess() }, { openFailed() })
    }
}
