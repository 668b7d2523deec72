/*
 * Holds a start spacing of 16 dp and an end spacing of 8 dp, both in pixels.
 */
package app.ui;

public final class StartEndDimens {
    public static final int END_SPACING;
    public static final int START_SPACING = PxUtils.px(DpUtils.dp(16));

    static {
        END_SPACING = PxUtils.px(DpUtils.dp(8));
    }
}
