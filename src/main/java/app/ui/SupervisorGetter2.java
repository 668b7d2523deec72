/*
 * Zero-argument function that returns the owner of the host's supervisor, read fresh on each call
 * rather than captured at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SupervisorGetter2 extends LambdaBase implements Function0 {

    public final AssemHost host;

    public SupervisorGetter2(AssemHost assemHost) {
        super(0);
        this.host = assemHost;
    }

    @Override
    public Object invoke() {
        return this.host.getSupervisor().getOwner();
    }
}
