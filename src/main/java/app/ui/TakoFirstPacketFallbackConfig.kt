/*
 * Lazily reads the first-packet render fallback boolean setting on first access.
 */
package app.ui

/** 首消息渲染兜底 */
@SettingKey("tako_e2e_first_packet_render_fallback")
object TakoFirstPacketFallbackConfig {
    @JvmField
    val fallbackValue: Lazy<Boolean> = lazy { SettingsReader.getBooleanValue(TakoFirstPacketFallbackConfig::class.java) }
}
