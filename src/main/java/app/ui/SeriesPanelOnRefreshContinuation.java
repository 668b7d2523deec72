/*
 * Suspension state for SeriesPanelSquareViewModel.onRefresh. It keeps the last resumed result and
 * a state label. When resumed, it records the result, marks the label and calls onRefresh again
 * with itself as the continuation, inside a named trace section, and returns whatever onRefresh
 * returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.viewmodel.SeriesPanelSquareViewModel;

/**
 * Continuation for SeriesPanelSquareViewModel.onRefresh()
 */
@SuspendMetadata(
        c = "com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.viewmodel.SeriesPanelSquareViewModel",
        f = "SeriesPanelSquareViewModel.kt",
        l = 91,
        m = "onRefresh"
)
public final class SeriesPanelOnRefreshContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SeriesPanelSquareViewModel viewModel;

    public SeriesPanelOnRefreshContinuation(SeriesPanelSquareViewModel viewModel, Continuation<? super SeriesPanelOnRefreshContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeriesPanelSquareViewModel@be88.onRefresh$1");
        this.result = obj;
        // The sign bit tells onRefresh that this is a resumption, so it clears the bit and
        // continues from the saved label rather than starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object result = this.viewModel.onRefresh(this);
        TraceLogger.end("SeriesPanelSquareViewModel@be88.onRefresh$1");
        return result;
    }
}
