/*
 * Handles item clicks on a slot, debounced by 300 ms. An unlocked holder whose slot is not fixed
 * only gets a toast. In every other case the checkbox is toggled, and the callback gets the
 * position and the state the box had before the toggle.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.pugc.PUgcSlotData;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function2;

public final class SlotItemClickListener extends DebouncedClickListener {
    public final PUgcSlotViewHolder viewHolder;
    public final Function2 onCheckToggled;

    public SlotItemClickListener(PUgcSlotViewHolder pUgcSlotViewHolder, Function2 function2) {
        super(300L);
        this.viewHolder = pUgcSlotViewHolder;
        this.onCheckToggled = function2;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view == null) {
            return;
        }
        // The toggle goes ahead when the holder is locked or the slot is fixed; the toast appears
        // only when neither is true.
        if (!this.viewHolder.locked) {
            PUgcSlotData pUgcSlotData = this.viewHolder.slotData;
            if (!(pUgcSlotData != null ? pUgcSlotData : null).isFixed) {
                View itemView = this.viewHolder.itemView;
                CreativeToastBuilder builder = new CreativeToastBuilder();
                builder.messageRes(R.string.trw);
                // The toast is anchored to the row's itemView and returns before any checkbox
                // change.
                ToastHelper.showToast(itemView, 6008, builder);
                return;
            }
        }
        TuxCheckBox tuxCheckBox = this.viewHolder.cb;
        tuxCheckBox.setChecked(!tuxCheckBox.isChecked());
        // -1 is RecyclerView.NO_POSITION, which holders no longer bound to the adapter report; the
        // callback is skipped for them.
        if (this.viewHolder.getAbsoluteAdapterPosition() != -1) {
            // The state sent is the inverse of the new state. Example: an unchecked box becomes
            // checked and false is passed.
            this.onCheckToggled.invoke(this.viewHolder.getAbsoluteAdapterPosition(), !this.viewHolder.cb.isChecked());
        }
    }
}
