/*
 * Coroutine body that applies a shortcut Lottie animation to a treasure box widget for one map
 * entry and URI. Everything happens in a single invokeSuspend call with no suspension point;
 * invoke makes a fresh copy bound to the given completion and runs it with Unit.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.android.livesdk.impl.revenue.treasurebox.model.ActivityTreasureBoxInfoModel4FE;
import com.bytedance.android.livesdk.impl.revenue.treasurebox.widget.ActivityTreasureBoxWidget;

import java.util.Map;

import coroutines.ContinuationImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.bytedance.android.livesdk.impl.revenue.treasurebox.widget.ActivityTreasureBoxWidget$addShortCutWithLottie$1$1$5", f = "ActivityTreasureBoxWidget.kt", l = {}, m = "invokeSuspend")
public final class ShortCutWithLottieCoroutine extends SuspendLambda implements Function2 {
    public final Uri $uri;
    public final ActivityTreasureBoxWidget this$0;
    // One map entry, an Integer key with its box model, handed as is to applyShortCutLottie.
    public final Map.Entry<Integer, ActivityTreasureBoxInfoModel4FE> $entry;

    public ShortCutWithLottieCoroutine(Uri uri, ActivityTreasureBoxWidget activityTreasureBoxWidget, Map.Entry<Integer, ActivityTreasureBoxInfoModel4FE> entry, Continuation<? super ShortCutWithLottieCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$uri = uri;
        this.this$0 = activityTreasureBoxWidget;
        this.$entry = entry;
    }

    @Override // coroutines.ContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The copy keeps the same URI, widget and entry; the scope value is discarded.
        return (Continuation<Unit>) (Continuation) new ShortCutWithLottieCoroutine(this.$uri, this.this$0, this.$entry, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ContinuationImpl) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ActivityTreasureBoxWidget@fb6.addShortCutWithLottie$1$1$5");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // The widget is passed explicitly because applyShortCutLottie is static; its last argument
        // is always null from here.
        ActivityTreasureBoxWidget.applyShortCutLottie(this.this$0, this.$entry, this.$uri, null);
        Unit unit = Unit.INSTANCE;
        // Reached only when the call above returns normally, since there is no finally.
        TraceLogger.end("ActivityTreasureBoxWidget@fb6.addShortCutWithLottie$1$1$5");
        return unit;
    }
}
