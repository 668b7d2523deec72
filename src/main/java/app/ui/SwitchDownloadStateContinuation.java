/*
 * Coroutine body that logs a manual download toggle on the offline mode sheet. The create method
 * builds a fresh instance that shares the same page and value holder. The invoke method calls
 * create and then runs invokeSuspend with Unit. The body never suspends: inside a trace span, it
 * reads the current value, state code, entry point and status strings from the page and its view
 * model, and passes them to OfflineModeReporter.report.
 */
package app.ui;

import com.ss.android.ugc.aweme.offlinemode.ui.sheet.OfflineModeSheetPageAssem;
import com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeManagerVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.offlinemode.ui.sheet.OfflineModeSheetPageAssem$switchDownloadStateManuallyWithMob$1$1", f = "OfflineModeSheetPageAssem.kt", l = {}, m = "invokeSuspend")
public final class SwitchDownloadStateContinuation extends SuspendLambda implements Function2 {

    // Owning sheet page.
    public final OfflineModeSheetPageAssem assem;

    // Its getValue result is read when the body runs, not when the coroutine is built, and is
    // passed to the report.
    public final ValueHolder29 source;

    public SwitchDownloadStateContinuation(OfflineModeSheetPageAssem offlineModeSheetPageAssem, ValueHolder29 valueHolder29, Continuation continuation) {
        // Arity 2 matches the two-argument invoke from Function2.
        super(2, continuation);
        this.source = valueHolder29;
        this.assem = offlineModeSheetPageAssem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        ValueHolder29 source = this.source;
        return (Continuation<Unit>) (Continuation) new SwitchDownloadStateContinuation(this.assem, source, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Continuation, so callers must pass one there.
        return ((SwitchDownloadStateContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("OfflineModeSheetPageAssem@bce7.switchDownloadStateManuallyWithMob$1$1");
        // The returned marker is discarded because the body has no suspension point.
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed result carries a failure, before any reporting happens.
        ResultUtils.throwOnFailure(result);
        OfflineModeReporter reporter = OfflineModeReporter.INSTANCE;
        String value = this.source.getValue();
        // Casts the view model state to PlayerConfig6; a state of another type throws
        // ClassCastException here.
        int stateCode = ((PlayerConfig6) this.assem.getViewModel().getState()).stateCode;
        String enterFrom = this.assem.getEnterFrom();
        OfflineModeManagerVM viewModel = this.assem.getViewModel();
        String stateStr = OfflineModeReporter.getStateStrInOfflineMode(viewModel);
        String statusStr = OfflineModeReporter.getOfflineModeStatusStr(this.assem.getViewModel());
        // Reports the manual download toggle click.
        OfflineModeReporter.report(reporter, "click_download_offline_mode_video", enterFrom, value,
                OfflineModeReporter.getOfflineScenesParam(FragmentUtils.getFragmentKey(this.assem)),
                OfflineModeReporter.getNetworkStatus(), BoxingUtils.boxInt(stateCode), null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, statusStr, stateStr, null, null, null, null, null, null,
                null, null, null, null, null, null, null, -1610612800, 4095);
        // Completes with Unit because the report produces no value to return.
        Unit unit = Unit.INSTANCE;
        // The label must match the begin call above so the trace span pairs up.
        TraceLogger.end("OfflineModeSheetPageAssem@bce7.switchDownloadStateManuallyWithMob$1$1");
        return unit;
    }
}
