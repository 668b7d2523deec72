/*
 * Coroutine body that smoothly scrolls the RecyclerView holding an item until the item's top, less
 * its top margin, reaches the list's top. invoke creates a new instance through create and runs it
 * with Unit. The body does not suspend.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.OneSearchItemViewHolder;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "OneSearchItemViewHolder.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.OneSearchItemViewHolder$onFocusChanged$1")
public final class ScrollToFocusedItemCoroutine extends SuspendLambda implements Function2 {
    public final OneSearchItemViewHolder holder;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((BaseContinuation) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("OneSearchItemViewHolder@27d.onFocusChanged$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows the failure carried in result, if any, before any view work.
        ResultUtils.throwOnFailure(result);
        // A parent of another type throws ClassCastException, and a detached view has a null
        // parent, which fails at smoothScrollBy.
        RecyclerView recyclerView = (RecyclerView) this.holder.itemView.getParent();
        int top = this.holder.itemView.getTop();
        ViewGroup.LayoutParams layoutParams = this.holder.itemView.getLayoutParams();
        // Only margin layout params carry a top margin, and any other params count as a margin of
        // 0.
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        // With top 240 and topMargin 16, the list scrolls by 224, leaving the item's top at 16
        // just below its margin. A negative top scrolls the other way.
        recyclerView.smoothScrollBy(0, top - (marginLayoutParams != null ? marginLayoutParams.topMargin : 0));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("OneSearchItemViewHolder@27d.onFocusChanged$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ScrollToFocusedItemCoroutine(this.holder, (Continuation) continuation);
    }

    public ScrollToFocusedItemCoroutine(OneSearchItemViewHolder oneSearchItemViewHolder, Continuation<? super ScrollToFocusedItemCoroutine> continuation) {
        super(2, continuation);
        this.holder = oneSearchItemViewHolder;
    }
}
