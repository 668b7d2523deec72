/*
 * Top-level SKU helpers: one sums stock over items carrying every selected property value id, and
 * two look up an SKC or an SKU item by id.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.Skc
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkcInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem

/**
 * Narrows the list once per id in ss, so survivors have a sale prop for every id; e.g. ids [a, b]
 * keep only items with both. It then sums stockNum over items whose stock meets minBuyQuantity. A
 * null or empty list gives 0.
 */
fun countAvailableStock(list: List<SkuItem>?, ss: Array<String>): Int {
    var mutableList = list
    val defaultStock = 0
    if (mutableList == null || mutableList.isEmpty()) {
        return defaultStock
    }
    var i = 0
    val length = ss.size
    while (i < length) {
        val ss = ss[i]
        // Empty ids are skipped, so an all-empty ss leaves the list unfiltered.
        if (ss != "") {
            // mapNotNull acts as a filter, keeping an item on its first matching prop.
            mutableList = mutableList?.mapNotNull { skuItem: SkuItem ->
                if (skuItem.skuSalePropList?.isNotEmpty() == true) {
                    for (skuSalePropList in skuItem.skuSalePropList) {
                        if (skuSalePropList.propValueId == ss) {
                            return@mapNotNull skuItem
                        }
                    }
                }
                null
            }
        }
        i += 1
    }
    mutableList?.let {
        var sum = 0
        for (skuItem in it) {
            // Null stock and null minimum both count as 0; e.g. stock 3 with minimum 5 is left out
            // of the sum.
            if ((skuItem.minBuyQuantity ?: 0).let { minBuy ->
                    (skuItem.stockNum ?: defaultStock) >= minBuy
                }) {
                val stockNum = skuItem.stockNum ?: 0
                sum += stockNum
            }
        }
        return sum
    }
    return defaultStock
}

fun findSkc(skcId: String?, response: SkcInfo?): Skc? {
    // A null or blank id returns null before any search.
    if (skcId.isNullOrBlank()) return null
    return response?.skcList?.find { it.skcId == skcId }
}

fun findSkuItem(
    propValueIds: String,
    sluItems: List<SkuItem>,
): SkuItem? {
    // Matches by substring containment in salePropValueIds and returns the first hit or null.
    return sluItems.find { it.salePropValueIds.contains(propValueIds) }
}
