/*
 * Loads the avatar thumbnail into avatarIv with the same 8 dp radius on all four corners, then
 * suspends until the returned result completes and returns its value.
 */
package app.ui

import app.DpConverter
import app.SharedCommentStickerView
import app.StickerUpdater
import com.ss.android.ugc.aweme.base.model.UrlModel

private suspend fun SharedCommentStickerView.loadSharedCommentAvatar(avatarThumb: UrlModel): Any? {
    // 以相同圆角加载头像，并等待加载结果
    val radius = DpConverter.dp2px(8)
    return StickerUpdater.loadImageInBackground(avatarIv, avatarThumb, radius, radius, radius, radius).await()
}
