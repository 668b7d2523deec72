/*
 * Coroutine body that keeps a loading dialog in step with a boolean state, between matching trace
 * begin and end markers. When the state holds true it shows the loading dialog; otherwise it
 * dismisses it. It completes without suspending, and every invoke creates a fresh instance over
 * the same dialog and state.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.account.org.permissions.SentInvitePageKt$SentInvitePage$3$1", f = "SentInvitePage.kt", l = {}, m = "invokeSuspend")
public final class SentInvitePageRunner extends SuspendLambdaBase implements Function2<CoroutineContextHolder, CoroutineContinuation<? super Unit>, Object> {

    public final LoadingDialog3 dialogBuilder;

    // Shared holder, read only when the body runs.
    public final ValueHolder2<Boolean> sentState;

    public SentInvitePageRunner(LoadingDialog3 dialogBuilder, ValueHolder2<Boolean> mutableState, CoroutineContinuation<? super SentInvitePageRunner> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.dialogBuilder = dialogBuilder;
        this.sentState = mutableState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SentInvitePageKt@ed91.SentInvitePage$3$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The state is read at run time, so the dialog follows the value current when this body
        // runs, not the value when the runner was built.
        if (sentState.getValue().booleanValue()) {
            ViewUtils5.showLoading(dialogBuilder);
        } else {
            DialogUtils2.dismiss(dialogBuilder);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SentInvitePageKt@ed91.SentInvitePage$3$1");
        return unit;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        CoroutineContinuation<?> continuation2 = continuation;
        // The first argument is dropped; only the dialog, the state and the continuation carry
        // over.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SentInvitePageRunner(dialogBuilder, sentState, (CoroutineContinuation) continuation2);
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, CoroutineContinuation<? super Unit> continuation) {
        // Runs at once with Unit as the resume value, so throwOnFailure never sees a failure on
        // this path.
        return ((SentInvitePageRunner) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
