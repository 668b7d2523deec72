/*
 * Passes the status code and message of a completed response to a callback as one coroutine step.
 * The constructor captures the callback and the response. Each invoke builds a fresh copy through
 * create and runs invokeSuspend on it, which makes a single callback call and returns Unit without
 * suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.controller.utils.SendFeedbackHelper$sendApiRequest$2", f = "SendFeedbackHelper.kt", l = {}, m = "invokeSuspend")
public final class SendFeedbackCoroutine extends SuspendLambda implements Function2 {

    // Receives the status code first and the status message second, the order used in
    // invokeSuspend.
    public final Function2<Integer, String, Unit> callback;

    public final BaseResponse response;

    public SendFeedbackCoroutine(Function2<? super Integer, ? super String, Unit> function2, BaseResponse baseResponse, Continuation<? super SendFeedbackCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function2<Integer, String, Unit>) function2;
        this.response = baseResponse;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendFeedbackCoroutine(this.callback, this.response, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((SendFeedbackCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SendFeedbackHelper@4377.sendApiRequest$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The int status code is boxed because the callback is a generic Function2. The message is
        // passed unchanged, so a null message reaches the callback as null.
        this.callback.invoke(BoxingUtils.boxInt(this.response.status_code), this.response.status_msg);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SendFeedbackHelper@4377.sendApiRequest$2");
        return unit;
    }
}
