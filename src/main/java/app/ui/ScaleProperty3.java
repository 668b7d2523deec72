package app.ui;

/**
 * Singleton reference to ViewState.scale, typed by the float getter descriptor.
 */
public final class ScaleProperty3 extends PropertyReference {
    public static final ScaleProperty3 INSTANCE = new ScaleProperty3();

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).scale;
    }

    public ScaleProperty3() {
        super(ViewState.class, "scale", "getScale()F", 0);
    }
}
