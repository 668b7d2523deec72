/*
 * Fetches the like status of the user's social avatar, then sets and shows the social toolbar on
 * the main thread and calls updateButton on the IO dispatcher.
 */
package app.ui

import android.view.View
import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 展示控件
 */
internal suspend fun EnlargeAvatarSocialAvatarHelper.showButtons() {
    val socialAvatarID = SocialAvatarApiProvider.getSocialAvatarModelFromWrapperUser(user)?.socialAvatarID
    // False when there is no avatar ID, the MVP flag is off, or the call yields no hasLiked value.
    liked = socialAvatarID?.run {
        val socialAvatarApi =
            SocialAvatarApiProvider.createApi()
        (if (SocialAvatarMvpUtils.isMvpEnabled()) {
            safeCall {
                socialAvatarApi.getLikeStatus(
                    socialAvatarID
                )
            }
        } else {
            null
        })?.hasLiked
    } ?: false
    // A new unscoped coroutine, so showButtons returns before the toolbar update runs.
    CoroutineScope(Dispatchers.Main).launch {
        socialLayout?.setLikeState?.invoke(liked)
        socialLayout?.updateLike?.invoke()
        (socialLayout?.socialToolbar as? View)?.isVisible = true

        CoroutineScope(Dispatchers.IO).launch {
            updateButton(SocialAvatarMvpUtils.isMvpEnabled() && liked)
        }
    }
}
