/*
 * Exposes the showBackArrow flag of TopBarViewStates as a property reference with one shared
 * INSTANCE, boxing the boolean when it is read.
 */
package app.ui;

import X._18oh;

public final class ShowBackArrowProperty extends _18oh {
    public static final ShowBackArrowProperty INSTANCE = new ShowBackArrowProperty();

    public ShowBackArrowProperty() {
        super(TopBarViewStates.class, "showBackArrow", "getShowBackArrow()Z", 0);
    }

    @Override
    public final Object get(Object p1) {
        return Boolean.valueOf(((TopBarViewStates) p1).showBackArrow);
    }
}
