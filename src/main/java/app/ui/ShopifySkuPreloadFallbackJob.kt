/*
 * Runs the JS basic-info job on the IO dispatcher and stores a non-null result in the shared basic
 * cache, keyed by shopId.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun preloadShopifyJsExecutionResult(
    aweme: AwemeRawAd?,
    appKey: String,
    productId: String,
    alias: String,
    shopId: String?
) {
    val result = withContext(Dispatchers.IO) {
        JsBasicInfoContextJob(
            appKey,
            alias,
            productId,
            aweme
        ).execute()
    }

    // A null result leaves any existing cache entry untouched.
    if (result != null) {
        val key = shopId ?: ""
        ShopifySkuCacheConfig.basicCache[key] = result
    }
}
