/*
 * A scroll listener that asks its cell group to track visible cells once a scroll settles. When
 * the RecyclerView returns to the idle state 0 after a movement with a nonzero last dx,
 * trackVisibleCells runs with the stored config. The stored value then resets.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.slash.cell.arc.SlashTrackConfig;
import com.ss.android.ugc.aweme.slash.cell.list.horizontal.SlashHorizontalListCellGroup;

public final class SlashHorizontalTrackListener extends ScrollListenerBase {
    public final SlashHorizontalListCellGroup group;
    public final SlashTrackConfig config;
    /**
     * Despite its name, this holds the last horizontal delta dx from onScrolled, not a
     * RecyclerView scroll state.
     */
    public int scrollState = 0;

    public SlashHorizontalTrackListener(SlashHorizontalListCellGroup slashHorizontalListCellGroup, SlashTrackConfig slashTrackConfig) {
        this.group = slashHorizontalListCellGroup;
        this.config = slashTrackConfig;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Only the idle state 0 matters; dragging and settling changes are ignored.
        if (i != 0) {
            return;
        }
        // If the last onScrolled had dx 0, as in a purely vertical move, settling does not trigger
        // tracking.
        if (this.scrollState != 0) {
            this.group.trackVisibleCells(this.config);
        }
        this.scrollState = 0;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        this.scrollState = i;
    }

}
