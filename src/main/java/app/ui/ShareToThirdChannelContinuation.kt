/*
 * Gets the channel's share content from the fragment's link service, marked as coming from the
 * social avatar download page. If the content is non-empty, it resolves a URI for contentType and
 * stores a FileShareTarget in downloadFile for the caller. It then passes that target to the
 * channel. Otherwise it shows a toast.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.profile.util.IShareLinkService
import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarDownloadShareFragment
import com.ss.android.ugc.tiktok.lite.R

suspend fun SocialAvatarDownloadShareFragment.shareToThirdChannel(
    channelType: PanelItem,
    downloadFile: ValueBox<FileShareTarget?>,
    contentType: String,
    context: Context
) {
    val shareLinkService: IShareLinkService = this.shareLinkService
    val shareInfo = shareLinkService.getShareContent(
        channelType, hashMapOf("extra_from_social_avatar_download_page" to "1")
    ) as ShareInfoWithType

    val shareContent = shareInfo.content
    // Empty content leaves downloadFile unchanged and only shows the toast.
    if (shareContent.isNotEmpty()) {
        val appContext = BundleUrlResolver.appContext()
        val uri = BundleUrlResolver.resolve(appContext, contentType)
        downloadFile.element = FileShareTarget(uri, shareContent)
        downloadFile.element?.also { it.putExtra("content_url", it.contentUrl ?: "") }
            ?.also { it.putExtra("media_type", "video/*") }
            ?.let { channelType.canSwipe(it, context, null) }
    } else {
        ToastBuilder6(this).apply {
            setMessage(R.string.sf6)
            show()
        }
    }
}
