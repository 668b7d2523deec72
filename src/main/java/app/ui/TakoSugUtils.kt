/*
 * Helpers that read a suggestion's video info, its first-round marker and its show type.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseVideo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug

fun TakoSug.getVideoInfoOrNull(): BaseVideo? {
    val videoInfo = videoInfo
    // A video whose URL list is empty is treated as absent, so callers get null for it as well.
    if (videoInfo != null && !videoInfo.urlList.isEmpty()) {
        return videoInfo
    } else {
        return null
    }
}

fun TakoSug.isBotFirstRoundSug(): Boolean {
    // 只有 bot_first_round_sug == "1" 才认为是首轮 sug
    // 不带该字段的 sug 不算
    return extra.containsKey("bot_first_round_sug") && extra["bot_first_round_sug"] == "1"
}

fun TakoSug.isSugShowType103(): Boolean {
    return sugShowType == 103
}
