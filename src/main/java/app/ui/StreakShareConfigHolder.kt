/*
 * Supplies the streak share configuration: a fixed default built from positional arguments, and a
 * lazily resolved config property that callers read, for example, for retry counts.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.impl.exp.StreakShareConfig

object StreakShareConfigHolder {
    /**
     * Exposes defaultConfig to Java as a static field, with no getter.
     */
    @JvmField
    val defaultConfig: StreakShareConfig = StreakShareConfig(
        80,
        2000L,
        "https://cdn.example/streak/share/streak_egg.png",
        1000L,
        2,
        2000L,
        "mt_dm_streak_common_resource",
        "dm_streak_pet/egg_share_panel_animation.json",
        2,
        "dm_streak_pet/group_streak_pet_hatching_share_panel_animation.json",
    )

    // Config in effect, resolved on first use
    val config: StreakShareConfig by lazy { defaultConfig }
}
