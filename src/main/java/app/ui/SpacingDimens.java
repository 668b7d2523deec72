/*
 * Holds an 8 dp horizontal spacing both as the dp value and converted to pixels.
 */
package app.ui;

public final class SpacingDimens extends BaseDimens {
    public final float horizontalSpacing;
    public final int horizontalSpacingPx;

    public SpacingDimens() {
        float dp = DpUtils.dp((Integer) 8);
        int spacingPx = PxUtils.px(DpUtils.dp((Integer) 8));
        this.horizontalSpacing = dp;
        this.horizontalSpacingPx = spacingPx;
    }
}
