/*
 * Holds one fixed ShakeSensorConfig and a LazyThreadTimeContext whose lambda returns that same
 * instance.
 */
package app.ui

import com.ss.android.ugc.aweme.shake.setting.ShakeSensorConfig

object ShakeSensorConstants {
    val shakeSensorConfig: ShakeSensorConfig = ShakeSensorConfig(
        80_000_000L,
        1_000_000_000L,
        3,
        200
    )

    val deferredConfig = LazyThreadTimeContext { shakeSensorConfig }
}
