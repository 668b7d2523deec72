/*
 * Starts an order submission when it is invoked with the current page state. If a submission is
 * already loading, it ignores the call. Otherwise it marks the response as Loading, logs, and runs
 * submitOrderCoroutine in the view model's coroutine scope with the constructor's poi, sku and
 * entry-source values.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitViewModel
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderAttribute
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuData
import kotlinx.coroutines.launch

/**
 * Action to submit the order
 */
class SubmitOrderAction(
    private val viewModel: PoiOrderSubmitViewModel,
    private val poiId: String,
    private val skuList: List<SkuData>,
    private val enterFrom: String,
    private val enterMethod: String,
    private val orderAttribute: OrderAttribute,
    private val poiDetailEnterFrom: String,
    private val poiDetailEnterMethod: String
) : Function1<PoiOrderSubmitState, Unit> {
    override fun invoke(state: PoiOrderSubmitState) {
        // This check stops repeated taps from sending a second request, so further submits return
        // here until submitOrderResponse leaves Loading.
        if (state.submitOrderResponse is Loading) {
            return
        }

        viewModel.setState { copy(submitOrderResponse = Loading()) }
        FeedLogger.log("poi", "osp submitOrder")

        viewModel.viewModelScope.launch {
            submitOrderCoroutine(
                viewModel,
                poiId,
                skuList,
                enterFrom,
                enterMethod,
                orderAttribute,
                poiDetailEnterFrom,
                poiDetailEnterMethod
            )
        }
    }
}
