/*
 * Singleton property reference naming ViewState.rotationDegree with getter signature returning
 * float; get returns the value boxed as a Float.
 */
package app.ui;

public final class RotationDegreeLayerProperty extends PropertyReference {
    public static final RotationDegreeLayerProperty INSTANCE = new RotationDegreeLayerProperty();

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).rotationDegree;
    }

    public RotationDegreeLayerProperty() {
        super(ViewState.class, "rotationDegree", "getRotationDegree()F", 0);
    }
}
