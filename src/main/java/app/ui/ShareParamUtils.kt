/*
 * Copies string extras from a Bundle or a share package into analytics parameter targets.
 * fillCommentParams and fillShootParams send each value through putParam, which picks the write
 * call by the target's runtime type. fillCommentParamsMap writes into a plain map instead, and
 * getStreakPanelConfig builds a panel config from share-package extras.
 */
package app.ui

import android.net.Uri
import android.os.Bundle
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import kotlin.jvm.internal.AwS5S1010000_10
import org.json.JSONObject

/**
 * A null bundle, a missing key or an empty value skips that parameter. putParam catches its own
 * failures, so one failing write does not stop the keys after it.
 */
fun fillCommentParams(bundle: Bundle?, params: Any) {
    runCatching {
        bundle?.getString("comment_id")?.let { if (StringUtils.isNotEmpty(it)) putParam(params, "comment_id", it) }
        bundle?.getString("comment_category")?.let { if (StringUtils.isNotEmpty(it)) putParam(params, "comment_category", it) }
        bundle?.getString("comment_message_type")?.let { if (StringUtils.isNotEmpty(it)) putParam(params, "comment_message_type", it) }
        bundle?.getString("comment_follow_status_to_user")?.let { if (StringUtils.isNotEmpty(it)) putParam(params, "comment_follow_status_to_user", it) }
        bundle?.getString("channel")?.let { if (StringUtils.isNotEmpty(it)) putParam(params, "channel", it) }
        // The same channel value is written twice, under channel and under comment_channel.
        bundle?.getString("channel")?.let { if (StringUtils.isNotEmpty(it)) putParam(params, "comment_channel", it) }
        bundle?.getString("audio_duration")?.let { if (StringUtils.isNotEmpty(it)) putParam(params, "audio_duration", it) }
        bundle?.getString("audio_volume")?.let { if (StringUtils.isNotEmpty(it)) putParam(params, "audio_volume", it) }
        bundle?.getString("audio_ori_loudness")?.let { if (StringUtils.isNotEmpty(it)) putParam(params, "audio_ori_loudness", it) }
        bundle?.getString("audio_ori_peak_loudness")?.let { if (StringUtils.isNotEmpty(it)) putParam(params, "audio_ori_peak_loudness", it) }
    }
}

/**
 * Covers only the four comment keys, not channel or audio. It has no runCatching, so an exception
 * thrown by the map reaches the caller.
 */
fun fillCommentParamsMap(bundle: Bundle?, map: MutableMap<String, String>) {
    bundle?.getString("comment_id")?.let { if (StringUtils.isNotEmpty(it)) map["comment_id"] = it }
    bundle?.getString("comment_category")?.let { if (StringUtils.isNotEmpty(it)) map["comment_category"] = it }
    bundle?.getString("comment_message_type")?.let { if (StringUtils.isNotEmpty(it)) map["comment_message_type"] = it }
    bundle?.getString("comment_follow_status_to_user")?.let { if (StringUtils.isNotEmpty(it)) map["comment_follow_status_to_user"] = it }
}

/**
 * Unlike the comment fillers, this writes every key. A null extras bundle or a missing key yields
 * an empty string, so a supported target always receives all twelve keys.
 */
fun fillShootParams(extras: Bundle?, params: Any) {
    runCatching {
        putParam(params, "shoot_way", extras?.getString("shoot_way") ?: "")
        putParam(params, "creation_id", extras?.getString("creation_id") ?: "")
        putParam(params, "enter_from", extras?.getString("enter_from") ?: "")
        putParam(params, "prop_id", extras?.getString("prop_id") ?: "")
        putParam(params, "prop_resource_id", extras?.getString("prop_resource_id") ?: "")
        putParam(params, "prop_panel_model_request_id", extras?.getString("prop_panel_model_request_id") ?: "")
        putParam(params, "tab_key", extras?.getString("tab_key") ?: "")
        putParam(params, "tab_name", extras?.getString("tab_name") ?: "")
        putParam(params, "impr_position", extras?.getString("impr_position") ?: "")
        putParam(params, "prop_category", extras?.getString("prop_category") ?: "")
        putParam(params, "fav_source", extras?.getString("fav_source") ?: "")
        putParam(params, "enter_method", extras?.getString("enter_method") ?: "")
    }
}

fun getStreakPanelConfig(sharePackage: SharePackage): AwS5S1010000_10? {
    // With no streak_panel_scene string there is no config. The feature-key flag defaults to false
    // when it is absent.
    val streakScene = sharePackage.extras.getString("streak_panel_scene") ?: return null
    val streakUseSceneAsFeatureKey = sharePackage.extras?.getBoolean("streak_use_scene_as_feature_key") ?: false
    return AwS5S1010000_10(streakScene, streakUseSceneAsFeatureKey, 0)
}

// Writes a string value into whichever supported param container is passed; other targets are ignored.
fun putParam(target: Any, key: String, value: String) {
    // The first matching branch does the write. For example, writing tab_key twice replaces the
    // value in a JSONObject but appends a second tab_key query parameter on a Uri.Builder. Any
    // exception from a write is swallowed.
    runCatching {
        when (target) {
            is BaseLogBuilder -> target.putFormattedValue(key, value, ValueFormatter.IDENTITY_FORMATTER)
            is EventParams6 -> target.map.put(key, value)
            is EventParams7 -> target.putString(key, value)
            is ParamsBuilder -> target.putSanitized(key, value)
            is JSONObject -> target.put(key, value)
            is Uri.Builder -> target.appendQueryParameter(key, value)
        }
    }
}
