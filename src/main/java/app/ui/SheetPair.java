/*
 * Immutable pair holding an AsrLanguageComponent and a TuxSheet, both fixed at construction.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;

public final class SheetPair {
    public final AsrLanguageComponent viewModel;
    public final TuxSheet sheet;

    public SheetPair(AsrLanguageComponent viewModel, TuxSheet sheet) {
        super();
        this.viewModel = viewModel;
        this.sheet = sheet;
    }
}
