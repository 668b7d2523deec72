/*
 * State reducer that swaps in a new list state for the recommended-templates page. It copies
 * selectedIndex and hasPendingRefresh unchanged from the old state into a fresh
 * RecBoardTemplatesPageState.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetListStateReducer extends LambdaBase implements Function1 {
    public final AssemListState<RecommendTemplateItem> $listState;

    @Override
    public final Object invoke(Object obj) {
        RecBoardTemplatesPageState setState = (RecBoardTemplatesPageState) obj;
        AssemListState<RecommendTemplateItem> listState = this.$listState;
        boolean z = setState.hasPendingRefresh;
        int i = setState.selectedIndex;
        // Arguments follow the constructor order: index, list state, then the pending-refresh
        // flag.
        return new RecBoardTemplatesPageState(i, listState, z);
    }

    public SetListStateReducer(AssemListState<RecommendTemplateItem> assemListState) {
        super(1);
        this.$listState = assemListState;
    }
}
