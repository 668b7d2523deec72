/*
 * Gets a coupon future from the view model's cache operator and writes the result into
 * middleCoupon. The future is set on the view model first and then read, and only an exception
 * raised after that point is caught.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.suggest.model.MiddleCouponModel
import com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.SuggestAssemViewModel
import kotlinx.coroutines.withContext

class SuggestCouponFetchJob(
    private val viewModel: SuggestAssemViewModel
) {
    suspend fun run() {
        // A failed cast to SearchCacheOperator or a failed fetch throws to the caller, because
        // this line is outside the try.
        viewModel.couponFuture = (viewModel.operatorHolder.getOperator() as SearchCacheOperator)
            .fetchCouponFuture()
        try {
            // When couponFuture is null the model is null and middleCoupon is cleared. An
            // exception from get or the cast leaves state unchanged.
            val model = viewModel.couponFuture?.get() as MiddleCouponModel?
            val dispatcher = EcomCouponFetchHelper7.IoDispatcher.ioDispatcher
            withContext(dispatcher) {
                viewModel.setState { copy(middleCoupon = model) }
            }
        } catch (_: Exception) {
        }
    }
}
