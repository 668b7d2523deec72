/*
 * Singleton property reference whose get returns the isSwipeHintEnabled flag of its FeedCellHolder
 * argument.
 */
package app.ui;

public final class SwipeHintEnabledProperty extends PropertyReference3 {
    public static final SwipeHintEnabledProperty INSTANCE = new SwipeHintEnabledProperty();

    public SwipeHintEnabledProperty() {
        super(FeedCellHolder.class, "isSwipeHintEnabled", "isSwipeHintEnabled()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedCellHolder) obj).isSwipeHintEnabled;
    }
}
