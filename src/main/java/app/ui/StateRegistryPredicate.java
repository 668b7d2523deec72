/*
 * SavePredicate that passes each canSave check unchanged to the wrapped StateRegistry and returns
 * its answer.
 */
package app.ui;

public final class StateRegistryPredicate implements SavePredicate {
    public final StateRegistry registry;

    public StateRegistryPredicate(StateRegistry stateRegistry) {
        this.registry = stateRegistry;
    }

    @Override
    public final boolean canSave(Object obj) {
        return this.registry.canSave(obj);
    }
}
