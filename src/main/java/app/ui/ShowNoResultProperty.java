/*
 * Property reference that reads the boolean showNoResult from an EditShareState. Passing any other
 * type throws ClassCastException.
 */
package app.ui;

public final class ShowNoResultProperty extends StatePropertyReference {
    public static final ShowNoResultProperty INSTANCE = new ShowNoResultProperty();

    @Override
    public final Object get(Object obj) {
        return ((EditShareState) obj).showNoResult;
    }

    public ShowNoResultProperty() {
        super(EditShareState.class, "showNoResult", "getShowNoResult()Z", 0);
    }
}
