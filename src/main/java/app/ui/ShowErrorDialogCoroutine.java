/*
 * Coroutine body that shows a toast with a fixed string resource on the given
 * CommentLongPressFragment and then returns Unit. Unlike DoAclCheckCoroutine it takes no receiver:
 * create ignores its first argument and keeps only the fragment, so every instance does the same
 * thing. The run is wrapped in a begin and end trace section, and a failed result passed in is
 * rethrown before the toast is built.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment$awaitCommentShareInfo$2$2$1", f = "CommentLongPressFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowErrorDialogCoroutine extends SuspendLambdaBase implements Function2 {
    public final CommentLongPressFragment $this_apply;

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // The first argument is dropped, since the body needs only the fragment.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ShowErrorDialogCoroutine(this.$this_apply, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a new instance and runs it right away with Unit as the resumed value.
        return ((ShowErrorDialogCoroutine) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommentLongPressFragment@922.awaitCommentShareInfo$2$2$1");
        CoroutineIntrinsics.getSuspended();
        // Rethrows when the value passed in is a failure, so no toast appears in that case.
        ResultChecks.throwOnFailure(obj);
        // The toast is built from the fragment, so the fragment must still be usable when this
        // runs.
        ToastBuilder6 toastBuilder = new ToastBuilder6(this.$this_apply);
        toastBuilder.setMessage(com.ss.android.ugc.tiktok.lite.R.string.f8h);
        toastBuilder.show();
        obj = Unit.INSTANCE;
        TraceLogger.end("CommentLongPressFragment@922.awaitCommentShareInfo$2$2$1");
        return obj;
    }

    public ShowErrorDialogCoroutine(CommentLongPressFragment commentLongPressFragment, CoroutineContinuation<? super ShowErrorDialogCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$this_apply = commentLongPressFragment;
    }
}
