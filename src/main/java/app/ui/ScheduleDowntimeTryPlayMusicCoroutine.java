package app.ui;

import com.ss.android.ugc.tiktok.pns.ui.ScheduleDowntimeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Plays the track the activity holds, once per invocation, with no suspension point.
 */
@CoroutineDebugInfo(
        className = "com.ss.android.ugc.tiktok.pns.ui.ScheduleDowntimeActivity$tryPlayMusic$1$1$1$2",
        fileName = "ScheduleDowntimeActivity.kt",
        lineNumbers = {},
        methodName = "invokeSuspend"
)
public final class ScheduleDowntimeTryPlayMusicCoroutine extends SuspendLambda
        implements Function2 {

    public final ScheduleDowntimeActivity activity;

    /**
     * @param activity The captured playback target
     * @param completion The continuation to resume with the result of this coroutine
     */
    public ScheduleDowntimeTryPlayMusicCoroutine(ScheduleDowntimeActivity activity,
                                                  Continuation<? super ScheduleDowntimeTryPlayMusicCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ScheduleDowntimeTryPlayMusicCoroutine(activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // create copies the captured activity into a fresh instance, so every invocation runs with
        // its own continuation.
        return ((ScheduleDowntimeTryPlayMusicCoroutine) create(o1, (Continuation<?>) o2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * A playback resumption point.
     * Pulls the cached MusicTrack from the activity's field and, if present,
     * obtains the MusicPlayer2 from the activity's lazy field and plays the track.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("ScheduleDowntimeActivity@de6a.tryPlayMusic$1$1$1$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();

        ResultUtils.throwOnFailure(result);

        // The field is read once, so the null check and play use the same track.
        MusicTrack track = activity.collectSubscription;
        // With no track the lazy player is never accessed, so this call does not create it.
        if (track != null) {
            // The player is created lazily on first access
            MusicPlayer2 playerRef = (MusicPlayer2) activity.flowControllerLazy.getValue();
            // The cast throws if the lazy value is not a MusicPlayer2.
            playerRef.play(track);
        }

        Unit unitResult = Unit.INSTANCE;
        TraceSection.end("ScheduleDowntimeActivity@de6a.tryPlayMusic$1$1$1$2");

        return unitResult;
    }
}
