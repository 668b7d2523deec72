/*
 * A suspending extension on SeaPdpBodyWidget that, between a paired trace begin and end, preloads
 * buyer address data for the PDP cart entry.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartEntryFrom

suspend
fun SeaPdpBodyWidget.seaPdpCartEntryCoroutine(
) {
    TraceLogger.begin("SeaPdpBodyWidget@e6ac.initSubscribe$11$1$2")
    // The ids come from the enter param's tracking params. Missing params become an empty map, and
    // a null parse result becomes an empty list.
    BuyerAddressPreloader.preload(TrafficSourceUtils.parseIds(this.viewModel.pdpEnterParam?.trackParams ?: HashMap())?.toList() ?: emptyList(), CartEntryFrom.PDP, CartEntryScene.CART_ENTRY, "product_detail")
    TraceLogger.end("SeaPdpBodyWidget@e6ac.initSubscribe$11$1$2")
}
