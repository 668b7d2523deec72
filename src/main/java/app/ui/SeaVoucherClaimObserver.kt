/*
 * Maps a voucher-claim response to a status and code for PdpVoucherController.onVoucherClaimed.
 * onComplete and onError instead report status 1, with an empty code and no claimed voucher,
 * through promotionTracker. Each callback calls dispose() last.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.ClaimVoucherResponseData
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher

/**
 * [PdpVoucherController] 中领券请求的 Observer：
 * onNext / onComplete / onError。
 */
class SeaVoucherClaimObserver(
    private val controller: PdpVoucherController,
    private val context: Context,
    private val consumeVoucherHandler: Int,
    private val voucher: Voucher,
) : BaseClaimObserver() {

    override fun onNext(t: Any) {
        // Only the Response class is checked at runtime; the ClaimVoucherResponseData argument is
        // erased.
        val response = t as Response<ClaimVoucherResponseData>
        // 状态：3 = 返回了有效的 voucherID，1 = 可重试，4 = 不可重试
        val status: Int
        val code: String
        if (response.isCodeOK) {
            val voucherId = response.data?.voucher?.voucherID
            // A non-OK response never yields 3, even if it carries a voucher ID. Example: OK with
            // voucherID "v1" gives 3 and code ""; OK with an empty ID and canRetry false gives 4;
            // code 7 with null data gives 1 and code "7".
            status = if (voucherId != null && StringParser.isNotEmpty(voucherId)) {
                3
            } else if (response.data?.canRetry != false) {
                1
            } else {
                4
            }
            code = ""
        } else {
            status = if (response.data?.canRetry != false) 1 else 4
            code = response.code.toString()
        }
        // Passes both the claimed voucher, null when data is null, and the voucher this observer
        // was built with.
        controller.onVoucherClaimed(
            context, consumeVoucherHandler, status, code, response.data?.voucher, voucher
        )
        dispose()
    }

    override fun onComplete() {
        controller.viewModel.promotionTracker.reportClaimResult(
            context, consumeVoucherHandler, 1, "", null, voucher
        )
        dispose()
    }

    override fun onError(e: Throwable) {
        controller.viewModel.promotionTracker.reportClaimResult(
            context, consumeVoucherHandler, 1, "", null, voucher
        )
        dispose()
    }
}
