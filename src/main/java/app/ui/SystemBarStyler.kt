/*
 * Styles an activity's status and navigation bars by choosing a style object for the SDK level and
 * applying bar colors, night-mode flags and the display-cutout setting to the activity's window.
 */
package app.ui

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import androidx.activity.ComponentActivity

object SystemBarStyler {

    fun applySystemBarStyle(activity: ComponentActivity) {
        // Reports whether the given resources are in night mode.
        val dark: (Resources) -> Boolean = { resources ->
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }

        val statusBarColors = WindowBarColors(Color.TRANSPARENT, Color.TRANSPARENT, dark)
        val navBarColors = WindowBarColors(LIGHT_SCRIM_COLOR, darkScrimColor, dark)

        val window = activity.window
        val rootView = window.decorView
        val isLight = dark(rootView.resources)
        val isNavLight = dark(rootView.resources)

        // Checks run from the newest SDK down, so the first match wins; for example, SDK 29 gets
        // TransparentBarStyle and SDK 27 gets ColoredBarStyle.
        val impl = when {
            Build.VERSION.SDK_INT >= 30 -> ShortEdgesCutoutStyle()
            Build.VERSION.SDK_INT >= 29 -> TransparentBarStyle()
            Build.VERSION.SDK_INT >= 28 -> CutoutAwareStyle()
            Build.VERSION.SDK_INT >= 26 -> ColoredBarStyle()
            else -> ColoredBarNoStatusStyle()
        }
        impl.applyStyle(statusBarColors, navBarColors, window, rootView, isLight, isNavLight)
        impl.applyCutout(window)
    }

    /**
     * Dark gray at alpha 128 of 255, roughly half opaque, used as the navigation bar's dark scrim.
     */
    val darkScrimColor: Int = Color.argb(128, 27, 27, 27)

    const val LIGHT_SCRIM_COLOR: Int = -0x19000001
}
