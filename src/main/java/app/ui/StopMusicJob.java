/*
 * Coroutine body that stops the AmberAlertMusicManager's player, if one is set, inside a trace
 * begin/end pair; invoke copies it via create and runs it with Unit, finishing without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.compliance.protection.amberalert.v2.manager.AmberAlertMusicManager$stopMusic$1", f = "AmberAlertMusicManager.kt", l = {}, m = "invokeSuspend")
public final class StopMusicJob extends SuspendLambda implements Function2 {
    public final AmberAlertMusicManager manager;


    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AmberAlertMusicManager@7d2b.stopMusic$1");
        IntrinsicsKt__IntrinsicsJvmKt.getCOROUTINE_SUSPENDED();
        // A failure passed in is rethrown here, so stop is not reached and the closing trace call
        // is skipped.
        ResultKt.throwOnFailure(obj);
        AudioPlayer audioPlayer = this.manager.player;
        // stop is called regardless of play state; a null player means nothing runs beyond the
        // trace calls.
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AmberAlertMusicManager@7d2b.stopMusic$1");
        return unit;
    }

    public StopMusicJob(AmberAlertMusicManager amberAlertMusicManager, Continuation continuation) {
        this.manager = amberAlertMusicManager;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StopMusicJob(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StopMusicJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
