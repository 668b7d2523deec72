/*
 * Coroutine step that receives the solver's outcome, a pair of a result and a stage number, logs
 * it and tells the handler how it ended. A negative result code counts as failure and leads to
 * notifyFailed. A code of zero or above counts as success, and the code is forwarded through
 * reportSyncProgress. create copies the captured values into a fresh instance bound to the new
 * continuation, and invoke runs that copy's body at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@DebugInfo(c = "com.ss.android.ugc.gamora.editorpro.stickpoint.EditorProStickPointNLEHandler$startDefaultStickPoint$1$1", f = "EditorProStickPointNLEHandler.kt", l = {}, m = "invokeSuspend")
public final class StickPointResultReporter extends SuspendLambda implements Function2 {
    public final Pair<StickPointResult, Integer> resultPair;
    public final AVMusic music;
    public final EditorMusicSync handler;
    public final StickPointCallback callback;

    public StickPointResultReporter(Pair<StickPointResult, Integer> pair, AVMusic aVMusic, EditorMusicSync editorMusicSync, StickPointCallback stickPointCallback, Continuation<? super StickPointResultReporter> continuation) {
        this.resultPair = pair;
        this.music = aVMusic;
        this.handler = editorMusicSync;
        this.callback = stickPointCallback;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new StickPointResultReporter(this.resultPair, this.music, this.handler, this.callback, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        return ((SuspendBody) (Object) create(param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EditorProStickPointNLEHandler@3909.startDefaultStickPoint$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure, so neither branch runs on an
        // error.
        ResultUtils.throwOnFailure(obj);
        // Falls back to the empty string when the music or its id is null, so the log always
        // receives a non-null id.
        String musicId = "";
        if (this.resultPair.getFirst().code < 0) {
            StickPointLogger stickPointLogger = StickPointLogger.INSTANCE;
            int intValue = this.resultPair.getSecond().intValue();
            int i2 = this.resultPair.getFirst().code;
            AVMusic aVMusic = this.music;
            if (aVMusic != null) {
                String id = aVMusic.getMusicId();
                if (id != null) {
                    musicId = id;
                }
            }
            // The failure log passes the stage number from the pair. For example, a pair of code
            // -3 and stage 11 reports stage 11 with code -3.
            StickPointLogger.report(stickPointLogger, false, intValue, i2, musicId, null, null, this.resultPair.getFirst(), 48);
            this.handler.notifyFailed(this.callback);
        } else {
            StickPointLogger stickPointLogger2 = StickPointLogger.INSTANCE;
            int i3 = this.resultPair.getFirst().code;
            AVMusic aVMusic2 = this.music;
            if (aVMusic2 != null) {
                String id = aVMusic2.getMusicId();
                if (id != null) {
                    musicId = id;
                }
            }
            // The success log passes 0 in the stage position, so the pair's stage number is not
            // recorded on this path.
            StickPointLogger.report(stickPointLogger2, true, 0, i3, musicId, null, null, this.resultPair.getFirst(), 48);
            this.handler.reportSyncProgress(this.callback, this.resultPair.getFirst().code);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("EditorProStickPointNLEHandler@3909.startDefaultStickPoint$1$1");
        return unit;
    }
}
