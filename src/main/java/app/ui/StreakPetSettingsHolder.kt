/*
 * Holds the streak pet settings, read from the settings manager together with a built-in default.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.setting.StreakPetSettingsConfig

object StreakPetSettingsHolder {
    /**
     * Arguments are positional, so their meaning comes from the constructor's parameter order, and
     * moving one shifts every value after it. The schema that StreakPetSparkViewTask reads as
     * widgetSchema needs an existing query part, because that task appends an ampersand parameter
     * to it; the default schema string already carries one.
     */
    val defaultConfig = StreakPetSettingsConfig(
        true,
        86400000L,
        10000L,
        1500L,
        "aweme://lynxview?surl=https%3A%2F%2Fgecko-cdn.example%2Fobj%2Finternal-sg%2F7%2Fgecko%2Fresource%2Fim_streak_pet%2Fwidget%2Ftemplate.js&use_spark=1&gecko_url_redirection=1&use_forest=1&bdhm_bid=tiktok_im_streak_pet&bdhm_pid=streak_pet_widget&channel=tiktok_im_streak_pet&bundle=widget%2Ftemplate.js&self_adaptive_height=1&enable_canvas=1&enable_canvas_optimize=1",
        "https://gecko-cdn.example/obj/source-eu/10/gecko/resource/mt_dm_streak_common_resource/streak_pet_ac_icon.png",
        "https://gecko-cdn.example/obj/source-eu/10/gecko/resource/mt_dm_streak_common_resource/streak_pet_widget_active_fallback.png",
        "https://gecko-cdn.example/obj/source-eu/10/gecko/resource/mt_dm_streak_common_resource/streak_pet_widget_grey_fallback.png",
        "https://gecko-cdn.example/obj/source-eu/10/gecko/resource/mt_dm_streak_common_resource/streak_pet_widget_active_fallback.png",
        "https://gecko-cdn.example/obj/source-eu/10/gecko/resource/mt_dm_streak_common_resource/streak_pet_widget_grey_fallback.png",
        "https://static-eu.example/obj/source-eu/10/teko/resource/mt_dm_streak_common_resource/dm_streak_pet/egg_share_panel_animation.json",
        "https://static-eu.example/obj/internal-eu/7/teko/resource/mt_dm_streak_common_resource/dm_streak_pet/streak_group_hatching_share_panel_bg.jpeg",
        "https://static-eu.example/obj/internal-eu/7/teko/resource/mt_dm_streak_common_resource/dm_streak_pet/streak_group_hatching_share_panel_bg_dark.jpeg",
        "https://static.example/obj/internal-sg/9/teko/resource/mt_dm_streak_common_resource/dm_streak_pet/group_streak_pet_hatching_share_panel_animation.json"
    )
    /**
     * defaultConfig is handed to getValueSafely with the config class, so it must be fully built
     * before configLazy is first read. Object initializers run top to bottom, which keeps that
     * true.
     */
    val configLazy = LazyFactory.create {
        SettingsManager.instance.getValueSafely(
            StreakPetSettingsConfig::class.java,
            defaultConfig
        )
    }
    /**
     * Each read goes through configLazy.value rather than through a stored copy.
     */
    val widgetConfig: StreakPetSettingsConfig
        get() = configLazy.value
}
