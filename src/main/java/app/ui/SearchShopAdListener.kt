/*
 * Handles JS bridge events for a search shop ad card and ignores any event whose payload has no
 * anole model. A tap on the card header calls the callback with false and logs a header click; all
 * other taps are ignored. Common events log product card shows here. Cell clicks go to
 * SearchAdViews.logAnchorClick, which passes true to the same callback, and anchor shows go to
 * logAnchorShow.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.ss.android.ugc.aweme.feed.model.Aweme

internal class SearchShopAdListener(
    private val callback: ((Boolean) -> Unit)?,
    private val logger: SearchAdEventLogger,
    private val aweme: Aweme?
) : JsbHandler {
    override fun onAdEvent(
        event: JsbEvent,
        extraData: AdPayload2?
    ) {
        val anoleModel = extraData?.getAnoleModel() ?: return
        when (event) {
            is TapEvent2 -> if (anoleModel.type == "search_shop_ad_card_header") {
                this.callback?.invoke(false)
                this.logger.logAd(AdEventSpecs.ShopAnchorEventId.SHOP_CARD_HEADER_CLICK)
            }

            is CommonJsbEvent -> {
                val param = event.payload
                if (param is ProductCardCellShowEvent) {
                    val position = param.position
                    this.logger.logAd(AdEventSpecs.ShopAnchorEventId.PRODUCT_CARD_SHOW) {
                        // The cell position becomes adId, as in SearchAdAnoleListener.
                        this.adId = position
                        this.anchorModel = anoleModel
                    }
                } else if (param is ProductCardCellClick) {
                    SearchAdViews.logAnchorClick(this.logger, param, anoleModel, this.callback)
                } else if (param is EventParam2) {
                    SearchAdViews.logAnchorShow(this.aweme, this.logger, param)
                }
            }
        }
    }
}
