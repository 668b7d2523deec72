/*
 * Forwards page lifecycle events from the hybrid Spark container to five callbacks supplied at
 * construction. Page-hidden, page-start, render and load-error events each call their callback
 * directly. Context creation calls successCallback only when one was given. The listener keeps no
 * state beyond these callbacks and adds no logic, so its behavior is whatever the caller passes
 * in.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SparkCallbacks extends AbstractErrorListener {
    public final Function0<Unit> pageHiddenCallback;
    public final Function2<KitView, String, Unit> pageStartCallback;
    public final Function1<KitView, Unit> renderCallback;
    public final ThreeArgCallback<KitView, String, ErrorInfo5, Unit> loadErrorCallback;
    /**
     * The only callback checked for null, in onContextCreate.
     */
    public final Function1<SparkContext, Unit> successCallback;

    @Override
    public final void onPageHidden() {
        // Not null-checked, so this callback must be non-null when the page is hidden.
        this.pageHiddenCallback.invoke();
    }

    @Override
    public final void onRender(KitView kitView) {
        this.renderCallback.invoke(kitView);
    }

    @Override
    public final void onContextCreate(SparkContext context) {
        Function1<SparkContext, Unit> function = this.successCallback;
        if (function != null) {
            function.invoke(context);
        }
    }

    @Override
    public final void onPageStart(KitView kitView, String str) {
        this.pageStartCallback.invoke(kitView, str);
    }

    @Override
    public final void onLoadErrorInfo(KitView kitView, String str, ErrorInfo5 errorInfo) {
        // All three arguments pass through unchanged to the caller's callback.
        this.loadErrorCallback.invoke(kitView, str, errorInfo);
    }

    public SparkCallbacks(Function0<Unit> function, Function2<? super KitView, ? super String, Unit> function1, Function1<? super KitView, Unit> function2, ThreeArgCallback<? super KitView, ? super String, ? super ErrorInfo5, Unit> callback, Function1<? super SparkContext, Unit> function3) {
        this.pageHiddenCallback = function;
        this.pageStartCallback = (Function2<KitView, String, Unit>) function1;
        this.renderCallback = (Function1<KitView, Unit>) function2;
        this.loadErrorCallback = (ThreeArgCallback<KitView, String, ErrorInfo5, Unit>) callback;
        this.successCallback = (Function1<SparkContext, Unit>) function3;
    }
}
