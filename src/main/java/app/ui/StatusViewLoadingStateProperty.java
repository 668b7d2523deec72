/*
 * Property accessor for statusViewLoadingState on SeriesDetailState. super receives the name and
 * getter signature, and get casts its argument and returns the stored StatusViewLoadingState.
 */
package app.ui;

import X._18oh;

public final class StatusViewLoadingStateProperty extends _18oh {
    public static final StatusViewLoadingStateProperty INSTANCE = new StatusViewLoadingStateProperty();

    public StatusViewLoadingStateProperty() {
        super(SeriesDetailState.class, "statusViewLoadingState", "getStatusViewLoadingState()Lcom/ss/android/ugc/aweme/model/StatusViewLoadingState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesDetailState) obj).statusViewLoadingState;
    }
}
