package app.ui;

import app.event.ToolbarItemConfig;

/**
 * Property accessor that reads the selectedIconRawId field of a ToolbarItemConfig. get casts its
 * argument, so passing any other type throws ClassCastException.
 */
public final class SelectedIconRawIdProperty extends PropertyAccessor {
    public static final SelectedIconRawIdProperty INSTANCE = new SelectedIconRawIdProperty();
    @Override
    public Object get(Object obj) {
        return ((ToolbarItemConfig) obj).selectedIconRawId;
    }

    public SelectedIconRawIdProperty() {
        super(ToolbarItemConfig.class, "selectedIconRawId", "getSelectedIconRawId()I", 0);
    }
}
