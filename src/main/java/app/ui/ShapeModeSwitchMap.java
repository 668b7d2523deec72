/*
 * Maps each ShapeMode ordinal to a case number: ADJUST_MASK to 1, ORIGIN_SHAPE to 2, CROP to 3,
 * and any other constant to 0. A constant absent at run time leaves its slot at 0 instead of
 * failing.
 */
package app.ui;

public final class ShapeModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$ShapeMode;

    static {
        int[] map = new int[ShapeMode.values().length];
        try {
            map[ShapeMode.ADJUST_MASK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ShapeMode.ORIGIN_SHAPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ShapeMode.CROP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ShapeMode = map;
    }
}
