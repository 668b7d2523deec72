/*
 * Singleton property reference for ViewState.rotationDegree, reading the float field and handing
 * it back boxed as a Float from get.
 */
package app.ui;

public final class RotationDegreeValueProperty extends PropertyReference {
    public static final RotationDegreeValueProperty INSTANCE = new RotationDegreeValueProperty();

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).rotationDegree;
    }

    public RotationDegreeValueProperty() {
        super(ViewState.class, "rotationDegree", "getRotationDegree()F", 0);
    }
}
