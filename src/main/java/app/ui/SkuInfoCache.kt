/*
 * Keeps per-key SKU info for the product page in concurrent maps, along with a logistic cache and
 * the most recent SKU info found. getCurrentSkuInfo and withSkuInfo both build keys with
 * SkuKeyBuilder.buildKey from quantity, purchase method, SKU id and address. Entries written
 * through putSkuInfo are therefore found by those methods only when their keys were built the same
 * way.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPShippingModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpShipping
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import java.util.concurrent.ConcurrentHashMap

class SkuInfoCache {
    /**
     * Set by getCurrentSkuInfo on each hit and returned as the fallback on a miss. Clearing the
     * maps does not reset it.
     */
    var lastSkuInfo: PackSkuInfoCache? = null

    // sku info 缓存
    val skuInfoMap = ConcurrentHashMap<String, PackSkuInfoCache>()

    // 物流码缓存
    val logisticCache = ConcurrentHashMap<String, List<LogisticDTO>>()

    /**
     * Uses the raw SKU id as the map key, unlike the built keys that getCurrentSkuInfo and
     * withSkuInfo look up.
     */
    @StrategyMarker
    fun getShippingModule(skuId: String?): PDPShippingModule? {
        return if (skuId != null && skuInfoMap.containsKey(skuId)) {
            skuInfoMap[skuId]?.pdpShippingModule
        } else {
            null
        }

    }

    @StrategyMarker
    fun getShippingInfo(skuId: String?): PdpShipping? {
        return if (skuId != null && skuInfoMap.containsKey(skuId)) {
            skuInfoMap[skuId]?.shippingInfo
        } else {
            null
        }
    }

    /**
     * A null key returns null without reading the map.
     */
    fun getSkuInfo(key: String?): PackSkuInfoCache? {
        key?.let {
            val skuInfo = skuInfoMap[it]
            LogUtils.runLogged {
                "getSkuInfo. key:$key, skuInfo:${skuInfo?.skuInfo?.title}"
            }
            return skuInfo
        }
        return null
    }

    /**
     * Returns null when no SKU is selected. The key uses the chosen buyer address or the product
     * default, and a quantity that defaults to 1. On a miss the last entry found is returned,
     * which may belong to a different SKU or address.
     */
    fun getCurrentSkuInfo(model: PdpViewModel): PackSkuInfoCache? {
        val skuId = model.skuPanelState?.skuId ?: return null
        val deliverySelectResult = model.deliverySelectResult
        val productPackStruct = model.productPackStruct
        val buyerAddressId = if (deliverySelectResult == null) {
            productPackStruct?.defaultAddressId
        } else {
            (deliverySelectResult.selectedBuyerAddressId
                ?: productPackStruct?.defaultAddressId)
        }
        val count = model.skuPanelState?.productQuantity ?: 1
        val purchaseMethod = model.skuPanelState?.purchaseMethod
        val skuKey = SkuKeyBuilder.buildKey(count, purchaseMethod, skuId, buyerAddressId)
        val skuInfoCache = getSkuInfo(skuKey)
        if (skuInfoCache != null) {
            lastSkuInfo = skuInfoCache
            return skuInfoCache
        }
        if (lastSkuInfo == null) {
            return null
        }
        return lastSkuInfo
    }

    fun putSkuInfo(key: String, value: PackSkuInfoCache) {
        LogUtils.runLogged {
            "putSkuInfo. key:$key, value:${value.skuInfo?.title}"
        }
        skuInfoMap[key] = value
    }

    /**
     * Because the function is inline, action can return from the caller. Action runs only when an
     * entry exists for the built key; otherwise the result is null.
     */
    inline fun <T> withSkuInfo(
        skuId: String?,
        buyerAddressId: String?,
        count: Int?,
        purchaseMethod: Int?,
        action: (PackSkuInfoCache) -> T
    ): T? {
        val skuKey = SkuKeyBuilder.buildKey(count, purchaseMethod, skuId, buyerAddressId)
        return getSkuInfo(skuKey)?.let(action)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
