/*
 * Resolves the request's icon attribute to a content image URL, then suspends until the image
 * loader passes a bitmap to BitmapResumeCallback, which resumes the continuation.
 */
package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ShortcutAddGuideDialogTask.ShortcutImageTask(
    request: PopupRequest
): Bitmap? = TraceSection.trace("ShortcutAddGuideDialogTask@b7d6.showPopup\$7\$imageTask\$1") {
    val imageUrl = getContentImageUrl(resolveAttr(request.iconAttr))
    suspendCancellableCoroutine { cont ->
        ImageRequestFactory.createRequest(imageUrl).loadWithBitmapCallback(BitmapResumeCallback(cont, 2))
    }
}
