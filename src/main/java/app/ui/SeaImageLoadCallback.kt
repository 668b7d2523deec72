/*
 * Listens for the image request of one header pager cell. It forwards failures and final images to
 * the cell payload. On success it looks up the media item at its position, marks the image view as
 * loaded under its source key, and reports which kind of media changed; the other callbacks do
 * nothing.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem

class SeaImageLoadCallback(val payload: CellPayload, val header: HeaderPagerAdapter2, val position: Int, val imageView: SmartImageView, val sourceKey: String) : ImageRequestListener3 {
    override fun onLoadFailed(uri: Uri, expectation: Throwable) {
    }

    override fun onViewReset(uri: Uri, v: View) {
    }

    override fun onViewLoadFailed(uri: Uri, v: View, expectation: Throwable) {
        payload.reportFailure(expectation)
    }

    override fun onFinalImageSet(uri: Uri, v: View, imageInfo: ImageSize, animatable: Animatable?) {
        payload.reportSuccess(imageInfo)
        // getOrNull gives null for an out-of-range position; a null item is then reported as
        // "image" with a null URI.
        val mediaItem = (ListUtils.getOrNull(position, header.mediaItems) as MediaItem?)
        // Runs before the event callback, so the pager already counts this view as loaded when
        // listeners hear of the change.
        header.markImageLoaded(imageView, sourceKey)
        header.eventCallback?.invoke(if (mediaItem?.dataType == 0) "preview" else "image", position, mediaItem?.image?.uri)
    }

    override fun onSubmit(uri: Uri) {
    }

    override fun onIntermediateImageSet(uri: Uri, imageInfo: ImageSize) {
    }
}
