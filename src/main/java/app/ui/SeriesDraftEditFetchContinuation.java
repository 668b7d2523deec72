/*
 * Suspend lambda that sets the visibility of the SeriesDraftActivity's loading view, then returns
 * Unit. create ignores its scope argument and keeps only the activity, and invoke runs
 * invokeSuspend on the fresh copy straight away.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.series.creation.activity.SeriesDraftActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.series.creation.activity.SeriesDraftActivity$onCreate$1$fetchEditSeries$2$1", f = "SeriesDraftActivity.kt", l = {}, m = "invokeSuspend")
public final class SeriesDraftEditFetchContinuation extends SuspendLambdaBase implements Function2<CoroutineContextHolder, CoroutineContinuation<? super Unit>, Object> {
    public final SeriesDraftActivity this$0;

    public SeriesDraftEditFetchContinuation(SeriesDraftActivity seriesDraftActivity, CoroutineContinuation<? super SeriesDraftEditFetchContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.this$0 = seriesDraftActivity;
    }

    @Override // SuspendLambdaBase
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SeriesDraftEditFetchContinuation(this.this$0, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineContextHolder coroutineScope, CoroutineContinuation<? super Unit> continuation) {
        return ((BaseContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        TraceEvent.begin("SeriesDraftActivity@242e.onCreate$1$fetchEditSeries$2$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failure carried in the result is rethrown before the view is touched.
        ResultChecks.throwOnFailure(obj);
        // The lazy's value is cast to View; a non-View value would throw ClassCastException, while
        // null passes the cast.
        View view = (View) this.this$0.loadingViewLazy.getValue();
        // Null means there is no loading view, and the visibility call is skipped.
        if (view != null) {
            UIUtils.setVisibility(0, view);
        }
        Unit unit = Unit.INSTANCE;
        TraceEvent.end("SeriesDraftActivity@242e.onCreate$1$fetchEditSeries$2$1");
        return unit;
    }
}
