/*
 * Reducer that copies a LiveBoardsUpsertState with a OneShot of true as its second field. Mask 29
 * (binary 11101) clears only bit 1.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetCompletedStateUpdater extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object state) {
        return LiveBoardsUpsertState.copy((LiveBoardsUpsertState) state, null, new OneShot<>(Boolean.TRUE), null, null, null, 29);
    }

    public SetCompletedStateUpdater() {
        super(1);
    }
}
