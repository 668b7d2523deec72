/*
 * Coroutine body that starts a smooth scroll on the fragment's layout manager using the given
 * OffsetScroller, inside trace markers. The manager is read from the fragment when the body runs,
 * not when the body is built. A manager set or cleared in between is therefore what counts. invoke
 * runs a fresh copy made by create with the same fragment and scroller.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.lemon.postmode.ui.fragment.Lemon8PostCommentListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

@DebugMetadata(c = "com.ss.android.ugc.aweme.lemon.postmode.ui.fragment.Lemon8PostCommentListFragment$observe$2$1$1$1", f = "Lemon8PostCommentListFragment.kt", l = {}, m = "invokeSuspend")
public final class SmoothScrollCoroutine extends SuspendLambda implements Function2 {
    public final Lemon8PostCommentListFragment fragment;
    public final OffsetScroller offset;

    public SmoothScrollCoroutine(Lemon8PostCommentListFragment fragment, OffsetScroller offset, Continuation<? super SmoothScrollCoroutine> continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("Lemon8PostCommentListFragment@54ef.observe$2$1$1$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        RecyclerView.LayoutManager layoutManager = this.fragment.layoutManager;
        // With no layout manager attached, the scroll request is simply dropped; it is neither
        // queued nor retried.
        if (layoutManager != null) {
            // RecyclerView's own smooth-scroll entry point; the passed scroller decides the target
            // and motion.
            layoutManager.startSmoothScroll(this.offset);
        }
        Unit unit = Unit.INSTANCE;
        MethodTrace.end("Lemon8PostCommentListFragment@54ef.observe$2$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvoker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SmoothScrollCoroutine(this.fragment, this.offset, (Continuation) continuation);
    }
}
