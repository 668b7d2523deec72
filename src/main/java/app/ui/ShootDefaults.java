/*
 * Holds the default shoot distance, fixed at 30.0f during class initialization.
 */
package app.ui;

public final class ShootDefaults {
    public static final float defaultDistance;

    static {
        OffsetProvider.Default.getClass();
        new ScaledOffsetProvider();
        defaultDistance = 30 * 1.0f;
    }
}
