/*
 * Relays checkbox changes to a callback as the holder's adapter position plus the inverse of the
 * new state, and ignores changes made from code.
 */
package app.ui;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function2;

public final class SlotCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Function2<Integer, Boolean, Object> onCheckToggled;
    public final PUgcSlotViewHolder viewHolder;

    public SlotCheckedChangeListener(Function2<? super Integer, ? super Boolean, ? extends Object> function2, PUgcSlotViewHolder pUgcSlotViewHolder) {
        this.onCheckToggled = (Function2<Integer, Boolean, Object>) function2;
        this.viewHolder = pUgcSlotViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only react to changes made by the user
        if (compoundButton.isPressed()) {
            // The inverse is sent: checking the box passes false, and unchecking it passes true.
            // The position is not checked against -1 here.
            this.onCheckToggled.invoke(this.viewHolder.getAbsoluteAdapterPosition(), !isChecked);
        }
    }
}
