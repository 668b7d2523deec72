/*
 * Runs as a coroutine body that shows a shortcut from a Uri alone, passing no envelope view.
 * Unlike LottieShortCutApply, it neither checks the widget's context nor reports the shortcut; it
 * only calls showShortCut on the captured widget.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget$addShortCutWithLottie$1$1$6", f = "RedEnvelopeWidget.kt", l = {}, m = "invokeSuspend")
public final class ShortCutUriApply extends SuspendLambda implements Function2 {
    public final RedEnvelopeWidget widget;
    public final Uri uri;

    public ShortCutUriApply(RedEnvelopeWidget widget, Uri uri, Continuation<? super ShortCutUriApply> completion) {
        super(2, (Continuation) completion);
        this.widget = widget;
        this.uri = uri;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Creates a new instance on the same widget and Uri; the incoming value is dropped.
        return (Continuation<Unit>) (Continuation) new ShortCutUriApply(widget, uri, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Creates the instance and runs its body at once with Unit as input, returning its result.
        return ((BaseContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("RedEnvelopeWidget@65b2.addShortCutWithLottie$1$1$6");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // The call runs even if the widget has no context, since nothing here checks for that.
        widget.showShortCut(uri, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RedEnvelopeWidget@65b2.addShortCutWithLottie$1$1$6");
        return unit;
    }
}
