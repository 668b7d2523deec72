/*
 * Singleton property reference for ViewState.rotationDegree; get casts its argument to ViewState
 * and returns the rotation boxed as a Float.
 */
package app.ui;

public final class RotationDegreeProperty extends PropertyReference {
    public static final RotationDegreeProperty INSTANCE = new RotationDegreeProperty();

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).rotationDegree;
    }

    public RotationDegreeProperty() {
        super(ViewState.class, "rotationDegree", "getRotationDegree()F", 0);
    }
}
