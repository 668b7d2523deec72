package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Maps an upsert state to a copy whose first slot holds a Success4 wrapping the captured
 * combination model, and keeps the other slots.
 */
public final class SuccessStateMapper extends LambdaBase implements Function1 {
    public final BoardUpsertCombinationModel state;

    @Override
    public final Object invoke(Object o) {
        return LiveIntelligentBoardsUpsertState.copy((LiveIntelligentBoardsUpsertState) o, new Success4(state), null, null, 6);
    }

    public SuccessStateMapper(BoardUpsertCombinationModel state) {
        super(1);
        this.state = state;
    }
}
