/*
 * Makes a text span that, when tapped, binds a view event on the SKU fragment and opens the
 * price-after-coupon link with tracking parameters attached.
 */
package app.ui

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.sku.BaseSkuFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuPanelAssemVM
import kotlin.jvm.internal.AwS580S0100000_18

class SkuPanelLinkSpan(
    private val context: Context,
    private val skuPanelViewModel: SkuPanelAssemVM,
    private val priceAfterCoupon: PriceAfterCouponVO,
    private val fragment: BaseSkuFragment,
) : ClickableSpan() {

    override fun onClick(view: View) {
        // The binding runs first, so it happens even when the URL is missing or fails validation.
        ViewEventBinder3.bind(fragment, ActionMarker3(), AwS580S0100000_18(skuPanelViewModel, 317))
        val urlString = priceAfterCoupon.url ?: return
        if (TextChecker.isValid(urlString)) {
            val extras = mutableMapOf<String, Any>()
            // Copying the tracking params keeps the previous_page overwrite out of the view
            // model's map.
            val trackParams = HashMap<String, Any?>(skuPanelViewModel.enterParams?.trackParams.orEmpty())
            trackParams["previous_page"] =
                PageParamsFactory.trackingName(skuPanelViewModel.priceFormatter.pageType)
            extras["trackParams"] = JsonMapUtils6.toJson(trackParams)
            val bcmHelper = skuPanelViewModel.bcmHelper
            val url = bcmHelper.buildUrl("c78796.d1793", urlString, null)
            SchemaRouter.create(context, url, extras, false).open()
        }
    }

    /**
     * The empty body replaces ClickableSpan's default link colour and underline, so the text keeps
     * its existing paint.
     */
    override fun updateDrawState(ds: TextPaint) {
    }
}
