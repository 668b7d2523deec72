/*
 * Tells a list differ which selling-point items match, using equals for identity.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.SeaPdpSellingPointsItem

internal class SellingPointsItemDiffCallback : ItemComparator<SeaPdpSellingPointsItem>() {
    override fun areItemsTheSame(
        oldItem: SeaPdpSellingPointsItem,
        item: SeaPdpSellingPointsItem
    ): Boolean {
        // Relies on SeaPdpSellingPointsItem's equals.
        return oldItem == item
    }

    override fun areContentsTheSame(
        oldItem: SeaPdpSellingPointsItem,
        item: SeaPdpSellingPointsItem
    ): Boolean {
        // Both sides are the same class, so this returns true for every pair, and an item matched
        // by areItemsTheSame is treated as unchanged.
        return SeaPdpSellingPointsItem::class.java == SeaPdpSellingPointsItem::class.java
    }
}
