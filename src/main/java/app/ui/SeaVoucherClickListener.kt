package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.deals.SeaPdpDealsViewHolder
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS66S0301000_18

class SeaVoucherClickListener(
    @JvmField val holder: SeaPdpDealsViewHolder,
    @JvmField val position: Int,
    @JvmField val couponsInfo: CouponsInfo
) : VoucherActionListener {

    override fun onClick(voucher: Voucher, action: VoucherAction2) {
        Object2.findHostActivity(holder.itemView.context)?.let { activity ->
            LoginChecker2.checkLogin(AwS66S0301000_18(holder, position, voucher, action, 1), activity, null)
        }
        if (action == VoucherAction2.USE && voucher.costType == 3) {
            ViewEventBinder3.dispatch(holder.itemView, ClaimEvent(), AFwS247S0000000_18.`get$arr$`(495))
        }
    }

    override fun onUseClick(voucher: Voucher, action: VoucherAction2) {
        if (action == VoucherAction2.USE) {
            holder.getViewModel93().adaptiveMode?.reportCouponUse(position + 1, voucher)
            if (voucher.costType == 3) {
                ViewEventBinder3.dispatch(holder.itemView, ClickAction13(), AFwS247S0000000_18.`get$arr$`(496))
            }
        }
    }

    override fun onExpose(voucher: Voucher) {
        val string = couponsInfo.source
        val buildVoucherJson = VoucherUtils2.buildVoucherJson(voucher)
        holder.getViewModel93().couponMonitor.report(holder.itemView.context, string, buildVoucherJson, "coupon")
        val tracker = holder.getViewModel93().adaptiveMode
        if (tracker != null) {
            PdpTracker3.sendCouponEvent(tracker, voucher, "coupons", position + 1, holder.getViewModel93())
        }
    }

    override fun onTrack(voucher: Voucher, action: VoucherAction2) {
        val tracker = holder.getViewModel93().adaptiveMode
        if (tracker != null) {
            val trackType = when (action) {
                VoucherAction2.USE -> "2"
                VoucherAction2.CLAIM, VoucherAction2.FOLLOW -> "1"
                else -> "0"
            }
            PdpTracker3.sendCouponEventLater(tracker, voucher, trackType, position + 1, holder.getViewModel93())
        }
    }
}
