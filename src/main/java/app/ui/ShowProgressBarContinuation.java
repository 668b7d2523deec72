/*
 * Coroutine body that shows the share model's loading dialog and creates it on first use. invoke
 * clones it through create with the same model and activity, then runs it with Unit. invokeSuspend
 * rethrows a failed resume value, then shows the dialog between trace markers. The dialog is
 * stored on the shared ShareCompletion model, so HideProgressBarContinuation can dismiss it later
 * and a repeat run reuses the same instance.
 */
package app.ui;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.share.HandleShareProcessModel$showProgressBar$1", f = "HandleShareProcessModel.kt", l = {}, m = "invokeSuspend")
public final class ShowProgressBarContinuation extends SuspendLambda implements Function2 {
    public final ShareCompletion model;
    public final Activity activity;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowProgressBarContinuation) create(obj, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    public ShowProgressBarContinuation(ShareCompletion shareCompletion,
                                       Activity activity,
                                       Continuation continuation) {
        super(2, continuation);
        this.model = shareCompletion;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowProgressBarContinuation(
                this.model, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("HandleShareProcessModel@e131.showProgressBar$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultControl.throwOnFailure(obj);
        // Lazy creation: only the first run builds a dialog, bound to this run's activity; later
        // runs keep the existing one even if their activity differs.
        if (this.model.dialog == null) {
            this.model.dialog = new LoadingDialog(this.activity);
        }
        LoadingDialog dialog = this.model.dialog;
        // After the branch above the field is set, but it is read again here and checked before
        // use.
        if (dialog != null) {
            DialogUtils.show(dialog);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("HandleShareProcessModel@e131.showProgressBar$1");
        return unit;
    }
}
