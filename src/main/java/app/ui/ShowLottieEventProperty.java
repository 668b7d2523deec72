package app.ui;

import app.event.ToolbarItemConfig;

/**
 * Property accessor that reads the showLottieEvent event field of a ToolbarItemConfig. get casts
 * its argument, so passing any other type throws ClassCastException.
 */
public final class ShowLottieEventProperty extends PropertyAccessor {
    public static final ShowLottieEventProperty INSTANCE = new ShowLottieEventProperty();
    @Override
    public Object get(Object obj) {
        return ((ToolbarItemConfig) obj).showLottieEvent;
    }

    public ShowLottieEventProperty() {
        super(ToolbarItemConfig.class, "showLottieEvent", "getShowLottieEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
