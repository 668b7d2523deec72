package app.ui;

import app.event.ToolbarItemConfig;

/**
 * Property accessor that reads the showTextEvent event field of a ToolbarItemConfig. get casts its
 * argument, so passing any other type throws ClassCastException.
 */
public final class ShowTextEventProperty extends PropertyAccessor {
    public static final ShowTextEventProperty INSTANCE = new ShowTextEventProperty();

    @Override
    public Object get(Object obj) {
        return ((ToolbarItemConfig) obj).showTextEvent;
    }

    public ShowTextEventProperty() {
        super(ToolbarItemConfig.class, "showTextEvent", "getShowTextEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
