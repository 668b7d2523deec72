/*
 * Maps ScrollTrigger ordinals to cases, INITIAL 1, SCROLL 2, CLICK 3, so a switch can branch on
 * plain ints.
 */
package app.ui;

public final class ScrollTriggerSwitchMap {
    public static final int[] $SwitchMap$app$ui$ScrollTrigger;

    static {
        int[] map = new int[ScrollTrigger.values().length];
        // A constant missing at run time leaves only its own slot 0.
        try {
            map[ScrollTrigger.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScrollTrigger.SCROLL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScrollTrigger.CLICK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ScrollTrigger = map;
    }
}
