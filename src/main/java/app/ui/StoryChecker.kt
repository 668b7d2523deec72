package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid

object StoryChecker {

    /**
     * Whether the aweme carries mix sticker data and is a story (or type 40 aweme) of another user.
     */
    @JvmStatic
    fun isStoryAweme(aweme: Aweme?): Boolean {
        // Null short-circuits first; the author's own awemes never count.
        return aweme != null &&
            hasStickerData(aweme) &&
            ExperimentFlags.enabled() &&
            aweme.getAuthorUid() != (AccountService.userService() as AccountUserService).getCurUserId() &&
            (aweme.isTikTokStory || aweme.awemeType == 40)
    }

    /**
     * Whether the aweme has mix sticker info with data and sticker urls.
     */
    @JvmStatic
    fun hasStickerData(aweme: Aweme?): Boolean {
        aweme ?: return false
        val stickerInfo = aweme.mixStickerInfo ?: return false
        // A null type passes; only an explicit type of 0 is rejected. Null or empty sticker urls
        // fail.
        return (stickerInfo.type == null || stickerInfo.type?.toInt() != 0)
            && stickerInfo.data != null
            && stickerInfo.stickerUrls?.isNotEmpty() ?: false
    }
}
