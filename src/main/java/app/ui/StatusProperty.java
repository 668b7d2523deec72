/*
 * Singleton property reference that reads the status field of a MeditationViewState2.
 */
package app.ui;

public final class StatusProperty extends PropertyReference {
    public static final StatusProperty INSTANCE = new StatusProperty();

    @Override
    public final Object get(Object obj) {
        // A non-MeditationViewState2 argument fails the cast with ClassCastException.
        return ((MeditationViewState2) obj).status;
    }

    public StatusProperty() {
        super(MeditationViewState2.class, "status", "getStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
