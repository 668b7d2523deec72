/*
 * Singleton property reference for ViewState.scale; get casts its argument to ViewState and
 * returns the float boxed as a Float.
 */
package app.ui;

public final class ScaleValueProperty extends PropertyReference {
    public static final ScaleValueProperty INSTANCE = new ScaleValueProperty();

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).scale;
    }

    public ScaleValueProperty() {
        super(ViewState.class, "scale", "getScale()F", 0);
    }
}
