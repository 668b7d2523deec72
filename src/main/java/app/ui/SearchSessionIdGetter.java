/*
 * Reads the search session id from the search data and returns 0 instead when that id is null, so
 * the result is never null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SearchSessionIdGetter extends Lambda implements Function1 {

    public SearchSessionIdGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object data) {
        Number searchSessionId = ((ImmutableSearchData) data).getSearchSessionModel().getSearchSessionId();
        return searchSessionId == null ? Integer.valueOf(0) : searchSessionId;
    }
}
