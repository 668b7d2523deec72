/*
 * Runs the checkout fetch on the IO dispatcher with no extra params and caches a non-null result
 * in the shared SKU cache.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun preloadShopifyBasicProductPage(
    aweme: AwemeRawAd?,
    appKey: String,
    productId: String,
    alias: String,
    shopId: String?
) {
    val result = withContext(Dispatchers.IO) {
        ShopifySkuCheckoutFetchJob(
            aweme,
            productId,
            shopId ?: "",
            appKey,
            alias,
            null
        ).execute()
    }

    if (result != null) {
        // A null shopId uses the same fallback key that was sent to the fetch job.
        val key = shopId ?: ""
        ShopifySkuCacheConfig.skuCache[key] = result
    }
}
