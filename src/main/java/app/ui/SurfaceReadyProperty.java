/*
 * Property reference that reads surfaceReady from a PlayerState6 and returns it boxed. get throws
 * ClassCastException for other types.
 */
package app.ui;

/**
 * Property reference for the surface-ready flag (`isSurfaceReady`).
 */
public final class SurfaceReadyProperty extends PropertyAccessor {
    public static final SurfaceReadyProperty instance = new SurfaceReadyProperty();

    public SurfaceReadyProperty() {
        super(PlayerState6.class, "isSurfaceReady", "isSurfaceReady()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return Boolean.valueOf(((PlayerState6) obj).surfaceReady);
    }
}
