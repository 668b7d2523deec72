/*
 * Opens a price detail page through SchemaRouter, packing height, time, SKU, traffic and tracking
 * data into an extras map for the given scheme.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.price.SeaPriceBffVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.TrackParamsContext

/**
 * SEA price card component.
 */
class SeaPriceCardComponent(
    moduleContext: ModuleContext,
    vo: SeaPriceBffVO,
    map: ItemNode
) : PdpItemModule<SeaPriceBffVO, SeaPriceModule>(moduleContext, vo, map) {

    /**
     * Computed on first access of value, then cached for later reads.
     */
    val paramsLazy = lazy {
        unwrapPdpTrackParams(moduleContext.findTrackParams())
    }

    fun openPriceDetail(
        scheme: String?,
        context: Context,
        targetHeight: Int,
        fromPositionInfo: String?,
        skuId: String?,
        trafficSource: String?,
        entranceInfo: String?,
        fromFullscreen: Boolean?
    ) {
        val extra = LinkedHashMap<String, Any?>()
        if (entranceInfo != null) {
            extra["entrance_info"] = entranceInfo
        }
        val params = LinkedHashMap<String, Any?>()
        // Entries from the context snapshot go in first, so source_info and previous_page written
        // after them replace any same-named keys; a null context or snapshot leaves the map empty
        // until then.
        val trackParams = trackParamsLazy.value as TrackParamsContext?
        if (trackParams != null) {
            val snapshot = trackParams.params.copyMap()
            if (snapshot != null) {
                params.putAll(snapshot)
            }
        }
        if (fromPositionInfo != null) {
            params["source_info"] = fromPositionInfo
        }
        params["previous_page"] = "product_detail"
        extra["trackParams"] = params
        extra["height"] = targetHeight
        extra["init_time"] = System.currentTimeMillis()
        if (trafficSource != null) {
            extra["traffic_source"] = trafficSource
        }
        if (skuId != null) {
            extra["sku_id"] = skuId
        }
        if (fromFullscreen != null) {
            // Example: true is sent as 1 and false as 0, while null leaves the key out.
            extra["from_fullscreen_pdp"] = if (fromFullscreen) 1 else 0
        }
        extra["showAddCartBtn"] = 0
        extra["showBuyNowBtn"] = 0
        // With a null scheme the extras are built but nothing opens.
        if (scheme != null) {
            SchemaRouter.build(context, scheme, extra, false).open()
        }
    }
}
