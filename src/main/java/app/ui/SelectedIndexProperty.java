/*
 * Property reference that reads BubbleStyleState.selectedIndex; the constructor names the owner
 * class, the property and its int getter signature.
 */
package app.ui;

public final class SelectedIndexProperty extends PropertyGetterRef {
    public static final SelectedIndexProperty INSTANCE = new SelectedIndexProperty();

    @Override
    public final Object get(Object obj) {
        return ((BubbleStyleState) obj).selectedIndex;
    }

    public SelectedIndexProperty() {
        super(BubbleStyleState.class, "selectedIndex", "getSelectedIndex()I", 0);
    }
}
