/*
 * Event carrying a parent payment method, three nullable promotion flags and an identifier. post
 * and postSticky send it through EventBusUtils, normally or as sticky, and return the same event
 * for chaining.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.governance.eventbus.IEvent

data class SubPaymentPromotionUIUpdateEvent(
    val parentPM: PaymentMethod,
    val subShowPromotion: Boolean?,
    val subShowDiscountPromotion: Boolean?,
    val subShowInterestFeePromotion: Boolean?,
    val identifier: String?
) : IEvent {
    override fun post(): IEvent {
        EventBusUtils.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBusUtils.postSticky(this)
        return this
    }
}
