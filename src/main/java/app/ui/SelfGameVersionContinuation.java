/*
 * Suspend-state holder for GameResourceStatus.getSelfGameVersion: when resumed it stores the
 * incoming result, flags the label and re-enters that method with itself, inside trace markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.liveinteract.competition.game.utils.GameResourceManager", f = "GameResourceManager.kt", l = 95, m = "getSelfGameVersion")
public final class SelfGameVersionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GameResourceStatus gameResourceStatus;

    public SelfGameVersionContinuation(GameResourceStatus ttx, Continuation<? super SelfGameVersionContinuation> continuation) {
        super((Continuation) continuation);
        this.gameResourceStatus = ttx;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GameResourceManager@a046.getSelfGameVersion$1");
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume of the saved state, not a
        // fresh start.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.gameResourceStatus.getSelfGameVersion(null, this);
        TraceLogger.end("GameResourceManager@a046.getSelfGameVersion$1");
        return outcome;
    }
}
