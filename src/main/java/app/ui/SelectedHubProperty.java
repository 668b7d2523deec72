/*
 * Exposes the int selectedHub field of FeedPageState3 as a shared property reference, read
 * directly from the cast state.
 */
package app.ui;

public final class SelectedHubProperty extends PropertyReference {
    public static final SelectedHubProperty INSTANCE = new SelectedHubProperty();

    public SelectedHubProperty() {
        super(FeedPageState3.class, "selectedHub", "getSelectedHub()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedPageState3) obj).selectedHub;
    }
}
