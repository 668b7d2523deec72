/*
 * Reads the start and end spacing values from the theme that ThemeProvider2.current resolves for
 * the given composer.
 */
package app.ui;

public final class SpacingKt {
    public static final int STABILITY = 0;

    public static final long getStartSpacing(Composer composer) {
        return ThemeProvider2.current(composer).getSpacingStart();
    }

    public static final long getEndSpacing(Composer composer) {
        return ThemeProvider2.current(composer).getSpacingEnd();
    }

}
