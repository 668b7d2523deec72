/*
 * On click, it shows a popup menu under the cell's anchor that lists the field's options. The
 * option equal to the current form value gets a tick icon. Each item carries a CellTextUpdate for
 * its option. No menu appears if the field config, field id or anchor view is missing.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.cell.fields.PcsSingleSelectCell
import com.ss.android.ugc.tiktok.lite.R

class SingleSelectClickListener(val cell: PcsSingleSelectCell, val group: ViewGroup) : View.OnClickListener {

  override fun onClick(view: View) {
    val context = this.group.context
    val config = this.cell.fieldConfig ?: return
    val fieldId = config.fieldId ?: return
    val options = config.options ?: emptyList()
    // The current value is looked up by field id; the cast requires fieldValues to be a
    // LinkedHashMap.
    val currentValue = (this.cell.getFormState().fieldValues as LinkedHashMap<*, *>)[fieldId]

    ViewUtils7.refresh(cell.itemView)
    val actionItems =
      options.map {
        ActionItem(
          message = it,
          endIcon = CellTextUpdate(this.cell, it),
          startIcon =
            if (it == currentValue) {
              R.raw.icon_tick_fill_small
            } else {
              // Every option except the current one gets 0 as its start icon.
              0
            },
        )
      }

    // This check comes after the refresh and the item building, so both still run when there is no
    // anchor.
    val anchor = this.cell.anchorView ?: return

    val menuBuilder = PopUpMenuBuilder(context)
    menuBuilder.setItemGroups(listOf(actionItems))
    menuBuilder.anchorWidth = anchor.width
    // The popup takes the anchor's width and uses the anchor's root view as its container.
    menuBuilder.container = anchor.rootView as ViewGroup
    val popUpWindow = menuBuilder.popUpWindow
    popUpWindow.anchorView = anchor
    popUpWindow.clippingEnabled = false
    popUpWindow.isFocusable = true
    popUpWindow.position = PopupPosition4.BOTTOM
    popUpWindow.dismissDelay = -1001L

    menuBuilder.build().show()
  }
}
