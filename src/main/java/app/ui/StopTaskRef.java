/*
 * One-argument function reference bound to a MagicTaskLoadingComponent; invoke ignores its
 * argument, calls cancelAsyncTask on the receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StopTaskRef extends CallableReferenceImpl implements Function1, FunctionMarker {
    public StopTaskRef(MagicTaskLoadingComponent magicTaskLoadingComponent) {
        super(1, magicTaskLoadingComponent, MagicTaskLoadingComponent.class, "stopAsyncTask", "stopAsyncTask()V", 4);
    }

    @Override
    public final Object invoke(Object obj) {
        ((MagicTaskLoadingComponent) this.receiver).cancelAsyncTask();
        return Unit.INSTANCE;
    }
}
