/*
 * Fills in the base grid spacing decoration's first and third arguments as 2 and false, so callers
 * give only the spacing.
 */
package app.ui;

public final class SpacingItemDecoration21 extends GridSpacingDecoration {
    public SpacingItemDecoration21(int i) {
        super(2, i, false);
    }
}
