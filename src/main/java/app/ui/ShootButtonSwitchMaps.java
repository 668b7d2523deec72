/*
 * The static initializer fills two int tables indexed by enum ordinal, numbering the listed
 * constants 1, 2, 3 in the order written. Any constant that is not listed keeps the default 0.
 */
package app.ui;

/**
 * Ordinal lookup tables for switches over EmptyStateType and ContainerSizing.
 */
public final class ShootButtonSwitchMaps {
    public static final int[] $SwitchMap$app$ui$EmptyStateType;
    public static final int[] $SwitchMap$app$ui$ContainerSizing;

    static {
        // Sized by values().length, so every ordinal of the current enum is in range.
        int[] iArr = new int[EmptyStateType.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one missing constant leaves
        // the other entries filled.
        try {
            iArr[EmptyStateType.Icon.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EmptyStateType.IllustrationS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EmptyStateType.IllustrationL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EmptyStateType = iArr;
        int[] iArr2 = new int[ContainerSizing.values().length];
        try {
            // HugContent maps to 1 and FillContainer to 2, whatever their ordinals are.
            iArr2[ContainerSizing.HugContent.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ContainerSizing.FillContainer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ContainerSizing = iArr2;
    }
}
