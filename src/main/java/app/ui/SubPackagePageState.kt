/*
 * Immutable view state of the PGC subscription package page. It holds the loading flag, all tiers,
 * the selected package (a String paired with PGC products) and the selected product, plus UI data,
 * payment progress and result, and an optional one-shot page action. Every field has a default, so
 * SubPackagePageState() builds the starting state.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo

data class SubPackagePageState(
    val isLoading: Boolean? = null,
    val allTierProductInfo: AllTierProductInfo? = null,
    val forceShowProduct: Boolean = false,
    val selectedPackage: Pair<String, List<PGCSubscriptionProductDetailWithTemplateInfo>>? = null,
    val selectedProduct: PGCSubscriptionProductDetailWithTemplateInfo? = null,
    val pgcUiData: PgcUiData = PgcUiData(),
    val payProgress: PayState = PayState.PAY_NOT_STARTED,
    val payResult: PayResult = PayResult(),
    val pageAction: OneShot<SubPageAction>? = null
) : ViewState {
    /**
     * The string is headed SubPackagePageVMState and lists every field in declaration order.
     */
    override fun toString(): String =
        "SubPackagePageVMState(isLoading=$isLoading, allTierProductInfo=$allTierProductInfo, " +
            "forceShowProduct=$forceShowProduct, selectedPackage=$selectedPackage, " +
            "selectedProduct=$selectedProduct, pgcUiData=$pgcUiData, payProgress=$payProgress, " +
            "payResult=$payResult, pageAction=$pageAction)"
}
