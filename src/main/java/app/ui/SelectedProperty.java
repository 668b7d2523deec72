/*
 * Shared property reference whose get casts its argument to ToolbarItemConfig and reads its
 * selected flag.
 */
package app.ui;

import app.event.ToolbarItemConfig;

public final class SelectedProperty extends PropertyGetterRef {
    public static final SelectedProperty instance = new SelectedProperty();

    public SelectedProperty() {
        super(ToolbarItemConfig.class, "selected", "getSelected()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The primitive boolean is boxed because get returns Object.
        return Boolean.valueOf(((ToolbarItemConfig) obj).selected);
    }
}
