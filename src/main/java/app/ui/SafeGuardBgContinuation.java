/*
 * Coroutine body that runs the captured Function0 block through SafeGuardRunner.runBlock and
 * completes with Unit without suspending, bracketed by trace begin and end calls. create builds a
 * fresh instance holding the same block and invoke runs it, so repeated launches share the block
 * but not continuation state.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.touchpoint.api.SafeGuard$safeRunOnBGThread$1", f = "SafeGuard.kt", l = {}, m = "invokeSuspend")
public final class SafeGuardBgContinuation extends SuspendLambda implements Function2 {
    public final Function0<Unit> $block;

    public SafeGuardBgContinuation(Function0<Unit> function0, Continuation<? super SafeGuardBgContinuation> ks) {
        super(2, (Continuation) ks);
        this.$block = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> ks) {
        return (Continuation<Unit>) (Continuation) new SafeGuardBgContinuation(this.$block, (Continuation) ks);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SafeGuardBgContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SafeGuard@9839.safeRunOnBGThread$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so the block is skipped.
        ResultKt.throwOnFailure(obj);
        SafeGuardRunner.runBlock(this.$block);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SafeGuard@9839.safeRunOnBGThread$1");
        return unit;
    }
}
