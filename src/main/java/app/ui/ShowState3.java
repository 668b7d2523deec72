/*
 * Stateless singleton state for the shown skylight. apply moves the view to OVERLAY, enables
 * overlay mode and the theme, and sets the first-show mark. It keeps the base enter, which does
 * nothing. Equality and hashing treat all instances as one.
 */
package app.ui;

public final class ShowState3 extends SkylightState2 {
    public static final ShowState3 INSTANCE = new ShowState3();

    @Override
    public final void apply(SkylightView skylightView) {
        skylightView.setState(SkylightPosition.OVERLAY);
        skylightView.setOverlay(true);
        skylightView.applyTheme(true);
        skylightView.markFirstShow(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowState3)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1062091852;
    }

    @Override
    public final String toString() {
        return "Show";
    }
}
