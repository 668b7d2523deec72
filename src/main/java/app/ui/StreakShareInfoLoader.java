/*
 * Suspend lambda that builds share parameters, fetches streak share info for them from
 * ShareInfoRepository and returns it, without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakShareInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.streak.impl.pet.share.StreakShareDataCenter$getShareInfo$result$1$deferred$1$1", f = "StreakShareDataCenter.kt", l = {}, m = "invokeSuspend")
public final class StreakShareInfoLoader extends SuspendLambda implements Function2 {

    public StreakShareInfoLoader(Continuation<? super StreakShareInfoLoader> continuation) {
        super(2, (Continuation)continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Nothing is captured, so every new instance is identical.
        return (Continuation<Unit>)(Continuation)new StreakShareInfoLoader((Continuation)continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        // invoke builds the instance directly instead of via create, which is equivalent here
        // because no values are captured.
        Continuation continuation = (Continuation)obj;
        return new StreakShareInfoLoader(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("StreakShareDataCenter@91cf.getShareInfo$result$1$deferred$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before any lookup is made.
        ResultKt.throwOnFailure(object);
        // Parameters are built inside the body, so each run uses the values current at that
        // moment; whatever getShareInfo returns is passed to the awaiting caller unchanged.
        StreakShareInfo result = ShareInfoRepository.getShareInfo(ShareInfoRepository.getShareParams());
        TraceLogger.end("StreakShareDataCenter@91cf.getShareInfo$result$1$deferred$1$1");
        return result;
    }
}
