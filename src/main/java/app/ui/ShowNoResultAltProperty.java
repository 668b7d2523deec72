/*
 * Property reference that reads the boolean showNoResult from an EditShareState. Passing any other
 * type throws ClassCastException.
 */
package app.ui;

public final class ShowNoResultAltProperty extends StatePropertyReference {
    public static final ShowNoResultAltProperty INSTANCE = new ShowNoResultAltProperty();

    @Override
    public final Object get(Object obj) {
        return ((EditShareState) obj).showNoResult;
    }

    public ShowNoResultAltProperty() {
        super(EditShareState.class, "showNoResult", "getShowNoResult()Z", 0);
    }
}
