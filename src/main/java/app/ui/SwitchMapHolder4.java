/*
 * Builds lookup tables from DeviceLevel and AnimationType ordinals to case numbers starting at 1,
 * filled once in the static initializer. Ordinals not listed stay 0. For example,
 * animations[BEZIER.ordinal()] is 3.
 */
package app.ui;

/**
 * 枚举 switch 的序号映射表
 */
public final class SwitchMapHolder4 {
    public static final int[] $SwitchMap$app$ui$DeviceLevel;
    public static final int[] $SwitchMap$app$ui$AnimationType;

    static {
        int[] levels = new int[DeviceLevel.values().length];
        // Each entry has its own catch for NoSuchFieldError, so a constant absent from the enum at
        // run time leaves only its own slot at 0.
        try {
            levels[DeviceLevel.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levels[DeviceLevel.VERY_LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$DeviceLevel = levels;
        int[] animations = new int[AnimationType.values().length];
        try {
            animations[AnimationType.SPRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            animations[AnimationType.POP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            animations[AnimationType.BEZIER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AnimationType = animations;
    }
}
