/*
 * Handles the result of a Sea expansion-voucher claim. On a successful upgrade it sets
 * cartFlowHelper.isFlagged, shows the next pop-up or a success toast through itemAnimator, and
 * calls refresh(). Otherwise it only shows a failure toast. Both paths sit between TraceLogger
 * begin and end calls that share one label.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.ClaimExpansionVoucherResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpButtonExtraInfo
import com.ss.android.ugc.tiktok.lite.R

/**
 * SeaPdpActionMgr.handleClaimExpansionCoupon 中处理领取结果的协程块。
 *
 * - code==0 且 (data==null || isSuccessUpgrade!=false)：
 *     1. viewModel.cartFlowHelper.isFlagged = true
 *     2. if (nextPopUp != null)：
 *          - host.showPopUp(nextPopUp)
 *          - itemAnimator.showPopUpDialog(nextPopUp, null, null)
 *        else itemAnimator.showToast(R.raw.icon_tick_circle_fill, R.string.hjx)
 *     3. viewModel.refresh()
 * - 否则：
 *     itemAnimator.showToast(R.raw.icon_exclamation_mark_circle_fill, R.string.hjz)
 */
fun handleSeaClaimExpansionCouponResult(
    response: ClaimExpansionVoucherResponse,
    host: PopUpButtonHandler,
    button: PopUpButtonExtraInfo,
) {
    TraceLogger.begin("SeaPdpActionMgr@b1f3.handleClaimExpansionCoupon\$1\$1")
    // Success needs code 0 and an isSuccessUpgrade that is not false, so null data passes.
    // Example: code 0 with data null gives the tick toast plus refresh; code 1 gives only the
    // exclamation toast and no refresh.
    if (response.code == 0 && (response.data?.isSuccessUpgrade != false)) {
        host.viewModel.cartFlowHelper.isFlagged = true
        val nextPopUp = button.nextPopUp
        if (nextPopUp != null) {
            host.showPopUp(nextPopUp)
            host.viewModel.itemAnimator.showPopUpDialog(button.nextPopUp, null, null)
        } else {
            host.viewModel.itemAnimator.showToast(
                drawable = R.raw.icon_tick_circle_fill,
                text = ResourceUtils.getString(R.string.hjx),
            )
        }
        host.viewModel.refresh()
    } else {
        host.viewModel.itemAnimator.showToast(
            drawable = R.raw.icon_exclamation_mark_circle_fill,
            text = ResourceUtils.getString(R.string.hjz),
        )
    }
    TraceLogger.end("SeaPdpActionMgr@b1f3.handleClaimExpansionCoupon\$1\$1")
}
