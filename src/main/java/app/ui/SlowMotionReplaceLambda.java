/*
 * Coroutine step that finishes replacing a slot with a new video. It resets the context's editor,
 * reports 100 progress and then completion through the context's config, and restarts playback by
 * calling stop, getVersion and play in that order. It re-reads the player field before each call
 * and skips that call when it is null. Trace begin and end markers bracket the whole step.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendingContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.edit.effect.SlowMotionNLEHandler$replaceSlotWithNewVideo$1$1$1", f = "SlowMotionNLEHandler.kt", l = {}, m = "invokeSuspend")
public final class SlowMotionReplaceLambda extends SuspendBlock implements Function2 {
    public final SlowMotionContext handler;

    public SlowMotionReplaceLambda(SlowMotionContext context, CoroutineContinuation<? super SlowMotionReplaceLambda> continuation) {
        super(2, continuation);
        this.handler = context;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Each launch gets a fresh instance bound to the same handler, so no continuation state is
        // shared between runs.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SlowMotionReplaceLambda(handler, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is not used; the new instance runs at once with Unit as its resume
        // value.
        return ((SuspendingContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SlowMotionNLEHandler@531b.replaceSlotWithNewVideo$1$1$1");
        CoroutineMarkers.getCoroutineSuspended();
        // A failed resume result is rethrown here, before the editor or listeners are touched.
        ResultUtils.throwOnFailure(result);
        handler.editor.reset();
        handler.config.onProgress(100);
        handler.config.onComplete();
        // The player may be absent, so each call is guarded separately.
        PlayerStream player = handler.player;
        if (player != null) {
            BoxingUtils.boxInt(player.stop());
        }
        PlayerStream player1 = handler.player;
        if (player1 != null) {
            BoxingUtils.boxInt(player1.getVersion());
        }
        PlayerStream player2 = handler.player;
        if (player2 != null) {
            BoxingUtils.boxInt(player2.play());
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SlowMotionNLEHandler@531b.replaceSlotWithNewVideo$1$1$1");
        return unit;
    }
}
