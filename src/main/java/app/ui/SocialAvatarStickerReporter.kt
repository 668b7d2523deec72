/*
 * Sends one sticker-click report through ReactionApi, with the sticker data serialized to JSON.
 */
package app.ui

import com.ss.android.ugc.aweme.emojisticker.common.viewerlist.ReactionApi
import com.ss.android.ugc.aweme.socialavatar.model.SocialAvatarStickerStruct

class SocialAvatarStickerReporter {
    suspend fun reportClick(stickerId: String, stickerInfo: SocialAvatarStickerStruct) {
        // A null JSON result is sent as an empty string, and any caught Exception stops here
        // instead of reaching the launching coroutine.
        try {
            ReactionApi.reportSocialAvatarStickerClick(stickerId, GsonHelper2.toJson(stickerInfo) ?: "", 5)
        } catch (e: Exception) {
            e.message
        }
    }
}
