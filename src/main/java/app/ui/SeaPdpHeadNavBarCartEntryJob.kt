/*
 * Preloads the buyer address for the Sea product page cart entry from tracked traffic source IDs,
 * between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpHeadNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartEntryFrom

internal suspend fun SeaPdpHeadNavBarWidget.seaPdpHeadNavBarCartEntryJob() {
    TraceLogger.begin("SeaPdpHeadNavBarWidget@d989.initSubscribe$16$2")
    // No tracking params gives an empty map, and a null ID list becomes an empty list.
    val ids = TrafficSourceUtils.extractSourceIds(viewModel.enterParam?.trackParams ?: HashMap()).let { list -> if (list == null) emptyList() else list.toList() }
    BuyerAddressPreloader.preload(ids, CartEntryFrom.PDP, CartEntryType.CART_ENTRY, "product_detail")
    TraceLogger.end("SeaPdpHeadNavBarWidget@d989.initSubscribe$16$2")
}
