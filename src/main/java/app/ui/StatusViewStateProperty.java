/*
 * Singleton property reference to MentionState.statusViewState, registered with an int getter
 * signature; get returns it boxed.
 */
package app.ui;

public final class StatusViewStateProperty extends StatePropertyReference {
    public static final StatusViewStateProperty INSTANCE = new StatusViewStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((MentionState) obj).statusViewState;
    }

    public StatusViewStateProperty() {
        super(MentionState.class, "statusViewState", "getStatusViewState()I", 0);
    }
}
