/*
 * Same table as RotationSwitchMapLandscape, indexed by PlayerRotation ordinal. 0 degrees maps to 1
 * and 180 to 2; the others stay 0.
 */
package app.ui;

public final class RotationSwitchMapUpright {
    public static final int[] $SwitchMap$X$PlayerRotation;

    static {
        int[] mapping = new int[PlayerRotation.values().length];
        try {
            mapping[PlayerRotation.VeLivePlayerRotation0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlayerRotation.VeLivePlayerRotation180.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$PlayerRotation = mapping;
    }
}
