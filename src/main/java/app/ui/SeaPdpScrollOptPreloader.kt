/*
 * After a fixed 1.5-second pause, runs four warm-up steps in order (bundle view, info, header
 * offer, unit groups), each reading the view model's current origin product.
 */
package app.ui

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import kotlinx.coroutines.delay
import seapdp.SeaPdpScrollOptHandler

internal suspend fun SeaPdpScrollOptHandler.preload(activity: Activity, viewModel: SeaPdpViewModel, view: RecyclerView?) {
    delay(1_500L)
    viewModel.withState {
        preloadBundleView(activity, it.originProduct)
    }
    viewModel.withState {
        info(activity, it.originProduct)
    }
    // The header offer step is skipped without a RecyclerView, because its context comes from that
    // view.
    if (view != null) {
        val context = view.context
        viewModel.withState { s -> preloadHeaderOffer(context, s.originProduct) }
    }
    viewModel.withState {
        preloadPdpUnitGroups(activity, it.originProduct)
    }
}
