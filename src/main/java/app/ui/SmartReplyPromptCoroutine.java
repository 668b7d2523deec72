/*
 * Suspend block that shows a toast with a string resource on the activity reached from the topmost
 * scene host. The lookup chain has three steps: the host, its activity, and the activity
 * TuxDialogHelper finds from that. If any step returns null, the block ends quietly with no toast.
 * It never suspends and completes with Unit in a single pass.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.SmartReplySuggestedReplyViewModel$ableToRequestSuggestedReply$2$1$1", f = "SmartReplySuggestedReplyViewModel.kt", l = {}, m = "invokeSuspend")
public final class SmartReplyPromptCoroutine extends SuspendLambda implements Function2 {
    public SmartReplyPromptCoroutine(Continuation<? super SmartReplyPromptCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SmartReplyPromptCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // invoke skips create and runs a new instance directly with Unit as the resume value; its
        // first argument is ignored.
        return new SmartReplyPromptCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SmartReplySuggestedReplyViewModel@aef2.ableToRequestSuggestedReply$2$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // This runs before any UI work, so a resume that carries a failure shows no toast.
        ResultUtils.throwOnFailure(obj);
        ScenePageHost topHost = ActivityStack.getTopHost();
        if (topHost != null) {
            Activity activity = topHost.getActivity();
            if (activity != null) {
                // The toast is built on the activity found here, not on the host's own activity.
                Activity findActivity = TuxDialogHelper.findActivity(activity);
                if (findActivity != null) {
                    ServiceLocator15.INSTANCE.ensureInitialized();
                    // The locator is initialized right before the resource is read, and the
                    // resource is read through the context's Resources.
                    String message = AppContextProvider2.getAppContext().getResources().getString(R.string.sov);
                    ToastBuilder toast = new ToastBuilder(findActivity);
                    // The message is set before show, so the toast displays the resource text.
                    toast.setMessage(message);
                    toast.show();
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SmartReplySuggestedReplyViewModel@aef2.ableToRequestSuggestedReply$2$1$1");
        return unit;
    }
}
