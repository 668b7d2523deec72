/*
 * Holds two process-wide ConcurrentHashMap caches keyed by string: one for script-based product
 * details and one for product detail data. ConcurrentHashMap allows concurrent reads and writes
 * without outside locking, and it rejects null keys and null values.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.quickconversion.api.shopify.model.ShopifySkuCheckoutJsProductDetail;
import com.ss.android.ugc.aweme.commercialize.quickconversion.api.shopify.model.ShopifySkuCheckoutProductDetailData;

import java.util.concurrent.ConcurrentHashMap;

public final class ShopifyProductCaches {

    public static final ConcurrentHashMap<String, ShopifySkuCheckoutJsProductDetail> jsProductCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap<String, ShopifySkuCheckoutProductDetailData> productDetailCache = new ConcurrentHashMap();
}
