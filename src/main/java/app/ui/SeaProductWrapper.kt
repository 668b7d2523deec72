/*
 * Wraps a feed product, a product and a voucher, and resolves display prices and a tracking object
 * from whichever is present. Prices prefer the feed product's price info and fall back to the
 * product's minimum-price formats. resolveTrack takes the voucher branch whenever a voucher
 * exists, building page parameters gated by a settings value. Otherwise it returns the first
 * tracking object found on the feed product or the product.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.model.BcmStandardTrack
import com.ss.android.ugc.aweme.ecommercelive.audience.sea.feed.popcard.data.SeaFeedProduct
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.LiveVoucher
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product
import org.json.JSONArray
import org.json.JSONObject

data class SeaProductWrapper(
    val seaFeedProduct: SeaFeedProduct? = null,
    val product: Product? = null,
    val voucher: LiveVoucher? = null
) {

    /**
     * Any null step in the feed-product chain falls through to the product. For example, a feed
     * product with no priceInfo still yields the product's originPriceFormat.
     */
    val originPrice: String?
        get() = seaFeedProduct?.priceInfo?.originPrice
            ?: product?.promotionInfo?.productPrice?.minPrice?.originPriceFormat

    val availablePrice: String?
        get() = seaFeedProduct?.priceInfo?.availablePrice
            ?: product?.promotionInfo?.productPrice?.minPrice?.salePriceFormat

    /**
     * With a voucher, this returns null when type is null, when the setting is not 1, for any
     * unlisted type or action pair, or when building the JSON throws.
     */
    fun resolveTrack(type: Int?): BcmStandardTrack? {
        if (voucher != null) {
            return if (voucher != null && type != null) {
                // runCatching is inline, so each return null inside exits resolveTrack directly;
                // getOrElse only catches exceptions thrown in the block.
                val pageParams = runCatching {
                    // A failing settings lookup counts as 0
                    val actionType = try {
                        SettingsManager.getInstance().getIntValue(
                            31744,
                            0,
                            "ec_live_preview_voucher_card_action_type",
                            true
                        )
                    } catch (e: Throwable) {
                        0
                    }
                    if (actionType != 1) {
                        return null
                    }
                    when (type) {
                        // Example: action type 4 with voucherTypeId V gives
                        // {"auto_claim_vouchers":1,"voucher_type_ids":[V]}, type 8 gives only the
                        // id array, and type 7 gives the render parameters.
                        23 -> {
                            val action = voucher.action ?: return null
                            when (action.type) {
                                8 -> JSONObject().apply {
                                    put("voucher_type_ids", JSONArray().apply {
                                        put(voucher.voucherTypeId)
                                    })
                                }

                                4 -> JSONObject().apply {
                                    put("auto_claim_vouchers", 1)
                                    put("voucher_type_ids", JSONArray().apply {
                                        put(voucher.voucherTypeId)
                                    })
                                }

                                7 -> voucherParams(voucher)
                                else -> return null
                            }
                        }

                        // Actions 8, 7 and 4 all produce only the id array here.
                        24 -> {
                            val action = voucher.action ?: return null
                            when (action.type) {
                                8,
                                7,
                                4 -> JSONObject().apply {
                                    put("voucher_type_ids", JSONArray().apply {
                                        put(voucher.voucherTypeId)
                                    })
                                }

                                else -> return null
                            }
                        }

                        else -> return null
                    }
                }.getOrElse { return null }

                // The parameters are nested under page_params, and the result of
                // ViewUtils5.toJsonString becomes the track's single map entry.
                val pageParamsJson = ViewUtils5.toJsonString(
                    JSONObject().apply {
                        put("page_params", pageParams)
                    }
                )

                BcmStandardTrack(
                    null,
                    hashMapOf(
                        "extra_auto_open_product_bag_params_for_live" to pageParamsJson,
                    )
                )
            } else {
                null
            }
        } else {
            // Without a voucher, the feed product's track wins over the product's; if neither has
            // one, the final return gives null.
            seaFeedProduct?.bcmStandardTrack?.let {
                return it
            }
            product?.bcmStandardTrack?.let {
                return it
            }
        }
        return null
    }

    /**
     * org.json drops a key whose put value is null, so a missing task id or daInfo leaves that key
     * out of render_params.
     */
    private fun voucherParams(voucher: LiveVoucher): JSONObject {
        return JSONObject().apply {
            put("render_type", 1)
            put("is_filter", true)
            put("disable_top_render", false)
            put(
                "render_params",
                JSONObject().apply {
                    put("voucher_type_id", voucher.voucherTypeId)
                    put("voucher_id", voucher.task?.id)
                    put("da_info", voucher.daInfo)
                }
            )
            put("hide_navbar_back", 1)
        }
    }

}
