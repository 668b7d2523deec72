package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import kotlin.jvm.internal.AFwS195S0000000_18

class SeaPdpHeadMediaGate(
    val mediaItems: List<MediaItem>,
    val viewModel: SeaPdpViewModel,
    val imageMedia: SeaPdpMediaView,
    val videoMedia: SeaPdpMediaView,
    val imageCountProvider: () -> Int,
    val videoCountProvider: () -> Int,
    val onPageChanged: (Int) -> Unit,
) {

    // Layout switch, evaluated once on first access.
    val layoutFlag: Lazy<Boolean> = lazy(AFwS195S0000000_18.`get$arr$`(606) as () -> Boolean)

    val isMediaVisible: Boolean
        get() = isImageMode || isVideoMode

    val isImageMode: Boolean
        get() {
            val flagOn = layoutFlag.value
            return !flagOn &&
                (viewModel.hasSizeGuideImage() || (imageCountProvider() == 0 && videoCountProvider() >= 1))
        }

    val isVideoMode: Boolean
        get() {
            val flagOn = layoutFlag.value
            return flagOn && (viewModel.hasSizeGuideImage() || videoCountProvider() >= 1)
        }

    fun getActiveMediaView(): SeaPdpMediaView = when {
        isImageMode -> imageMedia
        isVideoMode -> videoMedia
        else -> imageMedia
    }
}
