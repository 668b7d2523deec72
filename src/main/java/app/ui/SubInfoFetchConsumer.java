/*
 * Consumer for a fetched subscription info response: it stores the response in the view model's
 * source data, passes it to an optional callback, then sets a new view model state, all between
 * trace markers.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.management.vm.SubManagementPageVM;
import com.bytedance.android.livesdk.subscribe.model.GetSubInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubInfoFetchConsumer<T> implements Consumer2 {
    public final SubManagementPageVM viewModel;
    public final Function1<GetSubInfoResponse, Unit> callback;

    public SubInfoFetchConsumer(SubManagementPageVM viewModel, Function1<? super GetSubInfoResponse, Unit> callback) {
        this.viewModel = viewModel;
        this.callback = (Function1<GetSubInfoResponse, Unit>) callback;
    }

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("SubManagementPageVM@d9e9.fetchData$1");
        GetSubInfoResponse response = (GetSubInfoResponse) t;
        SubscribeInfoState source = viewModel.getSourceData();
        // With no source data the response is not stored, but the callback and the state update
        // still run.
        if (source != null) {
            source.subInfo = response;
        }
        Function1<GetSubInfoResponse, Unit> function1 = callback;
        if (function1 != null) {
            function1.invoke(response);
        }
        // Runs after the callback, so the callback sees the updated source data but the state from
        // before this call.
        viewModel.setState(new ToggleStateFirstAssembler());
        TraceLogger.end("SubManagementPageVM@d9e9.fetchData$1");
    }
}
