/*
 * Three-argument suspend block that resumes a waiting ApiResult continuation when it is invoked,
 * and builds an "it error " text from its second argument. invoke creates a fresh instance bound
 * to the given continuation, stores that argument in L$0, and runs invokeSuspend directly.
 * invokeSuspend resumes the captured continuation with a value from MixResultFactory.wrapResult
 * and does not suspend.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.TakoNimbleVM$requestSourceData$1$1$1", f = "TakoNimbleVM.kt", l = {}, m = "invokeSuspend")
public final class SourceDataRequestTask extends SuspendLambda implements ThreeArgCallback {
    public final Continuation<ApiResult<Integer>> $continuation;
    // Holds the second invoke argument for invokeSuspend; it is set on each new instance before
    // that instance runs.
    public Object L$0;

    public SourceDataRequestTask(Continuation<? super ApiResult<Integer>> continuation, Continuation<? super SourceDataRequestTask> continuation2) {
        super(3, (Continuation) continuation2);
        this.$continuation = (Continuation<ApiResult<Integer>>) (Continuation) continuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoNimbleVM@c644.requestSourceData$1$1$1");
        Object coroutine_suspended = IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        Object obj2 = this.L$0;
        Continuation<ApiResult<Integer>> continuation = this.$continuation;
        // When the captured continuation is null, the resume is skipped, but the text below is
        // still built.
        if (continuation != null) {
            Object wrap = MixResultFactory.wrapResult(ApiResult.Companion);
            Result2.constructor_impl(wrap);
            // The resume value comes only from ApiResult.Companion, so it does not depend on the
            // argument held in L$0.
            continuation.resumeWith(wrap);
        }
        StringBuilderPool.release(StringBuilderPool.obtain().append("it error ").append(obj2));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoNimbleVM@c644.requestSourceData$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object value, Object continuation) {
        Continuation typedContinuation = (Continuation) continuation;
        // The coroutine-scope argument is not used. The new instance keeps the captured
        // continuation and takes the given one as its own.
        SourceDataRequestTask task = new SourceDataRequestTask(this.$continuation, typedContinuation);
        task.L$0 = value;
        return task.invokeSuspend(Unit.INSTANCE);
    }
}
