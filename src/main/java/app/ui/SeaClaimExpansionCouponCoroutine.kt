/*
 * Claims an expansion voucher for the Sea product page by the same request flow, choosing LOTTERY
 * or UPGRADE from the presence of a basic voucher id. It differs from the other product-page
 * version in where it reports: the coupon-get report goes through seaCouponTracker, and that
 * report always receives a voucher, using a placeholder when the response has none. The upgrade
 * event uses the tracker's baseParams. The response finally reaches onSeaExpansionCouponClaimed on
 * the main dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.ClaimExpansionVoucherRequest
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpButtonExtraInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SeaPdpActionMgr.seaClaimExpansionCouponCoroutine(extraInfo: PopUpButtonExtraInfo?) {
    val voucherInfo = extraInfo?.voucherInfo
    // A null extraInfo also makes voucherInfo null and returns here. Kotlin does not smart-cast
    // extraInfo from this test, so later reads keep using extraInfo?.
    if (voucherInfo == null) {
        reportErrorWithStack(ErrorCode.ERR10007, null, null)
        return
    }
    val vouId = voucherInfo.voucherTypeId
    val voucherKind =
        if (voucherInfo.basicVoucherId.isNullOrEmpty()) VoucherKind.LOTTERY else VoucherKind.UPGRADE
    val requestParams = ClaimExpansionVoucherRequest(
        "pdp_surprise_voucher",
        vouId,
        voucherKind.value,
        voucherInfo.basicVoucherTypeId,
        voucherInfo.basicVoucherId
    )
    val response = VoucherApiProvider.api.recordExpansionVoucher(requestParams)
    // The whole report is skipped when seaCouponTracker is null. The flag is 1 only for code 0,
    // and the labels "upgrade" and "algo_voucher" are passed for both voucher kinds.
    viewModel.seaCouponTracker?.reportCouponGet(
        // Placeholder voucher when the response carries none
        response.data?.getVoucher() ?: Voucher(
            "-1", extraInfo?.voucherInfo?.voucherTypeId ?: "-1", null, 0, 0, 0, 0, 0, 0,
            null, null, null, null, null, null, null, null,
            "", "", "", "",
            null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null,
        ),
        if (response.code == 0) 1 else 0,
        response.code.toString(),
        "upgrade",
        extraInfo?.daInfo?.let { GlobalJsonParser.parse(it) }?.get("rec_ug_params") as? String,
        "algo_voucher",
    )
    // This runs only for UPGRADE claims. The placeholder is built again here because the one
    // passed to the report above was not stored.
    if (voucherInfo.basicVoucherId.isNotNullOrEmpty()) {
        // Placeholder voucher when the response carries none
        val oldVoucher = response.data?.getVoucher() ?: Voucher(
            "-1", extraInfo?.voucherInfo?.voucherTypeId ?: "-1", null, 0, 0, 0, 0, 0, 0,
            null, null, null, null, null, null, null, null,
            "", "", "", "",
            null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null,
        )
        viewModel.seaCouponTracker?.let { tracker ->
            val upgradeResult =
                if (response.code == 0 && response.data?.isSuccessUpgrade() == true) 1 else 0
            val recUgParams =
                extraInfo?.daInfo?.let { GlobalJsonParser.parse(it) }?.get("rec_ug_params") as? String
            val failCode = response.code.toString()
            val event = VoucherUpgradeEvent()
            // fillEvent runs before the upgrade-specific setters, and post() sends the event only
            // after every field is set.
            VoucherEventHelper.fillEvent(
                VoucherEventHelper.buildVoucherParams(oldVoucher, false),
                event,
                tracker.baseParams
            )
            event.setAppAlias("algo_voucher")
            event.setUpgradeResult(upgradeResult)
            if (recUgParams != null) {
                event.params["rec_ug_params"] = recUgParams
            }
            event.setFailCode(failCode)
            event.post()
        }
    }
    // The UI callback runs last, after both tracking reports, and is forced onto Dispatchers.Main.
    withContext(Dispatchers.Main) {
        onSeaExpansionCouponClaimed(response, extraInfo)
    }
}
