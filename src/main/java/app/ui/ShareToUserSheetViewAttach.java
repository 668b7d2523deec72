/*
 * Moves a captured view into the share sheet's container from inside a coroutine. invoke creates a
 * fresh instance with the same view and sheet and runs it with Unit; the body removes the view
 * from a ViewGroup parent, then adds it to the sheet's container, and returns Unit without
 * suspending.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ss.android.ugc.aweme.internalshare.impl.sharetouser.ShareToUserSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.sharetouser.ShareToUserSheet$onViewCreated$6$1", f = "ShareToUserSheet.kt", l = {}, m = "invokeSuspend")
public final class ShareToUserSheetViewAttach extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    public final View view;
    public final ShareToUserSheet sheet;

    public ShareToUserSheetViewAttach(View view, ShareToUserSheet sheet, Continuation<? super ShareToUserSheetViewAttach> continuation) {
        super(2, (Continuation) continuation);
        this.view = view;
        this.sheet = sheet;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShareToUserSheetViewAttach(view, sheet, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Continuation<? super Unit> continuation) {
        return ((ShareToUserSheetViewAttach) (Object) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShareToUserSheet@b46a.onViewCreated$6$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        View view = this.view;
        // A null view turns the body into a no-op apart from the trace markers.
        if (view != null) {
            ShareToUserSheet shareToUserSheet = this.sheet;
            // detach the view from its current parent before adding it to the sheet
            ViewParent parent = view.getParent();
            // Android's ViewGroup.addView throws IllegalStateException for a child that still has
            // a parent, which is why removal must come before the add below.
            if (parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                if (viewGroup != null) {
                    ViewUtils5.removeChildView(view, viewGroup);
                }
            }
            // The container is read when the body runs, not at construction; if it is null, the
            // view ends up removed from its old parent and is not added anywhere.
            ViewGroup container = shareToUserSheet.container;
            if (container != null) {
                container.addView(view);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ShareToUserSheet@b46a.onViewCreated$6$1");
        return unit;
    }
}
