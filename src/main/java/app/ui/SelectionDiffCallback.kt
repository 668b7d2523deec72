/*
 * Compares an old and a new ColorListItem for DiffUtil, position by position through their color
 * lists. A missing old item or old color list counts as an empty old list, so every new color is
 * reported as inserted.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

class SelectionDiffCallback(
    @JvmField val oldItems: ColorListItem?,
    @JvmField val newItems: ColorListItem,
) : DiffCallbackBase2() {

    /**
     * Example: old [red, blue] with red selected and new [red, blue] with blue selected; at
     * position 0 red was selected and now is not, so it counts as a different item. A match needs
     * a non-null old color, equal colors and an unchanged selection state.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems
        val oldColors = if (old != null) old.availableColors else null
        val oldColor: Int? = if (oldColors != null) ListUtils17.getOrNull(oldItemPosition, oldColors) else null
        val newColor: Int = ListProtector.get(newItems.availableColors, newItemPosition)
        val current = oldItems
        // Same color and same selection state on both sides
        val wasSelected = oldColor == (if (current != null) current.selectedColor else null)
        val isSelected = newColor == newItems.selectedColor
        return oldColor != null && oldColor == newColor && wasSelected == isSelected
    }

    /**
     * Contents match on color alone, since a change in selection is already caught by
     * areItemsTheSame.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems
        var same = false
        if (old != null) {
            val availableColors = old.availableColors
            if (availableColors != null) {
                val oldColor: Int? = ListUtils17.getOrNull(oldItemPosition, availableColors)
                val newColor: Int = ListProtector.get(newItems.availableColors, newItemPosition)
                if (oldColor != null && oldColor == newColor) {
                    same = true
                }
            }
        }
        return same
    }

    override fun getNewListSize(): Int {
        return newItems.availableColors.size
    }

    override fun getOldListSize(): Int {
        val old = oldItems
        if (old != null) {
            val availableColors = old.availableColors
            if (availableColors != null) {
                return availableColors.size
            }
        }
        return 0
    }
}
