package app.ui;

/**
 * Property reference that lets observers select stateChangeStatus from a DistributeStatus; get
 * requires that type and casts to it.
 */
public final class StateChangeStatusProperty extends StatePropertyReference {
    public static final StateChangeStatusProperty INSTANCE = new StateChangeStatusProperty();

    @Override
    public final Object get(Object obj) {
        return ((DistributeStatus) obj).stateChangeStatus;
    }

    public StateChangeStatusProperty() {
        super(DistributeStatus.class, "stateChangeStatus", "getStateChangeStatus()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
