/*
 * Reducer that copies a LiveBoardsUpsertState with a Success4 wrapping the combination model given
 * at construction as its first field. Mask 30 (binary 11110) clears only bit 0.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetResultStateUpdater extends LambdaBase implements Function1 {
    public final BoardUpsertCombinationModel holder;

    @Override
    public final Object invoke(Object state) {
        return LiveBoardsUpsertState.copy((LiveBoardsUpsertState) state, new Success4<>(this.holder), null, null, null, null, 30);
    }

    public SetResultStateUpdater(BoardUpsertCombinationModel boardUpsertCombinationModel) {
        super(1);
        this.holder = boardUpsertCombinationModel;
    }
}
