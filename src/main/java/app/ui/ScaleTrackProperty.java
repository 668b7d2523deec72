package app.ui;

/**
 * Singleton reference to ViewState.scale. get accepts only ViewState.
 */
public final class ScaleTrackProperty extends PropertyReference {
    public static final ScaleTrackProperty INSTANCE = new ScaleTrackProperty();

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).scale;
    }

    public ScaleTrackProperty() {
        super(ViewState.class, "scale", "getScale()F", 0);
    }
}
