/*
 * Bundles what a Shopify SKU checkout sheet needs: the product's source and id or prefetched
 * detail data, the theme, and callbacks. Java serialization skips the @Transient fields (context,
 * ad and every callback), so after deserialization these come back null, even the non-null
 * context.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.commercialize.quickconversion.api.shopify.model.ShopifySkuCheckoutProductDetailData
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import java.io.Serializable
import kotlin.jvm.Transient

data class ShopifySkuCheckoutEnterParams(
    @Transient
    val context: Context,
    val cacheKey: String,
    val pdpUrl: String,
    val from: String,
    val fromType: SkuFromType,
    val isLightTheme: Boolean?,
    val productId: String?,
    val productDetailData: ShopifySkuCheckoutProductDetailData?,
    @Transient
    val awemeRawAd: AwemeRawAd?,
    @Transient
    val onCheckout: ((String, View) -> Unit)?,
    @Transient
    val onCloseIconClickAction: ((View) -> Unit)?,
    @Transient
    val onDialogCloseAction: (() -> Unit)?,
    @Transient
    val onCheckoutUrlGenerate: ((String) -> Unit)?,
    @Transient
    val onFallBackAction: (() -> Unit)?,
) : Serializable
