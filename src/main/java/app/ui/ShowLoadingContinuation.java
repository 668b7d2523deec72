/*
 * Coroutine body that closes the share-streak loading dialog and then passes a captured Pair to a
 * callback. invoke clones it through create with the same holder, callback and pair, then runs it
 * with Unit. invokeSuspend rethrows a failed resume value first. It is the closing step for the
 * dialog that ShowLoadingStepContinuation shows, and both act on the same holder's dialog.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.pet.share.ShareStreakUtil$showLoading$2$2", f = "StreakShareUtil.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingContinuation extends SuspendLambda implements Function2 {
    public final ShareProgressHolder holder;
    public final Function1 callback;
    public final Pair pair;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowLoadingContinuation) (Object) create(obj, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    public ShowLoadingContinuation(ShareProgressHolder shareProgressHolder,
                                   Function1 callback, Pair pair,
                                   Continuation continuation) {
        this.holder = shareProgressHolder;
        this.callback = callback;
        this.pair = pair;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowLoadingContinuation(this.holder,
                this.callback, this.pair, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShareStreakUtil@bf84.showLoading$2$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultControl.throwOnFailure(obj);
        // The dismiss comes before the callback, so the dialog is already closing when the
        // callback's work starts.
        DialogUtils.dismiss(this.holder.dialog);
        // The callback is not null-checked, unlike the one in ActionBarConfContinuation, so a
        // callback must be supplied.
        this.callback.invoke(this.pair);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ShareStreakUtil@bf84.showLoading$2$2");
        return unit;
    }
}
