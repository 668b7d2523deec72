/*
 * Handles the reply of a reactive voucher claim for the sea product page, deriving the status
 * exactly as onNext does elsewhere: 3 for an OK reply with a non-empty voucher ID, 4 when canRetry
 * is false, otherwise 1, with onComplete and onError giving 1. finishClaim shows a toast chosen by
 * status, replaces the matching voucher in the product's scene 1 coupon list, updates the tracker
 * and state, reports exposure and, on success, sends two events through the event center. dispose
 * follows every finishClaim call.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.coupon.CouponClaimSuccessEvent
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.ClaimVoucherResponseData
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

class SeaClaimVoucherObserver(
    private val controller: VoucherPromotionController,
    private val view: View,
    private val voucher: Voucher,
    private val claimPosition: Int
) : BaseClaimObserver() {

    override fun onComplete() {
        finishClaim(1, null, "")
        dispose()
    }

    override fun onError(e: Throwable) {
        finishClaim(1, null, "")
        dispose()
    }

    override fun onNext(t: Any) {
        @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
        val t = t as Response<ClaimVoucherResponseData>
        var claimedStatus = 1
        var failureMessage = ""

        if (t.isCodeOK) {
            val voucherId = t.data?.voucher?.voucherID
            val claimSuccess = voucherId?.let { StringUtils12.isNotEmpty(it) } == true
            if (claimSuccess) {
                claimedStatus = 3
            } else {
                val isCanRetry = t.data?.canRetry
                claimedStatus = 1
                if (isCanRetry == false) {
                    claimedStatus = 4
                }
            }
        } else {
            val isCanRetry = t.data?.canRetry
            claimedStatus = 1
            // Only non-OK replies carry a failure code; an OK reply without a voucher ID is
            // reported with an empty one.
            failureMessage = t.code.toString()
            if (isCanRetry == false) {
                claimedStatus = 4
            }
        }

        finishClaim(
            claimStatus = claimedStatus,
            claimedVoucher = t.data?.voucher,
            failureCode = failureMessage
        )
        dispose()
    }

    fun finishClaim(
        claimStatus: Int,
        claimedVoucher: Voucher?,
        failureCode: String
    ) {
        // Statuses 3 and 4 each have their own message; every other status, including 1 from
        // onComplete and onError, uses the third.
        ToastBuilder6(view).apply {
            if (claimStatus == 3) {
                messageRes = R.string.hjx
            } else if (claimStatus == 4) {
                messageRes = R.string.hjz
            } else {
                messageRes = R.string.hjy
            }

            show()
        }

        // Instance key of the claimed voucher's first instance, or empty when there is none; used
        // below to tell apart vouchers that share a type ID.
        val instanceKey = claimedVoucher?.instanceInfoList?.firstOrNull()?.instanceKey ?: ""
        if (claimedVoucher != null) {
            controller.viewModel.productPack?.promotionDiscounts?.forEach { data ->
                when (data.scene) {
                    1 -> {
                        data.discounts?.apply {
                            val curList = this.toMutableList()
                            for (index in curList.indices) {
                                // A match needs the same type ID and the same first instance key,
                                // a missing key counting as empty; for two entries of one type
                                // with keys A and B, a claim for B replaces only the second.
                                if (curList[index].voucherTypeID == claimedVoucher.voucherTypeID &&
                                    (curList[index].instanceInfoList?.firstOrNull()?.instanceKey.orEmpty()) == instanceKey
                                ) {
                                    curList[index] = claimedVoucher
                                    break
                                }
                            }
                            // 最后将修改好的list赋值回去
                            data.discounts = curList
                        }
                    }
                }
            }
        }

        // The tracker gets the product pack after the swap, so it sees the claimed voucher.
        controller.viewModel.pdpTracker?.updateProductInfo(productPack = controller.viewModel.productPack)
        controller.run {
            // The refresh reads the voucher data from the state passed into setState.
            viewModel.setState { state: SeaPdpStarterState -> refreshVoucher(voucher = state.voucherData?.data) }
        }

        // Falls back to the voucher this observer was built with, which is never null here, when
        // the reply gave none.
        controller.viewModel.pdpTracker?.reportCouponExpose(
            claimedVoucher ?: voucher,
            (claimStatus == 3),
            failureCode,
            claimPosition,
            false
        )

        // Both events go out only for status 3 with a voucher; the first wraps the voucher list as
        // JSON in a success event, the second carries just the type ID and first instance key,
        // each empty when missing.
        if (claimStatus == 3 && claimedVoucher != null) {
            val center: IEventCenter = EventBus4.getCenter()
            center.send(
                "ec_vouchers_claim_success_event",
                JsonUtils3.toJson(CouponClaimSuccessEvent(JsonUtils3.toJson(listOf(claimedVoucher))))
            )
            center.send(
                "ec_short_touch_claim_targeted_voucher",
                JSONObject().apply {
                    put("voucher_type_id", claimedVoucher.voucherTypeID ?: "")
                    put(
                        "instance_key",
                        claimedVoucher.instanceInfoList?.firstOrNull()?.instanceKey ?: ""
                    )
                }.toJsonString()
            )
        }
    }
}
