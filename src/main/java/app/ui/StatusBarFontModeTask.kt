/*
 * Picks a status bar mode from the page schema's statusFontMode and applies it to the host.
 * Without a match it keeps the session's default mode.
 */
package app.ui

import com.bytedance.lynx.spark.schema.model.SparkPageSchemaParam

class StatusBarFontModeTask(
    private val param: SparkPageSchemaParam?,
    private val host: SessionEventArg
): AnimationAction {
    override fun invoke() {
        val defaultMode = SparkGlobals.provider?.session?.statusBarMode
        var finalMode = defaultMode
        if (param != null) {
            // Only an unset statusFontMode is filled in, and the result is written back to param.
            // It becomes light only when dark mode support is on and the theme is DARK.
            if (param.statusFontMode == null) {
                if (DarkModeSupport.enabled) {
                    val themeMode = host.getHybridContext()?.getThemeMode(null)
                    param.statusFontMode = if (themeMode == ThemeMode4.DARK) "light" else null
                } else {
                    param.statusFontMode = null
                }
            }
        }
        // Any value other than dark or light, including null, keeps the default, which may itself
        // be null.
        when (param?.statusFontMode) {
            "dark" -> {
                finalMode = StatusBarMode.DARK
            }
            "light" -> {
                finalMode = StatusBarMode.Light
            }
        }
        host.setStatusBarMode(finalMode)
    }
}
