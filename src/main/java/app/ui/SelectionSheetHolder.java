/*
 * Holds one single-selection sheet, created along with each holder instance.
 */
package app.ui;

import com.bytedance.tux.sheet.selectsheet.TuxSingleSelectionSheet;

public final class SelectionSheetHolder {
    public final TuxSingleSelectionSheet selectionSheet = new TuxSingleSelectionSheet();
}
