/*
 * Fetches Shopify SKU checkout product detail off the main thread and passes it to the callback,
 * suspending the caller until the callback returns.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.quickconversion.api.shopify.model.ShopifySkuCheckoutProductDetailData
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getShopifyProductDetail(
    aweme: AwemeRawAd?,
    appKey: String,
    productId: String,
    alias: String,
    shopId: String,
    params: Map<String, String>?,
    execute: Function1<ShopifySkuCheckoutProductDetailData, Unit>,
) {
    val result = withContext(Dispatchers.IO) {
        // Argument order differs from this function's parameters: productId and shopId come before
        // appKey and alias.
        ShopifySkuCheckoutFetchJob(
            aweme,
            productId,
            shopId,
            appKey,
            alias,
            params
        ).execute()
    }
    // The callback runs on the main thread
    withContext(Dispatchers.Main) {
        execute(result)
    }
}
