/*
 * Cell holder whose accessory is a SwitchCell3, with the cell found under a fixed id.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class SwitchCellViewHolder extends CellViewHolder<SwitchCell3> {
    public SwitchCellViewHolder(View view) {
        super(view);
    }

    @Override // app.ui.CellViewHolder
    public final int getCellId() {
        return R.id.w8x;
    }
}
