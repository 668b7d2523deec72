/*
 * Builds the participant store for a registry's session: ConversationMemberDao when the session's
 * abrReady settings have usesNewMemberDao set, DefaultConversationMemberDao otherwise.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/** Creates the participant store, choosing the implementation from the session settings. */
public final class SyncStrategyFactory extends ArityLambda implements Function0 {
    public final ServiceRegistry15 owner;

    public SyncStrategyFactory(ServiceRegistry15 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ConversationSession component = owner.component;
        // The settings are read on each invoke, so the choice follows the flag's value at that
        // call.
        AbRecoverySettings settings = component.getSettings().abrReady;
        if (settings.usesNewMemberDao) {
            return new ConversationMemberDao(component);
        }
        return new DefaultConversationMemberDao(component);
    }
}
