/*
 * Suspend lambda behind the status footer signup button, doing the same steps as the post-mode
 * version. It sets the helper's callback to this cell, registers the helper and starts login with
 * a weakly held activity, between trace markers.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.StatusFooterCell;
import com.ss.android.ugc.aweme.service.proactive.IActiveLoginCommentService;

import java.lang.ref.WeakReference;

import kotlin.Unit;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.commentv2.commentlist.powercell.StatusFooterCell$attachSignupButton$1$1", f = "StatusFooterCell.kt", l = {}, m = "invokeSuspend")
public final class StatusSignupLambda extends SuspendLambdaBase implements ThreeArgCallback {
    public final StatusFooterCell cell;

    public StatusSignupLambda(StatusFooterCell cell, SuspendContinuation<? super StatusSignupLambda> continuation) {
        // Arity 3 matches invoke, which ignores its first two arguments.
        super(3, (SuspendContinuation) continuation);
        this.cell = cell;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SuspendContinuation completion = (SuspendContinuation) obj3;
        // Runs the body on a fresh instance with Unit, using the third argument as completion.
        return new StatusSignupLambda(this.cell, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StatusFooterCell@61b0.attachSignupButton$1$1");
        SuspendMarkers.getCoroutineSuspended();
        // Throws again if the input result holds a failure.
        ResultUtils.throwOnFailure(obj);
        ActiveLoginCommentHelper helper = ActiveLoginCommentHelper.INSTANCE;
        Context context;
        // The activity is resolved from the cell's context; the reference is null when there is no
        // context.
        WeakReference activityRef = new WeakReference<>((context = this.cell.getContext()) != null ? ActivityResolver2.resolveActivity(context) : null);
        this.cell.getContext();
        // Set before starting login so the result updates this cell.
        ActiveLoginCommentHelper.stateCallback = this.cell;
        IActiveLoginCommentService loginService = ActiveLoginCommentHelper.loginService;
        // The helper singleton forwards the login result to stateCallback and then clears it.
        loginService.registerLoginResultListener(helper);
        loginService.startLogin(activityRef, ActiveLoginCommentHelper.loginSource);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StatusFooterCell@61b0.attachSignupButton$1$1");

        return unit;
    }
}
