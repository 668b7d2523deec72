/*
 * Singleton property reference for ViewState.rotationDegree; a non-ViewState argument to get
 * throws ClassCastException, otherwise the boxed Float is returned.
 */
package app.ui;

public final class RotationDegreeTrackProperty extends PropertyReference {
    public static final RotationDegreeTrackProperty INSTANCE = new RotationDegreeTrackProperty();

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).rotationDegree;
    }

    public RotationDegreeTrackProperty() {
        super(ViewState.class, "rotationDegree", "getRotationDegree()F", 0);
    }
}
