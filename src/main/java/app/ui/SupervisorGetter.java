/*
 * Zero-argument function that asks the host's supervisor for its instance on each call, rather
 * than storing the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SupervisorGetter extends LambdaBase implements Function0 {
    public final AssemHost host;

    public SupervisorGetter(AssemHost assemHost) {
        super(0);
        this.host = assemHost;
    }

    @Override
    public Object invoke() {
        return this.host.getSupervisor().getSupervisorInstance();
    }
}
