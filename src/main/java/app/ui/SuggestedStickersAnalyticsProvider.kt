/*
 * Supplies one lazily built suggested-stickers analytics object; each of its four report methods
 * has an empty body, so every call has no effect. getAnalytics returns the same instance on each
 * call.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.service.analytics.IIMSuggestedStickersAnalytics

object SuggestedStickersAnalyticsProvider {
    fun getAnalytics(): IIMSuggestedStickersAnalytics = analytics.value

    @JvmField
    val analytics: Lazy<IIMSuggestedStickersAnalytics> = lazy {
        object : IIMSuggestedStickersAnalytics {
            override fun reportStickerSuggestionStatus(
                sessionInfo: SessionInfo,
                snapshot: SuggestedStickersViewModel.SuggestedStickersUiSnapshot
            ) {
            }

            override fun reportStickerShown(
                sessionInfo: SessionInfo,
                sticker: StickerWithImage
            ) {
            }

            override fun reportStickerCheckedStatus(
                sessionInfo: SessionInfo,
                isChecked: Boolean
            ) {
            }

            override fun reportStickerClick(
                sessionInfo: SessionInfo,
                sticker: StickerWithImage
            ) {
            }
        }
    }
}
