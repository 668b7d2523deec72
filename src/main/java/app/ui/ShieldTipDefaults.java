/*
 * Holds DEFAULT_CODE as zero; loading the class also constructs one ShieldTipToastKt.
 */
package app.ui;

public final class ShieldTipDefaults {
    public static final int DEFAULT_CODE = 0;

    static {

        new ShieldTipToastKt();
    }
}
