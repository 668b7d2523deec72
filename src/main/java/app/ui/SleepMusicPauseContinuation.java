/*
 * Coroutine body that pauses the shared sleep music player held in SleepMusicController.logger. It
 * captures nothing, so create and invoke both just build a new instance around the given
 * continuation. invoke skips create but gets the same result, then runs the body with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.compliance.protection.timelock.utils.SleepHourMusicManager$pause$1", f = "SleepHourMusicManager.kt", l = {}, m = "invokeSuspend")
public final class SleepMusicPauseContinuation extends SuspendLambda implements Function2 {
    public SleepMusicPauseContinuation(Continuation<? super SleepMusicPauseContinuation> continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Trace.beginSection("SleepHourMusicManager@9c2b.pause$1");
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SleepMusicPlayer player = SleepMusicController.logger;
        // When no player is set, the pause is skipped and the body still returns Unit.
        if (player != null) {
            player.pause();
        }
        Unit unit = Unit.INSTANCE;
        Trace.endSection("SleepHourMusicManager@9c2b.pause$1");
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SleepMusicPauseContinuation(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new SleepMusicPauseContinuation(continuation).invokeSuspend(Unit.INSTANCE);
    }
}
