/*
 * One-argument Kotlin callback that ignores its argument and tells the selector assem's boards
 * page view model to handle the MULTI_GUEST entrance, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.LiveBoardsPageSelectorAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.viewmodel.LiveBoardsPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectorMultiGuestTabAction extends Lambda implements Function1 {
    public final LiveBoardsPageSelectorAssem selectorAssem;

    public SelectorMultiGuestTabAction(LiveBoardsPageSelectorAssem selectorAssem) {
        super(1);
        this.selectorAssem = selectorAssem;
    }

    @Override
    public final Object invoke(Object it) {
        ((LiveBoardsPageViewModel) selectorAssem.viewModel$delegate.getValue()).handlePanelAction(BoardEntranceType.MULTI_GUEST);
        // The view model comes from the assem's viewModel$delegate on each invocation instead of
        // being captured at construction.
        return Unit.INSTANCE;
    }
}
