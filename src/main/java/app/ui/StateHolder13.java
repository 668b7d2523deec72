/*
 * Holds one mutable state created with the initial value null. Construction also calls
 * MutexFactory.create.
 */
package app.ui;

public final class StateHolder13 {
    public final MutableValueHolder state;

    public StateHolder13() {
        MutexFactory.create();
        this.state = StateFactory9.create(null);
    }
}
