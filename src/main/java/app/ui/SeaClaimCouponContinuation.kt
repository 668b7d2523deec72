/*
 * Claims the voucher behind a pop-up button. It validates the button's voucher info and type id,
 * sends a claim request, and reports the result through the view model's cart state. Finally it
 * launches a coroutine on the main dispatcher with the response and button. Unlike the product
 * detail variant, it resolves the enter-from value through SeaPdpStarter, sends no instance key,
 * and builds a fallback voucher for reporting.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.ClaimVoucherRequest
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpButton

/**
 * Claims the voucher behind a pop-up button, reports the result and hands it to the main thread.
 */
suspend fun handleClaimCoupon(btn: PopUpButton, handler: PopUpButtonHandler) {
    val extraInfo = btn.extraInfo
    val voucherInfo = extraInfo?.voucherInfo
    // Both missing extra info and missing voucher info report the same error code and return
    // before any network call.
    if (extraInfo == null || voucherInfo == null) {
        ErrorReporter12.report(ErrorCode12.ERR10007, null, null)
        return
    }
    val voucherTypeId = voucherInfo.voucherTypeId
    // A missing type id gets its own error code, so the two failures can be told apart.
    if (voucherTypeId == null) {
        ErrorReporter12.report(ErrorCode12.ERR10008, null, null)
        return
    }
    // The last argument, which carries the instance key in the product detail variant, is null
    // here.
    val request = ClaimVoucherRequest(
        voucherTypeId,
        1,
        SeaPdpStarter.resolveEnterFrom(handler.viewModel.enterParam),
        null,
        null,
        null,
        extraInfo.transparentFields,
        null,
    )
    // Suspends until the claim returns, and any exception escapes before reporting.
    val response = VoucherApi2.claimVoucher(request)
    val cartState = handler.viewModel.cartState
    // Reporting needs a cart state. If the response has no voucher, the report uses one with id
    // "-1" and the request's type id, so a claim that failed without data is still reported.
    if (cartState != null) {
        // Placeholder voucher when the response carries none
        val voucher = response.data?.voucher
            ?: Voucher(
                "-1", extraInfo.voucherInfo?.voucherTypeId ?: "-1", null, 0, 0, 0, 0, 0, 0,
                null, null, null, null, null, null, null, null,
                "", "", "", "",
                null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null,
            )
        // Only code 0 counts as success: code 0 gives 1, and code 5 gives 0 with reason "5".
        val isSuccess = if (response.code == 0) 1 else 0
        cartState.reportCouponGet(
            voucher, isSuccess, response.code.toString(),
            fromScene = "get_directly",
            recUgParams = extraInfo.daInfo?.let { JsonMapUtils6.parseMap(it)?.get("rec_ug_params") } as? String,
            couponZone = extraInfo.daInfo?.let { JsonMapUtils6.parseMap(it)?.get("coupon_zone") } as? String,
        )
    }
    // The hand-off happens whether or not a cart state exists, and for failure codes as well.
    CoroutineLauncher6.runWith(CoroutineDispatchers.mainDispatcher, SeaPdpClaimCouponCoroutine(response, btn, handler, null))
}
