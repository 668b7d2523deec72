/*
 * Handles a bridge call that saves viewer wish items. Each loosely typed map in params becomes a
 * ViewerWishesJSBInfo, the entrance, save type and template fields are copied over, and the whole
 * batch goes to the gift service's saveViewerWishesItems. Success is reported as soon as that call
 * returns, with an empty result model.
 */
package app.ui

import com.bytedance.android.live.gift.IGiftService
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

internal class SaveViewerWishItemsMethod : SaveViewerWishItemsMethod2() {
    override fun handle(
        params: SaveViewerWishItemsParams,
        callback: CompletionBlock<SaveViewerWishItemsResult>,
        xBridgePlatformType: BridgeContext2?
    ) {
        Logger.info(
            "SaveViewerWishItemsMethod",
            "handle JSB!, PARAMS = ${params.saveType} ENTRANCE = ${params.entrance} WISH ITEMS = ${params.wishItems}"
        )

        val resultModel =
            XModelFactories.createModel(SaveViewerWishItemsResult::class.java, null)

        val viewerWishesJSBData = ViewerWishesJSBData()
        params.wishItems.forEach {
            Logger.info(
                "SaveViewerWishItemsMethod",
                "wishItems: $it"
            )
            val wishItem = ViewerWishesJSBInfo()
            // Keys are read only when present, and ids are parsed from their text, so "123" gives
            // 123 while "abc", a null value or text like "12.0" gives 0.
            if (it.containsKey("oldGiftId")) {
                wishItem.oldGiftId = it["oldGiftId"].toString().toLongOrNull() ?: 0L
            }
            if (it.containsKey("giftPickId")) {
                wishItem.giftPickId = it["giftPickId"].toString().toLongOrNull() ?: 0L
            }
            if (it.containsKey("giftId")) {
                wishItem.giftId = it["giftId"].toString().toLongOrNull() ?: 0L
            }
            if (it.containsKey("description")) {
                // A present key whose value is null yields the text "null".
                wishItem.description = it["description"].toString()
            }
            if (it.containsKey("contentSource")) {
                wishItem.contentSource = it["contentSource"].toString()
            }
            // A flag is true only when its text is exactly "1"; "true" or "1.0" give false.
            if (it.containsKey("isPriority")) {
                wishItem.isPriority = it["isPriority"].toString() == "1"
            }
            if (it.containsKey("isTemplateContent")) {
                wishItem.isTemplateContent = it["isTemplateContent"].toString() == "1"
            }
            Logger.info("SaveViewerWishItemsMethod", wishItem.toString())
            (viewerWishesJSBData.wishItems as ArrayList<ViewerWishesJSBInfo>).add(wishItem)
        }
        viewerWishesJSBData.entrance = params.entrance
        viewerWishesJSBData.saveType = params.saveType
        // A missing template id becomes 0 and a missing name becomes an empty string.
        viewerWishesJSBData.templateId = params.templateId?.toLong() ?: 0L
        viewerWishesJSBData.templateName = params.templateName ?: ""

        ServiceManager.getService(IGiftService::class.java)
            .saveViewerWishesItems(viewerWishesJSBData)

        // The success message is empty, and the service call's outcome is not checked before
        // reporting.
        callback.onSuccess(resultModel, "")
    }
}
