/*
 * Keeps a switch cell's model and its address field in step with the toggle, marks the edit view
 * model dirty, then reports the change through the cell's event host.
 */
package app.ui

import android.widget.CompoundButton
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.SwitchInputItemViewHolder
import kotlin.jvm.internal.AwS364S0200000_5

class SwitchInputCheckListener(
    val model: SwitchCell3,
    val addressField: AddressFieldState,
    val viewHolder: SwitchInputItemViewHolder,
    val eventHost: CellView,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        model.setChecked(isChecked)
        // Reads back from the model rather than from isChecked, so the stored field is "1" or "0"
        // according to what the model reports after setChecked.
        addressField.value = if (model.getChecked()) "1" else "0"
        viewHolder.viewModel.dirty = true

        eventHost.trackCellEvent(ActionMarker3(), AwS364S0200000_5(model, viewHolder, 72))
    }
}
