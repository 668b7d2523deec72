/*
 * Routes JS bridge ad events to search ad logging, choosing the branch by event class and then by
 * the anole model's type string. Show events for product anchors are logged once per cached card,
 * using a preload flag in a global per-aweme cache as the already-logged marker. Search CTA shows
 * go to the raw ad listener instead. Taps first reach the optional buy-enter callback and then log
 * a click picked by anchor type plus style or refer. Common events are handed to SearchAdViews,
 * except product card shows, which are logged here.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.ISearchAdEventLogger
import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.ss.android.ugc.aweme.feed.model.Aweme

internal class SearchAdAnoleListener(
    private val aweme: Aweme?,
    eventLogger: SearchAdEventLogger?,
    private val anoleSearchBuyEnter: ((String, TapEvent2) -> Unit)?
) : JsbHandler {
    /**
     * Kept under the interface type ISearchAdEventLogger, which is the type the SearchAdViews
     * helpers accept.
     */
    private val eventLogger: ISearchAdEventLogger? = eventLogger

    override fun onAdEvent(
        event: JsbEvent,
        extraData: AdPayload2?
    ) {
        // Events with no payload, or with a payload that yields no anole model, are dropped before
        // any branch runs, so the tap callback is not called either.
        val anoleModel = extraData?.getAnoleModel() ?: return
        when (event) {
            is AdShowEvent -> {
                val anchorType = anoleModel.type
                if (anchorType == "search_product_anchor") {
                    // This is null when there is no current cache or no entry for this aweme; in
                    // that case nothing can be marked, so the show is logged on every event.
                    val eventTrackState: GlobalPseudoAdModuleProxy23.PreloadFlags? =
                        GlobalSearchAdModuleProxy.currentCache?.trackStatusCache?.getLiveCard(aweme)
                    StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder().append("logSearchAdAnoleAnchorShow eventTrackState?.trackedAnchorShow = ").append(
                            eventTrackState?.isPreloaded
                        )
                    )
                    SearchAdDebugLogRef.value
                    // isPreloaded acts as the already-logged flag here: once it is set below,
                    // later show events for the same entry return without logging.
                    if (eventTrackState != null && eventTrackState.isPreloaded) {
                        return
                    }
                    // Image-style anchors log OTHER_SHOW_CARD; any other or missing anchor_style
                    // logs the shop anchor card event.
                    if (anoleModel.data?.get("anchor_style") == AnchorStyle.IMAGE_ANCHOR.value) {
                        eventLogger?.logAd(AdEventSpecs.ShopAnchorEventId.OTHER_SHOW_CARD)
                    } else {
                        eventLogger?.logAd(AdEventSpecs.ShopAnchorEventId.OTHER_SHOW_SHOP_ANCHOR_CARD)
                    }
                    // Both paths return, so a product anchor show never reaches the search_cta
                    // check below.
                    eventTrackState?.let { `it` ->
                        `it`.isPreloaded = true
                        return
                    } ?: return
                }
                // Reached only for types other than search_product_anchor; aweme?.awemeRawAd
                // passes null when aweme is null.
                if (anchorType == "search_cta") {
                    SearchAdDebugLogRef.value
                    STSdk.instance.rawAdEventListener.onAdShow(
                        aweme?.awemeRawAd
                    )
                }
            }

            is TapEvent2 -> {
                // The callback runs on every tap that has an anole model, before the click event,
                // if any, is chosen.
                this.anoleSearchBuyEnter?.invoke(anoleModel.type, event)
                val anchorType2 = anoleModel.type
                if (anchorType2 == "search_product_anchor") {
                    if (anoleModel.data?.get("anchor_style") == AnchorStyle.IMAGE_ANCHOR.value) {
                        eventLogger?.logAd(AdEventSpecs.ShopAnchorEventId.CLICK_CARD)
                        return
                    } else {
                        eventLogger?.logAd(AdEventSpecs.ShopAnchorEventId.CLICK_SHOP_ANCHOR_ALT)
                        return
                    }
                }
                if (anchorType2 == "search_enhanced_style_anchor") {
                    // A refer of "anchor_image" logs the image click; any other refer logs the
                    // general enhanced anchor click.
                    if (event.refer == "anchor_image") {
                        eventLogger?.logAd(
                            value = AdEventSpecs.ShopAnchorEventId.ENHANCED_ANCHOR_IMAGE_CLICK,
                            fieldExtractor = {}
                        )
                    } else {
                        eventLogger?.logAd(
                            value = AdEventSpecs.ShopAnchorEventId.ENHANCED_ANCHOR_CLICK,
                            fieldExtractor = {}
                        )
                    }
                }
            }

            is CommonJsbEvent -> {
                // The payload class picks the handler; payloads of any other class are ignored.
                val param = event.payload
                if (param is EventParam2) {
                    SearchAdViews.logAnchorShow(aweme, eventLogger, param)
                } else if (param is ProductCardCellShowEvent) {
                    val position = param.position
                    // The cell's position is stored as adId, together with the anole model.
                    eventLogger?.logAd(
                        value = AdEventSpecs.ShopAnchorEventId.PRODUCT_CARD_SHOW,
                        fieldExtractor = {
                            this.adId = position
                            this.anchorModel = anoleModel
                        }
                    )
                } else if (param is ProductCardCellClick) {
                    SearchAdViews.logAnchorClick(eventLogger, param, anoleModel, null)
                }
            }

            else -> {
                // Event classes other than show, tap and common events are ignored.
                return
            }
        }
    }
}
