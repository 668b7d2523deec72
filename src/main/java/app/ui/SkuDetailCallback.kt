/*
 * Adapts the IAP product-query callback to a coroutine continuation, resuming it with a
 * CommonSkuProductDetail or null for each product result.
 */
package app.ui

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class SkuDetailCallback(
    val request: IapSubPreCheckResult,
    val callback: CancellableContinuation<CommonSkuProductDetail?>,
) : ProductDetailsListener {
    override fun onProductDetailsResult(result: IapProductFetchResult) {
        if (result.success) {
            val productDetail = result.productDetails?.get(request.productId)
            // Phases come from the one-time product if present. Otherwise they come from the
            // subscription offer whose base plan matches request.planId and whose offerId is
            // empty; no match gives an empty list.
            val oneTimePurchaseProduct = productDetail?.oneTimePurchaseProduct?.let { listOf(it) } ?: productDetail?.subscriptionOffer?.firstOrNull { it.basePlanId == request.planId && it.offerId == "" }?.pricingPhases

            callback.resume(
                productDetail?.run { CommonSkuProductDetail(productType, title, description, getClientPayload(request.planId, ""), oneTimePurchaseProduct.orEmpty(), countryCode) }
            )
        } else {
            // A failed query resumes with null, just as a missing product does.
            callback.resume(null)
        }
    }

    override fun onPurchaseResult(result: ProductFetchResult) {
        // no-op
    }
}
