package app.ui;

import app.event.ToolbarItemConfig;

/**
 * Property accessor that reads the boolean showText field of a ToolbarItemConfig. get casts its
 * argument, so other types fail.
 */
public final class ShowTextProperty extends PropertyAccessor {
    public static final ShowTextProperty INSTANCE = new ShowTextProperty();
    @Override
    public Object get(Object obj) {
        return ((ToolbarItemConfig) obj).showText;
    }

    public ShowTextProperty() {
        super(ToolbarItemConfig.class, "showText", "getShowText()Z", 0);
    }
}
