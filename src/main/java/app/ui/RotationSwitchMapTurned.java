/*
 * Lookup table indexed by PlayerRotation ordinal. 90, 180 and 270 degrees map to 1, 2 and 3, and 0
 * degrees stays 0. Each catch lets the remaining entries still be set.
 */
package app.ui;

public final class RotationSwitchMapTurned {
    public static final int[] $SwitchMap$X$PlayerRotation = new int[PlayerRotation.values().length];

    static {
        try {
            $SwitchMap$X$PlayerRotation[PlayerRotation.VeLivePlayerRotation90.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$X$PlayerRotation[PlayerRotation.VeLivePlayerRotation180.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$X$PlayerRotation[PlayerRotation.VeLivePlayerRotation270.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
