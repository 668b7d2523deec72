/*
 * A singleton that exposes a default ScreenShotSearchConfigModel through a LazyFactory2 holder.
 */
package app.ui

object ScreenShotSearchConfig {
    val searchConfigValue = LazyFactory2.of { ScreenShotSearchConfigModel() }
}
