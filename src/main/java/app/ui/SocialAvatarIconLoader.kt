/*
 * Looks up the banner icon URL through socialAvatarService().deleteAvatar with the key
 * "social_avatar_banner_icon". On the main dispatcher it loads that URL into the given view, and a
 * null URL leaves the view unchanged.
 */
package app.ui

import app.ImageRequest
import app.ViewUtils2
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.profile.business.ur.ui.MusProfileEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun MusProfileEditFragment.showSocialAvatarEntranceBannerIcon(view: SmartImageView) {
    val bgUrl = socialAvatarService().deleteAvatar("social_avatar_banner_icon")
    withContext(Dispatchers.Main) {
        bgUrl?.let {
            ViewUtils2.display(ImageRequest.load(bgUrl).apply {
                this.target = view
            })
        }
    }
}
