/*
 * Reducer that copies a SessionInfo4 and replaces only its first field with the action's
 * currentSearchSession. The Kotlin copy mask 126, binary 1111110, keeps the other six fields.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class SearchSessionPrimaryReducer extends LambdaBase implements Function2 {
    public SearchSessionPrimaryReducer() {
        super(2);
    }
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return SessionInfo4.copy$default((SessionInfo4)o, ((SearchUpdateSessionAction)o2).currentSearchSession, 0L, null, null, null, 0, 126);
    }
}
