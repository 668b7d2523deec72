/*
 * Coroutine body that plays a cached track by id and then reports it through an optional callback.
 * It reads the track from SleepMusicController.musicCache and hands it to the shared player.
 * create copies both captured values into the new instance that invoke runs with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.compliance.protection.timelock.utils.SleepHourMusicManager$playMusic$1", f = "SleepHourMusicManager.kt", l = {}, m = "invokeSuspend")
public final class SleepMusicPlayContinuation extends SuspendLambda implements Function2 {
    public final Function0<Unit> $onPlayed;
    public final String $musicId;

    public SleepMusicPlayContinuation(String str, Function0<Unit> function0, Continuation<? super SleepMusicPlayContinuation> continuation) {
        super(2, continuation);
        this.$musicId = str;
        this.$onPlayed = function0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Trace.beginSection("SleepHourMusicManager@9c2b.playMusic$1");
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MusicTrack musicTrack = SleepMusicController.musicCache.get(this.$musicId);
        // An id with no cached track ends the body here: nothing plays and onPlayed is not called.
        if (musicTrack != null) {
            Function0<Unit> function0 = this.$onPlayed;
            SleepMusicPlayer player = SleepMusicController.logger;
            if (player != null) {
                player.play(musicTrack);
            }
            // onPlayed runs whenever the track is found, even if no player was set and nothing
            // actually played.
            if (function0 != null) {
                function0.invoke();
            }
        }
        Unit unit = Unit.INSTANCE;
        Trace.endSection("SleepHourMusicManager@9c2b.playMusic$1");
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SleepMusicPlayContinuation(this.$musicId, this.$onPlayed, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SleepMusicPlayContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
