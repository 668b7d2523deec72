/*
 * Accepts a FlingHeaderLayout only when its selectable flag is set; every other HeaderBarLayout is
 * accepted.
 */
package app.ui;

public final class SelectableFilter extends DependencyRule<HeaderBarLayout> {
    @Override
    public final boolean accept(HeaderBarLayout v) {
        if (v instanceof FlingHeaderLayout) {
            return ((FlingHeaderLayout) v).selectable;
        }
        return true;
    }
}
