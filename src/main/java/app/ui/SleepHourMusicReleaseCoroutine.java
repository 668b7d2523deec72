/*
 * Tears down the sleep-hour music state held in SleepMusicController's static fields. It calls LIZ
 * on the stored job, releases the stored player and clears musicCache, setting the job and player
 * fields to null. Each field is read once into a local, so the null check and the call act on the
 * same object. If it runs again, both fields are already null, so it skips both calls and only
 * clears the cache again.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

@CoroutineDebugInfo(
        className = "com.ss.android.ugc.aweme.compliance.protection.timelock.utils.SleepHourMusicManager$release$1",
        fileName = "SleepHourMusicManager.kt",
        lineNumbers = {},
        methodName = "invokeSuspend"
)
public final class SleepHourMusicReleaseCoroutine extends SuspendLambda
        implements Function2 {

    /**
     * @param completion The continuation to resume with the result of this coroutine
     */
    public SleepHourMusicReleaseCoroutine(Continuation<? super SleepHourMusicReleaseCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SleepHourMusicReleaseCoroutine((Continuation) completion);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Continuation completion = (Continuation) o2;
        // There is no captured state, so invoke builds the coroutine directly instead of going
        // through create; both paths give an equivalent fresh instance.
        return new SleepHourMusicReleaseCoroutine(completion).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Cancels the playback job, releases the player and clears the cache, returning Unit.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("SleepHourMusicManager@9c2b.release$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();

        ResultUtils.throwOnFailure(result);

        JobSupport jobRef = (JobSupport) SleepMusicController.job;
        if (jobRef != null) {
            jobRef.LIZ(null);
        }
        SleepMusicController.job = null;

        MusicPlayer2 localPlayer = SleepMusicController.musicPlayer;
        if (localPlayer != null) {
            localPlayer.release();
        }
        // The field is set to null after release, so later reads never get the released player.
        SleepMusicController.musicPlayer = null;
        SleepMusicController.musicCache.clear();

        Unit unitResult = Unit.INSTANCE;
        TraceSection.end("SleepHourMusicManager@9c2b.release$1");

        return unitResult;
    }
}
