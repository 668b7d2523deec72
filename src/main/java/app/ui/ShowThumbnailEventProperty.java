package app.ui;

/**
 * Shared reference to CollageState.showThumbnailEvent. get casts its argument, so any other state
 * type throws ClassCastException.
 */
public final class ShowThumbnailEventProperty extends StatePropertyReference {
    public static final ShowThumbnailEventProperty INSTANCE = new ShowThumbnailEventProperty();

    public ShowThumbnailEventProperty() {
        super(CollageState.class, "showThumbnailEvent", "getShowThumbnailEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CollageState) obj).showThumbnailEvent;
    }
}
