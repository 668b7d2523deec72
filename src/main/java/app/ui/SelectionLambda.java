/*
 * Maps a list state to a copy that carries the captured selection list.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SelectionLambda extends LambdaBase implements Function1 {

    public final AssemListState<SceneryModeOperationItem> selection;

    public SelectionLambda(AssemListState<SceneryModeOperationItem> assemListState) {
        super(1);
        this.selection = assemListState;
    }

    @Override
    public final Object invoke(Object superArg) {
        SceneryModeOperationListState sceneryModeOperationListState = (SceneryModeOperationListState) superArg;
        // Here the list is supplied while the mode slot is null with flag 2, the reverse of
        // DefaultModeItemLambda's call.
        return SceneryModeOperationListState.copy(sceneryModeOperationListState, this.selection, null, 2);
    }
}
