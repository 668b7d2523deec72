/*
 * Runs the body of a Kotlin coroutine that places an indicator view inside a LiveGoalsWidget.
 * create makes a fresh instance with the same widget and view, and invoke runs that instance
 * through invokeSuspend. The body tints the view, clears the widget's indicatorContainer and adds
 * the view so it fills the container. The body never suspends and returns Unit.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.chatroom.viewmodule.LiveGoalsWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.bytedance.android.livesdk.chatroom.viewmodule.LiveGoalsWidget$showIndicator$2$1", f = "LiveGoalsWidget.kt", l = {}, m = "invokeSuspend")
public final class ShowIndicatorContinuation extends SuspendLambda2 implements Function2 {
    public final View indicatorView;
    public final LiveGoalsWidget liveGoalsWidget;

    public ShowIndicatorContinuation(LiveGoalsWidget liveGoalsWidget, View view, SuspendContinuation<? super ShowIndicatorContinuation> continuation) {
        // Arity 2 matches Function2: the coroutine's receiver argument plus the continuation.
        super(2, (SuspendContinuation) continuation);
        this.liveGoalsWidget = liveGoalsWidget;
        this.indicatorView = view;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new ShowIndicatorContinuation(this.liveGoalsWidget, this.indicatorView, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is passed to create, but the body never reads it.
        return ((ShowIndicatorContinuation) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Paired with the end call below; an exception in between skips that call.
        TraceLogger.begin("LiveGoalsWidget@b41.showIndicator$2$1");
        CoroutineMarkers.suspended();
        ResultUtils.checkResult(obj);
        LiveGoalsWidget widget = this.liveGoalsWidget;
        View view = this.indicatorView;
        // A null view leaves the widget unchanged.
        if (view != null) {
            Context context = widget.context;
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    // The tint is skipped if the widget has no context or resources.
                    view.setBackgroundColor(resources.getColor(com.ss.android.ugc.tiktok.lite.R.color.a10));
                }
            }
            ViewGroup group = widget.indicatorContainer;
            if (group != null) {
                // Old children are cleared first, so only this indicator remains.
                ViewUtils5.removeAllViews(group);
            }
            ViewGroup group1 = widget.indicatorContainer;
            if (group1 != null) {
                // -1 for both width and height is ViewGroup.LayoutParams.MATCH_PARENT, so the view
                // fills the container.
                group1.addView(view, -1, -1);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveGoalsWidget@b41.showIndicator$2$1");
        return unit;
    }
}
