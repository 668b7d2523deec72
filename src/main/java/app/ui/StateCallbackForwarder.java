/*
 * Relays group animation callbacks from a state component to that component's current listener,
 * tagging each with the component's state. A group start is reported as onEvent with the name
 * chosen in StateComponentBase.start, either a pct name or the event's own name. The listener
 * field is read at each callback, so a listener set or cleared later takes effect.
 */
package app.ui;

public final class StateCallbackForwarder implements AnimationCallback13 {
    public final String eventName;
    public final StateComponentBase owner;

    @Override // X.AnimationCallback13
    public void onComplete() {
        StateComponentBase stateComponentBase = this.owner;
        StateListener19 stateListener19 = stateComponentBase.listener;
        if (stateListener19 != null) {
            stateListener19.onComplete(stateComponentBase.getState());
        }
    }

    @Override // X.AnimationCallback13
    public void onCancel() {
        StateComponentBase stateComponentBase = this.owner;
        StateListener19 stateListener19 = stateComponentBase.listener;
        if (stateListener19 != null) {
            stateListener19.onStart(stateComponentBase.getState());
        }
    }

    @Override // X.AnimationCallback13
    public void onStart() {
        StateComponentBase stateComponentBase = this.owner;
        StateListener19 stateListener19 = stateComponentBase.listener;
        if (stateListener19 != null) {
            stateListener19.onEvent(this.eventName, stateComponentBase.getState());
        }
    }

    public StateCallbackForwarder(StateComponentBase stateComponentBase, String str) {
        this.owner = stateComponentBase;
        this.eventName = str;
    }
}
