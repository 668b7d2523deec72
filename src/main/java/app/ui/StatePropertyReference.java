/*
 * Singleton reference to the state property of WorkBenchVMState; its get returns the loadStatus
 * field of the object it is given.
 */
package app.ui;

public final class StatePropertyReference extends PropertyReference {
    public static final StatePropertyReference INSTANCE = new StatePropertyReference();

    public StatePropertyReference() {
        super(WorkBenchVMState.class, "state", "getState()Lcom/ss/android/ugc/aweme/inbox/workbench/data/WorkBenchLoadStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so an argument of another type throws ClassCastException.
        return ((WorkBenchVMState) obj).loadStatus;
    }
}
