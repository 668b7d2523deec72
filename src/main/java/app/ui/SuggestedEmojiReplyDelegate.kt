/*
 * Gives the suggested-emoji assem its reply-to-sticker recommendation view model, or null when the
 * REPLY_TO_STICKER entrance check fails.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.feature.replytosticker.ReplyToStickerRecommendationViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.suggestedemoji.SuggestedEmojiAssem

class SuggestedEmojiReplyDelegate(val assem: SuggestedEmojiAssem) : Function0<ReplyToStickerRecommendationViewModel?> {
    override fun invoke(): ReplyToStickerRecommendationViewModel? {
        // The check runs again on each call, so one delegate can return null on one call and a
        // view model on the next.
        return if (AiMojiEntranceVisibility.isEnabled(assem.getFragment(), AiMojiEntranceStrategy.REPLY_TO_STICKER)) {
            val vm: ReplyToStickerRecommendationViewModel by assem.assemViewModel<ReplyToStickerRecommendationViewModel>()
            vm
        } else null
    }
}
