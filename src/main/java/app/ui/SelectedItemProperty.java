/*
 * Shared property reference whose get casts its argument to CollageState and returns its
 * selectedItem field; any other type throws ClassCastException.
 */
package app.ui;

public final class SelectedItemProperty extends PropertyGetterRef {
    public static final SelectedItemProperty instance = new SelectedItemProperty();

    public SelectedItemProperty() {
        super(CollageState.class, "selectedItem", "getSelectedItem()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CollageState) obj).selectedItem;
    }
}
