/*
 * Copies the selling items and product id from a popup card and rebuilds a logo map from its
 * placement labels. A change in the item list raises the cache-refresh flag.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.SellingItem
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO

class SellingItemsState : ComponentData3<PopupCardState>() {
    
    var sellingItems: List<SellingItem>? = null
    var productId: String? = null
    val promotionLogoMap = mutableMapOf<String, String>()
    var needRefreshShowParamsCache = true //当点卡内容在刷新时，这个需要为true
    override fun init(type: Int, data: PopupCardState) {
        // The old list is kept so it can be compared before it is overwritten.
        val originItems = sellingItems
        if (originItems != data.popupCard.sellingView?.sellingItems) {
            needRefreshShowParamsCache = true
        }
        sellingItems = data.popupCard.sellingView?.sellingItems
        productId = data.popupCard.productId.toString()
        // The map is cleared so that only this card's placement-2 labels fill it. The next line
        // casts the card to PopupCardVO.
        promotionLogoMap.clear()
        (data.popupCard as PopupCardVO).placementLabels?.filter { it.placement == 2 }
            ?.forEach { createUISellingItems ->
                createUISellingItems.placementLabelList?.forEach { placementLabel ->
                    placementLabel.daInfo?.let {
                        // A key that comes again later overwrites the earlier entry, and each
                        // value is stored as its string form.
                        promotionLogoMap.putAll(it.mapValues { it.value.toString() })
                    }
                }
            }
    }

    /**
     * The state counts as empty when there are no items, or when every item has sellingItemType 0.
     * For example, the types [0, 0] give empty, while [0, 1] does not.
     */
    override fun isEmpty(): Boolean {
        return sellingItems.isNullOrEmpty() ||
                sellingItems?.all { it.sellingItemType == 0 } == true
    }
}
