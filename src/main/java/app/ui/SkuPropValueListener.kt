/*
 * Handles taps on one variant group's value icons. A state change makes the tapped value the
 * group's single checked item, or clears it if it was already checked. The list is then rebuilt,
 * copying only items whose checked flag changes, and submitted to the grid adapter. Finally the
 * item listener is notified of the new checked item and then of the tap. An icon click opens the
 * view model's image picker for that index.
 */
package app.ui

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SeaSkuPanelViewModel
import kotlin.jvm.internal.AwS580S0100000_18

class SkuPropValueListener(
    val valueView: SkuVariantGroupView,
    val itemListener: SpecItemListener,
    val id: Int,
    val viewModel: SeaSkuPanelViewModel,
    val host: SkuGridView,
) : IconListener {
    override fun onIconStateChanged(index: Int) {
        val view = valueView
        val skuItems = view.itemList ?: return
        val listener = itemListener
        // A missing item list or an out-of-range index ends the handler with no change.
        val checked = skuItems.getOrNull(index) ?: return
        if (view.checkedItem == checked) {
            view.checkedItem = null
        } else {
            view.checkedItem = checked
        }
        val newList = skuItems.map {
            val innerChecked = view.checkedItem == it
            if (it.isChecked != innerChecked) {
                val newItem = SaleItemFactory.copyOf(it)
                newItem.isChecked = innerChecked
                newItem
            } else {
                it
            }
        }
        view.itemList = newList
        view.gridView?.adapter?.submitList(
            newList,
        )
        listener.onCheckedItemChanged(id, view.checkedItem)
        listener.onItemStateChanged(id, index, checked, view.checkedItem != null)
    }

    override fun onIconClicked(index: Int, icon: TuxIconView) {
        viewModel.showImagePicker(
            index,
            host.context,
            "sku_attr_pic",
            null,
        )
        ViewEventBinder3.bindEvent(
            icon,
            ActionMarker3(),
            AwS580S0100000_18(viewModel, 595),
        )
    }
}
