/*
 * One SKU entry's image, selection, stock status and index.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

data class SkuEntranceItemData(
    val image: Image,
    val selected: Boolean,
    val stockStatus: PromotionInfoData2,
    val index: Int
)
