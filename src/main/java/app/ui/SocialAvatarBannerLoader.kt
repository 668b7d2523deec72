/*
 * Fetches two URLs from the social avatar service, one for the banner background and one for the
 * bubble image. On the main dispatcher it then starts an image load for each non-null URL into its
 * own view.
 */
package app.ui

import app.ImageRequest
import app.ViewUtils2
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.profile.business.ur.ui.MusProfileEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun MusProfileEditFragment.showSocialAvatarEntranceBanner(
    view: SmartImageView,
    ivEntranceNew: SmartImageView
) {
    val bgUrl = socialAvatarService().deleteAvatar("social_avatar_banner_bg")
    val bubbleUrl = socialAvatarService().deleteAvatar("social_avatar_banner_img")

    // 回主线程把背景与气泡图应用到 UI
    withContext(Dispatchers.Main) {
        // A null URL skips only its own view, and the other URL still loads.
        bgUrl?.let { ViewUtils2.display(ImageRequest.load(it).apply { this.target = view }) }
        bubbleUrl?.let { ViewUtils2.display(ImageRequest.load(it).apply { this.target = ivEntranceNew }) }
    }
}
