package app.ui;

import com.ss.android.ugc.tiktok.pns.ui.ScheduleDowntimeServerDrivenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Plays the activity's session track once, with no suspension point. The player lives on the
 * activity and is only read here.
 */
@CoroutineDebugInfo(
        className = "com.ss.android.ugc.tiktok.pns.ui.ScheduleDowntimeServerDrivenActivity$tryPlayMusic$1$1$1$2",
        fileName = "ScheduleDowntimeServerDrivenActivity.kt",
        lineNumbers = {},
        methodName = "invokeSuspend"
)
public final class ServerDrivenDowntimeTryPlayMusicCoroutine extends SuspendLambda
        implements Function2 {

    public final ScheduleDowntimeServerDrivenActivity activity;

    /**
     * @param activity The captured playback target
     * @param completion The continuation to resume with the result of this coroutine
     */
    public ServerDrivenDowntimeTryPlayMusicCoroutine(ScheduleDowntimeServerDrivenActivity activity,
                                                      Continuation<? super ServerDrivenDowntimeTryPlayMusicCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ServerDrivenDowntimeTryPlayMusicCoroutine(activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // create copies the captured activity, so every invocation gets a fresh instance bound to
        // its own continuation.
        return ((ServerDrivenDowntimeTryPlayMusicCoroutine) create(o1, (Continuation<?>) o2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The playback resumption point. Reads the cached session field and plays
     * the track on the lazily-created player field. No release occurs in this coroutine.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("ScheduleDowntimeServerDrivenActivity@7a04.tryPlayMusic$1$1$1$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();

        ResultUtils.throwOnFailure(result);

        // The field is read once into a local, so the null check and play see the same value.
        MusicTrack session = activity.session;
        // A null session skips player.getValue(), so this call never forces the lazy player into
        // existence.
        if (session != null) {
            ((MusicPlayer2) activity.player.getValue()).play(session);
        }

        Unit unitResult = Unit.INSTANCE;
        TraceSection.end("ScheduleDowntimeServerDrivenActivity@7a04.tryPlayMusic$1$1$1$2");

        return unitResult;
    }
}
