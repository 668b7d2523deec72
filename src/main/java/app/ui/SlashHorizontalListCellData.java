/*
 * Cell data with no state of its own; it passes null for both base constructor arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.cell.arc.BaseSlashCellData;

public final class SlashHorizontalListCellData extends BaseSlashCellData {
    public SlashHorizontalListCellData() {
        super(null, null);
    }
}
