package app.ui;

/**
 * Singleton reference to ViewState.scale, read through getScale()F.
 */
public final class ScaleLayerProperty extends PropertyReference {
    public static final ScaleLayerProperty INSTANCE = new ScaleLayerProperty();

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).scale;
    }

    public ScaleLayerProperty() {
        super(ViewState.class, "scale", "getScale()F", 0);
    }
}
