/*
 * Kotlin one-argument function that turns a LiveBoardsPageState into a copy carrying the held tab.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateTabCopier extends Lambda implements Function1 {
    public final BoardEntranceType tab;

    public StateTabCopier(BoardEntranceType tab) {
        super(1);
        this.tab = tab;
    }

    @Override
    public final Object invoke(Object receiver) {
        // copy$default builds the new state from the receiver. The final mask argument chooses
        // which positions take the receiver's own values instead of the placeholders passed here,
        // and tab sits in the seventh position.
        return LiveBoardsPageState.copy$default(
                (LiveBoardsPageState) receiver,
                null,
                0,
                0,
                0,
                0,
                0,
                tab,
                null,
                null,
                null,
                null,
                null,
                null,
                8127);
    }
}
