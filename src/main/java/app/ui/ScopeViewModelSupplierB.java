/*
 * Returns the ability scope that AbilityRegistry holds for the host's current lifecycle owner. The
 * owner must be an AssemHost; a null owner or any other type makes invoke throw
 * IllegalStateException.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ScopeViewModelSupplierB extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public ScopeViewModelSupplierB(LifecycleContextHost host2) {
        super(0);
        this.host = host2;
    }

    @Override
    public Object invoke() {
        if (this.host.getCurrentLifeCycleOwner() instanceof AssemHost) {
            LifecycleOwner currentLifeCycleOwner = this.host.getCurrentLifeCycleOwner();
            if (!(currentLifeCycleOwner instanceof AssemHost)) {
                currentLifeCycleOwner = null;
            }
            // The owner is read a second time and checked again, so an owner that is not an
            // AssemHost at this read gives null instead of a cast failure.
            AssemHost assemHost = (AssemHost) currentLifeCycleOwner;
            if (assemHost != null) {
                return AbilityRegistry.getScope(assemHost);
            }
            return null;
        }
        throw new IllegalStateException("Check failed.");
    }
}
