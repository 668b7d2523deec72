/*
 * Reducer that copies a LiveBoardsUpsertState with a OneShot of true as its third field. Mask 27
 * (binary 11011) clears only bit 2.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetLoadingStateUpdater extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object state) {
        return LiveBoardsUpsertState.copy((LiveBoardsUpsertState) state, null, null, new OneShot<>(Boolean.TRUE), null, null, 27);
    }

    public SetLoadingStateUpdater() {
        super(1);
    }
}
