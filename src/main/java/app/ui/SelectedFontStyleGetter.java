/*
 * Reads the view model's hierarchyDataProvider value, casts it to FullCustomizedBoardHierarchyData
 * and returns its currentBoardItem, which may be null. A provider value of another type would
 * throw a ClassCastException.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.font.viewmodel.BoardTextSelectFontStyleViewModel;

import kotlin.jvm.functions.Function0;

public final class SelectedFontStyleGetter
extends LambdaBase
implements Function0 {
    public final BoardTextSelectFontStyleViewModel viewModel;

    @Override
    public final Object invoke() {
        return ((FullCustomizedBoardHierarchyData)this.viewModel.hierarchyDataProvider.getValue()).currentBoardItem;
    }

    public SelectedFontStyleGetter(BoardTextSelectFontStyleViewModel boardTextSelectFontStyleViewModel) {
        super(0);
        this.viewModel = boardTextSelectFontStyleViewModel;
    }
}
