/*
 * Holds one SKC swatch's display state; SeaPdpSkcListView.bindSkcs fills tagName with the tab name
 * and tagCount with the sale property index.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropTag
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

/**
 * SKC item data
 */
data class SeaPdpSkcItemData(
    val skcId: String,
    val skcImage: Image?,
    val isInStock: Boolean,
    val isSelected: Boolean,
    val skcTag: SalePropTag?,
    val tagName: String,
    val tagCount: Int
) {
    companion object {
        const val  UNSET_TAG = 0
    }
}
