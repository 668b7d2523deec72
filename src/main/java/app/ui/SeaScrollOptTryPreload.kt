/*
 * After a 50 ms pause, preloads the product item view through the view model's headerOffset, but
 * only when isRelatedSpmClick returns true.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import kotlinx.coroutines.delay

internal suspend fun SeaScrollOptFeature.tryPreloadBundleItemView(viewModel: PdpViewModel, context: Context) {
    delay(50L)
    val host = viewModel.headerOffset
    if (viewModel.isRelatedSpmClick()) {
        viewModel.withState {
            host.preloadProductItemView(context, it.originProduct)
        }
    }
}
