/*
 * Implements the step run by PreviewImageScene2's launched coroutine. It passes the media size to
 * the animated view and shows either the plain preview ImageView or a Fresco drawee view. For the
 * drawee view it sets up a low-resolution request and a full request. The enter animation plays
 * only if the host reports it has entered, after the host is cleared. The trace section opened at
 * the start is ended on both the early return and the normal exit.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import com.facebook.drawee.backend.pipeline.Fresco
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import app.ui.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R

/**
 * Binds the selected media to the preview views and, once the transition host has entered,
 * plays the enter animation of the animated view.
 */
internal fun PreviewImageScene2.showAnimate() {
    TraceSection.begin("PreviewImageScene@55e6.showAnimateAsync$1$1")
    // Returns early when the views were destroyed before the coroutine got here, and still ends
    // the trace section.
    if (mViewDestroyed) {
        TraceSection.end("PreviewImageScene@55e6.showAnimateAsync$1$1")
        return
    }
    val videoView = animatedView as? AnimatedView
    if (videoView != null) {
        val model = mediaModel
        val width: Int
        val height: Int
        // Without a media model, the size passed on is 0 by 0.
        if (model != null) {
            width = model.width
            height = model.height
        } else {
            width = 0
            height = 0
        }
        videoView.setVideoSize(width, height)
    }
    val path = mediaModel?.filePath
    // Both views are hidden first, and then at most one is shown according to the flag for the
    // file path.
    frescoView?.let { ViewUtils5.setVisibility(it, View.GONE) }
    previewImage?.let { ViewUtils5.setVisibilityOf(View.GONE, it) }
    // When the flag is not set, the plain ImageView is shown and no image request is built here.
    if (!FlagCache.isFlagSet(path, true)) {
        previewImage?.let { ViewUtils5.setVisibilityOf(View.VISIBLE, it) }
    } else {
        frescoView?.let { ViewUtils5.setVisibility(it, View.VISIBLE) }
        val screenWidth = ScreenUtils.getScreenWidth(mActivity)
        val screenHeight = ScreenUtils.getScreenHeight(mActivity)
        // RGB_565 uses 2 bytes per pixel and has no alpha, half the memory of ARGB_8888.
        val config = Bitmap.Config.RGB_565
        val draweeView = frescoView
        if (draweeView != null) {
            val controllerBuilder = Fresco.newDraweeControllerBuilder()
            val uri = UriParser.parse(path)
            // HEIC is detected only by an exact match on the mime type string.
            val isHeic = mediaModel?.mimeType == "image/heic"

            // Low-resolution request sized to the thumbnail shown by the transition host.
            val thumbnailRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
            val thumbnailDecodeOptions = ImageDecodeOptionsBuilder()
            thumbnailDecodeOptions.setBitmapConfig(Bitmap.Config.RGB_565)
            thumbnailRequestBuilder.setImageDecodeOptions(thumbnailDecodeOptions.build())
            val contentView = transitionHost?.contentView()
            val thumbnailResize: ResizeOptions?
            if (contentView != null) {
                val thumbnailView = contentView.findViewById<View>(R.id.nkn)
                // The thumbnail view inside the content view sets the size when it is found;
                // otherwise the content view's own size is used. With no content view, no resize
                // is applied.
                thumbnailResize = if (thumbnailView != null) {
                    ResizeOptions(thumbnailView.width, thumbnailView.height)
                } else {
                    ResizeOptions(contentView.width, contentView.height)
                }
            } else {
                thumbnailResize = null
            }
            thumbnailRequestBuilder.setResizeOptions(thumbnailResize)
            if (isHeic) {
                // For HEIC sources only the low-resolution request bypasses the disk and memory
                // caches; the full request keeps them.
                thumbnailRequestBuilder.disableDiskCache()
                thumbnailRequestBuilder.disableMemoryCache()
            }
            controllerBuilder.setLowResImageRequest(thumbnailRequestBuilder.build())

            // Full request limited to the screen size.
            val fullRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
            val fullDecodeOptions = ImageDecodeOptionsBuilder()
            fullDecodeOptions.setBitmapConfig(config)
            fullRequestBuilder.setImageDecodeOptions(fullDecodeOptions.build())
            // The resize is skipped when either screen side is not positive, so the full image
            // then decodes at its own size.
            if (screenWidth > 0 && screenHeight > 0) {
                fullRequestBuilder.setResizeOptions(ResizeOptions(screenWidth, screenHeight))
            }
            controllerBuilder.setImageRequest(fullRequestBuilder.build())
            // Passing the current controller lets Fresco reuse it instead of building a new one.
            controllerBuilder.setOldController(frescoView?.controller)
            draweeView.controller = controllerBuilder.build()
        }
    }
    val host = transitionHost
    // The host is cleared and the enter animation started only once the host reports it has
    // entered.
    if (host != null && host.isEntered()) {
        transitionHost?.clear()
        val enterHost = transitionHost
        if (enterHost != null) {
            val contentView = enterHost.contentView()
            if (contentView != null) {
                val rectProvider: RectProvider = EnterRectProvider(contentView)
                val animated = animatedView
                if (animated is AnimatedView) {
                    val fromRect = rectProvider.provideRect()
                    val anchorView = rectProvider.provideView()
                    val toRect: Rect?
                    if (anchorView != null && anchorView.isAttachedToWindow) {
                        toRect = Rect()
                        anchorView.getGlobalVisibleRect(toRect)
                    } else {
                        toRect = null
                    }
                    animated.animateEnter(fromRect, toRect, FitCenterMatrixFactory(), PreviewImageScene2.animParams())
                }
            }
        }
    }
    // Closes the trace section opened at the start on the normal path.
    TraceSection.end("PreviewImageScene@55e6.showAnimateAsync$1$1")
}
