/*
 * Reports the outcome of a status update once, using shared boxes that earlier attempts filled. A
 * stored response takes priority: it goes to the success callback together with the attempt count.
 * A stored error goes to the terminal failure callback with the count only when no response is
 * stored. When both boxes are empty, neither callback runs. create copies every captured reference
 * into a fresh instance and keeps its argument in value, and invoke runs that copy at once.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.UpdateStatusResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(c = "com.bytedance.android.livesdk.broadcast.utils.StatusReportRetryUtilsKt$sendStatusV3$1$1$3", f = "StatusReportRetryUtils.kt", l = {}, m = "invokeSuspend")
public final class StatusReportRetrySuspendLambda extends BaseSuspendLambda implements Function2 {
    public Object value;
    public final ValueBox<ExtraBaseResponse<UpdateStatusResponse>> $lastResponse;
    public final Function2<ExtraBaseResponse<UpdateStatusResponse>, Integer, Unit> $onSuccess;
    // Shared counter whose element is read when the outcome is reported, not when this lambda is
    // created, so later attempts are counted.
    public final IntHolder $attemptsMade;
    public final ValueBox<Throwable> $lastError;
    public final Function2<Throwable, Integer, Unit> $onTerminalFailure;

    public StatusReportRetrySuspendLambda(ValueBox<ExtraBaseResponse<UpdateStatusResponse>> valueBox, Function2<? super ExtraBaseResponse<UpdateStatusResponse>, ? super Integer, Unit> function2, IntHolder intHolder, ValueBox<Throwable> valueBox2, Function2<? super Throwable, ? super Integer, Unit> function22, SuspendContinuation<? super StatusReportRetrySuspendLambda> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.$lastResponse = valueBox;
        this.$onSuccess = (Function2<ExtraBaseResponse<UpdateStatusResponse>, Integer, Unit>) (Function2) function2;
        this.$attemptsMade = intHolder;
        this.$lastError = valueBox2;
        this.$onTerminalFailure = (Function2<Throwable, Integer, Unit>) function22;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        StatusReportRetrySuspendLambda statusReportRetrySuspendLambda = new StatusReportRetrySuspendLambda(this.$lastResponse, this.$onSuccess, this.$attemptsMade, this.$lastError, this.$onTerminalFailure, (SuspendContinuation) continuation);
        statusReportRetrySuspendLambda.value = obj;
        return (SuspendContinuation) statusReportRetrySuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StatusReportRetrySuspendLambda) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StatusReportRetryUtilsKt@5e7.sendStatusV3$1$1$3");
        SuspendIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Example: a stored response with 3 attempts calls onSuccess(response, 3), even when an
        // error is also stored. With no response, a stored error and 3 attempts, it calls
        // onTerminalFailure(error, 3).
        ExtraBaseResponse<UpdateStatusResponse> element = this.$lastResponse.element;
        if (element != null) {
            this.$onSuccess.invoke(element, ValueBoxing.boxInt(this.$attemptsMade.element));
        } else {
            Throwable element2 = this.$lastError.element;
            if (element2 != null) {
                this.$onTerminalFailure.invoke(element2, ValueBoxing.boxInt(this.$attemptsMade.element));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StatusReportRetryUtilsKt@5e7.sendStatusV3$1$1$3");
        return unit;
    }
}
