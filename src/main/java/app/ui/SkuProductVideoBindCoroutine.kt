/*
 * Sends an ActionType4 event from the cell's frame layout with an empty lambda, and does nothing
 * when that layout is null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.productdescription.SkuProductVideoCell

class SkuProductVideoBindCoroutine(private val cell: SkuProductVideoCell) {
    suspend fun invoke() {
        cell.frameLayout?.let { EventDispatcher3.dispatch(it, ActionType4()) { } }
    }
}
