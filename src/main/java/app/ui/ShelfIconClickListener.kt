/*
 * Opens the shelf page on a click, then gathers room, anchor and pinned-card fields from the host
 * widget and reports a shelf icon click with tracking parameters, then a step event.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.BtmSDK
import org.json.JSONObject

/**
 * Opens the shelf page on click and reports the shelf icon click event.
 */
class ShelfIconClickListener(val host: LiveShopBagWidget) : AnimationHandle {
    override fun onClick(view: View, eventId: String) {
        val pageFinder = PageFinderFactory.create(host.hostView.context)
        // The page opens before any reporting, so an exception while building the report still
        // leaves it open.
        host.openShelfPage(null)

        // With no room, the room and anchor ids become empty strings rather than null.
        val rid = host.room?.getIdStr() ?: ""
        val anchorId = host.room?.author()?.id?.toString() ?: ""
        val authorName = host.pinCardState.title ?: ""

        val idAsString = host.pinCardState.cardId ?: ""
        // Unlike id, label and position, these card fields get no default.
        val typeAsString = host.pinCardState.cardType
        val styleAsString = host.pinCardState.style
        val colorAsString = host.pinCardState.color
        val sourceAsString = host.pinCardState.source
        val extraAsString = host.pinCardState.extra

        val labelString = host.pinCardState.label ?: ""
        val positionString = host.pinCardState.position ?: ""

        // The bcm chain request below uses the same code string, so both tracking values point to
        // one spot.
        val btmParams = BtmSDK.createReportParams("c46805.d96209", pageFinder)

        val extra = JSONObject().apply {
            // Both quantities come from productQuantity, so a null count reports 0 for each.
            put("product_quantity", host.productQuantity ?: 0)
            put("valid_product_quantity", host.productQuantity ?: 0)
            put("bcm_chain", ViewUtils5.toJsonValue(BtmSDK.getBcmChainByBtmModel(BtmTokenRequest().apply {
                bcmCode = "c46805.d96209"
                finder = pageFinder
            }, 20, false).toBcmString()))
        }

        EventReporter48.report(
            eventId = "ttls_live_shelf_icon_click",
            rid = rid,
            aid = anchorId,
            authorName = authorName,
            idAsString = idAsString,
            typeAsString = typeAsString,
            styleAsString = styleAsString,
            colorAsString = colorAsString,
            sourceAsString = sourceAsString,
            extraAsString = extraAsString,
            labelString = labelString,
            positionString = positionString,
            btmParams = btmParams,
            extra = extra,
            extData = PageFinderExtData(pageFinder)
        )
        // Sent after the click report, with an empty payload.
        host.reportStepEvent("StepClick", JSONObject())
    }
}
