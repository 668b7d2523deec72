/*
 * Returns whatever FlowUtils.awaitCheck yields for the avatar status state and a
 * StickerSuggestionCheck, wrapping that call in a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.model.IMSocialAvatarStatus

class SuggestedStickerStatusContinuation(private val statusV2: ValueState<IMSocialAvatarStatus>) {
    suspend fun execute(): Any? {
        TraceLogger.begin("ReplyToStickerManager@558a.getSuggestedSASticker\$statusV2\$1")
        val result = FlowUtils.awaitCheck(statusV2, StickerSuggestionCheck(null))
        TraceLogger.end("ReplyToStickerManager@558a.getSuggestedSASticker\$statusV2\$1")
        return result
    }
}
