/*
 * Factory that returns a new ContactActionHandler built from the owning router each time it is
 * invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily creates the router's ContactActionHandler.
 */
public final class StateFactory7 extends Lambda<ContactActionHandler> implements Function0<ContactActionHandler> {
    public final ServiceBioActionRouter owner;

    public StateFactory7(ServiceBioActionRouter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ContactActionHandler invoke() {
        // Both context and bioService are read from the router at invoke time and passed in that
        // order.
        return new ContactActionHandler(owner.context, owner.bioService);
    }
}
