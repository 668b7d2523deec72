/*
 * Error handler for the subscription management page fetch: it forwards the error to an optional
 * callback, then sets the view model state through a new ToggleStateSecondAssembler.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.management.vm.SubManagementPageVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubManagementFetchErrorConsumer<T> implements ValueConsumer {
    public final Function1<Throwable, Unit> onError;
    public final SubManagementPageVM viewModel;

    public SubManagementFetchErrorConsumer(SubManagementPageVM viewModel, Function1 onError) {
        this.onError = onError;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("SubManagementPageVM@d9e9.fetchData$2");

        // onError may be null; the state is set whether or not a callback exists, and only after
        // the callback returns.
        if (onError != null) {
            ((Function1) onError).invoke(t);
        }
        viewModel.setState(new ToggleStateSecondAssembler());
        TraceLogger.end("SubManagementPageVM@d9e9.fetchData$2");
    }
}
