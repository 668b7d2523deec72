/*
 * Finds the screen bounds of the toolbar icon slot, based on an A/B slot type that is read once
 * and cached. getToolbarIconBounds returns null for types 0, 1 and 4 unless isDebug is set. For
 * types 2 and 3 it asks the SlotLocator for the L2 toolbar slot, and for any other type the
 * regular toolbar slot.
 */
package app.ui

import android.content.Context
import android.graphics.Rect

object SlotBoundsHelper {
    
    /**
     * Evaluated on first use only, so a later change to the experiment value is not seen for the
     * rest of the process.
     */
    val slotTypeHolder = lazy { ShopABTestHelper.getSlotType2() }

    fun getSlotTypeValue(): Int = slotTypeHolder.value

    fun getToolbarIconBounds(context: Context?, slotLocation: SlotLocator, isDebug: Boolean): Rect? {
        if (context == null) return null
        
        val isUserShopSlot = getSlotTypeValue() == 1
        val isHighPrioritySlot = getSlotTypeValue() == 0 || getSlotTypeValue() == 4
        
        if ((isUserShopSlot || isHighPrioritySlot) && !isDebug) return null
        
        val slotType = when (getSlotTypeValue()) {
            2, 3 -> SlotType2.SLOT_LIVE_WATCHER_L2_TOOLBAR
            else -> SlotType2.SLOT_LIVE_WATCHER_TOOLBAR
        }
        
        val location = slotLocation.getIconSlotLocation(context, slotType) ?: return null
        
        // An L2 toolbar slot without a measured center gets the screen width as its right edge
        return if (location.exactCenterX() != 0.0f || (getSlotTypeValue() != 2 && getSlotTypeValue() != 3)) {
            location
        } else {
            // The Rect from the locator is changed in place. For example, at type 2 a rect with
            // left and right both 0 gets the screen width as its right edge.
            location.apply {
                set(left, top, ScreenUtils.screenWidth, bottom)
            }
        }
    }

    fun isFourthSlot(): Boolean = getSlotTypeValue() == 4
}
