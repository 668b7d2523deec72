/*
 * Resolves the AssemBinding for its owner: first from the registry tied to the owner's host
 * activity, falling back to the owner's supervisor binding when no host activity exists or the
 * registry has none.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class SupervisorLookup2 extends _0mlQ implements Function0<AssemBinding> {
    public final AssemHost owner;

    @Override
    public final AssemBinding invoke() {
        AssemBinding binding;
        HostActivity hostActivity = FragmentUtils2.findHostActivity(this.owner);
        if (hostActivity == null || (binding = ViewModelRegistry2.of(hostActivity).findBinding(this.owner)) == null) {
            binding = this.owner.getSupervisor().getBinding();
        }
        return binding;
    }

    public SupervisorLookup2(AssemHost assemHost) {
        super(0);
        this.owner = assemHost;
    }
}
