/*
 * Coroutine body that shows a captured CoinTaskDialog, passing null to show, and returns Unit
 * without suspending. create copies the dialog into a fresh instance and invoke runs it, so every
 * launch shows the same dialog object again. The thread it runs on depends on the scope that
 * launches it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.pet.flow.StreakInviteFlowRouter$flowStreakInviteOnInbox$followDialogData$1$1$1$1$1$1", f = "StreakInviteFlowRouter.kt", l = {}, m = "invokeSuspend")
public final class StreakInviteFollowCoroutine extends SuspendLambda implements Function2 {
    public final CoinTaskDialog $it;

    public StreakInviteFollowCoroutine(CoinTaskDialog coinTaskDialog, Continuation<? super StreakInviteFollowCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$it = coinTaskDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StreakInviteFollowCoroutine(this.$it, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StreakInviteFollowCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreakInviteFlowRouter@4643.flowStreakInviteOnInbox$followDialogData$1$1$1$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure result is rethrown here, and then the dialog is not shown.
        ResultUtils.throwOnFailure(obj);
        this.$it.show(null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakInviteFlowRouter@4643.flowStreakInviteOnInbox$followDialogData$1$1$1$1$1$1");
        return unit;
    }
}
