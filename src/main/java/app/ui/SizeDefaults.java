/*
 * computeSize returns a colour value: the current theme's onSurface at 0.8 alpha, composited over
 * its surface, computed inside a replaceable group.
 */
package app.ui;

public final class SizeDefaults {
    public static final int DEFAULT_SIZE = 0;

    public static long computeSize(Composer composer) {
        composer.startReplaceableGroup(1630911716);
        long color = ColorUtils5.compositeOver(ColorValue.withAlpha(0.8F, ThemeProvider2.current(composer).getOnSurface()), ThemeProvider2.current(composer).getSurface());
        composer.endReplaceableGroup();
        return color;
    }
}
