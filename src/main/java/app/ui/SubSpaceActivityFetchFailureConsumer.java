/*
 * Receives the error from a failed activity-list fetch and hands the view model a reducer that
 * records it as the failure event, with trace markers around the call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.activity.viewmodel.SubSpaceActivityListViewModel;

public final class SubSpaceActivityFetchFailureConsumer<T> implements Consumer2 {
    public final SubSpaceActivityListViewModel viewModel;

    public SubSpaceActivityFetchFailureConsumer(SubSpaceActivityListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceActivityListViewModel@6a1d.fetchActivityList$2");
        // The cast assumes the emitted value is a Throwable; any other type throws
        // ClassCastException.
        this.viewModel.setState(new SubSpaceActivityFailureStateUpdater((Throwable) obj));
        TraceLogger.end("SubSpaceActivityListViewModel@6a1d.fetchActivityList$2");
    }
}
