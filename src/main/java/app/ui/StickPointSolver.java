/*
 * Coroutine step that runs the beat-solving algorithm on a music file and pairs the outcome with a
 * stage number for the next step. The stage is 12 when the solve returns a non-negative code, 11
 * when it returns a negative one, and 14 when anything throws. In mode 0, a successful solve is
 * followed by reading the final code from the player's algorithm controller. create and invoke
 * follow the same copy-then-run pattern as the other coroutine steps.
 */
package app.ui;

import com.ss.android.vesdk.clipparam.VEAlgorithmPath;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@DebugInfo(c = "com.ss.android.ugc.gamora.editorpro.stickpoint.EditorProStickPointNLEHandler$startDefaultStickPoint$1$resultPair$1", f = "EditorProStickPointNLEHandler.kt", l = {}, m = "invokeSuspend")
public final class StickPointSolver extends SuspendLambda implements Function2 {
    public final EditorMusicSync handler;
    public final String musicPath;
    public final VEAlgorithmPath algorithmPath;
    public final int variant;
    public final int mode;

    public StickPointSolver(EditorMusicSync editorMusicSync, String str, VEAlgorithmPath vEAlgorithmPath, int variant, int mode, Continuation<? super StickPointSolver> continuation) {
        this.handler = editorMusicSync;
        this.musicPath = str;
        this.algorithmPath = vEAlgorithmPath;
        this.variant = variant;
        this.mode = mode;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new StickPointSolver(this.handler, this.musicPath, this.algorithmPath, this.variant, this.mode, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        return ((SuspendBody) (Object) create(param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Pair pair;
        TraceSection.begin("EditorProStickPointNLEHandler@3909.startDefaultStickPoint$1$resultPair$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        try {
            // Blocking call on the handler's sync object; its code decides which stage number the
            // pair gets.
            StickPointResult stickPointResult = handler.syncLock.runSolve(musicPath, algorithmPath, variant);
            if (stickPointResult.code >= 0) {
                // Only mode 0 overwrites the code, and it does so after the check above, so the
                // stage can be 12 while the code is negative. With no player holder or controller
                // the code becomes -1, and the reporter then treats the pair as a failure tagged
                // with stage 12.
                if (mode == 0) {
                    EditorPlayerHolder playerHolder = handler.editSession.getPlayerHolder();
                    AlgorithmController algorithmController;
                    int code;
                    if (playerHolder != null && (algorithmController = playerHolder.getAlgorithmController()) != null) {
                        code = algorithmController.getSolveCode();
                    } else {
                        code = -1;
                    }
                    stickPointResult.code = code;
                    stickPointResult.trace = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(stickPointResult.trace).append(",genRandomSolve Done"));
                }
                pair = new Pair<>(stickPointResult, BoxingUtils.boxInt(12));
            } else {
                pair = new Pair<>(stickPointResult, BoxingUtils.boxInt(11));
            }
        } catch (Exception unused) {
            // A null editSession, or any other exception, ends up here. A fresh result with code
            // -1 keeps the path and variant for logging.
            pair = new Pair<>(new StickPointResult(-1, musicPath, null, algorithmPath, BoxingUtils.boxInt(variant), null, null, null, null, 484), BoxingUtils.boxInt(14));
        }
        TraceSection.end("EditorProStickPointNLEHandler@3909.startDefaultStickPoint$1$resultPair$1");
        return pair;
    }
}
