/*
 * Reads the boolean showNetErrorPage from ResourcePagerStates after casting the state. The
 * superclass receives the owner class, the name and the getter signature.
 */
package app.ui;

import X._18oh;

public final class ShowNetErrorPageProperty extends _18oh {
    public static final ShowNetErrorPageProperty INSTANCE = new ShowNetErrorPageProperty();

    @Override
    public final Object get(Object state) {
        return ((ResourcePagerStates) state).showNetErrorPage;
    }

    public ShowNetErrorPageProperty() {
        super(ResourcePagerStates.class, "showNetErrorPage", "getShowNetErrorPage()Z", 0);
    }
}
