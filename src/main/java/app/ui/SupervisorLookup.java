/*
 * Supplier that returns the lookup of the owner's supervisor, read fresh on each call rather than
 * cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SupervisorLookup extends Lambda implements Function0 {

    public final AssemContextHolder owner;

    public SupervisorLookup(AssemContextHolder owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return this.owner.getSupervisor().getLookup();
    }
}
