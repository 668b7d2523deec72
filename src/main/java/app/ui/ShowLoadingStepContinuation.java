/*
 * Coroutine body that shows the share-streak loading dialog held by a ShareProgressHolder. invoke
 * clones it through create and runs it with Unit. invokeSuspend rethrows a failed resume value and
 * then shows the dialog between trace markers. ShowLoadingContinuation later dismisses the same
 * dialog.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.pet.share.ShareStreakUtil$showLoading$2$1", f = "StreakShareUtil.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingStepContinuation extends SuspendLambda implements Function2 {
    public final ShareProgressHolder holder;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowLoadingStepContinuation) create(obj, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    public ShowLoadingStepContinuation(ShareProgressHolder shareProgressHolder,
                                       Continuation continuation) {
        this.holder = shareProgressHolder;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowLoadingStepContinuation(this.holder,
                continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShareStreakUtil@bf84.showLoading$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultControl.throwOnFailure(obj);
        // The holder builds the dialog in its constructor, so no null check is made before showing
        // it.
        DialogUtils.show(this.holder.dialog);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ShareStreakUtil@bf84.showLoading$2$1");
        return unit;
    }
}
