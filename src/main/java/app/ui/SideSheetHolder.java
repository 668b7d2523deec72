/*
 * Creates one TuxSideSheet with each holder instance and keeps it.
 */
package app.ui;

import com.bytedance.tux.sheet.sidesheet.TuxSideSheet;

public final class SideSheetHolder {
    public final TuxSideSheet sideSheet = new TuxSideSheet();
}
