/*
 * Turns each sticker click into a background report: every click launches a coroutine on the
 * default dispatcher. That coroutine passes the sticker id and data to a reporter held behind a
 * lazy value.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.model.SocialAvatarStickerStruct

class SocialAvatarStickerReactionManager : SocialAvatarStickerClickListener {

    private val reactionManagerLazy =
        LazyFactory2.createLazy { SocialAvatarStickerReporter() }

    override fun onStickerClick(
        stickerId: String,
        stickerInfo: SocialAvatarStickerStruct
    ) {
        // A new scope is created on every click, so the reports are not joined under one shared
        // scope.
        val coroutineScope = CoroutineScopeFactory2.createScope(CoroutineDispatchers.defaultDispatcher)
        CoroutineBuilderKt.launch(coroutineScope) {
            TraceLogger.begin("SocialAvatarStickerReactionManager@7887.clickSocialAvatarSticker$1")
            (reactionManagerLazy.value as SocialAvatarStickerReporter).reportClick(stickerId, stickerInfo)
            TraceLogger.end("SocialAvatarStickerReactionManager@7887.clickSocialAvatarSticker$1")
        }
    }
}
