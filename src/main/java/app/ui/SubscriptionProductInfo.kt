/*
 * Immutable holder for a subscription product query result: products, optional detailed error,
 * optional callback data and package quantity.
 */
package app.ui

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo

data class SubscriptionProductInfo(
        val productList: List<SubscriptionProductDetailWithTemplateInfo>,
        val errorInfo: DetailedErrorInfo?,
        val extraCallbackData: ExtraCallbackData?,
        val packageQuantity: Int
) {
    /**
     * Uses the same printed label as the PGC variant, so both read alike in logs.
     */
    override fun toString(): String =
            "SubscriptionProductInfoModel(productListInfo=$productList, errorInfo=$errorInfo, extraCallbackData=$extraCallbackData, packageQuantity=$packageQuantity)"
}
