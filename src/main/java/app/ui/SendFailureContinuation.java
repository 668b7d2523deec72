package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

public final class SendFailureContinuation extends SuspendLambdaBase implements Function2 {
    public final ContentUpdateCallback<ChatMessage4> callback;
    public final ApiError2 error;

    /**
     * Argument order is error, then callback; create below keeps that order.
     */
    public SendFailureContinuation(ApiError2 apiError2, ContentUpdateCallback updateCallback, CoroutineContinuation continuation) {
        super(2, continuation);
        this.callback = updateCallback;
        this.error = apiError2;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SendFailureContinuation(this.error, this.callback, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SendMsgUseCase$Companion@d6fc.sendWithCallback$3");
        SuspendIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // Always reports the stored error; the resume value matters only when it is itself a
        // failure.
        this.callback.onError(this.error);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SendMsgUseCase$Companion@d6fc.sendWithCallback$3");
        return unit;
    }
}
