/*
 * Registers SlashPowerListCellGroupVerticalCell under a view type code that the shared
 * CodeAllocator derives from the given key string.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.cell.arc.SlashPowerListCellGroupVerticalCell;

public final class SlashPowerListRegistrar {
    public static final int DEFAULT_VIEW_TYPE = 0;

    public static void addPowerListCell(PowerList powerList, String str) {
        int onEnter = CodeAllocator.allocateCode(SlashCellTypeHolder.resolver, str);
        powerList.registerViewTypes(new CellEntry(onEnter, SlashPowerListCellGroupVerticalCell.class));
    }

}
