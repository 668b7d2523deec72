/*
 * Keeps the ChipView2 that is a scroll row's item view, for ScrollChipAdapter to bind.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollChipViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    public final ChipView2 chipView;

    public ScrollChipViewHolder(@NonNull ChipView2 chipView) {
        super(chipView);
        this.chipView = chipView;
    }
}
