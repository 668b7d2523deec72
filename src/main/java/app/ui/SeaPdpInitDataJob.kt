/*
 * Seeds the sea product page fragment's view model with a provisional product pack while real data
 * loads, following the same steps as pdpPreviewLoadJob. It runs when prefetching is on, or when
 * the fragment declines to show a preview. It picks image dimensions and builds a pack from a JSON
 * template or from previewInfo. It then marks the tracker, records the pack for performance
 * tracking, applies it and loads the background drawable. All view model access goes through
 * sea.getViewModel(), and one catch-all swallows every failure.
 */
package app.ui

import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpHeaderOpt
import kotlin.jvm.internal.AwS580S0100000_18

internal fun seaPdpInitDataJob(
    sea: SeaPdpFragment,
    pdpEnterParam: IPdpStarter.PdpEnterParam,
    productIdRef: ValueBox<String>
) {
    try {
        // With PrefetchFlags enabled, || skips tryShowPreview entirely; otherwise the fallback
        // runs only when the fragment returns false.
        if (PrefetchFlags.isEnabled() || !sea.tryShowPreview(pdpEnterParam, AwS580S0100000_18(productIdRef, 896))) {
            val enableImageSize = ImageSizeFlag.isEnabled()
            // Defaults to 800x800 unless a size that is taller than it is wide is found.
            var productImageWidth = 800
            var productImageHeight = 800
            if (enableImageSize) {
                val sizeFromHeader = if (PdpHeadPicOptConfig.isHeadPicOptEnabled()) {
                    ImageSizeHelper2.getImageSize(sea.getViewModel().getProductId(), productIdRef.element)
                } else {
                    null
                }

                // The header helper's size takes precedence over coordinates parsed from
                // productIdRef.element; both may be null.
                val size = sizeFromHeader ?: CcdcOcrUtils.parseCoordinates(productIdRef.element)
                // Only a height-to-width ratio above 1 replaces the default: (720, 1280) gives
                // about 1.78 and is used, while (1280, 720) and squares keep 800x800.
                if (size != null && size.second / size.first.toFloat() > 1f) {
                    productImageWidth = size.first
                    productImageHeight = size.second
                }
            }
            // Placeholder pack built from the preview info; null when the JSON cannot be parsed
            val productPricePackStruct: ProductPackStruct? = if (!sea.getViewModel().isEnabledFlag() && !EcPdpHeaderOpt.isEnabled()) {
                // Values are inserted as raw text, so a null previewInfo writes the word null into
                // the cover, price, title and product_id fields.
                val jsonString = """{"add_to_cart_button":{"click_hint":"","status":1},"product_base":{"desc_detail":"[{\"type\":\"text\",\"text\":\"\"}]","images":[{"height":$productImageHeight,"uri":"","url_list":["${sea.getViewModel().previewInfo?.cover}"],"width":$productImageWidth}],"price":{"discount":"","is_interval_price":false,"need_icon":false,"original_price":"","real_price":"${sea.getViewModel().previewInfo?.price}"},"sold_count":"0","title":"${sea.getViewModel().previewInfo?.title}"},"cart_entry":{"item_count":0,"link":""},"chain_key":"","lastUpdateTime":2254759305,"logistic":{"delivery_name":"","delivery_option":1,"free_shipping":true,"is_default":true,"lead_time":"","logistic_text":{"delivery_status_text":"","discount_desc_text":"","lead_time_text":"","service_text":"","threshold_text":"","threshold_text_en":""},"logistics_service_id":"","original_shipping_fee":"","reachable":true,"shipping_discount":false,"shipping_fee":{"currency":"GBP","price_str":"Free","price_val":"0"}},"product_id":"${sea.getViewModel().previewInfo?.id}","promotion_view":{"promotion_items":[]},"product_detail_review":{"review_count":0},"sale_props":[],"seller":{"avatar":{"height":300,"uri":"","url_list":[],"width":300},"im_schema":"","link":"","name":"","product_count":0,"seller_id":""},"shop_policies":[],"skus":[]}"""

                try {
                    // kotlinTypeOfEnable set to true selects a reflected nullable Kotlin type,
                    // otherwise the SeaPdpPackTypeToken type; a result of any other type becomes
                    // null through as?.
                    JsonMapUtils6.getGson().fromJson<Any?>(
                        jsonString,
                        if (ServiceLocator9.getOrNull()?.kotlinTypeOfEnable == true) {
                            TypeUtils.toJavaType(TypeReflection.nullableTypeOf(ProductPackStruct::class.java))
                        } else {
                            SeaPdpPackTypeToken().type
                        }
                    ) as? ProductPackStruct
                } catch (e: s) {
                    null
                }
            } else {
                // Chosen when either flag is on; null when previewInfo is null.
                sea.getViewModel().previewInfo?.toProductPackStruct(productImageWidth, productImageHeight)
            }
            val pdpTracker = sea.getViewModel().pdpTracker
            // Unlike the non-sea job, the metric is written straight into the tracker's metrics
            // map, and only when a tracker exists.
            if (pdpTracker != null) {
                pdpTracker.metrics.put("hit_loading", 1)
            }
            if (productPricePackStruct != null) {
                // Recorded with source PREVIEW before the update is applied, and only for a
                // non-null pack.
                PdpPerfTracker.recordPack(sea.getViewModel().perfSession, PdpPackSource.PREVIEW, productPricePackStruct)
                SeaPdpViewModel.applyProductUpdate(sea.getViewModel(), productPricePackStruct, null, true, false, false, false, true, false, false, false, false, 1976)
            }
            // requireContext() throws if the fragment has no context; the catch below absorbs
            // that, so the drawable load is skipped.
            sea.getViewModel().loadBackgroundDrawable(sea.requireContext(), productIdRef.element)
        }
    } catch (e: Throwable) {
        // Preview errors are ignored
    }

}
