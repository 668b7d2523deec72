/*
 * Builds a BackgroundDrawable from BackgroundConfig4 defaults and caller-supplied values, then
 * sets it as the target's background with layer type 1.
 */
package app.ui;

public final class StickerStyleApplier {
    /**
     * Arguments land by position, not by name. color goes to colors[0], windowColor to
     * shadowColor, navColor to spreadRadius and statusColor to blurRadius. Both offsets are forced
     * to 0 and shape stays 1.
     */
    public static void applyBackground(int color, int windowColor, int navColor, int statusColor, TargetView target) {
        BackgroundConfig4 config = new BackgroundConfig4();
        config.colors[0] = color;
        config.shadowColor = windowColor;
        config.spreadRadius = navColor;
        config.blurRadius = statusColor;
        config.offsetX = 0;
        config.offsetY = 0;
        BackgroundDrawable drawable = new BackgroundDrawable(
                config.shape, config.colors, config.shadowColor, config.spreadRadius,
                config.blurRadius, config.offsetX, config.offsetY);
        target.setLayerType(1, null);
        target.setBackground(drawable);
    }
}
