/*
 * Coroutine lambda that inserts one StatusMessageRecord into the status message store, reached
 * through the completeness use case's context, and returns Unit. StatusMessageSaver builds it with
 * a null continuation and launches it on the use case's scope and dispatcher. create ignores its
 * value argument and copies both captured references into a new instance bound to the given
 * continuation. invoke runs that new instance straight away with Unit. The insert is the only work
 * done, bracketed by a paired TraceLogger begin and end.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@SuspendMetadata(c = "com.bytedance.im.core.repair.completeness.commandmessage.StatusMessageCompletenessUseCase$saveStatusMessageResult$1", f = "StatusMessageCompletenessUseCase.kt", l = {}, m = "invokeSuspend")
public final class SaveStatusMessageResultAction extends SuspendingLambda implements Function2 {
    public final StatusCompletenessUseCase completeness;
    public final StatusMessageRecord record;

    public SaveStatusMessageResultAction(StatusCompletenessUseCase statusCompletenessUseCase, StatusMessageRecord statusMessageRecord, CoroutineContinuation<? super SaveStatusMessageResultAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.completeness = statusCompletenessUseCase;
        this.record = statusMessageRecord;
    }

    @Override
    public final CoroutineContinuation create(Object value, CoroutineContinuation continuation) {
        return new SaveStatusMessageResultAction(completeness, record, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuspendBlock) create(scope, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StatusMessageCompletenessUseCase@b25f.saveStatusMessageResult$1");
        CoroutineMarkers.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        // The store is looked up again on each run rather than kept, so it reflects the context's
        // storage at insert time.
        completeness.core.getServices().getStorage().getStoreProvider().statusMessageStore().insert(record);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StatusMessageCompletenessUseCase@b25f.saveStatusMessageResult$1");
        return unit;
    }
}
