/*
 * Holds a fixed request model for six Spark settings with their type names, together with its JSON
 * form, which is built lazily on first access and reused afterwards.
 */
package app.ui

import com.ss.android.ugc.aweme.hybridkit.task.SparkSettingInfo
import com.ss.android.ugc.aweme.hybridkit.task.SparkXGetSettingsMethodParamModel

object SparkSettingsParams {
    @JvmField
    val paramModel = SparkXGetSettingsMethodParamModel(
        listOf(
            SparkSettingInfo("use_lynx_player_for_music_collection", "bool", ""),
            SparkSettingInfo("music_replace_sound_detail_page_icon", "bool", ""),
            SparkSettingInfo("music_remove_artist_icon", "bool", ""),
            SparkSettingInfo("profile_rounded_corners", "number", ""),
            SparkSettingInfo("tt_to_dsp_add_song_in_profile", "number", ""),
            SparkSettingInfo("studio_favorite_sound_shoot_optimization", "number", "")
        )
    )

    /**
     * paramModel is serialized once, on the first read of value, and the same string is returned
     * on every later read.
     */
    @JvmField
    val lazyModel = lazy { JsonSerializer.instance().toJson(paramModel) }

}
