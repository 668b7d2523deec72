/*
 * Supplier bound to one AssemHost that, on each invocation, reads its supervisor's current state
 * afresh.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SupervisorProvider extends LambdaBase implements Function0 {
    public final AssemHost owner;

    public SupervisorProvider(AssemHost assemHost) {
        super(0);
        this.owner = assemHost;
    }

    @Override
    public Object invoke() {
        return this.owner.getSupervisor().getSupervisorState();
    }
}
