package app.ui;

public final class ShowThumbnailProperty extends PropertyGetterRef {
    public static final ShowThumbnailProperty instance = new ShowThumbnailProperty();

    public ShowThumbnailProperty() {
        super(CollageState.class, "showThumbnail", "getShowThumbnail()Ljava/lang/Boolean;", 0);
    }

    /**
     * Returns the stored Boolean without unboxing, so a null field comes back null.
     */
    @Override
    public final Object get(Object obj) {
        return ((CollageState) obj).showThumbnail;
    }
}
