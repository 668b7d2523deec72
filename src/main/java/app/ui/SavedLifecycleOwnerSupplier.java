/*
 * Requires the host's current lifecycle owner to be an AssemHost and returns the scope entry that
 * AbilityRegistry.getScope gives for it. Any other owner throws IllegalStateException.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class SavedLifecycleOwnerSupplier extends Lambda implements Function0<Object> {

    public final LifecycleContextHost host;

    public SavedLifecycleOwnerSupplier(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        // The owner is read and type-tested a second time; if it is no longer an AssemHost at that
        // point, the method returns null instead of throwing.
        LifecycleOwner currentLifeCycleOwner = this.host.getCurrentLifeCycleOwner();
        boolean isAssemHost = currentLifeCycleOwner instanceof AssemHost;
        SearchTreeEntry searchTreeEntry = null;
        if (isAssemHost) {
            AssemHost assemHost = (AssemHost) currentLifeCycleOwner;
            if (assemHost != null) {
                searchTreeEntry = AbilityRegistry.getScope(assemHost);
            }
        }
        return searchTreeEntry;
    }

}
