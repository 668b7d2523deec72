/*
 * Resolves a task info request into exactly one of two callbacks, as a three-argument coroutine
 * body that does not suspend. invoke reads an int code and a response from its first two arguments
 * and builds a new instance with the same callbacks and the third argument as completion. It
 * stores the code and the response on that instance and runs its invokeSuspend. That method calls
 * onSuccess when the response carries data and onError otherwise, with a log id in both cases.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.guide.model.TaskInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.util.TaskApiUtilsKt$requestTaskInfoInternal$finalResolve$1", f = "TaskApiUtils.kt", l = {}, m = "invokeSuspend")
public final class TaskInfoResolveContinuation extends SuspendLambda implements ThreeArgCallback {
    // The code and the response are set by invoke after construction, so invokeSuspend on an
    // instance not built by invoke sees 0 and null.
    public int resultCode;
    public ExtraBaseResponse apiResponse;
    public final ThreeArgCallback<Integer, String, TaskInfoResponse.Data, Unit> onSuccess;
    public final Function2<Integer, Throwable, Unit> onError;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TaskApiUtilsKt@ac6a.requestTaskInfoInternal$finalResolve$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        int code = this.resultCode;
        BaseResponse response = this.apiResponse;
        // A null response and a response with null data both take the error path.
        Object data = response != null ? response.data : null;
        // Fallback log id used whenever the response has none; for example a response with data
        // but a null logId reaches onSuccess with 0 as its log id.
        String logId = "0";
        if (data != null) {
            ThreeArgCallback callback = this.onSuccess;
            Integer code2 = BoxingUtils.boxInt(code);
            String responseLogId = response.logId;
            callback.invoke(code2, responseLogId != null ? responseLogId : logId, response.data);
        } else {
            Function2<Integer, Throwable, Unit> errorCallback = this.onError;
            Integer code3 = BoxingUtils.boxInt(code);
            // The message ends with the log id, so a null response gives a message ending in
            // log_id: 0.
            StringBuilder sb = StringBuilderUtils.newBuilder().append("The response of task info request is empty, log_id: ");
            if (response != null) {
                String responseLogId = response.logId;
                if (responseLogId != null) {
                    logId = responseLogId;
                }
            }
            String msg = StringBuilderUtils.build(sb.append(logId));
            errorCallback.invoke(code3, new IllegalStateException(msg));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TaskApiUtilsKt@ac6a.requestTaskInfoInternal$finalResolve$1");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // p1 must be a Number and p2 an ExtraBaseResponse or null; any other type fails the cast
        // before either callback runs.
        int intValue = ((Number) p1).intValue();
        ExtraBaseResponse response = (ExtraBaseResponse) p2;

        Continuation continuation = (Continuation) p3;
        TaskInfoResolveContinuation continuation2 = new TaskInfoResolveContinuation(this.onSuccess, this.onError, continuation);
        continuation2.resultCode = intValue;
        continuation2.apiResponse = response;
        return continuation2.invokeSuspend(Unit.INSTANCE);
    }

    public TaskInfoResolveContinuation(ThreeArgCallback<? super Integer, ? super String, ? super TaskInfoResponse.Data, Unit> onSuccess, Function2<? super Integer, ? super Throwable, Unit> onError, Continuation<? super TaskInfoResolveContinuation> completion) {
        super(3, (Continuation) completion);
        this.onSuccess = (ThreeArgCallback<Integer, String, TaskInfoResponse.Data, Unit>) onSuccess;
        this.onError = (Function2<Integer, Throwable, Unit>) onError;
    }
}
