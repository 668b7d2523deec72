/*
 * Handles a click on a surprise coupon. The author pins the voucher with a message. A viewer sees
 * the coupon card when the action type is 7, and otherwise takes the surprise-voucher click path.
 * The click is reported at the end in every case.
 */
package app.ui

/**
 * Suspend body run when a surprise coupon on the pop card is clicked.
 */
private class SurpriseCouponClickCoroutine2(private val presenter: SurpriseVoucherPresenter) {

    suspend operator fun invoke(): Unit {
        TraceLogger.begin("CouponCardClickListener@b2d3.onClickBySurpriseCoupon\$1")
        val popVoucherType = presenter.cardSlot.popupCard?.popVoucher?.action?.type
        if (presenter.isAuthor) {
            presenter.pinVoucherWithMessage()
        } else {
            if (popVoucherType == 7) {
                // If reading the setting throws, 0 is used instead and passed to showCouponCard
                // with false.
                val result = try {
                    SettingsManager2.getPrimaryProvider().getIntSetting(
                        31744,
                        0,
                        "ec_live_sea_voucher_card_use_type",
                        true
                    )
                } catch (e: Throwable) {
                    0
                }
                presenter.showCouponCard(result, false)
            } else {
                presenter.clickSurpriseVoucher()
            }
        }
        // The report label depends only on isAuthor ("unpin" or "cta"), and the possibly null
        // voucher type is passed along unchanged.
        presenter.reportClickEvent(popVoucherType, if (presenter.isAuthor) "unpin" else "cta")
        TraceLogger.end("CouponCardClickListener@b2d3.onClickBySurpriseCoupon\$1")
        Unit
    }
}
