/*
 * Adapts two optional Function0 actions to LifecycleListener: onStart runs the start action and
 * onStop the stop action, each skipped when null; the event string is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartStopCallbacks implements LifecycleListener {
    public final Function0<Unit> onStartAction;
    public final Function0<Unit> onStopAction;

    public StartStopCallbacks(Function0<Unit> onStart, Function0<Unit> onStop) {
        onStartAction = onStart;
        onStopAction = onStop;
    }

    @Override
    public void onStart(String event) {
        if (onStartAction != null) {
            onStartAction.invoke();
        }
    }

    @Override
    public void onStop(String event) {
        if (onStopAction != null) {
            onStopAction.invoke();
        }
    }
}
