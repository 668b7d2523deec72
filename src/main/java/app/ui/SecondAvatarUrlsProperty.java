package app.ui;

/**
 * Read-only property reference to AlveVexLeftState.secondAvatarUrls. If get receives any other
 * type, the cast throws ClassCastException.
 */
public final class SecondAvatarUrlsProperty extends PropertyReference3 {
    public static final SecondAvatarUrlsProperty INSTANCE;

    static {
        INSTANCE = new SecondAvatarUrlsProperty();
    }

    public SecondAvatarUrlsProperty() {
        super(AlveVexLeftState.class, "secondAvatarUrls", "getSecondAvatarUrls()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AlveVexLeftState) obj).secondAvatarUrls;
    }
}
