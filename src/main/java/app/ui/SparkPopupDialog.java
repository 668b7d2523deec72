/*
 * Popup whose show launches SparkPopupShowCoroutine with this popup on an IO-dispatcher scope.
 * show returns at once, and the display work happens inside that coroutine.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SparkPopupDialog implements PopupView {
    public SparkContext sparkContext;
    public PopupOptions options;
    public Function1<? super PopupView, Unit> resultCallback;
    public boolean dismissed;
    public String title = "";

    @Override
    public final void show() {
        TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
        CoroutineLaunchers.launch(CoroutineScopeFactory.create(IoDispatcher.INSTANCE), null, null, new SparkPopupShowCoroutine(this, null), 3);
    }
}
