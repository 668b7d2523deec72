/*
 * Property reference that reads the state field of an I2VMagicLoadingSceneStates; one shared
 * instance is kept in INSTANCE.
 */
package app.ui;

public final class StateProperty extends PropertyReferenceBase {
    public static final StateProperty INSTANCE = new StateProperty();

    public StateProperty() {
        super(I2VMagicLoadingSceneStates.class, "state", "getState()Lcom/ss/android/ugc/aweme/tools/mvtemplate/magic/State;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((I2VMagicLoadingSceneStates) obj).state;
    }
}
