/*
 * Exposes a lazily read boolean setting that is fetched once, on first value access.
 */
package app.ui

@SettingsKey("tako_stop_message_opt")
object StopMessageOptConfig {
    val config = lazy { SettingsReader.getBoolean(StopMessageOptConfig::class.java) }
}
