/*
 * Registers a no-argument listener in a shared list and returns a RemoveCallbackLambda over that
 * listener and the same boxes. If the list is the same object as the snapshot list, it is copied
 * first, so the add leaves the snapshot list unchanged. Unlike ReduxSubscribeReference, it never
 * calls the listener immediately.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StoreSubscribeReference extends FunctionReference implements Function1 {
    public final ValueBox<List<Function0<Unit>>> listeners;

    public final ValueBox<List<Function0<Unit>>> snapshotListeners;

    @Override
    public final Object invoke(Object listener) {
        Function0 listener1 = (Function0) listener;
        ValueBox<List<Function0<Unit>>> listeners = this.listeners;
        ValueBox<List<Function0<Unit>>> snapshotListeners = this.snapshotListeners;
        Object current = listeners.element;
        Object snapshot = snapshotListeners.element;
        // Copy on write while the listener list is shared with the snapshot
        if (current == snapshot) {
            listeners.element = new ArrayList(
                    (Collection) snapshot
            );
        }
        // Adds without checking for an existing entry, so subscribing the same listener twice
        // registers it twice.
        listeners.element.add(listener1);
        // The returned lambda holds the boxes, so a removal acts on whichever list the box holds
        // at that time.
        return new RemoveCallbackLambda(
                listener1, listeners, snapshotListeners
        );
    }

    public StoreSubscribeReference(ValueBox<List<Function0<Unit>>> listeners,
            ValueBox<List<Function0<Unit>>> snapshotListeners) {
        // Arity 1 with no bound receiver; the strings name the referenced subscribe function and
        // its signature.
        super(1, PhotoEditorController.class,
                "subscribe",
                "createStore$subscribe(Lkotlin/jvm/internal/Ref$ObjectRef;Lkotlin/jvm/internal/Ref$ObjectRef;Lkotlin/jvm/functions/Function0;)Lkotlin/jvm/functions/Function0;",
                0);
        this.listeners = listeners;
        this.snapshotListeners = snapshotListeners;
    }
}
