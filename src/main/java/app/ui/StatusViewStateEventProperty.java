/*
 * Singleton property reference to CollabEditPageState.statusViewState as an event. get casts its
 * argument, so other state types throw ClassCastException.
 */
package app.ui;

public final class StatusViewStateEventProperty extends StatePropertyReference {
    public static final StatusViewStateEventProperty INSTANCE = new StatusViewStateEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((CollabEditPageState) obj).statusViewState;
    }

    public StatusViewStateEventProperty() {
        super(CollabEditPageState.class, "statusViewState", "getStatusViewState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
