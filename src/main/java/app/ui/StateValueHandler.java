/*
 * Sets the owner's enabled flag from a scene request's numeric value: any nonzero value enables
 * and zero disables.
 */
package app.ui;

public final class StateValueHandler implements DecisionHandler {
    public final PrivilegeStateHolder owner;

    public StateValueHandler(PrivilegeStateHolder privilegeStateHolder) {
        this.owner = privilegeStateHolder;
    }

    @Override 
    public final void handle(SceneRequest sceneRequest) {
        this.owner.enabled = ((Number) sceneRequest.value).intValue() != 0;
    }
}
