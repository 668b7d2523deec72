/*
 * Takes the share info handed to this one-argument callback; when it is present, passes its photo
 * URLs, title, description and cover index to the image task's shareImages call, together with the
 * stored post, author, share type and source values and a wrapper around the dialog. When it is
 * absent, the loading dialog is dismissed.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import com.ss.android.ugc.aweme.notification.utils.SharePhotoModeHelper
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS530S0100000_3

class ShareInfoCallback(
    val context: Context,
    val awemeId: String,
    val authorId: String,
    val shareType: String,
    val enterFrom: String,
    dialog: LoadingDialog3
) : BaseLambda(1), Function1<Any?, Any?> {
    val dialog: Dialog = dialog

    override fun invoke(p1: Any?): Any? {
        val shareInfo = p1 as SharePhotoModeHelper.SharePhotoModeInfo?
        if (shareInfo != null) {
            val info = shareInfo
            val imageUrls = info.photoUrls
            // A missing title or description is sent as an empty string.
            val title = info.title ?: ""
            val description = info.description ?: ""
            val coverIndex = info.coverIndex
            val imageLoadTask = FeatureFlagHolder12.holder
            imageLoadTask.shareImages(
                coverIndex, context, awemeId, authorId, title, description,
                shareType, enterFrom, imageUrls,
                AwS530S0100000_3(dialog, 109)
            )
        } else {
            ViewUtils5.dismissSafely(dialog)
        }
        return Unit
    }
}
