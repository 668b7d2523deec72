/*
 * Cell data with no state of its own; it passes null for both base constructor arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.cell.arc.BaseSlashCellData;

public final class SlashVerticalLayoutCellData extends BaseSlashCellData {
    public SlashVerticalLayoutCellData() {
        super(null, null);
    }
}
