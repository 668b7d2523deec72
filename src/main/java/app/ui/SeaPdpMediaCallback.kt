package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import kotlin.jvm.internal.AFwS195S0000000_18

internal class SeaPdpMediaCallback(
    val item: MediaItem,
    val pagerAdapter: HeaderPagerAdapter2,
) : VideoCallback {
    override fun onMediaClick(view: DragTransitionImageView, sourceTag: String?, trackTag: String?) {
        var image = item.image ?: return
        var viewModel = pagerAdapter.viewModel
        var productId = viewModel?.productId ?: ""
        var viewModelScope = viewModel?.viewModelScope

        SeaImageDownloader.download(
            productId,
            view,
            trackTag,
            PdpImageParams(image, pagerAdapter.extraInfo, viewModelScope,
                true, AFwS195S0000000_18.`get$arr$`(894)),
        )
    }
}
