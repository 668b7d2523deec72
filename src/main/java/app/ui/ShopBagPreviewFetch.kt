/*
 * Requests a live shopping bag preview for an anchor through the Retrofit ShopBagApi inside a
 * trace section, and returns the response as the value of the run block.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.shopbag.api.ShopBagApi

suspend fun ShopBagPreviewFetch(
    isRefresh: Boolean,
    anchorKey: String,
    params: String?,
    ignoreSchemeParams: Boolean,
    entry: RequestScene,
) = run {
    TraceSection.begin("ShopBagPreview@d7a8.fetchShoppingBagPreview\$ssResponse\$2")
    val result = ShopBagApi.retrofit.create(ShopBagApi::class.java).getLiveBagPreview(
        anchorKey,
        params,
        false,
        1,
        0,
        SettingsManager.LJ("shop_bag_preview_page_size", 0),
        ignoreSchemeParams,
        1,
        isRefresh,
        entry.value,
        ShopBagPreviewService.paramCache.get(anchorKey)?.let { map ->
            LinkedHashMap<String, Any?>().apply {
                // Each cached parameter value is converted to JSON before sending; with no cache
                // entry for the anchor, null is passed instead.
                map.forEach { (k, v) -> put(k, JsonMapUtils.toJson(v)) }
            }.toMap()
        }
    )
    TraceSection.end("ShopBagPreview@d7a8.fetchShoppingBagPreview\$ssResponse\$2")
    result
}
