/*
 * RefreshCallback3 bound to one series row cell. Its refresh reloads the cell's content only while
 * the cell holds an item.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.profile.view.SeriesProfileTabRowCell;

public final class RowCellRefreshAction implements RefreshCallback3 {
    public final SeriesProfileTabRowCell cell;
    public RowCellRefreshAction(SeriesProfileTabRowCell seriesProfileTabRowCell) {
        this.cell = seriesProfileTabRowCell;
    }

    @Override
    public final void refresh() {
        SeriesProfileTabRowCell seriesProfileTabRowCell = this.cell;
        // With no current item there is nothing to redraw, so the call does nothing.
        if (seriesProfileTabRowCell.currentItem != null) {
            seriesProfileTabRowCell.refreshContent();
        }
    }
}
