/*
 * Singleton property reference reading the scaleUpSurfaceView list of a RetouchPanelStates,
 * described by its name and JVM getter signature; get returns the list as stored.
 */
package app.ui;

public final class ScaleUpSurfaceViewProperty extends PropertyReference {
    public static final ScaleUpSurfaceViewProperty INSTANCE = new ScaleUpSurfaceViewProperty();

    public ScaleUpSurfaceViewProperty() {
        super(RetouchPanelStates.class, "scaleUpSurfaceView", "getScaleUpSurfaceView()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RetouchPanelStates) obj).scaleUpSurfaceView;
    }
}
