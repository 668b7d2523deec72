/*
 * Wraps one AccountAddedEvent as a TuxSwitchState by keeping a reference to it.
 */
package app.ui;

public final class ScopeHolderStore implements TuxSwitchState {
    public final AccountAddedEvent scope;

    public ScopeHolderStore(AccountAddedEvent accountAddedEvent) {
        this.scope = accountAddedEvent;
    }
}
