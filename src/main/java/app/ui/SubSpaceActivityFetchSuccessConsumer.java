/*
 * Receives a successful activity-list response and hands the view model a reducer that stores its
 * data as the success event, with trace markers around the call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.activity.viewmodel.SubSpaceActivityListViewModel;

public final class SubSpaceActivityFetchSuccessConsumer<T> implements Consumer2 {
    public final SubSpaceActivityListViewModel viewModel;

    public SubSpaceActivityFetchSuccessConsumer(SubSpaceActivityListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceActivityListViewModel@6a1d.fetchActivityList$1");
        // The cast assumes the emitted value is an ExtraBaseResponse; any other type throws
        // ClassCastException.
        this.viewModel.setState(new SubSpaceActivitySuccessStateUpdater((ExtraBaseResponse) obj));
        TraceLogger.end("SubSpaceActivityListViewModel@6a1d.fetchActivityList$1");
    }
}
