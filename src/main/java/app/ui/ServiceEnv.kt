/*
 * Groups the app info, settings, reporter and trace sink a service uses.
 */
package app.ui

data class ServiceEnv(
    val appInfo: AppInfo,
    val settingsGetter: SettingsCache,
    val eventReporter: PumbaaMonitor,
    val initCostCounter: TraceSink,
)
