/*
 * Handles image-load results for one pager header media cell through HeaderPagerAdapter2. When the
 * view fails, it reports the error, passes false to the current video player's cover update for
 * cover cells, and draws a gated placeholder. When the final image is set, it records the URL,
 * flags the prefetch detection entry, stores the size, and refreshes the pager. It then binds
 * imageKey to the view, refreshes the config state and updates the cover for cover cells, and
 * notifies onVideoChanged.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.tiktok.lite.R

/**
 * imageKey is bound to the image view on every successful final image, whether or not this cell is
 * a cover.
 */
internal class SeaPdpImageListener(
    private val imageRef: ValueBox<Image>,
    private val adapter: HeaderPagerAdapter2,
    private val payload: CellPayload,
    private val imageView: ValueBox<SmartImageView>,
    private val imageKey: String,
    private val useCover: Boolean,
    private val mediaItem: MediaItem,
    private val index: Int
) : ImageRequestListener3 {

    override fun onLoadFailed(uri: Uri, e: Throwable?) {
    }

    override fun onViewReset(uri: Uri, view: View?) {
    }

    override fun onViewLoadFailed(uri: Uri, view: View?, e: Throwable?) {
        payload.report(e)
        if (useCover) {
            // When the adapter has no current video player, the cover update is skipped.
            adapter.currentVideoPlayer()?.updateCover(imageRef.element, false, false)
        }
        // The placeholder is a 36dp slash icon over a transparent layer sized to the view, which
        // is 0 wide and high before layout.
        if (ExperimentGate13.isEnabled()) {
            imageView.element.setImageDrawable(
                RtlUtils4.combineDrawables(
                    IconDrawableBuilder().apply {
                        width =
                            DimensionUtils2.toPixelSize(DpConverter2.dpToPx(36))
                        height =
                            DimensionUtils2.toPixelSize(DpConverter2.dpToPx(36))
                        iconRes = R.raw.icon_image_slash_fill
                        tintAttr = R.attr.zb
                    }.build(imageView.element.context),
                    GradientDrawableBuilder().apply {
                        width = imageView.element.width
                        height = imageView.element.height
                        defaultColor = Color.TRANSPARENT
                    }.build(imageView.element.context)
                )
            )
        }
    }

    override fun onFinalImageSet(
        uri: Uri,
        view: View?,
        imageSize: ImageSize?,
        animatable: Animatable?
    ) {
        val url = imageRef.element.uri
        if (url != null) {
            adapter.loadedUrls.add(url)
        }
        val viewModel = adapter.viewModel
        if (viewModel != null) {
            // The prefetcher comes from the view model; when it is missing, no detection entry is
            // flagged.
            val prefetcher = viewModel.imagePrefetcher()
            if (prefetcher != null) {
                val imageUrl = imageRef.element.uri
                if (imageUrl != null) {
                    (MapLookup.get(imageUrl, prefetcher.detectInfoMap) as DetectBlankInfoAlt?)?.isLoaded = true
                }
            }
        }
        payload.setImageSize(imageSize)
        adapter.refreshPager()

        // The key is bound after refreshPager and before the cover update.
        HeaderPagerAdapter2.bindKey(imageView.element, imageKey)
        if (useCover) {
            adapter.viewModel?.pdpConfig()?.refreshState()
            adapter.currentVideoPlayer()?.updateCover(
                imageRef.element,
                true,
                false
            )
        }

        val playCallback = adapter.onVideoChanged
        playCallback?.let {
            val dataType = mediaItem.dataType
            // A dataType of 0 maps to "preview"; any other value, such as 2, maps to "image".
            val mediaType = if (dataType == 0) "preview" else "image"
            it.invoke(mediaType, index, imageRef.element.uri)
        }
    }

    override fun onSubmit(uri: Uri) {
    }

    override fun onIntermediateImageSet(uri: Uri, imageSize: ImageSize?) {
    }
}
