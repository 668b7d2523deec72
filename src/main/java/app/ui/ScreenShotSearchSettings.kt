/*
 * Each instance wraps its own ScreenShotSearchSettings2 in a LazyFactory2 holder.
 */
package app.ui

class ScreenShotSearchSettings {
    val settingsValue = LazyFactory2.of { ScreenShotSearchSettings2() }

}
