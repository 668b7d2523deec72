/*
 * A state reducer for a successful fetch: it wraps the response's data in a new success event,
 * keeps the existing failure event, and returns a new state instead of changing the old one.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.SpaceActivityListResponse;

public final class SubSpaceActivitySuccessStateUpdater extends LambdaBase implements Function1 {
    public final ExtraBaseResponse<SpaceActivityListResponse.ResponseData> response;

    public SubSpaceActivitySuccessStateUpdater(ExtraBaseResponse<SpaceActivityListResponse.ResponseData> response2) {
        super(1);
        this.response = response2;
    }

    @Override
    public final Object invoke(Object obj) {
        SubSpaceActivityListVMState state = (SubSpaceActivityListVMState) obj;
        // A null data field still produces a success event, but its value is null, and the fetch
        // handler treats that as nothing to show.
        OneShot success = new OneShot<>(this.response.data);
        OneShot<Throwable> failure = state.activityListDataFetchFailed;
        state.getClass();
        return new SubSpaceActivityListVMState(success, failure);
    }
}
