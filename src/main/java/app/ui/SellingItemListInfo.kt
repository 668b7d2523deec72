/*
 * Holds a list of selling items with a maxNum that defaults to -1.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.SellingItem

data class SellingItemListInfo(
    val sellingItems: List<SellingItem>,
    val maxNum: Int = -1
)
