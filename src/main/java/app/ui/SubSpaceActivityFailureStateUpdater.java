/*
 * A state reducer for a failed activity-list fetch: from the current list state it builds a new
 * state whose failure event wraps the stored error, and it carries the success event over
 * unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.SpaceActivityListResponse;

public final class SubSpaceActivityFailureStateUpdater extends LambdaBase implements Function1 {
    public final Throwable error;

    public SubSpaceActivityFailureStateUpdater(Throwable error2) {
        super(1);
        this.error = error2;
    }

    @Override
    public final Object invoke(Object obj) {
        SubSpaceActivityListVMState state = (SubSpaceActivityListVMState) obj;
        OneShot failure = new OneShot<>(this.error);
        OneShot<SpaceActivityListResponse.ResponseData> success = state.activityListDataFetchSuccess;
        // Dereferences the state, so a null input fails here before any new state is built.
        state.getClass();
        return new SubSpaceActivityListVMState(success, failure);
    }
}
