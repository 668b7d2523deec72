/*
 * Same reducer as the primary one: it copies SessionInfo4 and replaces only the first field with
 * currentSearchSession, keeping the rest via mask 126.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class SearchSessionSecondaryReducer extends LambdaBase implements Function2 {
    public SearchSessionSecondaryReducer() {
        super(2);
    }
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return SessionInfo4.copy$default((SessionInfo4)o, ((SearchUpdateSessionAction)o2).currentSearchSession, 0L, null, null, null, 0, 126);
    }
}
