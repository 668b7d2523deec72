/*
 * Builds the bottom sheet for Shopify SKU checkout and supplies helpers around it. Both create
 * entry points validate the product id against the PDP URL, then pack their arguments into
 * ShopifySkuCheckoutEnterParams tagged with a source type. They hand off to createSheet, which
 * wraps the ShopifySkuCheckoutBottomSheet view in a TuxSheet with a dismiss listener and a themed
 * background. resolveCheckoutUrl turns a checkout path into a full URL carrying the PDP's UTM
 * params, fetchProductDetail loads detail in a coroutine on the IO dispatcher, and
 * queryProductById runs a query with the id in Shopify global-id form.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.commercialize.quickconversion.api.shopify.model.ShopifySkuCheckoutJsProductDetail
import com.ss.android.ugc.aweme.commercialize.quickconversion.api.shopify.model.ShopifySkuCheckoutProductDetailData
import com.ss.android.ugc.aweme.commercialize.quickconversion.shopify.ui.sheet.ShopifySkuCheckoutBottomSheet
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.web.service.IAdWebUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS141S1100000_33
import kotlin.jvm.internal.AwS595S0100000_33

object ShopifySkuCheckoutLauncher : ShopifySkuOptionChecker {
    fun createSheetFromData(context: Context, pdpUrl: String, from: String, awemeRawAd: AwemeRawAd?, isLightTheme: Boolean?, productDetailData: ShopifySkuCheckoutProductDetailData, onCheckout: Function2<String, View, Unit>?, onCloseIconClickAction: Function1<View, Unit>?, onDialogCloseAction: Function0<Unit>?, onCheckoutUrlGenerate: Function1<String, Unit>?, onFallBackAction: Function0<Unit>?): TuxSheet? {
        val productId = productDetailData.productId
        // The id is taken from the detail data and checked for presence, format and pairing with
        // pdpUrl before any sheet is built.
        ParamChecker.checkRequired(
            productId,
        )
        ParamChecker.checkFormat(
            productId,
        )
        ParamChecker.checkPair(
            productId,
            pdpUrl,
        )
        // In this path the id travels only as cacheKey; productId is left empty and fromType
        // PRODUCT_DETAIL_DATA marks that the detail data supplies the product.
        return createSheet(
            context,
            productId,
            ShopifySkuCheckoutEnterParams(
                context = context,
                cacheKey = productId,
                pdpUrl = pdpUrl,
                from = from,
                fromType = SkuFromType.PRODUCT_DETAIL_DATA,
                isLightTheme = isLightTheme,
                productId = "",
                productDetailData = productDetailData,
                awemeRawAd = awemeRawAd,
                onCheckout = onCheckout,
                onCloseIconClickAction = onCloseIconClickAction,
                onDialogCloseAction = onDialogCloseAction,
                onCheckoutUrlGenerate = AwS141S1100000_33(
                    productId,
                    onCheckoutUrlGenerate,
                    1,
                ),
                onFallBackAction = onFallBackAction,
            ),
        )
    }

    fun createSheetFromId(context: Context, pdpUrl: String, from: String, awemeRawAd: AwemeRawAd?, isLightTheme: Boolean?, productId: String, onCheckout: Function2<String, View, Unit>?, onCloseIconClickAction: Function1<View, Unit>?, onDialogCloseAction: Function0<Unit>?, onCheckoutUrlGenerate: Function1<String, Unit>?, onFallBackAction: Function0<Unit>?): TuxSheet? {
        ParamChecker.checkRequired(
            productId,
        )
        ParamChecker.checkFormat(
            productId,
        )
        ParamChecker.checkPair(
            productId,
            pdpUrl,
        )
        // Here productDetailData is null and fromType is PRODUCT_ID, so the id is the only product
        // input, carried as both cacheKey and productId.
        return createSheet(
            context,
            productId,
            ShopifySkuCheckoutEnterParams(
                context = context,
                cacheKey = productId,
                pdpUrl = pdpUrl,
                from = from,
                fromType = SkuFromType.PRODUCT_ID,
                isLightTheme = isLightTheme,
                productId = productId,
                productDetailData = null,
                awemeRawAd = awemeRawAd,
                onCheckout = onCheckout,
                onCloseIconClickAction = onCloseIconClickAction,
                onDialogCloseAction = onDialogCloseAction,
                onCheckoutUrlGenerate = AwS141S1100000_33(
                    productId,
                    onCheckoutUrlGenerate,
                    0,
                ),
                onFallBackAction = onFallBackAction,
            ),
        )
    }

    /**
     * Returns null when the bottom sheet yields no view, so callers must handle a missing sheet;
     * the dismiss callback receives both the product id and the full params.
     */
    fun createSheet(context: Context, productId: String, params: ShopifySkuCheckoutEnterParams): TuxSheet? {
        val view = ShopifySkuCheckoutBottomSheet(
            context,
            params,
        ).view
        if (view != null) {
            val config = SheetConfig7(false, 0)
            config.sheet.contentView = view
            config.sheet.dismissCallback = CheckoutSheetCancelListener(
                productId,
                params,
            )
            config.sheet.useAltSheetLayout = false
            val backgroundColor = ThemeAttrResolver2.resolveInt(
                R.attr.a0l,
                context,
            )
            config.sheet.sheetBackgroundColor = backgroundColor
            return config.sheet
        }
        return null
    }

    /**
     * An empty checkoutUrl returns pdpUrl unchanged. Otherwise UrlHelper.appendVariant joins the
     * normalized PDP URL with the checkout path for sourceType, and the ad-web service may rebuild
     * the result with the ad and UTM params; if that service is absent or returns null, the joined
     * URL is returned as is.
     */
    fun resolveCheckoutUrl(pdpUrl: String, sourceType: Int?, checkoutUrl: String, awemeRawAd: AwemeRawAd?): String {
        val normalizedUrl = UrlHelper.normalizeUrl(
            pdpUrl,
        )
        if (checkoutUrl.length == 0) {
            return pdpUrl
        }
        val url = UrlHelper.appendVariant(
            sourceType,
            normalizedUrl,
            checkoutUrl,
        )
        // UTM params are parsed from the original pdpUrl rather than its normalized form.
        val uri = UriProtector.parse(
            pdpUrl,
        )
        val params = DebugPrefDefaults.extractUtmParams(
            uri,
        )
        // The service is looked up on each call and may be missing; the nullable cast lets that
        // case fall through to the plain URL.
        val adWebUtils = pluggableSpi(IAdWebUtils::class.java) as IAdWebUtils?
        if (adWebUtils != null) {
            val finalUrl = adWebUtils.buildAdWebUrl(
                url,
                awemeRawAd,
                params,
            )
            if (finalUrl != null) {
                return finalUrl
            }
        }
        return url
    }

    fun fetchProductDetail(pdpUrl: String, cacheKey: String, awemeRawAd: AwemeRawAd?, callback: Function1<ShopifySkuCheckoutJsProductDetail, Unit>) {
        val normalizedUrl = UrlHelper.normalizeUrl(pdpUrl)
        val host = UrlHelper.extractHost(pdpUrl)
        // Returns as soon as the coroutine is launched; the wrapped callback runs when the fetch
        // finishes, not before this method returns. The normalized URL and the host are both
        // derived from the raw pdpUrl.
        val onResult = AwS595S0100000_33(callback, 1)
        CoroutineLauncher6.launch(
            WorkerScopeFactory.create(
                CoroutineDispatchers.ioDispatcher,
            ),
            null,
            null,
            ProductDetailFetchBlock(normalizedUrl, cacheKey, host, awemeRawAd, onResult, null),
            3,
        )
    }

    fun queryProductById(awemeRawAd: AwemeRawAd?, cacheKey: String, pdpUrl: String, productId: String, callback: ProductQueryCallback) {
        ShopifyProductQuery.execute(
            awemeRawAd,
            cacheKey,
            UrlHelper.normalizeUrl(pdpUrl),
            pdpUrl,
            if (!productId.startsWith("gid://shopify/Product/", false)) {
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("gid://shopify/Product/").append(productId))
            } else {
                productId
            },
            MapDefaults.empty(),
            AwS595S0100000_33(callback, 2),
        )
    }

    // True when no option offers more than one value
    override fun hasSingleValueOptions(productDetailData: ShopifySkuCheckoutProductDetailData): Boolean {
        val options = productDetailData.options
        // An empty option list counts as single-value, and an option with null values never blocks
        // it; for example, options with values [S] and [M, L] give false.
        return options.isEmpty() || options.none { option ->
            val values = option.values
            values != null && values.size > 1
        }
    }
}
