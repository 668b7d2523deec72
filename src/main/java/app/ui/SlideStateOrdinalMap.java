/*
 * Lookup table for switches over TransitionType: SLIDE maps to 1, SCALE_ALPHA to 2, any other
 * constant keeps 0.
 */
package app.ui;

public final class SlideStateOrdinalMap {
    public static final int[] $SwitchMap$app$ui$TransitionType;

    static {
        int[] transitionMap = new int[TransitionType.values().length];
        try {
            transitionMap[TransitionType.SLIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            transitionMap[TransitionType.SCALE_ALPHA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TransitionType = transitionMap;
    }
}
