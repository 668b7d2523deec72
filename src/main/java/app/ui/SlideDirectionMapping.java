/*
 * Maps TransitionType3 ordinals to switch case numbers: SLIDE_A_TO_B to 1 and SLIDE_B_TO_A to 2,
 * with any other constant at 0; a constant missing at run time just leaves its slot at 0.
 */
package app.ui;

public final class SlideDirectionMapping {
    public static final int[] $SwitchMap$X$TransitionType3;

    static {
        int[] mapping = new int[TransitionType3.values().length];
        try {
            mapping[TransitionType3.SLIDE_A_TO_B.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TransitionType3.SLIDE_B_TO_A.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$X$TransitionType3 = mapping;
    }
}
