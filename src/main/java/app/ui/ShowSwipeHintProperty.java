/*
 * Singleton getter reference for PhotoState's showSwipeHint flag; get casts its argument to
 * PhotoState and returns the flag.
 */
package app.ui;

public final class ShowSwipeHintProperty extends PropertyGetterReference {
    public static final ShowSwipeHintProperty INSTANCE = new ShowSwipeHintProperty();

    public ShowSwipeHintProperty() {
        super(PhotoState.class, "showSwipeHint", "getShowSwipeHint()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((PhotoState) obj).showSwipeHint;
    }
}
