/*
 * Binds a shop-promotion voucher into a CouponItemLayout. bind() returns early when the card, the
 * promotion data or the voucher is missing. It then styles the coupon through bindCoupon and sets
 * a throttled click listener. Only on this holder's first bind does it queue two async tracking
 * calls on the view model's event tracker. bindCoupon chooses a colour set by cost type (2 versus
 * any other value) and button styling by whether a voucher id is present. It then fills the count,
 * discount, threshold and button texts and refreshes the view.
 */
package app.ui

import android.view.ViewGroup
import app.ecommerce.clicks.EcomClickListener
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPShopPromotionData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.tiktok.lite.R

class ShopPromotionViewHolder(parent: ViewGroup, val viewModel: PdpViewModel) :
    SeaProductFeedViewHolder(CouponItemLayout(parent.context)) {

    val couponLayout = itemView as CouponItemLayout

    /**
     * This flag belongs to the holder instance, not to a feed item, so rebinding the same holder
     * to another item sends no further render or display events.
     */
    var isTrackingStarted = false

    /**
     * Used only for the left corners of the count badge in bindCoupon.
     */
    val cornerRadius = DpConverter2.toDp(6.67).toFloat()

    override fun bind(feed: Feed, position: Int, payload: BindPayload?) {
        val card = feed.card ?: return
        val shopPromotion = card.pdpShopPromotionData ?: return
        val voucher = shopPromotion.voucher ?: return

        bindCoupon(shopPromotion)

        val couponItem = couponLayout.couponItemView
        // The listener is set again on every bind, so a click always uses the promotion and
        // voucher of the current item.
        ViewClickUtils.setThrottledClickListener({
            EcomClickListener.element(
                this@ShopPromotionViewHolder,
                shopPromotion,
                voucher
            )
        }, couponItem)

        if (isTrackingStarted) {
            return
        }
        isTrackingStarted = true

        viewModel.eventTracker?.runAsync({
            PdpTracker2.onRenderPdpCouponCard(this@ShopPromotionViewHolder)
        }, false)

        val model = viewModel
        // The tracker is read once, so the instance checked for null is the same one handed to
        // onDisplay.
        val tracker = model.eventTracker
        if (tracker != null) {
            tracker.runAsync({
                CouponDisplayTask.onDisplay(
                    voucher,
                    tracker,
                    model,
                    "1",
                    "pdp_shop_view_more"
                )
            }, false)
        }
    }

    fun bindCoupon(shopPromotion: PDPShopPromotionData) {
        val coupon = shopPromotion.voucher ?: return

        val couponItem = couponLayout.couponItemView

        val costType = coupon.costType
        // Cost type 2 uses the fs/fr/fq attribute set; every other value, including null, falls to
        // the a10/zd/gb/gc set.
        if (costType == 2) {
            val voucherId = coupon.voucherID
            // With no usable voucher id, the button depends on exposureHelper.enabled. When
            // enabled, it gets a default builder drawable at half alpha; otherwise it gets a solid
            // fill with rounded corners at full alpha.
            if (voucherId == null || !StringParser.isNotEmpty(voucherId)) {
                if (viewModel.exposureHelper.enabled) {
                    val backgroundBuilder = GradientDrawableBuilder()
                    couponItem.buttonBackgroundDrawable = backgroundBuilder.build(couponItem.context)
                    couponItem.buttonTextColorRes = R.attr.fs
                    couponItem.buttonAlpha = 0.5f
                } else {
                    val backgroundBuilder = GradientDrawableBuilder()
                    backgroundBuilder.solidColorRes = R.attr.fs
                    backgroundBuilder.radius = DimensionUtils2.toPx(DpConverter2.toDp(4)).toFloat()
                    couponItem.buttonBackgroundDrawable = backgroundBuilder.build(couponItem.context)
                    couponItem.buttonTextColorRes = R.attr.zz
                    couponItem.buttonAlpha = 1.0f
                }
            } else {
                // A voucher id is present, so the button is drawn as a rounded outline built from
                // 1 instead of a fill.
                val backgroundBuilder = GradientDrawableBuilder()
                backgroundBuilder.strokeWidth = DimensionUtils2.toPx(DpConverter2.toDp(1))
                backgroundBuilder.strokeColorRes = R.attr.fs
                backgroundBuilder.radius = DimensionUtils2.toPx(DpConverter2.toDp(4)).toFloat()
                couponItem.buttonBackgroundDrawable = backgroundBuilder.build(couponItem.context)
                couponItem.buttonTextColorRes = R.attr.fu
                couponItem.buttonAlpha = 1.0f
            }

            // The content background uses the same stroke colour and corner-radius value in both
            // branches; only the colour attributes differ.
            val contentBackgroundBuilder = BackgroundConfig2(
                R.attr.fq,
                R.attr.fr,
                ScreenUtils6.couponStrokeWidth,
                DimensionUtils2.toPx(DpConverter2.toDp(8)).toFloat(),
                R.attr.fr,
                1861
            )
            couponItem.background = contentBackgroundBuilder
            couponItem.discountTextColor = R.attr.fu
            val numberBackgroundBuilder = GradientDrawableBuilder()
            numberBackgroundBuilder.solidColorRes = R.attr.fs
            numberBackgroundBuilder.bottomLeftRadius = cornerRadius
            numberBackgroundBuilder.topLeftRadius = cornerRadius
            couponItem.couponNumberBackgroundDrawable = numberBackgroundBuilder.build(couponItem.context)
        } else {
            val voucherId = coupon.voucherID
            // Same three-way button choice as in the cost-type-2 branch, using the other colour
            // attributes.
            if (voucherId == null || !StringParser.isNotEmpty(voucherId)) {
                if (viewModel.exposureHelper.enabled) {
                    val backgroundBuilder = GradientDrawableBuilder()
                    couponItem.buttonBackgroundDrawable = backgroundBuilder.build(couponItem.context)
                    couponItem.buttonTextColorRes = R.attr.a10
                    couponItem.buttonAlpha = 0.5f
                } else {
                    val backgroundBuilder = GradientDrawableBuilder()
                    backgroundBuilder.solidColorRes = R.attr.zd
                    backgroundBuilder.radius = DimensionUtils2.toPx(DpConverter2.toDp(4)).toFloat()
                    couponItem.buttonBackgroundDrawable = backgroundBuilder.build(couponItem.context)
                    couponItem.buttonTextColorRes = R.attr.zz
                    couponItem.buttonAlpha = 1.0f
                }
            } else {
                val backgroundBuilder = GradientDrawableBuilder()
                backgroundBuilder.strokeWidth = DimensionUtils2.toPx(DpConverter2.toDp(1))
                backgroundBuilder.strokeColorRes = R.attr.a10
                backgroundBuilder.radius = DimensionUtils2.toPx(DpConverter2.toDp(4)).toFloat()
                couponItem.buttonBackgroundDrawable = backgroundBuilder.build(couponItem.context)
                couponItem.buttonTextColorRes = R.attr.a10
                couponItem.buttonAlpha = 1.0f
            }

            val contentBackgroundBuilder = BackgroundConfig2(
                R.attr.gb,
                R.attr.gc,
                ScreenUtils6.couponStrokeWidth,
                DimensionUtils2.toPx(DpConverter2.toDp(8)).toFloat(),
                R.attr.gc,
                1861
            )
            couponItem.background = contentBackgroundBuilder
            couponItem.discountTextColor = R.attr.a11
            val numberBackgroundBuilder = GradientDrawableBuilder()
            numberBackgroundBuilder.solidColorRes = R.attr.zd
            numberBackgroundBuilder.bottomLeftRadius = cornerRadius
            numberBackgroundBuilder.topLeftRadius = cornerRadius
            couponItem.couponNumberBackgroundDrawable = numberBackgroundBuilder.build(couponItem.context)
        }

        val quantity = coupon.voucherCount
        // Example: a voucherCount of 3 shows "x3", and a null count shows empty text.
        couponItem.couponNumberText = if (quantity == null) "" else "x$quantity"
        couponItem.discountText = coupon.discountText
        // Elvis binds tighter than >, so this reads (length ?: 0) > 0. The threshold row shows
        // only for non-empty text, and null text hides it.
        couponItem.thresholdVisible = coupon.thresholdText?.length ?: 0 > 0
        couponItem.thresholdText = coupon.thresholdText
        val voucherId = coupon.voucherID
        // The next-stage text is used only when there is no voucher id, exposure is enabled and
        // voucherButtonNextStage is non-empty. Example: no id, exposure on, next stage "Use" shows
        // "Use"; otherwise coupon.buttonText, or empty text when that is null, is shown.
        val buttonText = if (voucherId != null && StringParser.isNotEmpty(voucherId) ||
            !viewModel.exposureHelper.enabled ||
            !StringParser.isNotEmpty(shopPromotion.voucherButtonNextStage)
        ) {
            coupon.buttonText ?: ""
        } else {
            shopPromotion.voucherButtonNextStage ?: ""
        }
        couponItem.buttonText = buttonText
        couponItem.refresh()

        // Both side margins get the same pixel value, built from 10 through DpConverter2 and
        // DimensionUtils2.
        val startMargin: Float? = DimensionUtils2.toPx(DpConverter2.toDp(10)).toFloat()
        val endMargin: Float? = DimensionUtils2.toPx(DpConverter2.toDp(10)).toFloat()
        if (startMargin != null) {
            couponItem.startMargin = startMargin
        }
        if (endMargin != null) {
            couponItem.endMargin = endMargin
        }
    }

}
