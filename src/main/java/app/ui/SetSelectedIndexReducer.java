/*
 * Reducer that returns a new RecBoardTemplatesPageState with selectedIndex replaced by the stored
 * index, keeping listState and hasPendingRefresh. The index is not range-checked here.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetSelectedIndexReducer extends LambdaBase implements Function1 {
    public final int $index;

    @Override
    public final Object invoke(Object obj) {
        RecBoardTemplatesPageState setState = (RecBoardTemplatesPageState) obj;
        int i = this.$index;
        AssemListState<RecommendTemplateItem> assemListState = setState.listState;
        boolean z = setState.hasPendingRefresh;
        return new RecBoardTemplatesPageState(i, assemListState, z);
    }

    public SetSelectedIndexReducer(int i) {
        super(1);
        this.$index = i;
    }
}
