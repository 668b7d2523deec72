/*
 * On a video event, resolves the image URI to a URL and loads it, passing a callback that carries
 * the panel view model, view, extra and image.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SeaSkuPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import kotlin.jvm.internal.AwS54S1300000_18

class SkuImageUpdater(
    val viewModel: SeaSkuPanelViewModel,
    val image: Image,
) : VideoCallback{
    override fun onVideoEvent(
        view: DragTransitionImageView,
        imageUri: String?,
        extra: String?,
    ) {
        // A null imageUri returns before any loading happens.
        val url = EcomImageUriResolver.resolveUrl(imageUri ?: return, isLongSide = false).url
        val callback = AwS54S1300000_18(viewModel, view, extra, image, 15)
        ImageLoader.load(url, callback)
    }
}
