package app.ui

import com.bytedance.android.live.base.model.user.SubscribeBadge

/**
 * Same shape and printed form as PlanChangeResult, so logs cannot tell them apart.
 */
data class SubscribeResult(
    var subscribeBadge: SubscribeBadge? = null,
    var toastMessage: String = ""
) {
    // Printed under the shared order-check result name.
    override fun toString(): String =
        "UnifiedCheckOrderResult(subscribeBadge=$subscribeBadge, toastMessage=$toastMessage)"
}
