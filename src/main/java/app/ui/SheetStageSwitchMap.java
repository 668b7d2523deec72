/*
 * Lookup table from Stage ordinal to the case numbers 1, 2 and 3 for ONE, TWO and THREE; a
 * constant missing at run time is skipped, leaving its slot 0.
 */
package app.ui;

public final class SheetStageSwitchMap
{
    public static final int[] $SwitchMap$X$Stage;
    
    static {
        int[] map = new int[Stage.values().length];
        try {
            map[Stage.ONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Stage.TWO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Stage.THREE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$X$Stage = map;
    }
}
